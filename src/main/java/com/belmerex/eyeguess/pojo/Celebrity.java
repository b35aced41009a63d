/*
 * Serializable record for one celebrity's profile: identifiers, name, birth date, gender, summary,
 * web and social links, image details and a flag. Each field has a getter and setter that only
 * read or write it. Being Serializable lets it travel in a Bundle, as ShowHistoryDetailsFragment
 * reads it with getSerializable. No serialVersionUID is declared, so Java derives one from the
 * class shape, and adding, removing or retyping a field makes copies serialized before the change
 * fail to deserialize.
 */
package com.belmerex.eyeguess.pojo;

import java.io.Serializable;

public class Celebrity implements Serializable {

    /**
     * The fields are public, so code can bypass the setters. Nothing here checks or normalizes a
     * value, and any field left unset is null.
     */
    public  String celebrityId;
    public  String celebrityName;
    /**
     * Birth date and gender are plain Strings; no format is parsed or enforced in this class.
     */
    public  String celebrityDob;
    public   String celebrityGender;
    public  String celebritySummary;
    /**
     * ShowHistoryDetailsFragment passes each link field unchanged to show, which skips null and
     * opens the rest as a URI.
     */
    public   String celebrityOfficialWebsite;
    public  String celebrityFbLink;
    public   String celebrityTwitterLink;
    public  String celebrityYoutubeLink;
    public  String celebrityWikiLink;
    public  String celebrityImdbLink;
    public   String celebrityInstagram;
    public  String celebrityOthers;
    /**
     * celebrityImageId is a String and separate from the int imageId below; setting one never
     * updates the other.
     */
    public  String celebrityImageId;
    public String celebrityImageBy;
    public String celebrityFlagUsed;

    public String getCelebrityImageBy() {
        return celebrityImageBy;
    }

    public void setCelebrityImageBy(String celebrityImageBy) {
        this.celebrityImageBy = celebrityImageBy;
    }

    /**
     * These two are package-private, unlike the fields above, so code outside this package reaches
     * them only through their accessors. url is independent of the link fields.
     */
    int imageId;
    String url;

    public int getImageId() {
        return imageId;
    }

    public void setImageId(int imageId) {
        this.imageId = imageId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getCelebrityId() {
        return celebrityId;
    }

    public void setCelebrityId(String celebrityId) {
        this.celebrityId = celebrityId;
    }

    public String getCelebrityName() {
        return celebrityName;
    }

    public void setCelebrityName(String celebrityName) {
        this.celebrityName = celebrityName;
    }

    public String getCelebrityDob() {
        return celebrityDob;
    }

    public void setCelebrityDob(String celebrityDob) {
        this.celebrityDob = celebrityDob;
    }

    public String getCelebrityGender() {
        return celebrityGender;
    }

    public void setCelebrityGender(String celebrityGender) {
        this.celebrityGender = celebrityGender;
    }

    public String getCelebritySummary() {
        return celebritySummary;
    }

    public void setCelebritySummary(String celebritySummary) {
        this.celebritySummary = celebritySummary;
    }

    public String getCelebrityOfficialWebsite() {
        return celebrityOfficialWebsite;
    }

    public void setCelebrityOfficialWebsite(String celebrityOfficialWebsite) {
        this.celebrityOfficialWebsite = celebrityOfficialWebsite;
    }

    public String getCelebrityFbLink() {
        return celebrityFbLink;
    }

    public void setCelebrityFbLink(String celebrityFbLink) {
        this.celebrityFbLink = celebrityFbLink;
    }

    public String getCelebrityTwitterLink() {
        return celebrityTwitterLink;
    }

    public void setCelebrityTwitterLink(String celebrityTwitterLink) {
        this.celebrityTwitterLink = celebrityTwitterLink;
    }

    public String getCelebrityYoutubeLink() {
        return celebrityYoutubeLink;
    }

    public void setCelebrityYoutubeLink(String celebrityYoutubeLink) {
        this.celebrityYoutubeLink = celebrityYoutubeLink;
    }

    public String getCelebrityWikiLink() {
        return celebrityWikiLink;
    }

    public void setCelebrityWikiLink(String celebrityWikiLink) {
        this.celebrityWikiLink = celebrityWikiLink;
    }

    public String getCelebrityImdbLink() {
        return celebrityImdbLink;
    }

    public void setCelebrityImdbLink(String celebrityImdbLink) {
        this.celebrityImdbLink = celebrityImdbLink;
    }

    public String getCelebrityInstagram() {
        return celebrityInstagram;
    }

    public void setCelebrityInstagram(String celebrityInstagram) {
        this.celebrityInstagram = celebrityInstagram;
    }

    public String getCelebrityOthers() {
        return celebrityOthers;
    }

    public void setCelebrityOthers(String celebrityOthers) {
        this.celebrityOthers = celebrityOthers;
    }

    public String getCelebrityImageId() {
        return celebrityImageId;
    }

    public void setCelebrityImageId(String celebrityImageId) {
        this.celebrityImageId = celebrityImageId;
    }

    public String getCelebrityFlagUsed() {
        return celebrityFlagUsed;
    }

    public void setCelebrityFlagUsed(String celebrityFlagUsed) {
        this.celebrityFlagUsed = celebrityFlagUsed;
    }
}
