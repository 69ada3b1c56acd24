package com.example.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A bar as high as the system status bar, so content below it is not drawn under the status bar.
 */
public class StatusBarView extends View {

    public StatusBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = 0;
        // Looks up the platform's status bar height by name. If the resource is not found, the
        // view measures 0 high.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            height = getResources().getDimensionPixelSize(resourceId);
        }
        // The width follows the parent's spec; the height spec is ignored.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height);
    }
}
