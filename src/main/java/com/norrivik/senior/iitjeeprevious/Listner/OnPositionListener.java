package com.norrivik.senior.iitjeeprevious.Listner;

/**
 * Receives the position of the row that was tapped in a list.
 */
public interface OnPositionListener {

    void onPositionGet(int pos);
}
