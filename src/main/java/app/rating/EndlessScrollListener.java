/*
 * Subclasses supply loadMoreItems and the isLoading and isLastPage flags. onScrolled calls
 * loadMoreItems once the last item comes into view during a downward scroll, and the position
 * check works for linear and staggered grid layout managers.
 */
package app.rating;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/** Loads the next page of a list when it is scrolled to its last item. */
public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {
    private final RecyclerView.LayoutManager layoutManager;

    public EndlessScrollListener(RecyclerView.LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Only downward scrolls count. isLoading must turn true before the next scroll event, or
        // every event calls loadMoreItems again.
        if (dy <= 0 || isLoading() || isLastPage()) {
            return;
        }
        int visibleItemCount = layoutManager.getChildCount();
        int totalItemCount = layoutManager.getItemCount();
        int firstVisibleItemPosition = findFirstVisibleItemPosition();
        // Example: 6 attached children, first visible position 19 and 25 items give 6 + 19 = 25 ≥
        // 25, so the next page is loaded.
        if (firstVisibleItemPosition >= 0
                && visibleItemCount + firstVisibleItemPosition >= totalItemCount) {
            loadMoreItems();
        }
    }

    private int findFirstVisibleItemPosition() {
        if (layoutManager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
        }
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            int[] positions = ((StaggeredGridLayoutManager) layoutManager).findFirstVisibleItemPositions(null);
            // Takes the smallest non-negative first position across all spans, or -1 when no span
            // has one.
            int first = -1;
            for (int position : positions) {
                if (position >= 0 && (first < 0 || position < first)) {
                    first = position;
                }
            }
            return first;
        }
        // Any other layout manager gives -1, so it never triggers loading.
        return -1;
    }

    protected abstract void loadMoreItems();

    public abstract boolean isLastPage();

    public abstract boolean isLoading();
}
