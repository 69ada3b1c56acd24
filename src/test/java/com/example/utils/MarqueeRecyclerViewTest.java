/*
 * Checks the auto-scrolling list on a Robolectric activity: a 100 px high list of 40 px rows is
 * laid out, the speed is set, and the main looper's tasks are run one 10 ms step at a time. Ten
 * rows make 400 px, so the furthest offset is 300; the test expects 3 px per step, a return to the
 * top from the end, and a two-row list, 80 px and never scrollable, that neither moves nor asks
 * for layout.
 */
package com.example.utils;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MarqueeRecyclerViewTest {

    /** Counts the layouts that the list asks for. */
    static class Counting extends MarqueeRecyclerView {
        /**
         * Counted before the request goes on, so it includes requests made while the list is built
         * and laid out.
         */
        int layoutRequests;

        Counting(Activity activity) {
            super(activity, null);
        }

        @Override
        public void requestLayout() {
            layoutRequests++;
            super.requestLayout();
        }
    }

    /** A 100 px high marquee on screen with count rows of 40 px. */
    private static Counting marquee(int count) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Counting list = new Counting(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View row = new View(parent.getContext());
                row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 40));
                return new RecyclerView.ViewHolder(row) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return count;
            }
        });
        activity.setContentView(list, new FrameLayout.LayoutParams(100, 100));
        // Runs the pending layout so the list has its size and rows before any scrolling.
        shadowOf(getMainLooper()).idle();
        return list;
    }

    /** Runs the main looper's tasks one by one through the next 10 ms, so one scroll step. */
    private static void nextStep() {
        long end = SystemClock.uptimeMillis() + 10;
        // Only tasks due by the step's end run, so a follow-up posted for later waits for the next
        // step.
        while (shadowOf(getMainLooper()).getNextScheduledTaskTime().toMillis() <= end) {
            shadowOf(getMainLooper()).runOneTask();
        }
    }

    @Test
    public void scrollsDownEachStepStartsOverAtTheEndAndAShortListStaysStill() {
        MarqueeRecyclerView list = marquee(10);
        list.setScrollSpeed(3, 10);
        nextStep();
        assertEquals(3, list.computeVerticalScrollOffset());

        // Scrolling far past the end leaves the list at its 300 px limit.
        list.scrollBy(0, 1000);
        nextStep();
        nextStep();
        // back at the top, and one step down again
        assertEquals(3, list.computeVerticalScrollOffset());

        Counting shortList = marquee(2);
        // Cleared because setting up the list already asked for layout.
        shortList.layoutRequests = 0;
        shortList.setScrollSpeed(3, 10);
        nextStep();
        nextStep();
        assertEquals(0, shortList.layoutRequests);
        assertEquals(0, shortList.computeVerticalScrollOffset());
    }
}
