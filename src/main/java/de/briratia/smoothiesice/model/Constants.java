/*
 * Builds locale-specific asset file names for the JSON data and reads the system status bar
 * height. getLocalizedJsonPath maps the enum to a base name through getJsonPath. It then appends
 * the device language and falls back to English when no such file exists at the assets root.
 */
package de.briratia.smoothiesice.model;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class Constants {
    public enum JsonPath {
        DATA, MORE_APPS
    }

    public static String getLocalizedJsonPath(Context context, JsonPath jsonPathEnum) {
        String filePath;
        String language = Locale.getDefault().getLanguage();
        filePath = String.format("%s_%s.json", Constants.getJsonPath(jsonPathEnum), language);
        AssetManager assetManager = context.getAssets();
        try {
            List<String> files = Arrays.asList(assetManager.list(""));
            // Only the assets root is listed. For example, language de gives data_de.json, and if
            // the listing lacks it the name becomes data_en.json without a second listing check.
            if(!files.contains(filePath)) {
                filePath = String.format("%s_en.json", Constants.getJsonPath(jsonPathEnum));
            }
        } catch (IOException e) {
            e.printStackTrace();
            // Callers receive null when listing the assets throws.
            filePath = null;
        }
        return filePath;
    }

    private static String getJsonPath(JsonPath jsonPathEnum) {
        String returnPath = null;
        // DATA maps to data and MORE_APPS maps to apps; the default branch leaves null.
        switch (jsonPathEnum) {
            case DATA:
                returnPath = "data";
                break;
            case MORE_APPS:
                returnPath = "apps";
                break;
            default:
                break;
        }
        return returnPath;
    }

    public static float getStatusBarHeight() {
        float result = 0;
        // getIdentifier returns 0 when the system has no such dimension, which leaves the result
        // at 0 pixels.
        int resourceId = Resources.getSystem().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = Resources.getSystem().getDimensionPixelSize(resourceId);
        }
        return result;
    }
}
