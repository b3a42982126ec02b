/*
 * A WebView that forwards scroll changes to an optional OnScrollChanged callback and coordinates
 * touches with the main screen's view pager. When a finger goes down on the page, paging on
 * FragmentStackManager's main fragment is disabled, and reaching a scroll edge re-enables it. Both
 * steps apply only when the view's context is a MainActivity and a main fragment exists.
 */
package com.garredex.tv.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

import com.garredex.tv.main.MainActivity;
import com.garredex.tv.manager.FragmentStackManager;

/**
 * <pre>
 * 기능 : 웹뷰의 스크롤 및 터치 관련 변경시킴
 */
public class ScrollChangedWebView extends WebView {

    Context mContext;

    public ScrollChangedWebView(Context context) {
        super(context);
        this.mContext = context;
    }

    public ScrollChangedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
    }

    public ScrollChangedWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.mContext = context;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // The listener receives the new offsets first and the old ones second, in the same order
        // as onScrollChanged; if no listener is set, nothing is reported.
        if (mOnScrollChanged != null) {
            mOnScrollChanged.onScroll(l, t, oldl, oldt);
        }
    }

    private OnScrollChanged mOnScrollChanged;

    public OnScrollChanged getOnScrollChanged() {
        return mOnScrollChanged;
    }

    public void setOnScrollChanged(OnScrollChanged onScrollChanged) {
        this.mOnScrollChanged = onScrollChanged;
    }

    public interface OnScrollChanged {
        void onScroll(int newX, int newY, int oldX, int oldY);
    }

    @Override
    protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        if(mContext instanceof MainActivity){
            if(FragmentStackManager.I.getMainFragment() != null)
                FragmentStackManager.I.getMainFragment().setMainViewPagerScrollEnabled(true);
        }
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The WebView handles the event first; returning true afterwards claims every gesture for
        // this view, whatever super returned.
        super.onTouchEvent(event);
        switch (event.getAction()){
            case MotionEvent.ACTION_DOWN:
                if(mContext instanceof MainActivity){
                    if(FragmentStackManager.I.getMainFragment() != null)
                        FragmentStackManager.I.getMainFragment().setMainViewPagerScrollEnabled(false);
                }
        }
        return true;
    }
}
