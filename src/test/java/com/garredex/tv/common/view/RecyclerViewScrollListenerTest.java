/*
 * Lays out a real RecyclerView with a LinearLayoutManager by hand, since it has no window. The box
 * is 100×500 and holds 20 rows of 100 px, so five rows show at a time. After each scroll the test
 * calls the listener's onScrolled itself and counts onLoadMore calls. It expects one load per end
 * of the list, another after the list grows or onDataCleared runs, and none on an upward scroll.
 */
package com.garredex.tv.common.view;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RecyclerViewScrollListenerTest {

    private RecyclerView recyclerView;
    private ItemAdapter adapter;
    private int loadMoreCount;

    /**
     * The listener is never added to recyclerView; the tests drive onScrolled directly.
     */
    private final RecyclerViewScrollListener listener = new RecyclerViewScrollListener() {
        @Override public void onLoadMore() { loadMoreCount++; }
        @Override public void onScrollUp() { }
        @Override public void onScrollDown() { }
    };

    @Before
    public void setUp() {
        recyclerView = new RecyclerView(RuntimeEnvironment.getApplication());
        recyclerView.setLayoutManager(new LinearLayoutManager(RuntimeEnvironment.getApplication()));
        adapter = new ItemAdapter();
        recyclerView.setAdapter(adapter);
        // The first layout creates the top rows, so the listener sees a populated list from the
        // start.
        layout();
    }

    @Test
    public void loadsMoreOnceAtTheEnd() {
        // At the top only rows 0 to 4 of 20 show, so no load is due.
        listener.onScrolled(recyclerView, 0, 10);
        assertEquals(0, loadMoreCount);

        scrollToEnd(10);
        assertEquals(1, loadMoreCount);

        // Reaching the same end again with no change to the data must not ask for more.
        scrollToEnd(10);
        assertEquals(1, loadMoreCount);
    }

    @Test
    public void loadsMoreAgainAfterTheListGrows() {
        scrollToEnd(10);
        // Growing to 40 items moves the end, so reaching it fires a second time.
        adapter.count = 40;
        adapter.notifyDataSetChanged();
        scrollToEnd(10);
        assertEquals(2, loadMoreCount);
    }

    @Test
    public void noLoadMoreWhenScrollingUp() {
        // At the end, but with negative dy, the scroll counts as upward and no load is asked for.
        scrollToEnd(-10);
        assertEquals(0, loadMoreCount);
    }

    @Test
    public void loadsMoreAgainAfterDataCleared() {
        scrollToEnd(10);
        // After onDataCleared, the same end triggers again.
        listener.onDataCleared();
        scrollToEnd(10);
        assertEquals(2, loadMoreCount);
    }

    private void scrollToEnd(int dy) {
        // scrollToPosition takes effect only at the next layout, so layout() must run before
        // onScrolled reads the visible rows.
        recyclerView.scrollToPosition(adapter.count - 1);
        layout();
        listener.onScrolled(recyclerView, 0, dy);
    }

    private void layout() {
        // Exact specs of 100 by 500 fix the viewport to five 100-px rows.
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY));
        recyclerView.layout(0, 0, 100, 500);
    }

    private static class ItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        int count = 20;

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = new View(parent.getContext());
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
            return new RecyclerView.ViewHolder(view) { };
        }

        @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) { }
        @Override public int getItemCount() { return count; }
    }
}
