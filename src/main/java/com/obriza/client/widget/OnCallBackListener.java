/*
 * Callback interface that passes an int position on each tick.
 */
package com.obriza.client.widget;

public interface OnCallBackListener {
    void onTick(final int position);
}
