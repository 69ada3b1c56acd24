package com.example.utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A list that scrolls itself down by a few pixels at a fixed interval, and starts over from the
 * top at the end; a list too short to scroll stays still. It keeps scrolling while the user is
 * kept out with suppressLayout.
 */
public class MarqueeRecyclerView extends RecyclerView {

    private int scrollPixels = 0;
    private long scrollDelay = 0;

    private final Runnable scroller = new Runnable() {
        @Override
        public void run() {
            boolean suppressed = isLayoutSuppressed();
            // Suppressed layout also blocks scrollBy and scrollToPosition, so it is lifted for
            // this one step and then put back as it was.
            suppressLayout(false);
            if (canScrollVertically(1)) {
                scrollBy(0, scrollPixels);
            } else if (canScrollVertically(-1)) {
                scrollToPosition(0);
            }
            suppressLayout(suppressed);
            // The runnable posts itself again, so scrolling repeats until the callbacks are
            // removed.
            postDelayed(this, scrollDelay);
        }
    };

    public MarqueeRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Scrolls by pixels every delay milliseconds while the list is on screen.
     */
    public void setScrollSpeed(int pixels, long delay) {
        scrollPixels = pixels;
        scrollDelay = delay;
        // Removing first keeps a single pending scroller when the speed is set again.
        removeCallbacks(scroller);
        postDelayed(scroller, scrollDelay);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A delay of 0 means no speed has been set yet, so nothing is posted on attach.
        if (scrollDelay > 0) {
            removeCallbacks(scroller);
            postDelayed(scroller, scrollDelay);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(scroller);
        super.onDetachedFromWindow();
    }
}
