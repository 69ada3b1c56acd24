/*
 * Single-method callback that hands its implementer the int position of a click.
 */
package com.example.interfaces;

public interface ClickListenerCallback {
    void onClick(int position);
}
