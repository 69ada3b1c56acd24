/*
 * Drives paging for a RecyclerView. onScrolled finds the last visible position for linear, grid or
 * staggered layouts. When no load is pending and that position is within visibleThreshold of the
 * item count, it advances the page and calls onLoadMore. The loading flag then stays set until the
 * reported item count grows past the recorded one, so each growth allows only one request.
 * resetState restarts the counting when the list is reloaded.
 */
package com.example.utils;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public abstract class EndlessRecyclerViewScrollListener extends RecyclerView.OnScrollListener {

    RecyclerView.LayoutManager mLayoutManager;
    /**
     * Counted in items; the grid constructors multiply it by the span count so it covers one full
     * row.
     */
    private int visibleThreshold = 1;
    private int currentPage = 0;
    private int previousTotalItemCount = 0;
    /**
     * Starting true makes the first scroll record the current item count as the baseline before
     * any load can fire.
     */
    private boolean loading = true;
    // Sets the starting page index
    private int startingPageIndex = 0;

    public EndlessRecyclerViewScrollListener(GridLayoutManager layoutManager) {
        mLayoutManager = layoutManager;
        visibleThreshold = visibleThreshold * layoutManager.getSpanCount();
    }

    public EndlessRecyclerViewScrollListener(LinearLayoutManager layoutManager) {
        mLayoutManager = layoutManager;
    }

    public EndlessRecyclerViewScrollListener(StaggeredGridLayoutManager layoutManager) {
        mLayoutManager = layoutManager;
        visibleThreshold = visibleThreshold * layoutManager.getSpanCount();
    }

    /**
     * Returns the largest of the per-span positions, e.g. {5, 7, 6} gives 7; an empty array gives
     * 0.
     */
    public int getLastVisibleItem(int[] lastVisibleItemPositions) {
        int maxSize = 0;
        for (int i = 0; i < lastVisibleItemPositions.length; i++) {
            if (i == 0) {
                maxSize = lastVisibleItemPositions[i];
            } else if (lastVisibleItemPositions[i] > maxSize) {
                maxSize = lastVisibleItemPositions[i];
            }
        }
        return maxSize;
    }

    @Override
    public void onScrolled(RecyclerView view, int dx, int dy) {

        int totalItemCount = mLayoutManager.getItemCount();
        int lastVisibleItemPosition = 0;

        // Grid is tested before linear because GridLayoutManager extends LinearLayoutManager;
        // other layout managers leave the position at 0.
        if (mLayoutManager instanceof StaggeredGridLayoutManager) {
            int[] lastVisibleItemPositions = ((StaggeredGridLayoutManager) mLayoutManager).findLastVisibleItemPositions(null);
            lastVisibleItemPosition = getLastVisibleItem(lastVisibleItemPositions);
        } else if (mLayoutManager instanceof GridLayoutManager) {
            lastVisibleItemPosition = ((GridLayoutManager) mLayoutManager).findLastVisibleItemPosition();
        } else if (mLayoutManager instanceof LinearLayoutManager) {
            lastVisibleItemPosition = ((LinearLayoutManager) mLayoutManager).findLastVisibleItemPosition();
        }

        // A running load is considered finished once the item count has grown (or was reset)
        if (loading) {
            if (totalItemCount > previousTotalItemCount || totalItemCount == 0) {
                loading = false;
                previousTotalItemCount = totalItemCount;
            }
        }

        // Example: a 3-span grid with 30 items loads more once the last visible position reaches
        // 27; a linear list once its last item is visible.
        if (!loading && (lastVisibleItemPosition + visibleThreshold) >= totalItemCount) {
            // The first call after construction or reset receives startingPageIndex + 1.
            currentPage++;
            onLoadMore(currentPage, totalItemCount);
            loading = true;
        }
    }

    /**
     * Call after clearing the data. Resetting the previous count lets the next onScrolled take the
     * new list size as its baseline.
     */
    public void resetState() {
        currentPage = startingPageIndex;
        previousTotalItemCount = 0;
        loading = true;
    }

    public abstract void onLoadMore(int page, int totalItemsCount);
}
