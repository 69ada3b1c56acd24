/*
 * Click callback with no arguments, so implementers learn only that the click happened.
 */
package com.example.interfaces;

public interface RewardAdListener {

    void onClick();
}
