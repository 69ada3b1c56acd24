/*
 * Single-method callback that receives the int position passed on each click.
 */
package com.example.interfaces;

public interface RecyclerViewClickListener {
    void onClick(int position);
}
