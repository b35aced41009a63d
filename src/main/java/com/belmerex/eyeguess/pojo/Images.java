/*
 * Serializable record for one image: an id, small, medium and large paths, a name and an audio
 * path, all Strings. The fields are package-private, so code outside this package uses the getters
 * and setters, which only read or write the field.
 */
package com.belmerex.eyeguess.pojo;

import java.io.Serializable;

public class Images implements Serializable {

    /**
     * Every field is null until set, and the id is kept as a String.
     */
    String imageId;
    String imagePathSmall;
    String imagePathMedium;
    String imagePathLarge;
    String imageName;
    String audioPath;

    public String getAudioPath() {
        return audioPath;
    }

    public void setAudioPath(String audioPath) {
        this.audioPath = audioPath;
    }

    public String getImageId() {
        return imageId;
    }

    public void setImageId(String imageId) {
        this.imageId = imageId;
    }

    public String getImagePathSmall() {
        return imagePathSmall;
    }

    public void setImagePathSmall(String imagePathSmall) {
        this.imagePathSmall = imagePathSmall;
    }

    public String getImagePathMedium() {
        return imagePathMedium;
    }

    public void setImagePathMedium(String imagePathMedium) {
        this.imagePathMedium = imagePathMedium;
    }


    public String getImagePathLarge() {
        return imagePathLarge;
    }

    public void setImagePathLarge(String imagePathLarge) {
        this.imagePathLarge = imagePathLarge;
    }

    public String getImageName() {
        return imageName;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

}
