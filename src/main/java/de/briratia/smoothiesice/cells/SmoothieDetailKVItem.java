/*
 * Key/value detail row; its KV_ITEM type makes SmoothieDetailsAdapter cast to this class and show
 * the value.
 */
package de.briratia.smoothiesice.cells;

public class SmoothieDetailKVItem extends SmoothieDetailItem {

    private String value;

    public SmoothieDetailKVItem(String key,String value) {
        super();
        setKey(key);
        this.value= value;
        setItemType(SmoothieDetailItem.RowType.KV_ITEM);
    }

    public String getValue() {
        return value;
    }
}
