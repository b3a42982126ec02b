/*
 * NestedScrollView that snaps its scroll to multiples of mListItemHeight and reports taps on the
 * second item band. It watches every touch in onInterceptTouchEvent, which always returns false,
 * and scrolls itself during moves. On release an unaligned position is animated to a boundary. The
 * click listener is kept privately and called after tag -1001 is set to SCROLL_NONE, SCROLL_UP or
 * SCROLL_DOWN. isAnim ignores touches until the snap animation ends.
 */
package com.garredex.tv.common.view;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.widget.NestedScrollView;

import com.garredex.tv.R;

public class LiveMainScrollView extends NestedScrollView {

    /**
     * These are the values stored under tag key -1001 just before clickListener is called.
     */
    public static final int SCROLL_NONE = 0;
    public static final int SCROLL_UP= 1;
    public static final int SCROLL_DOWN = 2;
    private int mListItemHeight = 0;

    /**
     * mSavedY is the gesture's down Y, mCurY is the previous event's Y used for step deltas, and
     * mScrollY is the total drag, positive when the finger moves up.
     */
    private int mSavedY = 0;
    private int mScrollY = 0;
    private int mCurY = 0;

    private boolean isAnim = false;
    private boolean isClickArea = false;
    /**
     * Set when a drag beyond one item forced a snap; this stops an aligned release from counting
     * as a tap.
     */
    private boolean userScrollEnd = false;

    private View.OnClickListener clickListener = null;

    @Override
    public void setOnClickListener(View.OnClickListener l) {
        clickListener = l;
    }

    public LiveMainScrollView(Context context) {
        super(context,null);
        // Item height is in pixels and must be nonzero, since it is a modulo divisor below.
        mListItemHeight = (int) getResources().getDimension(R.dimen.item_height);
    }

    public LiveMainScrollView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        mListItemHeight = (int) getResources().getDimension(R.dimen.item_height);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {

        //animation 끝나기 까지 동작하지 않음.
        if(isAnim) return  false;

        switch(event.getAction()){
            case MotionEvent.ACTION_DOWN:
                mSavedY = (int)event.getY();
                mCurY = (int)event.getY();

                // The click area is the second band, y in [h, 2h); with h 100, y 150 counts and
                // 250 does not.
                if( (mCurY >= mListItemHeight) && (mCurY < mListItemHeight * 2) ){
                    isClickArea = true;
                }else{
                    isClickArea = false;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                mScrollY = mSavedY-(int)event.getY();

                // Within one item of drag, the view follows the finger by the step since the
                // previous event.
                if( Math.abs(mScrollY) <= mListItemHeight ){
                    int dy = mCurY-(int)event.getY();
                    this.scrollTo(0, getScrollY() + dy);
                    userScrollEnd = false;
                }else{
                    // Beyond one item, an unaligned position jumps to a boundary: with h 100 and
                    // scrollY 250, an upward drag goes to 300 and a downward drag to 200. Once
                    // aligned, further moves do nothing, so one drag scrolls at most one item.
                    if( getScrollY() % mListItemHeight != 0 ){
                        if( mScrollY > mListItemHeight){
                            this.scrollTo(0,
                                    getScrollY() + mListItemHeight - getScrollY() % mListItemHeight);
                            userScrollEnd = true;
                        }else{
                            this.scrollTo(0,
                                    getScrollY()- getScrollY() % mListItemHeight);
                            userScrollEnd = true;
                        }
                    }
                }

                mCurY = (int) event.getY();
                break;
            case MotionEvent.ACTION_UP:
                if(getScrollY() % mListItemHeight != 0){
                    // The snap threshold is 80 when the finger ended above its start and 400
                    // otherwise. With h 100, an upward release at remainder 90 advances, while a
                    // downward release always snaps back.
                    float durWei = 400;
                    if(mSavedY > event.getY()){
                        durWei = 80;
                    }

                    int stopY;
                    int duration;

                    if(getScrollY() % mListItemHeight < durWei){
                        // SCROLL_DOWN is reported when the finger moved up but the remainder was
                        // under 80, so the view snaps back to the lower boundary.
                        if(durWei == 80 && clickListener != null && isClickArea){
                            setTag(-1001, SCROLL_DOWN);
                            clickListener.onClick(this);
                        }
                        stopY = getScrollY() - getScrollY()%mListItemHeight;
                        // The duration in milliseconds equals the pixel distance left, so a
                        // remainder of 30 gives 30 ms.
                        duration = getScrollY() % mListItemHeight;
                    } else{
                        // SCROLL_UP is reported when the finger did not move up yet the remainder
                        // reached 400, so the view advances.
                        if(durWei != 80 && clickListener != null && isClickArea){
                            setTag(-1001, SCROLL_UP);
                            clickListener.onClick(this);
                        }
                        stopY = getScrollY() + mListItemHeight - getScrollY() % mListItemHeight;
                        duration = mListItemHeight - getScrollY() % mListItemHeight;
                    }

                    // The animator drives setScrollY through the "scrollY" property.
                    ObjectAnimator scroller = ObjectAnimator.ofInt(this, "scrollY", stopY);
                    scroller.setDuration(duration);
                    scroller.addListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                            isAnim = true;
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            isAnim = false;


                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {
                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {
                        }
                    });
                    scroller.start();
                } else{
                    // An aligned release with no forced snap counts as a plain tap.
                    if(!userScrollEnd && clickListener != null && isClickArea){
                        setTag(-1001, SCROLL_NONE);
                        clickListener.onClick(this);
                    }
                }
                isClickArea = false;
                break;
        }
        // Returning false means this view never intercepts, so children keep receiving the events.
        return false;
    }
}
