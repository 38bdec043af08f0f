/*
 * Callback signalling that login has completed; it takes no arguments.
 */
package com.ixlefen.fanli.ui;

public interface LoginDoneListener {
    void onLoginDone();
}
