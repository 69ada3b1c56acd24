/*
 * Gives only the adapter's first item a leading gap of margin pixels. The gap goes on the right in
 * a right-to-left layout and on the left otherwise, and the direction is read once from the
 * context when the decoration is made.
 */
package com.example.utils;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Puts a margin before the first item of a horizontal list, on the side where the list starts.
 */
public class FirstItemMarginDecorator extends RecyclerView.ItemDecoration {

    private final int margin;
    private final boolean isRtl;

    public FirstItemMarginDecorator(Context context, int margin) {
        this.margin = margin;
        // Read only here, so this instance keeps the direction it was built with even if the
        // configuration changes later.
        this.isRtl = context.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Every other item, and a view no longer bound to an adapter position (which reports -1),
        // gets no offset.
        if (parent.getChildAdapterPosition(view) == 0) {
            if (isRtl) {
                outRect.right = margin;
            } else {
                outRect.left = margin;
            }
        }
    }
}
