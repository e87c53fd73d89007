package com.welmelix.photo.utils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Asks for the next page when the grid is scrolled down to its last row.
 */
public abstract class PaginationListener extends RecyclerView.OnScrollListener {

    private final GridLayoutManager layoutManager;

    public PaginationListener(GridLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // For 40 items in 3 columns this is 37, so a last visible position of 37 or more means the
        // last row is on screen.
        int lastRowStart = layoutManager.getItemCount() - layoutManager.getSpanCount();
        // dy > 0 limits this to downward scrolls, and the two checks stop repeat requests while
        // one is running or after the final page.
        if (dy > 0 && !isLoading() && !isLastPage()
                && layoutManager.findLastVisibleItemPosition() >= lastRowStart) {
            loadMoreItems();
        }
    }

    protected abstract void loadMoreItems();

    public abstract boolean isLastPage();

    public abstract boolean isLoading();
}
