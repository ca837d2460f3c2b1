/*
 * Declares one callback that reports the index of a clicked item to its listener.
 */
package de.briratia.smoothiesice.interfaces;

public interface OnAppClickListener {
    void clickedItemAtIndex(int index);
}
