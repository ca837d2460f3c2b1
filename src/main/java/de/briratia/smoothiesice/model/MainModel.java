package de.briratia.smoothiesice.model;

import java.util.ArrayList;

/**
 * As the JSON does not have an array as top level object we need to wrap the array we fetch
 * into a model class.
 */
public class MainModel {
    /**
     * Gson fills this from the top-level "smoothies" key, so the name must match.
     */
    public ArrayList<Smoothie> smoothies;
}
