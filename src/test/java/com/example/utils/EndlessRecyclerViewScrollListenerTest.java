/*
 * Drives the endless-scroll listener with layout managers whose item count and last visible
 * position are plain fields: each test sets them, fires a scroll and checks the recorded
 * onLoadMore calls. The expectations fit a load that starts once the last visible position plus
 * one row reaches the item count, where a row is one item in a list, three in the grid and two in
 * the staggered grid, which is judged by its furthest span.
 */
package com.example.utils;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class EndlessRecyclerViewScrollListenerTest {

    /** A list of count items whose last visible item is last (in each span for the staggered grid). */
    static class Linear extends LinearLayoutManager {
        /**
         * Set by each test and returned by the overrides below, so no adapter or real layout is
         * needed.
         */
        int count, last;

        Linear() {
            super(RuntimeEnvironment.getApplication());
        }

        @Override
        public int getItemCount() {
            return count;
        }

        @Override
        public int findLastVisibleItemPosition() {
            return last;
        }
    }

    static class Grid extends GridLayoutManager {
        int count, last;

        Grid() {
            super(RuntimeEnvironment.getApplication(), 3);
        }

        @Override
        public int getItemCount() {
            return count;
        }

        @Override
        public int findLastVisibleItemPosition() {
            return last;
        }
    }

    static class Staggered extends StaggeredGridLayoutManager {
        int count;
        int[] last;

        Staggered() {
            super(2, VERTICAL);
        }

        @Override
        public int getItemCount() {
            return count;
        }

        @Override
        public int[] findLastVisibleItemPositions(int[] into) {
            // Ignores the array the listener passes and returns the test's own per-span positions.
            return last;
        }
    }

    /**
     * Each listener appends one label per onLoadMore call; JUnit builds a fresh test instance per
     * method, so the list starts empty in each test.
     */
    private final List<String> loads = new ArrayList<>();

    private void scrolled(EndlessRecyclerViewScrollListener listener) {
        // A 10 px downward scroll with no RecyclerView, so the listener has to work from its
        // layout manager alone.
        listener.onScrolled(null, 0, 10);
    }

    @Test
    public void linearLoadsAtTheEndOncePerGrowthAndStartsOverAfterReset() {
        Linear manager = new Linear();
        EndlessRecyclerViewScrollListener listener = new EndlessRecyclerViewScrollListener(manager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                loads.add(page + "/" + totalItemsCount);
            }
        };
        manager.count = 10;
        manager.last = 8;
        scrolled(listener);
        // 8 + 1 = 9 falls short of 10 items.
        assertEquals(0, loads.size());
        manager.last = 9;
        scrolled(listener);
        // A repeated scroll at the same count must not load again.
        scrolled(listener);
        assertEquals(List.of("1/10"), loads);

        manager.count = 20;
        scrolled(listener);
        assertEquals(1, loads.size());
        manager.last = 19;
        scrolled(listener);
        // Reaching 19 of 20 loads page 2 with the new total.
        assertEquals(List.of("1/10", "2/20"), loads);

        listener.resetState();
        scrolled(listener);
        // After reset the page count starts over, so the same position loads page 1 again with the
        // current 20 items.
        assertEquals(List.of("1/10", "2/20", "1/20"), loads);
    }

    @Test
    public void gridsCountTheThresholdInRows() {
        Grid grid = new Grid();
        EndlessRecyclerViewScrollListener gridListener = new EndlessRecyclerViewScrollListener(grid) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                loads.add("grid " + page);
            }
        };
        grid.count = 30;
        grid.last = 26;
        scrolled(gridListener);
        // 26 + 3 = 29 falls short of 30; at 27 it reaches 30.
        assertEquals(0, loads.size());
        grid.last = 27;
        scrolled(gridListener);
        assertEquals(List.of("grid 1"), loads);

        Staggered staggered = new Staggered();
        EndlessRecyclerViewScrollListener staggeredListener = new EndlessRecyclerViewScrollListener(staggered) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                loads.add("staggered " + page);
            }
        };
        staggered.count = 20;
        staggered.last = new int[]{17, 16};
        scrolled(staggeredListener);
        // Still only the grid's entry, since both listeners share the list: the furthest span, 17,
        // plus 2 gives 19 of 20.
        assertEquals(1, loads.size());
        staggered.last = new int[]{16, 18};
        scrolled(staggeredListener);
        assertEquals(List.of("grid 1", "staggered 1"), loads);
    }
}
