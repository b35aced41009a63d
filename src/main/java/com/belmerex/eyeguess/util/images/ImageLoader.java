package com.belmerex.eyeguess.util.images;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.belmerex.eyeguess.database.SQLiteDB;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Keeps the celebrity pictures as name + ".jpg" in the app's private folder "imageDir".
 */
public class ImageLoader {
    private static final String TAG = "ImageLoader";
    /**
     * The bundled pictures live in this assets folder.
     */
    private static final String ASSETS_FOLDER = "celebrity";
    private final Context context;
    private final File directory;

    public ImageLoader(Context context) {
        this.context = context;
        directory = context.getDir("imageDir", Context.MODE_PRIVATE);
    }

    public void copyAssets() {
        try {
            for (String fileName : context.getAssets().list(ASSETS_FOLDER)) {
                InputStream in = context.getAssets().open(ASSETS_FOLDER + "/" + fileName);
                OutputStream out = new FileOutputStream(new File(directory, fileName));
                byte[] buffer = new byte[4096];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
                in.close();
                out.close();
            }
        } catch (IOException e) {
            Log.e(TAG, "Failed to copy asset file", e);
        }
    }

    /**
     * Writes the picture where the readers look for it, then marks the image present.
     */
    public void saveToInternalStorage(Bitmap bitmap, String name, String imageId) throws IOException {
        File file = new File(directory, name + ".jpg");
        FileOutputStream out = new FileOutputStream(file);
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        out.close();
        SQLiteDB sqLiteDB = new SQLiteDB(context);
        sqLiteDB.open();
        sqLiteDB.updateImageFlag(imageId, file.getAbsolutePath());
        sqLiteDB.close();
    }

    /**
     * path is relative to the pictures folder; "" is the folder itself. Null when the file is
     * missing.
     */
    public Bitmap loadImageFromStorage(String path, String fileName) {
        return BitmapFactory.decodeFile(new File(new File(directory, path), fileName).getAbsolutePath());
    }
}
