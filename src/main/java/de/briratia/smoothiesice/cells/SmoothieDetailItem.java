/*
 * Holds one recipe row's key and RowType in plain mutable fields; both stay null until set, so a
 * row needs its type before anything switches on it.
 */
package de.briratia.smoothiesice.cells;

/**
 * Base of the recipe screen's rows: the adapter switches on the row type and shows the key.
 */
public class SmoothieDetailItem {

    public enum RowType {
        HEADER_ITEM, KV_ITEM, TEXT_ITEM
    }

    private String key;
    private RowType itemType;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public RowType getItemType() {
        return itemType;
    }

    public void setItemType(RowType itemType) {
        this.itemType = itemType;
    }
}
