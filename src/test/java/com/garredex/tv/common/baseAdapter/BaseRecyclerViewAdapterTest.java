/*
 * Checks BaseRecyclerViewAdapter's position arithmetic with a TestAdapter that has three basic
 * items and a header and footer that can be switched on or off. The count is the items plus one
 * for each enabled header or footer. The tests check the view type at each end and which bind
 * callback receives which position. Every create method returns one shared holder, and each bind
 * records its kind and position in `bound`.
 */
package com.garredex.tv.common.baseAdapter;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BaseRecyclerViewAdapterTest {

    /**
     * The view types the base adapter reports for header and footer. ITEM is what getBasicItemType
     * returns, kept distinct from both.
     */
    private static final int HEADER = Integer.MAX_VALUE;
    private static final int FOOTER = Integer.MAX_VALUE - 1;
    private static final int ITEM = Integer.MAX_VALUE - 2;

    @Test
    public void headerAndFooter() {
        TestAdapter adapter = new TestAdapter(true, true);
        // 3 items + header + footer = 5. Position 0 is the header, 1 to 3 are items, and 4 is the
        // footer.
        assertEquals(5, adapter.getItemCount());
        assertEquals(HEADER, adapter.getItemViewType(0));
        assertEquals(ITEM, adapter.getItemViewType(1));
        assertEquals(ITEM, adapter.getItemViewType(3));
        assertEquals(FOOTER, adapter.getItemViewType(4));

        // With a header, adapter position 3 reaches onBindBasicItemView as 3 − 1 = 2, so the
        // header offset is subtracted.
        adapter.onBindViewHolder(adapter.holder, 3);
        assertEquals("item 2", adapter.bound);
        // Header and footer binds receive the adapter position unchanged, so the footer reports 4
        // and not 0.
        adapter.onBindViewHolder(adapter.holder, 0);
        assertEquals("header 0", adapter.bound);
        adapter.onBindViewHolder(adapter.holder, 4);
        assertEquals("footer 4", adapter.bound);
    }

    @Test
    public void footerOnly() {
        TestAdapter adapter = new TestAdapter(false, true);
        // 3 items + footer = 4. With no header, the footer sits at position 3.
        assertEquals(4, adapter.getItemCount());
        assertEquals(ITEM, adapter.getItemViewType(0));
        assertEquals(FOOTER, adapter.getItemViewType(3));

        // With no header, position 0 reaches the item bind with no offset.
        adapter.onBindViewHolder(adapter.holder, 0);
        assertEquals("item 0", adapter.bound);
    }

    @Test
    public void headerOnly() {
        TestAdapter adapter = new TestAdapter(true, false);
        // 3 items + header = 4. With no footer, the last position is still an item.
        assertEquals(4, adapter.getItemCount());
        assertEquals(HEADER, adapter.getItemViewType(0));
        assertEquals(ITEM, adapter.getItemViewType(3));
    }

    @Test
    public void itemsOnly() {
        TestAdapter adapter = new TestAdapter(false, false);
        assertEquals(3, adapter.getItemCount());
        assertEquals(ITEM, adapter.getItemViewType(2));
    }

    private static class TestAdapter extends BaseRecyclerViewAdapter {
        /**
         * One holder on a bare View serves every view type, because only the bind calls are
         * checked.
         */
        final RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(new View(RuntimeEnvironment.getApplication())) { };
        private final boolean mUseHeader;
        private final boolean mUseFooter;
        String bound;

        TestAdapter(boolean useHeader, boolean useFooter) {
            mUseHeader = useHeader;
            mUseFooter = useFooter;
        }

        @Override public boolean useHeader() { return mUseHeader; }
        @Override public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent, int viewType) { return holder; }
        @Override public void onBindHeaderView(RecyclerView.ViewHolder holder, int position) { bound = "header " + position; }
        @Override public boolean useFooter() { return mUseFooter; }
        @Override public RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent, int viewType) { return holder; }
        @Override public void onBindFooterView(RecyclerView.ViewHolder holder, int position) { bound = "footer " + position; }
        @Override public RecyclerView.ViewHolder onCreateBasicItemViewHolder(ViewGroup parent, int viewType) { return holder; }
        @Override public void onBindBasicItemView(RecyclerView.ViewHolder holder, int position) { bound = "item " + position; }
        @Override public int getBasicItemCount() { return 3; }
        @Override public int getBasicItemType(int position) { return ITEM; }
    }
}
