/*
 * Header row that stores its text as the key and is tagged HEADER_ITEM so the adapter renders it
 * bold at full width.
 */
package de.briratia.smoothiesice.cells;

public class SmoothieDetailHeaderItem extends SmoothieDetailItem {

    public SmoothieDetailHeaderItem(String headerText) {
        super();
        setKey(headerText);
        setItemType(SmoothieDetailItem.RowType.HEADER_ITEM);

    }
}
