/*
 * Click callback that passes an int position together with a String type.
 */
package com.example.interfaces;

public interface InterAdListener {

    void onClick(int position, String type);

}
