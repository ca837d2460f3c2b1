/*
 * Loads smoothie and app-list data from JSON assets with Gson and turns one smoothie into rows for
 * a detail list. Smoothies are parsed into a static list on the first getSmoothies call, using the
 * localized path from Constants. Later calls and getSmoothie lookups reuse that cached list. Each
 * parsed smoothie or app entry loads its own thumbnail from assets before the list is handed out.
 */
package de.briratia.smoothiesice.model;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import de.briratia.smoothiesice.R;
import de.briratia.smoothiesice.cells.MoreAppsItem;
import de.briratia.smoothiesice.cells.SmoothieDetailHeaderItem;
import de.briratia.smoothiesice.cells.SmoothieDetailItem;
import de.briratia.smoothiesice.cells.SmoothieDetailKVItem;
import de.briratia.smoothiesice.cells.SmoothieDetailTextItem;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class DataModel {
    /**
     * Shared cache of parsed smoothies; it is null until loadSmoothiesFromJSON first runs and is
     * replaced whole on each later load.
     */
    private static ArrayList<Smoothie> SMOOTHIES;

    /**
     * Reads a whole asset into a UTF-8 string, with the buffer sized by what the stream reports as
     * available; it returns null if opening or reading throws.
     */
    private static String convertAssetsJSONFileToString(Context context, String path) {
        String string = null;
        try {
            InputStream is = context.getAssets().open(path);
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            string = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
        }

        return string;
    }

    public static void loadSmoothiesFromJSON(Context context, String path) { // TODO: how to handle error when no data available?
        String json = DataModel.convertAssetsJSONFileToString(context, path);
        MainModel mainModel = new Gson().fromJson(json, MainModel.class);
        // Thumbnails are decoded before the list is published, so rows can show getListImage
        // without touching assets again.
        for (Smoothie smoothie : mainModel.smoothies) {
            smoothie.setListImage(context);
        }
        SMOOTHIES = mainModel.smoothies;
    }

    public static ArrayList<MoreAppsItem> getMoreAppsList(Context context, String path) {
        String json = DataModel.convertAssetsJSONFileToString(context, path);
        // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
        // MoreAppsItem objects rather than generic maps.
        ArrayList<MoreAppsItem> list = new Gson().fromJson(json, new TypeToken<ArrayList<MoreAppsItem>>() {
        }.getType());
        for (MoreAppsItem item : list) {
            item.setThumbImage(context);
        }
        return list;
    }

    /**
     * Returns an empty list for a null smoothie. Otherwise it returns twelve rows in fixed order:
     * a substances header with protein, carbohydrates and fat, a nutritions header with portion,
     * kcal and kJ, then ingredients and preparation, each as a header plus one text row.
     */
    public static ArrayList<SmoothieDetailItem> generateSmoothieDetails(Context context, Smoothie smoothie) {
        ArrayList<SmoothieDetailItem> smoothieDetails = new ArrayList<>();

        if (smoothie != null) {
// substances:
            SmoothieDetailHeaderItem substancesHeader = new SmoothieDetailHeaderItem(context.getResources().getString(R.string.substances));
            smoothieDetails.add(substancesHeader);

            // Gram values are the number plus a unit suffix, so protein 5 becomes 5 g.
            SmoothieDetailKVItem protein = new SmoothieDetailKVItem(context.getResources().getString(R.string.protein), smoothie.getProtein().toString() + " g");
            smoothieDetails.add(protein);
            SmoothieDetailKVItem carbohydrates = new SmoothieDetailKVItem(context.getResources().getString(R.string.carbohydrates), smoothie.getCarbohydrates().toString() + " g");
            smoothieDetails.add(carbohydrates);
            SmoothieDetailKVItem fat = new SmoothieDetailKVItem(context.getResources().getString(R.string.fat), smoothie.getFat().toString() + " g");
            smoothieDetails.add(fat);
// nutritions:
            SmoothieDetailHeaderItem nutritionsHeader = new SmoothieDetailHeaderItem(context.getResources().getString(R.string.nutritions));
            smoothieDetails.add(nutritionsHeader);

            // For example, a portion of 300 reads as the localized approx string, then 300, then
            // the localized ml unit string.
            SmoothieDetailKVItem portion = new SmoothieDetailKVItem(context.getResources().getString(R.string.portion), context.getResources().getString(R.string.approx) + " " + smoothie.getPortion().toString() + " " + context.getResources().getString(R.string.mlUnit));
            smoothieDetails.add(portion);

            SmoothieDetailKVItem kcal = new SmoothieDetailKVItem(context.getResources().getString(R.string.kcal), smoothie.getKcal().toString());
            smoothieDetails.add(kcal);

            SmoothieDetailKVItem kJ = new SmoothieDetailKVItem(context.getResources().getString(R.string.kJ), smoothie.getKj().toString());
            smoothieDetails.add(kJ);
// ingredients:
            SmoothieDetailHeaderItem ingredientsHeader = new SmoothieDetailHeaderItem(context.getResources().getString(R.string.ingredients) + " - " + smoothie.getIngredients_title());
            smoothieDetails.add(ingredientsHeader);

            // getIngredients flattens the array into one bulleted, newline-separated string, so
            // all ingredients fit in a single text row.
            SmoothieDetailTextItem ingredientsBody = new SmoothieDetailTextItem(smoothie.getIngredients());
            smoothieDetails.add(ingredientsBody);
// preparation:
            SmoothieDetailHeaderItem preparationHeader = new SmoothieDetailHeaderItem(context.getResources().getString(R.string.preparation) + " - " + context.getResources().getString(R.string.approx) + " " + smoothie.getPreparation_time().toString() + " " + context.getResources().getString(R.string.minuteUnit));
            smoothieDetails.add(preparationHeader);

            SmoothieDetailTextItem preparation = new SmoothieDetailTextItem(smoothie.getPreparation());
            smoothieDetails.add(preparation);
        }
        return smoothieDetails;
    }

    public static ArrayList<Smoothie> getSmoothies(Context context) {
        // Only the first call parses the asset, so the list keeps the language that was active at
        // that time because the path is not recomputed.
        if (SMOOTHIES == null) {
            DataModel.loadSmoothiesFromJSON(context, Constants.getLocalizedJsonPath(context, Constants.JsonPath.DATA));
        }
        return SMOOTHIES;
    }

    public static Smoothie getSmoothie(Context context, int id) {
        // Linear scan by id over the cached list, loading it first if needed; returns null when no
        // smoothie matches.
        for (Smoothie s : DataModel.getSmoothies(context)) {
            if (s.getId().intValue() == id) {
                return s;
            }
        }
        return null;
    }

}
