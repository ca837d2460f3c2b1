/*
 * Plain text detail row whose text is stored as the key, tagged TEXT_ITEM.
 */
package de.briratia.smoothiesice.cells;

public class SmoothieDetailTextItem extends SmoothieDetailItem {

    public SmoothieDetailTextItem(String text) {
        super();
        setKey(text);
        setItemType(SmoothieDetailItem.RowType.TEXT_ITEM);

    }
}
