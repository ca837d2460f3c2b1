/*
 * Holds one smoothie recipe as Gson fills it from JSON, with public fields named after the JSON
 * keys, and turns its arrays into display text. Images live in assets under names derived from the
 * id. setListImage decodes the list thumbnail once and caches it, while getDetailImage decodes the
 * detail image anew on every call. getIngredients and getPreparation join their arrays into single
 * strings for text rows.
 */
package de.briratia.smoothiesice.model;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;

/**
 * This model can be used to parse the data from the JSON file into the app
 */
public class Smoothie extends ListModel {
    public Integer id;
    public Integer sort_id;
    public String title_short;
    public String title_full;
    public Integer protein;
    public Integer carbohydrates;
    public Integer fat;
    public Integer portion;
    public Integer kcal;
    public Integer kj;
    public String ingredients_title;
    /**
     * Each entry is one ingredient line; getIngredients iterates it, so it must be present.
     */
    public String [] ingredients;
    public Integer preparation_time;
    public String [] preparation;

    /**
     * Decoded thumbnail cached by setListImage and returned as is by getListImage.
     */
    private Bitmap listImage;

    public void setListImage(Context context) {
        // Locale.US keeps the digits ASCII, so id 7 maps to list_7.jpg.
        String file = String.format(Locale.US, "list_%d.jpg", this.id);
        try {
            InputStream ims = context.getAssets().open(file);
            listImage = BitmapFactory.decodeStream(ims);
            ims.close();
        } catch(IOException ex) {
            // A missing or unreadable file leaves listImage as it was.
            ex.printStackTrace();
        }
    }

    public Bitmap getListImage() {
        return listImage;
    }

    /**
     * Nothing is cached here: each call opens and decodes detail_<id>.jpg again and returns null
     * if that throws.
     */
    public Bitmap getDetailImage(Context context) {
        String file = String.format(Locale.US, "detail_%d.jpg", this.id);
        Bitmap detailImage = null;
        try {
            InputStream ims = context.getAssets().open(file);
            detailImage = BitmapFactory.decodeStream(ims);
            ims.close();
        } catch(IOException ex) {
            ex.printStackTrace();
        }
        return detailImage;
    }

    public Integer getId() {
        return id;
    }

    public Integer getSort_id() {
        return sort_id;
    }

    public String getTitle_short() {
        return title_short;
    }

    public String getTitle_full() {
        return title_full;
    }

    public Integer getProtein() {
        return protein;
    }

    public Integer getCarbohydrates() {
        return carbohydrates;
    }

    public Integer getFat() {
        return fat;
    }

    public Integer getPortion() {
        return portion;
    }

    public Integer getKcal() {
        return kcal;
    }

    public Integer getKj() {
        return kj;
    }

    public String getIngredients_title() {
        return ingredients_title;
    }

    /**
     * For example, Banana and Ice yield two lines, each starting with the middle dot and ending in
     * a newline; an empty array yields an empty string.
     */
    public String getIngredients() {
        String returnIngredients = "";
        for (String ingredientLine : this.ingredients) {
            returnIngredients = returnIngredients.concat("\u00B7 " + ingredientLine + "\n"); // \u00B7 is "middle dot"
        }
        return returnIngredients;
    }

    public Integer getPreparation_time() {
        return preparation_time;
    }

    /**
     * Each step is followed by a blank line, so Blend and Serve become Blend, a blank line, Serve,
     * a blank line.
     */
    public String getPreparation() {
        String returnPreparation = "";
        for (String preparationLine : this.preparation) {
            returnPreparation = returnPreparation.concat(preparationLine + "\n\n");
        }
        return returnPreparation;
    }
}
