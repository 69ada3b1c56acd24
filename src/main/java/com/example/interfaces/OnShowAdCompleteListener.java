/*
 * Callback with no arguments whose single method, onShowAdComplete, signals that showing has
 * finished.
 */
package com.example.interfaces;

public interface OnShowAdCompleteListener {

    void onShowAdComplete();

}
