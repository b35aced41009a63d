/*
 * Downloads a list of images and stores each one locally. It reads a serialized list of Images
 * from the "images" extra and, for each, builds a URL from a fixed host plus the image's large
 * path, decodes the stream into a Bitmap and hands it to ImageLoader with the image's name and id.
 * An I/O failure for one image is printed and the loop moves on to the next.
 */
package com.belmerex.eyeguess.service;

import android.app.IntentService;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.belmerex.eyeguess.pojo.Images;
import com.belmerex.eyeguess.util.images.ImageLoader;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

public class ImageDownloadService extends IntentService {

    String name;
    private static final String TAG = "ImageDownloadService";

    public ImageDownloadService() {
        super("MyService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {

    	ArrayList<Images> images = (ArrayList<Images>) intent.getSerializableExtra("images");
    	
    	for (int i = 0;i<images.size();i++){
    		String fileName = images.get(i).getImageName();
    		String img_url;
    		img_url = "http://images.example/"+images.get(i).getImagePathLarge();
    		Log.e("Image path", img_url+" "+fileName);
    		
    		try {
                // Download Image from URL
                InputStream input = new URL(img_url).openStream();
                // Decode Bitmap
                Bitmap bitmap = BitmapFactory.decodeStream(input);
                input.close();
                // Save Bitmap to internal storage
                ImageLoader im =new ImageLoader(this);
                im.saveToInternalStorage(bitmap,fileName,images.get(i).getImageId());
            }
            catch (MalformedURLException e) {
                e.printStackTrace();
            }
            catch (IOException e) {
                e.printStackTrace();
            }
    	}
    }
}
