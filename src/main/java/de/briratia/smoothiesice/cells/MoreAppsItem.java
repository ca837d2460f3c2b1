/*
 * Holds one entry of the more-apps list: its name, the two links, the asset file name of its icon,
 * and the decoded icon bitmap.
 */
package de.briratia.smoothiesice.cells;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

public class MoreAppsItem {
    public String name;
    public String appURL;
    public String storeURL;
    private Bitmap thumbImage;
    public String imageName;

    public Bitmap getThumbImage() {
        return thumbImage;
    }

    /**
     * Decodes the asset named by imageName into thumbImage, so imageName must be set first. An
     * IOException is only printed and leaves thumbImage unchanged, which is null if no icon was
     * ever loaded.
     */
    public void setThumbImage(Context context) {

        try {
           InputStream in = context.getAssets().open(imageName);
            thumbImage = BitmapFactory.decodeStream(in);
            in.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    public String getName() {
        return name;
    }

    public String getAppURL() {
        return appURL;
    }

    public String getStoreURL() {
        return storeURL;
    }

    public String getImageName() {
        return imageName;
    }
}
