/*
 * Wraps another PagerAdapter and reports a near-unbounded page count, so a ViewPager can keep
 * swiping in one direction. Each create or destroy request is forwarded with its position reduced
 * modulo the wrapped adapter's real count, and view matching is delegated unchanged. For example,
 * with 3 real pages, pager position 7 becomes page 1.
 */
package com.garredex.tv.common.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

/**
 * 감싼 어댑터의 페이지를 끝없이 반복한다. position 은 실제 개수로 나눈 나머지로 바꿔 넘긴다.
 */
public class InfinitePagerAdapter extends PagerAdapter {

    private final PagerAdapter mAdapter;

    public InfinitePagerAdapter(PagerAdapter adapter) {
        mAdapter = adapter;
    }

    @Override
    public int getCount() {
        // Reporting zero for an empty wrapped adapter keeps the pager from asking for items, which
        // would otherwise divide by zero in the modulo below.
        return mAdapter.getCount() == 0 ? 0 : Integer.MAX_VALUE;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        return mAdapter.instantiateItem(container, position % mAdapter.getCount());
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Uses the same modulo as instantiateItem, so the wrapped adapter destroys the page it
        // created for that position.
        mAdapter.destroyItem(container, position % mAdapter.getCount(), object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return mAdapter.isViewFromObject(view, object);
    }
}
