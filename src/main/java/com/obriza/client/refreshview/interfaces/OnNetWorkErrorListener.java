package com.obriza.client.refreshview.interfaces;

/**
 * Callback whose reload is meant to retry after a network error.
 */
public interface OnNetWorkErrorListener {
    void reload();
}
