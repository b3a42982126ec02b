/*
 * Runs the live tab. It loads the channel list into the application object and shows it as a
 * vertical list of channel rows over crossfading background images, plus a banner that cycles
 * through channels on air. With more than one channel, the adapter holds three copies of the list.
 * The scroll position is kept in the middle copy and jumps back whenever it reaches an outer copy,
 * so the list seems endless while only three background layers are reused. With more than two
 * channels, an intro scroll plays once, sometimes after a promotion popup, and then ordinary
 * scroll handling takes over. Pull to refresh reloads the data and rebuilds the views and state
 * through resetListView, resetOnAirBox and resetView.
 */
package com.garredex.tv.main.fragment;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.garredex.commonlib.util.FirebaseAnalyticsUtil;
import com.garredex.commonlib.util.LoggingUtil;
import com.garredex.tv.JTBCNowApplication;
import com.garredex.tv.R;
import com.garredex.tv.account.LoginFragment;
import com.garredex.tv.common.baseActivity.BaseActivity;
import com.garredex.tv.common.baseFragment.BaseFragment;
import com.garredex.tv.common.define.Constants;
import com.garredex.tv.common.util.OnSingleClickListener;
import com.garredex.tv.common.util.SharedPreferencesManager;
import com.garredex.tv.common.util.Util;
import com.garredex.tv.databinding.FragmentLiveBinding;
import com.garredex.tv.main.MainActivity;
import com.garredex.tv.main.adapter.LiveChListAdapter;
import com.garredex.tv.main.adapter.LiveFullScreenListAdapter;
import com.garredex.tv.main.adapter.LiveListAdapter;
import com.garredex.tv.manager.ViewControlManager;
import com.garredex.tv.network.api.LiveList;
import com.garredex.tv.network.api.LiveMainList;
import com.garredex.tv.network.api.PromotionBannerList;
import com.garredex.tv.network.apidata.ChannelList;
import com.garredex.tv.network.apidata.LiveHomeListData;
import com.garredex.tv.player.InAppBrowserPlayerActivity;
import com.garredex.tv.promotion.PromotionBigPopup;
import com.garredex.tv.promotion.PromotionSmallPopup;

import java.util.ArrayList;
import java.util.HashMap;

public class LiveFragment extends BaseFragment {

    /**
     * Replaced on every onCreateView; onDestroyView detaches its root from the parent but keeps
     * the reference.
     */
    private FragmentLiveBinding mBinding;

    /**
     * Adapter for rvLive. For one channel it holds the list as it is. Otherwise it holds the
     * channel list three times in a row, so adapter position p shows channel p %
     * mLiveHomeListCount, and getList() indices below the count address the first copy.
     */
    private LiveListAdapter mLiveAdapter;

    private RequestManager mRequestManager;

    /**
     * Bitmaps keyed by channel index. Where a key is present, its bitmap is used instead of a
     * Glide load; resetView recycles them and empties the cache.
     */
    private HashMap<Integer, Bitmap> mBitmaps = new HashMap<>();
    /**
     * Background layers stacked in layoutImage. Scroll mode uses three of them, addressed modulo 3
     * from mShowingBackgroundImagePosition. The intro builds four, and interactionAnimation cuts
     * them back to three when it ends.
     */
    private ArrayList<ImageView> mBackgroundImageViews = new ArrayList<>();
    /**
     * Index, taken modulo 3, of the background layer on show. The layer at +1 receives the next
     * channel when scrolling down; the layer at +2 receives the previous channel when scrolling
     * up.
     */
    private int mShowingBackgroundImagePosition = 0;
    /**
     * True while the full-screen schedule is open; resetView reads it to put the normal layout
     * back after a refresh.
     */
    private boolean listModeFull = false;
    /**
     * Whether the live channel sheet is open; a tap on the on-air box flips it through
     * showLiveChList.
     */
    private boolean listLiveCh = false;
    private Context mContext;
    private boolean isAnimationScroll = false;      //에니메이션이 스크롤하는 제일 마지막은 non interaction상태
    private boolean doInteraction = false;          //interaction animation 실행여부
    /**
     * Set only when there are exactly two channels. It makes the first downward row change in
     * scrollAnimation skip advancing the background index, and that change clears it.
     */
    private boolean isFirstEnterScroll = false;
    /**
     * Channel list for the live channel sheet. requestLiveListData resets it to empty and fills it
     * when the response arrives.
     */
    private ArrayList<ChannelList> mLiveDataList;

    /**
     * Pixel height of one list row. Every scroll position used here is a row count times this
     * value, and the top row is scrollY divided by it.
     */
    private int mListItemHeight = 0;
    private int mLiveHomeListCount = 0;
    /**
     * Top row index seen by the last scroll callback. A different value means a row boundary was
     * crossed, so the tag and the background images must be updated.
     */
    private int mPrevFirstVisibleItemPostion = 0;

    private ArrayList<LiveHomeListData> mLiveHomeList;

    /**
     * Set when an upward scroll wraps from the first copy to the end of the middle copy. That jump
     * arrives as a downward scroll event. The flag stops it from advancing the background index or
     * wrapping again, and the next downward row change clears it.
     */
    private boolean scrollDownInfiniteScrollFlag = false;

    /**
     * Channel chosen by the last tap on the list. It is a field so the login success callback can
     * still read it after the login screen finishes.
     */
    LiveHomeListData mLiveHomeListData = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // A binding left from an earlier view is first detached from its parent, then a new layout
        // is inflated, so the old root does not stay inside a container.
        if (mBinding != null && mBinding.getRoot() != null) {
            View rootView = mBinding.getRoot();

            ViewGroup parentViewGroup = (ViewGroup) rootView.getParent();
            if (parentViewGroup != null) {
                parentViewGroup.removeView(rootView);
            }
        }
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_live, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Util.e("LiveFragment", "onActivityCreated");

        // Cached bitmaps come from the application object; the empty map assigned just before is
        // replaced at once.
        mBitmaps = new HashMap<>();
        mBitmaps = JTBCNowApplication.getInstance().getLiveInteractionBitmaps();

        mRequestManager = Glide.with(super.getContext());

        // The row height and button listeners must be set before the list is built, because every
        // scroll handler divides by mListItemHeight.
        setUiResource();

        setLayoutRefresh();
        try {
            // If the application already holds a non-empty channel list, the screen is built from
            // it and only the sheet data is fetched. Otherwise initRequest fetches the list and
            // builds the screen in its callback.
            if (JTBCNowApplication.getInstance().getLiveHomeListData() != null &&
                    JTBCNowApplication.getInstance().getLiveHomeListData().liveHomeList != null &&
                    JTBCNowApplication.getInstance().getLiveHomeListData().liveHomeList.size() > 0) {

                setListView();
                setOnAirBox();
                requestLiveListData();
            } else {
                initRequest();
            }


        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void setLayoutRefresh() {
        // A swipe calls setRefresh(true). That is the automatic path: it shows no loading popup
        // and skips the isRefreshing guard, which would otherwise stop it because the layout is
        // already refreshing.
        mBinding.layoutRefresh.setProgressViewOffset(false, 0, (int) mContext.getResources().getDimension(R.dimen.main_loding_margin_top));
        mBinding.layoutRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                setRefresh(true);
            }
        });
    }

    private void setUiResource() {
        mListItemHeight = (int) mContext.getResources().getDimension(R.dimen.item_height);

        mBinding.btnShowList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // listModeFull is set before the animation, so a refresh that arrives while the
                // schedule is open still closes it in resetView.
                listModeFull = true;
                showFullScreenList(true);
            }
        });

        mBinding.btnCloseList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFullScreenList(false);
            }
        });
    }

    private void setOnAirBox() {
        // ON AIR BOX ROTATION

        mLiveList = new ArrayList<>();
        // Only channels for which Util.isOnAir returns true go into mLiveList, in list order. If
        // none qualify, the rotation returns at once.
        LiveMainList.Response body = JTBCNowApplication.getInstance().getLiveHomeListData();
        if (body != null) {
            if (body.liveHomeList != null && body.liveHomeList.size() > 0) {
                ArrayList<LiveHomeListData> liveList = JTBCNowApplication.getInstance().getLiveHomeListData().liveHomeList;
                for (int i = 0; i < liveList.size(); i++) {
                    if (Util.isOnAir(liveList.get(i).chIdx)) {
                        mLiveList.add(liveList.get(i));
                    }
                }
            }
        }

        // The first banner update comes after one second, and the runnable then reposts itself
        // every five seconds. A second call here without clearing the handler would start a
        // parallel rotation, which is why resetOnAirBox removes callbacks first.
        mHandler.postDelayed(mRotationBoxRunnable, 1000);

        mBinding.layoutOnair.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                showLiveChList(!listLiveCh);
            }
        });
    }

    private void resetOnAirBox() {
        // Removes every pending callback on this handler, including the rotation, then restarts
        // the banner from the first on-air channel of the new list.
        mHandler.removeCallbacksAndMessages(null);
        position = 0;
        setOnAirBox();
    }

    /**
     * Index into mLiveList of the next channel the banner shows. It wraps to 0 once it passes the
     * end, so a shorter list after a refresh cannot overrun.
     */
    private int position = 0;
    /**
     * Created on the thread that builds the fragment; it schedules only the banner rotation.
     */
    Handler mHandler = new Handler();
    private ArrayList<LiveHomeListData> mLiveList;

    /**
     * One banner step: it shows the logo and title of the channel at position, advances position
     * and reposts itself.
     */
    private Runnable mRotationBoxRunnable = new Runnable() {
        @Override
        public void run() {
            // With no on-air channel the runnable returns without reposting, so the rotation stays
            // stopped until setOnAirBox runs again.
            if(mLiveList.size() == 0) {
                return;
            }

            if(position>=mLiveList.size()){

                    position = 0;

            }

            // The logo is chosen by chIdx. Any other value keeps the logo already shown.
            String logoStr = mLiveList.get(position).chIdx;
            if (logoStr.equalsIgnoreCase("LIVE")) {
                mBinding.imgChannelTitle.setImageResource(R.drawable.onair_logo_jtbc);
            } else if (logoStr.equalsIgnoreCase("LIVE2")) {
                mBinding.imgChannelTitle.setImageResource(R.drawable.onair_logo_jtbc2);
            } else if (logoStr.equalsIgnoreCase("LIVE4")) {
                mBinding.imgChannelTitle.setImageResource(R.drawable.onair_logo_jtbc4);
            } else if (logoStr.equalsIgnoreCase("SOCIAL")) {
                mBinding.imgChannelTitle.setImageResource(R.drawable.onair_logo_social);
            }

            // The title is "program episode회" when an episode title is present, with "(재)" added
            // for REPEAT broadcasts; otherwise it is the program title alone. Example: program
            // "News", episode "12", type REPEAT gives "News 12회(재)".
            String title = "";
            if (mLiveList.get(position).episodeTitle != null && !mLiveList.get(position).episodeTitle.equals("")) {
                title = String.format("%s %s회", mLiveList.get(position).programTitle, mLiveList.get(position).episodeTitle);
                if (mLiveList.get(position).broadcastType.equals("REPEAT")) {
                    title += "(재)";
                }
            } else {
                title = mLiveList.get(position).programTitle;
            }
            mBinding.txtTitle.setText(title);

            // The next run shows the following channel; position may pass the end here, and the
            // check at the top of the next run resets it.
            position += 1;
            mHandler.postDelayed(this, 5000);

        }
    };

    /**
     * Like setListView, but for fresh data after a refresh. It skips the intro and popups, and
     * leaves the backgrounds to resetView.
     */
    private void resetListView() {
        // Reads the stored list without null checks. It depends on requestList having stored a
        // response just before. With zero channels it stops after setting the schedule adapter.
        this.mLiveHomeList = JTBCNowApplication.getInstance().getLiveHomeListData().liveHomeList;
        this.mLiveHomeListCount = this.mLiveHomeList.size();


        LiveFullScreenListAdapter adapter = new LiveFullScreenListAdapter(mContext, mLiveHomeList);
        mBinding.rvSchedule.setAdapter(adapter);

        if (this.mLiveHomeListCount == 0) {
            return;
        }
        // This is recomputed, but resetView is posted after this method and sets doInteraction to
        // false again, so a refresh never replays the intro.
        if (this.mLiveHomeListCount > 2) {
            doInteraction = true;
        } else {
            doInteraction = false;
        }
        if (this.mLiveHomeListCount == 1) {
            // With one channel the row tag is fixed at 0, so a tap always resolves to that
            // channel; no scroll listener is attached.
            mLiveAdapter = new LiveListAdapter(mContext, mLiveHomeList);
            mBinding.scrollView.setTag(-1000, 0);
        } else {
            // The list is tripled for endless scrolling. Channels A, B, C become A B C A B C A B
            // C: rows 0 to 2 are the first copy, 3 to 5 the middle copy and 6 to 8 the last copy.
            ArrayList<LiveHomeListData> list = new ArrayList<>();
            list.addAll(mLiveHomeList);
            list.addAll(mLiveHomeList);
            list.addAll(mLiveHomeList);
            mLiveAdapter = new LiveListAdapter(mContext, list);

        }
        mBinding.scrollView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Tag -1000 holds the top row modulo the count. When the tag under key -1001 is 1,
                // the next channel is taken. Example, three channels with the top row 4: the tag
                // is 1, so the tap picks channel 1, or channel (1 + 1) % 3 = 2 in the -1001 case.
                if (((int) v.getTag(-1001)) == 1) {
                    //interation setOnClickListener
                    mLiveHomeListData = mLiveHomeList.get(((int) mBinding.scrollView.getTag(-1000) + 1) % mLiveHomeListCount);
                } else {
                    //일반 setOnClickListener
                    mLiveHomeListData = mLiveHomeList.get(((int) mBinding.scrollView.getTag(-1000)) % mLiveHomeListCount);
                }

                // Here SOCIAL needs a login. If the user is logged out, a two-button popup
                // appears; its confirm button opens the login view, and a successful login opens
                // the in-app browser with socialurl. Other channels open the live detail view for
                // chIdx. Both paths log Live_View.
                if ("SOCIAL".equalsIgnoreCase(mLiveHomeListData.chIdx)) {
                    FirebaseAnalyticsUtil.INSTANCE.logEvent("Live_View", "Channel", "Live_" + mLiveHomeListData.chIdx);
                    if (JTBCNowApplication.getInstance().isLogin()) {
                        // The view stack is cleared before the browser activity starts.
                        ViewControlManager.I.popAllStack();
                        Intent intent = new Intent(mContext, InAppBrowserPlayerActivity.class);
                        intent.putExtra("intent_extra_social_url", mLiveHomeListData.socialurl);
                        startActivity(intent);
                    } else {
                        ViewControlManager.I.addTwoButtonPopupView(getActivity().getString(R.string.common_login_title),
                                getActivity().getString(R.string.common_popup_login_contents1),
                                "", new OnSingleClickListener() {
                                    @Override
                                    public void onSingleClick(View v) {
                                        ViewControlManager.I.addLoginView(false, new LoginFragment.LoginFinishCallback() {
                                            @Override
                                            public void onSuccess() {
                                                Intent intent = new Intent(mContext, InAppBrowserPlayerActivity.class);
                                                intent.putExtra("intent_extra_social_url", mLiveHomeListData.socialurl);
                                                startActivity(intent);
                                            }


                                        });
                                    }
                                });
                    }
                } else {
                    FirebaseAnalyticsUtil.INSTANCE.logEvent("Live_View", "Channel", "Live_" + mLiveHomeListData.chIdx);
                    ViewControlManager.I.addLiveDetailView(mLiveHomeListData.chIdx);
                }
            }
        });
        // rvLive does not scroll by itself, so the NestedScrollView owns scrolling and its
        // listener sees every offset.
        mBinding.rvLive.setNestedScrollingEnabled(false);
        mBinding.rvLive.setHasFixedSize(false);
        mBinding.rvLive.setAdapter(mLiveAdapter);
        mLiveAdapter.notifyDataSetChanged();

        if (this.mLiveHomeListCount > 1) {
            // Only scrollAnimation is wired here, because resetView switches to scroll mode;
            // exceptions from it are ignored.
            mBinding.scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                @Override
                public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    try {
                        scrollAnimation(scrollY, oldScrollY);
                    } catch (Exception e) {
                    }
                }
            });
            isAnimationScroll = true;

        }

    }

    //화면 세팅
    private void setListView() {

        // The count is 0 when the response or its list is missing or empty, and the method then
        // returns before building any adapter.
        LiveMainList.Response body = JTBCNowApplication.getInstance().getLiveHomeListData();
        if (body != null) {
            if (body.liveHomeList != null && body.liveHomeList.size() > 0) {
                this.mLiveHomeList = JTBCNowApplication.getInstance().getLiveHomeListData().liveHomeList;
                this.mLiveHomeListCount = this.mLiveHomeList.size();
            } else {
                this.mLiveHomeListCount = 0;
            }
        } else {
            this.mLiveHomeListCount = 0;
        }

        // Two channels get no intro, and the first downward row change must not shift the
        // background index; see isFirstEnterScroll.
        if (this.mLiveHomeListCount == 2) {
            isFirstEnterScroll = true;
        }

        if (this.mLiveHomeListCount == 0) {
            return;
        }
        // The full-screen schedule shows the plain channel list, not the tripled one.
        mBinding.rvSchedule.setAdapter(new LiveFullScreenListAdapter(mContext, mLiveHomeList));
        if (this.mLiveHomeListCount > 2) {
            doInteraction = true;
        } else {
            doInteraction = false;
        }

        if (this.mLiveHomeListCount == 1) {
            mLiveAdapter = new LiveListAdapter(getActivity(), mLiveHomeList);
            mBinding.scrollView.setTag(-1000, 0);
        } else {

            ArrayList<LiveHomeListData> list = new ArrayList<>();
            list.addAll(mLiveHomeList);
            list.addAll(mLiveHomeList);
            list.addAll(mLiveHomeList);
            mLiveAdapter = new LiveListAdapter(getActivity(), list);

        }

        // This handler opens a SOCIAL channel in the in-app browser without a login check. The
        // whole handler sits in a try block, and failures are ignored.
        mBinding.scrollView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    if (((int) v.getTag(-1001)) == 1) {
                        //interation setOnClickListener
                        mLiveHomeListData = mLiveHomeList.get(((int) mBinding.scrollView.getTag(-1000) + 1) % mLiveHomeListCount);
                    } else {
                        //일반 setOnClickListener
                        mLiveHomeListData = mLiveHomeList.get(((int) mBinding.scrollView.getTag(-1000)) % mLiveHomeListCount);
                    }
                    if ("SOCIAL".equalsIgnoreCase(mLiveHomeListData.chIdx)) {

                        Intent intent = new Intent(getActivity(), InAppBrowserPlayerActivity.class);
                        intent.putExtra("intent_extra_social_url", mLiveHomeListData.socialurl);
                        startActivity(intent);
                        FirebaseAnalyticsUtil.INSTANCE.logEvent("Live_View", "Channel", "Live_" + mLiveHomeListData.chIdx);
                    } else {
                        FirebaseAnalyticsUtil.INSTANCE.logEvent("Live_View", "Channel", "Live_" + mLiveHomeListData.chIdx);

                        ViewControlManager.I.addLiveDetailView(mLiveHomeListData.chIdx);
                    }
                } catch (Exception e) {
                }
            }
        });

        mBinding.rvLive.setNestedScrollingEnabled(false);
        mBinding.rvLive.setHasFixedSize(false);
        mBinding.rvLive.setAdapter(mLiveAdapter);
        // drawFirstImage needs mLiveAdapter and doInteraction set, because both decide which
        // layers it builds.
        drawFirstImage();

        if (this.mLiveHomeListCount > 1) {
            // Until isAnimationScroll becomes true, scroll events go to interactionAnimation while
            // doInteraction holds. After that they go to scrollAnimation.
            mBinding.scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                @Override
                public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    if (!isAnimationScroll && doInteraction) {
                        interactionAnimation(scrollY, oldScrollY);
                    } else {
                        try {
                            scrollAnimation(scrollY, oldScrollY);
                        } catch (Exception e) {
                        }
                    }
                }
            });

            // The intro and promotions run only while the application's first-animation position
            // is 0. interactionStart sets it to -1, so rebuilds in the same run skip this block.
            // Posting to the scroll view defers the work until after layout, so scrollTo distances
            // apply to measured rows.
            if (doInteraction) {
                if (JTBCNowApplication.getInstance().getFirstAnimationPosition() == 0) {
                    mBinding.scrollView.post(new Runnable() {
                        public void run() {

                            // When a promotion is due and data exists, promoType "1" opens the big
                            // popup and anything else the small one. Their request codes make
                            // onActivityResult start the intro later. Otherwise the intro starts
                            // here at once.
                            if (Util.isShowPromotion(getActivity())) {
                                PromotionBannerList.Response data = JTBCNowApplication.getInstance().getPromotionData();
                                if (data != null) {
                                    if (data.promoType.equals("1")) {
                                        PromotionBigPopup.startActivityForResult(LiveFragment.this, Constants.ACTIVITY_REQUESTCODE_PROMOTION_BIG_IS_DO_INTERACTION);
                                    } else {
                                        PromotionSmallPopup.startActivityForResult(LiveFragment.this, Constants.ACTIVITY_REQUESTCODE_PROMOTION_SMALL_IS_DO_INTERACTION);
                                    }
                                } else {
                                    initValues();
                                    interactionStart();
                                }
                            } else {
                                initValues();
                                interactionStart();
                            }
                        }
                    });
                }
            } else {

                // Two channels: no intro. After any promotion, the list jumps to the start of the
                // middle copy and scroll mode begins.
                if (JTBCNowApplication.getInstance().getFirstAnimationPosition() == 0) {
                    mBinding.rvLive.post(new Runnable() {
                        public void run() {

                            if (Util.isShowPromotion(getActivity())) {
                                PromotionBannerList.Response data = JTBCNowApplication.getInstance().getPromotionData();
                                if (data != null) {
                                    if (data.promoType.equals("1")) {
                                        PromotionBigPopup.startActivityForResult(LiveFragment.this, Constants.ACTIVITY_REQUESTCODE_PROMOTION_BIG);
                                    } else {
                                        PromotionSmallPopup.startActivityForResult(LiveFragment.this, Constants.ACTIVITY_REQUESTCODE_PROMOTION_SMALL);
                                    }
                                } else {
                                    initValues();
                                    isAnimationScroll = true;
                                }
                            } else {
                                initValues();
                                isAnimationScroll = true;
                            }
                        }
                    });
                }

            }
        } else {
            // One channel: there is no scroll handling, so only the promotion popup can appear,
            // under the list-one request codes.
            if (Util.isShowPromotion(getActivity())) {
                if (JTBCNowApplication.getInstance().getFirstAnimationPosition() == 0) {
                    PromotionBannerList.Response data = JTBCNowApplication.getInstance().getPromotionData();
                    if (data != null) {
                        if (data.promoType.equals("1")) {
                            PromotionBigPopup.startActivityForResult(LiveFragment.this, Constants.ACTIVITY_REQUESTCODE_PROMOTION_BIG_LIST_ONE);
                        } else {
                            PromotionSmallPopup.startActivityForResult(LiveFragment.this, Constants.ACTIVITY_REQUESTCODE_PROMOTION_SMALL_LIST_ONE);
                        }
                    }
                }
            }
        }

    }

    private void drawFirstImage() {
        LoggingUtil.INSTANCE.debug();
        // One channel gets a single layer, added without clearing layoutImage first.
        if (this.mLiveHomeListCount == 1) {
            ImageView imageView = getInteractionImageView();

            String imageUrl = mLiveAdapter.getList().get(0).chIdx;
            // Image choice by chIdx is the same in every builder here: SOCIAL uses a bundled
            // drawable, LIVE loads mainImageUrl with chIdx, LIVE2 and LIVE4 use bundled default
            // images, and any other channel loads mainImageUrl.
            if (imageUrl.equalsIgnoreCase("SOCIAL")) {
                imageView.setImageResource(R.drawable.sociallive);
            } else if (imageUrl.equalsIgnoreCase("LIVE") || imageUrl.equalsIgnoreCase("LIVE2") || imageUrl.equalsIgnoreCase("LIVE4")) {
                if (imageUrl.equalsIgnoreCase("LIVE")) {
                    Util.loadGlideLiveMainImage(mContext, mRequestManager, imageView, mLiveAdapter.getList().get(0).mainImageUrl, imageUrl);
                } else if (imageUrl.equalsIgnoreCase("LIVE2")) {
                    Util.loadGlideLiveMainImage(mContext, mRequestManager, imageView, R.drawable.default_main_live_jtbc2_img);
                } else {
                    Util.loadGlideLiveMainImage(mContext, mRequestManager, imageView, R.drawable.default_main_live_jtbc4_img);
                }
            } else {
                Util.loadGlideLiveMainImage(mContext, mRequestManager, imageView, mLiveAdapter.getList().get(0).mainImageUrl, imageUrl);
            }
            mBinding.layoutImage.addView(imageView);
            return;
        }
        mBackgroundImageViews = new ArrayList<>();

        mBinding.layoutImage.removeAllViews();

        // Intro layout: four layers for i = 3 down to 0, showing channel (count + i -
        // INTERACTION_COUNT) % count. They are added in that order, so the layer for i = 0 is last
        // and draws on top; interactionAnimation fades the layers away from the top down.
        if (doInteraction) {
            //interaction 실행시

            for (int i = 3; i >= 0; i--) {
                int secondIndex = (mLiveHomeListCount + i - Constants.INTERACTION_COUNT) % mLiveHomeListCount;
                ImageView imageView = getInteractionImageView();

                String imageUrl = mLiveAdapter.getList().get(secondIndex).chIdx;
                if (imageUrl.equalsIgnoreCase("SOCIAL")) {
                    imageView.setImageResource(R.drawable.sociallive);
                } else if (imageUrl.equalsIgnoreCase("LIVE") || imageUrl.equalsIgnoreCase("LIVE2") || imageUrl.equalsIgnoreCase("LIVE4")) {
                    if (imageUrl.equalsIgnoreCase("LIVE")) {
                        Util.loadGlideLiveMainImage(mContext, mRequestManager, imageView, mLiveAdapter.getList().get(secondIndex).mainImageUrl, imageUrl);
                    } else if (imageUrl.equalsIgnoreCase("LIVE2")) {
                        Util.loadGlideLiveMainImage(mContext, mRequestManager, imageView, R.drawable.default_main_live_jtbc2_img);
                    } else if (imageUrl.equalsIgnoreCase("LIVE4")) {
                        Util.loadGlideLiveMainImage(mContext, mRequestManager, imageView, R.drawable.default_main_live_jtbc4_img);
                    }
                } else {
                    // Only channels not handled above can use a cached bitmap, looked up by
                    // channel index.
                    if (mBitmaps.containsKey(secondIndex)) {
                        imageView.setImageBitmap(mBitmaps.get(secondIndex));
                    } else {
                        Util.loadGlideLiveMainImage(mContext, mRequestManager, imageView, mLiveAdapter.getList().get(secondIndex).mainImageUrl, imageUrl);
                    }

                }

                mBackgroundImageViews.add(imageView);
            }
            for (ImageView iv : mBackgroundImageViews) {
                mBinding.layoutImage.addView(iv);
            }
        } else {
            //non interaction 실행시

            for (int i = 0; i < 3; i++) {
                // Scroll layout: three layers for channels count - 1, 0 and 1. Only the middle
                // one, channel 0, is opaque, and it becomes showing index 1. Example, four
                // channels: layers show channels 3, 0, 1.
                int secondIndex = (mLiveHomeListCount - 1 + i) % mLiveHomeListCount;
                ImageView imageView = getInteractionImageView();
                if (i == 1) {
                    mShowingBackgroundImagePosition = i;
                    imageView.setAlpha(1);
                } else {
                    imageView.setAlpha(0);
                }
                String imageUrl = mLiveAdapter.getList().get(secondIndex).chIdx;
                if (imageUrl.equalsIgnoreCase("SOCIAL")) {
                    imageView.setImageResource(R.drawable.sociallive);
                } else if (imageUrl.equalsIgnoreCase("LIVE") || imageUrl.equalsIgnoreCase("LIVE2") || imageUrl.equalsIgnoreCase("LIVE4")) {
                    if (imageUrl.equalsIgnoreCase("LIVE")) {
                        Util.loadGlideLiveMainImage(mContext, mRequestManager, imageView, mLiveAdapter.getList().get(secondIndex).mainImageUrl, imageUrl);
                    } else if (imageUrl.equalsIgnoreCase("LIVE2")) {
                        Util.loadGlideLiveMainImage(mContext, mRequestManager, imageView, R.drawable.default_main_live_jtbc2_img);
                    } else {
                        Util.loadGlideLiveMainImage(mContext, mRequestManager, imageView, R.drawable.default_main_live_jtbc4_img);
                    }
                } else {
                    Util.loadGlideLiveMainImage(mContext, mRequestManager, imageView, mLiveAdapter.getList().get(secondIndex).mainImageUrl, imageUrl);
                }

                mBackgroundImageViews.add(imageView);
                mBinding.layoutImage.addView(imageView);
            }
        }
    }

    private void resetFirstImage() {

        // Bitmap cache key for the single-channel case.
        Integer key = 0;
        // With several channels it rebuilds the same three scroll layers as drawFirstImage,
        // matching the position resetView has just scrolled to.
        if (mLiveHomeListCount > 1) {
            mBackgroundImageViews = new ArrayList<>();
            mBinding.layoutImage.removeAllViews();

            for (int i = 0; i < 3; i++) {
                int secondIndex = (mLiveHomeListCount - 1 + i) % mLiveHomeListCount;
                ImageView imageView = getInteractionImageView();
                if (i == 1) {
                    mShowingBackgroundImagePosition = i;
                    imageView.setAlpha(1);
                } else {
                    imageView.setAlpha(0);
                }

                String imageUrl = mLiveAdapter.getList().get(secondIndex).chIdx;
                if (imageUrl.equalsIgnoreCase("SOCIAL")) {
                    imageView.setImageResource(R.drawable.sociallive);
                } else if (imageUrl.equalsIgnoreCase("LIVE") || imageUrl.equalsIgnoreCase("LIVE2") || imageUrl.equalsIgnoreCase("LIVE4")) {
                    if (imageUrl.equalsIgnoreCase("LIVE")) {
                        Util.loadGlideLiveMainImage(getActivity(), mRequestManager, imageView, mLiveAdapter.getList().get(secondIndex).mainImageUrl, imageUrl);
                    } else if (imageUrl.equalsIgnoreCase("LIVE2")) {
                        Util.loadGlideLiveMainImage(getActivity(), mRequestManager, imageView, R.drawable.default_main_live_jtbc2_img);
                    } else {
                        Util.loadGlideLiveMainImage(getActivity(), mRequestManager, imageView, R.drawable.default_main_live_jtbc4_img);
                    }
                } else {
                    Util.loadGlideLiveMainImage(getActivity(), mRequestManager, imageView, mLiveAdapter.getList().get(secondIndex).mainImageUrl, imageUrl);
                }

                mBackgroundImageViews.add(imageView);
                mBinding.layoutImage.addView(imageView);
            }
        } else if (mLiveHomeListCount == 1) {
            ImageView imageView = getInteractionImageView();
            if ("SOCIAL".equalsIgnoreCase(mLiveAdapter.getList().get(0).chIdx)) {

                imageView.setImageResource(R.drawable.sociallive);
            } else {
                if (mBitmaps.containsKey(key)) {
                    imageView.setImageBitmap(mBitmaps.get(key));
                } else {
                    // This Glide overload is called without chIdx, unlike the other loaders here.
                    Util.loadGlideLiveMainImage(getActivity(), mRequestManager, imageView, mLiveAdapter.getList().get(0).mainImageUrl);
                }
            }
            mBinding.layoutImage.addView(imageView);
        }
    }

    private ImageView getInteractionImageView() {
        // A full-size layer whose image is aligned to the top-left, so images of different heights
        // line up at the top.
        ImageView iv = new ImageView(mContext);
        iv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        iv.setScaleType(ImageView.ScaleType.FIT_START);
        return iv;
    }

    /**
     * Stays true until an intro step runs. Until then, setRefresh plays the intro instead of
     * reloading when the intro is due.
     */
    private boolean isShowInteraction = true;

    //interaction 동작
    public void interactionStart() {
        // Scrolls from initValues's start to the first row of the middle copy (count times row
        // height), which is INTERACTION_COUNT rows. It takes 2200 ms if that is more than one row,
        // else 730 ms, after a 500 ms delay. Every row crossed goes through interactionAnimation.
        // On end, the guide starts.
        JTBCNowApplication.getInstance().setFirstAnimationPosition(-1);
        isShowInteraction = false;
        ObjectAnimator oa2 = ObjectAnimator.ofInt(mBinding.scrollView, "scrollY", mLiveHomeListCount * mListItemHeight);
        oa2.setDuration(Constants.INTERACTION_COUNT > 1 ? 2200L : 730L);
        oa2.setStartDelay(500);
        oa2.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                introGuideInteractionUp();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        oa2.start();
    }

    public void introGuideInteractionUp() {
        // The guide runs only while the preference says to show it. The guide pointer rises 130 dp
        // while the list scrolls one row further, then introGuideInteractionDown reverses both.
        if (!new SharedPreferencesManager(getContext()).isShowIntroGuide()) {
            return;
        }
        JTBCNowApplication.getInstance().setFirstAnimationPosition(-1);
        isShowInteraction = false;
        ObjectAnimator oa0 = ObjectAnimator.ofFloat(mBinding.liveGuidepoint, "translationY", new float[]{Util.convertDpToPx(getContext(), 0), Util.convertDpToPx(getContext(), -130)});
        oa0.setDuration(800);
        oa0.start();

        ObjectAnimator oa = ObjectAnimator.ofInt(mBinding.scrollView, "scrollY", (mLiveHomeListCount+1) * mListItemHeight);
        oa.setDuration(800);
        oa.setStartDelay(0);
        oa.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                mBinding.liveGuidepoint.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                mBinding.liveGuidepoint.setVisibility(View.GONE);
                introGuideInteractionDown();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        oa.start();
    }

    public void introGuideInteractionDown() {
        JTBCNowApplication.getInstance().setFirstAnimationPosition(-1);
        isShowInteraction = false;
        ObjectAnimator oa0 = ObjectAnimator.ofFloat(mBinding.liveGuidepoint, "translationY", new float[]{Util.convertDpToPx(getContext(), -130), Util.convertDpToPx(getContext(), 0)});
        oa0.setDuration(800);
        oa0.start();

        // Back to the first row of the middle copy, the same place interactionStart ended.
        ObjectAnimator oa = ObjectAnimator.ofInt(mBinding.scrollView, "scrollY", mLiveHomeListCount * mListItemHeight);
        oa.setDuration(800);
        oa.setStartDelay(0);
        oa.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                mBinding.liveGuidepoint.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                mBinding.liveGuidepoint.setVisibility(View.GONE);
                // The preference is cleared only after the downward step ends, so later calls to
                // introGuideInteractionUp return at their first check.
                new SharedPreferencesManager(getContext()).setIsShowIntroGuide(false);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        oa.start();
    }

    /**
     * Number of row boundaries crossed during the intro. It picks which intro layer fades,
     * counting down from the top of the stack.
     */
    private int mInteractionCount = 0;

    private void interactionAnimation(int scrollY, int oldScrollY) {

        // Runs only during the intro; the intro scroll only moves down, so the top row only grows.
        int topPostion = scrollY / this.mListItemHeight;
        if (mPrevFirstVisibleItemPostion != topPostion) {
            mPrevFirstVisibleItemPostion = topPostion;


            // The tag is kept current so a tap during the intro resolves to the top channel.
            mBinding.scrollView.setTag(-1000, topPostion % mLiveHomeListCount);

            mInteractionCount++;

            // The row just scrolled past is hidden, and the row three below is dimmed to 0.15.
            // This block runs outside the try below.
            View viewCurrent = mBinding.rvLive.getLayoutManager().findViewByPosition(topPostion);
            View viewDown = mBinding.rvLive.getLayoutManager().findViewByPosition(topPostion + 3);
            viewCurrent.setAlpha(0);
            viewDown.setAlpha(0.15f);
        }

        try {
            int remains = scrollY % mListItemHeight;
            float percentage = (float) remains / mListItemHeight;

            // The stack index is the layer count minus crossings: the first crossing fades index
            // 3, the top layer, and the second fades index 2. Alpha follows progress through the
            // row. Example: height 600, scrollY 1,500 gives remainder 300, fraction 0.5, alpha
            // 0.5.
            ImageView current = mBackgroundImageViews.get(mBackgroundImageViews.size() - mInteractionCount);
            current.setAlpha(1.f - percentage);

            View viewCurrent = mBinding.rvLive.getLayoutManager().findViewByPosition(topPostion + 1);
            View viewDown = mBinding.rvLive.getLayoutManager().findViewByPosition(topPostion + 2);
            if (scrollY != oldScrollY) {
                viewCurrent.setAlpha(1.f - percentage);

                viewDown.setAlpha(percentage + 0.15f);
            }
        } catch (Exception e) {
            Util.e("Exception", e.toString());
        }

        // The top row reaches the first row of the middle copy, so the intro ends. Layer 2 gets
        // channel 1's image, from the SOCIAL drawable, cached bitmap key 1 or Glide. The list
        // becomes old layers 1, 0, 2, and the fourth layer leaves layoutImage, which is rebuilt
        // with these three. Showing index 1, old layer 0, is on show, and scroll mode starts.
        if (topPostion == mLiveHomeListCount) {
            String imageUrl;
            Integer key = 1;
            if ("SOCIAL".equalsIgnoreCase(mLiveAdapter.getList().get(1).chIdx)) {
                mBackgroundImageViews.get(2).setImageResource(R.drawable.sociallive);
            } else {
                imageUrl = mLiveAdapter.getList().get(1).mainImageUrl;
                if (mBitmaps.containsKey(key)) {
                    mBackgroundImageViews.get(2).setImageBitmap(mBitmaps.get(key));
                } else {
                    Util.loadGlideLiveMainImage(mContext, mRequestManager, mBackgroundImageViews.get(2), imageUrl);
                }
            }

            ArrayList<ImageView> list = new ArrayList<>();
            list.add(mBackgroundImageViews.get(1));
            list.add(mBackgroundImageViews.get(0));
            list.add(mBackgroundImageViews.get(2));
            mBackgroundImageViews = list;

            mBinding.layoutImage.removeAllViews();

            for (ImageView iv : mBackgroundImageViews) {
                mBinding.layoutImage.addView(iv);
            }
            isAnimationScroll = true;
            doInteraction = false;
            mShowingBackgroundImagePosition = 1;
        }
    }

    private void scrollAnimation(int scrollY, int oldScrollY) {
        // scrollCase 0 means no vertical change, and nothing happens; 1 is downward and 2 is
        // upward.
        int scrollCase = 0;
        int topPostion = scrollY / this.mListItemHeight;
        int remains = scrollY % mListItemHeight;
        float percentage = (float) remains / mListItemHeight;
        if (scrollY > oldScrollY) {
            scrollCase = 1;
        } else if (scrollY < oldScrollY) {
            scrollCase = 2;
        }
        switch (scrollCase) {
            case 0:
                break;
            case 1: {
                // Downward row change: update the tap tag, advance the showing index unless a flag
                // says this change was a jump, then load the next channel into the layer after it.
                if (mPrevFirstVisibleItemPostion != topPostion) {
                    mPrevFirstVisibleItemPostion = topPostion;

                    mBinding.scrollView.setTag(-1000, topPostion % mLiveHomeListCount);

                    //무한스크롤이지만 스크롤뷰는 3개의 이미지뷰만을 사용하고 있기 때문에 다음에 나와할 이미지뷰는 제일 하단에 있는 이미지뷰가 아니라
                    //현재 노출되고 있는 no interaction의 인덱스에 따라서 변경되어야한다.
                    //mShowingBackgroundImagePosition가 현재 실제로 보여지는 imageview의 인덱스를 가리킴
                    if (!scrollDownInfiniteScrollFlag && !isFirstEnterScroll) {
                        mShowingBackgroundImagePosition++;
                    } else {
                        isFirstEnterScroll = false;
                    }

                    // The layer at +1 gets channel (top + 1) % count, which fades in across this
                    // row. Example, three channels with the top row 4: it loads channel 2.
                    ImageView imageView = mBackgroundImageViews.get((mShowingBackgroundImagePosition + 1) % 3);

                    String imageUrl = mLiveAdapter.getList().get((topPostion + 1) % mLiveHomeListCount).chIdx;
                    if (imageUrl.equalsIgnoreCase("SOCIAL")) {
                        imageView.setImageResource(R.drawable.sociallive);
                    } else if (imageUrl.equalsIgnoreCase("LIVE") || imageUrl.equalsIgnoreCase("LIVE2") || imageUrl.equalsIgnoreCase("LIVE4")) {
                        if (imageUrl.equalsIgnoreCase("LIVE")) {
                            Util.loadGlideLiveMainImage(mContext, mRequestManager, imageView, mLiveAdapter.getList().get((topPostion + 1) % mLiveHomeListCount).mainImageUrl, imageUrl);
                        } else if (imageUrl.equalsIgnoreCase("LIVE2")) {
                            Util.loadGlideLiveMainImage(mContext, mRequestManager, imageView, R.drawable.default_main_live_jtbc2_img);
                        } else {
                            Util.loadGlideLiveMainImage(mContext, mRequestManager, imageView, R.drawable.default_main_live_jtbc4_img);
                        }
                    } else {
                        Util.loadGlideLiveMainImage(mContext, mRequestManager, imageView, mLiveAdapter.getList().get((topPostion + 1) % mLiveHomeListCount).mainImageUrl, imageUrl);
                    }
                    if (topPostion >= (mLiveHomeListCount * 2) && !scrollDownInfiniteScrollFlag) {
                        //세 번째 구간에 도달하면 가운데 구간으로 되돌림
                        mShowingBackgroundImagePosition++;
                        // This jump back arrives as a scroll event with a smaller scrollY. Case 2
                        // treats it as a row change and decrements the showing index, and the
                        // increment just above cancels that. Example: three channels, row height
                        // 600, top row 6 at 3,600 jumps to 1,800.
                        mBinding.scrollView.scrollTo(0, mLiveHomeListCount * mListItemHeight);

                    } else {
                        // Any other downward row change clears the wrap flag, including the one
                        // that the upward jump itself causes.
                        scrollDownInfiniteScrollFlag = false;
                    }
                }
                try {
                    // Crossfade by progress through the row: showing layer at 1 - p, next layer at
                    // p, third layer hidden. Example: height 600, scrollY 2,100 gives top row 3,
                    // remainder 300, p = 0.5, so both visible layers sit at 0.5.
                    ImageView current = mBackgroundImageViews.get(mShowingBackgroundImagePosition % 3);
                    current.setAlpha(1.f - percentage);
                    mBackgroundImageViews.get((mShowingBackgroundImagePosition + 1) % 3).setAlpha(percentage);
                    mBackgroundImageViews.get((mShowingBackgroundImagePosition + 2) % 3).setAlpha(0);


                    // Rows top to top + 3 of rvLive: the row above is hidden, the current row
                    // fades out, the row below fades in from 0.15, and the one after stays at
                    // 0.15. A failed lookup, such as a row that is not laid out, is logged.
                    View viewTop = mBinding.rvLive.getLayoutManager().findViewByPosition(topPostion);
                    View viewCurrent = mBinding.rvLive.getLayoutManager().findViewByPosition(topPostion + 1);
                    View viewDown = mBinding.rvLive.getLayoutManager().findViewByPosition(topPostion + 2);
                    View viewDownEnd = mBinding.rvLive.getLayoutManager().findViewByPosition(topPostion + 3);

                    if (scrollY != oldScrollY) {
                        //데이터가 2개일 때 topPostion 4의 뷰는 투명 처리하지 않음
                        if (!(mLiveHomeListCount == 2 && topPostion == 4)) {
                            viewTop.setAlpha(0);
                        }

                        viewCurrent.setAlpha(1.f - percentage);

                        viewDown.setAlpha(percentage + 0.15f);

                        viewDownEnd.setAlpha(0.15f);
                    }
                } catch (Exception e) {
                    Util.e("Exception", e.toString());
                }
            }
            break;
            case 2: {

                if ((topPostion < mLiveHomeListCount) && (scrollY % mListItemHeight == 0)) {
                    //첫 번째 구간에 도달하면 가운데 구간의 끝으로 되돌림
                    scrollDownInfiniteScrollFlag = true;
                    // Example: three channels, height 600. Scrolling up to 1,200 (top row 2, exact
                    // boundary) jumps to 3,000, row 5 of the middle copy. The flag is set first
                    // because the jump is seen as a downward scroll, and return skips the rest of
                    // this event.
                    mBinding.scrollView.scrollTo(0, ((mLiveHomeListCount * 2) - 1) * mListItemHeight);
                    return;
                }

                if (mPrevFirstVisibleItemPostion != topPostion) {
                    mPrevFirstVisibleItemPostion = topPostion;

                    mBinding.scrollView.setTag(-1000, topPostion % mLiveHomeListCount);

                    // Upward row change: the showing index steps back, wrapping 0 to 2, so it
                    // never goes negative; larger values from downward scrolling are used only
                    // modulo 3. The layer at +2 gets channel (top + count - 1) % count. Example,
                    // three channels with the top row 3: channel 2.
                    if (mShowingBackgroundImagePosition > 0) {
                        mShowingBackgroundImagePosition--;
                    } else {
                        mShowingBackgroundImagePosition = 2;
                    }

                    ImageView imageView = mBackgroundImageViews.get((mShowingBackgroundImagePosition + 2) % 3);
                    String imageUrl = mLiveAdapter.getList().get((topPostion + mLiveHomeListCount - 1) % mLiveHomeListCount).chIdx;

                    if (imageUrl.equalsIgnoreCase("SOCIAL")) {
                        imageView.setImageResource(R.drawable.sociallive);
                    } else if (imageUrl.equalsIgnoreCase("LIVE") || imageUrl.equalsIgnoreCase("LIVE2") || imageUrl.equalsIgnoreCase("LIVE4")) {
                        if (imageUrl.equalsIgnoreCase("LIVE")) {
                            Util.loadGlideLiveMainImage(mContext, mRequestManager, imageView, mLiveAdapter.getList().get((topPostion + mLiveHomeListCount - 1) % mLiveHomeListCount).mainImageUrl, imageUrl);
                        } else if (imageUrl.equalsIgnoreCase("LIVE2")) {
                            Util.loadGlideLiveMainImage(mContext, mRequestManager, imageView, R.drawable.default_main_live_jtbc2_img);
                        } else {
                            Util.loadGlideLiveMainImage(mContext, mRequestManager, imageView, R.drawable.default_main_live_jtbc4_img);
                        }
                    } else {
                        Util.loadGlideLiveMainImage(mContext, mRequestManager, imageView, mLiveAdapter.getList().get((topPostion + mLiveHomeListCount - 1) % mLiveHomeListCount).mainImageUrl, imageUrl);
                    }
                }
                try {
                    // Same crossfade and row fading as the downward case, using the index just
                    // stepped back.
                    ImageView current = mBackgroundImageViews.get(mShowingBackgroundImagePosition % 3);
                    current.setAlpha(1.f - percentage);
                    mBackgroundImageViews.get((mShowingBackgroundImagePosition + 1) % 3).setAlpha(percentage);
                    mBackgroundImageViews.get((mShowingBackgroundImagePosition + 2) % 3).setAlpha(0);


                    View viewTop = mBinding.rvLive.getLayoutManager().findViewByPosition(topPostion);
                    View viewCurrent = mBinding.rvLive.getLayoutManager().findViewByPosition(topPostion + 1);
                    View viewDown = mBinding.rvLive.getLayoutManager().findViewByPosition(topPostion + 2);
                    View viewDownEnd = mBinding.rvLive.getLayoutManager().findViewByPosition(topPostion + 3);

                    if (scrollY != oldScrollY) {
                        viewTop.setAlpha(0);
                        viewCurrent.setAlpha(1.f - percentage);

                        viewDown.setAlpha(percentage + 0.15f);
                        viewDownEnd.setAlpha(0.15f);

                    }
                } catch (Exception e) {
                    Util.e("Exception", e.toString());
                }
            }
            break;
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void showFullScreenList(boolean fullscreen) {

        // Bitmap cache key used when the source for the blur comes from the cache.
        Integer key = 0;
        if (fullscreen) {
            // SHOW SCHEDULE
            ObjectAnimator.ofFloat(mBinding.scrollView, "alpha", 1.f, 0.f).setDuration(200).start();
            ObjectAnimator.ofFloat(mBinding.btnShowList, "alpha", 1.f, 0.f).setDuration(0).start();
            ObjectAnimator.ofFloat(mBinding.btnCloseList, "alpha", 0.f, 1.f).setDuration(800).start();
            ObjectAnimator.ofFloat(mBinding.btnCloseList, "rotation", 0.f, 180.f).setDuration(500).start();

            // The banner box and the scrolling list give way to the schedule, behind which a
            // blurred copy of the current background fades in.
            mBinding.layoutOnair.setVisibility(View.GONE);
            mBinding.layoutSchedule.setVisibility(View.VISIBLE);

            mBinding.imgBlur.setVisibility(View.VISIBLE);
            // Blur source: in scroll mode with several channels, the bitmap of the showing layer;
            // with one channel, or before scroll mode, cached bitmap 0. Both fall back to the blur
            // view's current drawable.
            Bitmap bitmap = null;
            if (isAnimationScroll) {
                if(mLiveHomeListCount == 1) {
                    if(mBitmaps.get(key) != null) {
                        bitmap = mBitmaps.get(key);
                    } else {
                        bitmap = ((BitmapDrawable) mBinding.imgBlur.getDrawable()).getBitmap();
                    }
                } else {
                    if (mBackgroundImageViews != null && mBackgroundImageViews.size() > 0) {
                        if (mBackgroundImageViews.get(mShowingBackgroundImagePosition % 3).getDrawable() != null) {
                            bitmap = ((BitmapDrawable) mBackgroundImageViews.get(mShowingBackgroundImagePosition % 3).getDrawable()).getBitmap();
                        } else {
                            bitmap = ((BitmapDrawable) mBinding.imgBlur.getDrawable()).getBitmap();
                        }
                    }
                }

            } else {

                if(mBitmaps.get(key) != null) {
                    bitmap = mBitmaps.get(key);
                } else {
                    bitmap = ((BitmapDrawable) mBinding.imgBlur.getDrawable()).getBitmap();
                }
            }

            mBinding.imgBlur.setImageBitmap(Util.bitmapBlur(getContext(), bitmap, 0.125f, 25));
            ObjectAnimator animator = ObjectAnimator.ofFloat(mBinding.imgBlur, "alpha", 0.f, 1.f).setDuration(500);
            animator.setStartDelay(200);
            animator.start();

            // The entrance runs once, after the schedule is laid out; the listener removes itself
            // on the first pre-draw. Child i starts 400 + 100i px low, slides up over 300 ms after
            // 200 + 50i ms, and fades in over 200 ms after 300 + 50i ms. Example, i = 2: 600 px,
            // slide at 300 ms, fade at 400 ms.
            ViewTreeObserver viewTreeObserver = mBinding.rvSchedule.getViewTreeObserver();
            viewTreeObserver.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    viewTreeObserver.removeOnPreDrawListener(this);

                    for (int i = 0; i < mBinding.rvSchedule.getChildCount(); i++) {
                        View childView = mBinding.rvSchedule.getChildAt(i);
                        childView.setAlpha(0);
                        childView.setTranslationY(400 + i * 100);

                        ObjectAnimator animator1 = ObjectAnimator.ofFloat(childView, "translationY", 0);
                        animator1.setDuration(300);
                        animator1.setStartDelay(200 + i * 50);
                        animator1.start();

                        ObjectAnimator animator2 = ObjectAnimator.ofFloat(childView, "alpha", 0.f, 1.f);
                        animator2.setDuration(200);
                        animator2.setStartDelay(300 + i * 50);
                        animator2.start();
                    }
                    return true;
                }
            });

            Util.sendFAScreen((Activity) mContext, "live_main_text");
        } else {
            // CLOSE SCHEDULE
            ObjectAnimator.ofFloat(mBinding.btnCloseList, "alpha", 1.f, 0.f).setDuration(800).start();
            ObjectAnimator.ofFloat(mBinding.btnCloseList, "rotation", 0.f, 180.f).setDuration(500).start();

            // Exit runs in reverse child order, with a 50 ms stagger, and each child returns to
            // its entrance offset. Example, four children: the last child starts at once toward
            // 700 px.
            for (int i = 0; i < mBinding.rvSchedule.getChildCount(); i++) {
                View childView = mBinding.rvSchedule.getChildAt(mBinding.rvSchedule.getChildCount() - 1 - i);

                ObjectAnimator animator2 = ObjectAnimator.ofFloat(childView, "alpha", 1.f, 0.f);
                animator2.setDuration(300);
                animator2.setStartDelay(i * 50);
                animator2.start();

                ObjectAnimator animator = ObjectAnimator.ofFloat(childView, "translationY", 400 + (mBinding.rvSchedule.getChildCount() - 1 - i) * 100);
                animator.setDuration(300);
                animator.setStartDelay(i * 50);
                animator.start();
            }

            ObjectAnimator animator = ObjectAnimator.ofFloat(mBinding.imgBlur, "alpha", 1.f, 0.f).setDuration(500);
            animator.setStartDelay(100);
            animator.start();

            animator = ObjectAnimator.ofFloat(mBinding.scrollView, "alpha", 0.f, 1.f).setDuration(200);
            animator.setStartDelay(600);
            animator.start();

            // After 600 ms, when the list fade-in begins, the layouts switch back and listModeFull
            // is cleared, so resetView does not close the schedule again.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mBinding.layoutOnair.setVisibility(View.VISIBLE);
                    mBinding.layoutSchedule.setVisibility(View.GONE);
                    mBinding.imgBlur.setVisibility(View.GONE);
                    listModeFull = false;
                    ObjectAnimator.ofFloat(mBinding.btnShowList, "alpha", 0.f, 1.f).setDuration(0).start();
                }
            }, 600);

            Util.sendFAScreen((Activity) mContext, "live_main_glry");

        }

    }


    public void resetView() {

        // Cached bitmaps are recycled and the cache emptied, so every image after a refresh loads
        // through Glide.
        if (mBitmaps != null) {
            for (Integer integer : mBitmaps.keySet()) {
                Bitmap bitmap2 = mBitmaps.get(integer);
                try {
                    bitmap2.recycle();
                } catch (Exception e) {

                }
            }
            mBitmaps.clear();
        }
        mBitmaps = new HashMap<>();

        // Row tracking restarts from 0, so the first scroll event after the jump below counts as a
        // row change.
        mPrevFirstVisibleItemPostion = 0;
        mInteractionCount = 0;
        mShowingBackgroundImagePosition = 0;

        if (mLiveHomeListCount > 1) {
            //가운데 구간의 첫 항목으로 이동
            mBinding.scrollView.scrollTo(0, mLiveHomeListCount * mListItemHeight);
        }

        // Background layers are rebuilt to match the first row of the middle copy, with channels
        // count - 1, 0 and 1 and index 1 on show.
        resetFirstImage();

        // An open schedule is closed without animation, with every alpha set back to its normal
        // value.
        if (listModeFull) {
            mBinding.layoutOnair.setVisibility(View.VISIBLE);
            mBinding.layoutSchedule.setVisibility(View.GONE);
            mBinding.imgBlur.setVisibility(View.GONE);
            mBinding.imgBlur.setAlpha(0);
            mBinding.scrollView.setAlpha(1);
            mBinding.btnShowList.setAlpha(1);
            mBinding.btnCloseList.setAlpha(0);
            listModeFull = false;
        }


        // Scroll mode is forced and the intro is disabled, so it cannot run after a refresh.
        isAnimationScroll = true;
        doInteraction = false;
    }


    //for pull refresh
    public void setRefresh(boolean autoRefresh) {
        LoggingUtil.INSTANCE.debug();
        // The refresh layout listener can fire after the view is gone, and without a binding there
        // is nothing to update.
        if (mBinding == null) {
            return;
        }
        // A manual refresh is ignored while one is already running.
        if (!autoRefresh && mBinding.layoutRefresh.isRefreshing()) return;

        // While the intro is due here (more than two items, live tab first) and hasn't played, a
        // pull to refresh plays it instead of reloading.
        if(isShowInteraction && doInteraction && JTBCNowApplication.getInstance().getFirstAnimationPosition() == 0) {
            mBinding.layoutRefresh.setRefreshing(false);
            initValues();
            interactionStart();
        } else {
            // With several channels the list goes to the top and is hidden until new data arrives;
            // requestList shows it again on success or network error.
            if (mLiveHomeListCount > 1) {
                mBinding.scrollView.scrollTo(0, 0);
            }

            mBinding.rvLive.setVisibility(View.INVISIBLE);
            requestList(autoRefresh);
            requestLiveListData();
        }

    }

    public void requestList(boolean autoRefresh) {

        // Only a manual refresh shows the loading popup; a swipe relies on the refresh spinner.
        if (!autoRefresh) {
            if (mContext != null && mContext instanceof MainActivity) {
                MainActivity main = (MainActivity) mContext;
                main.startLoadingPopup();
            }
        }
        new LiveMainList((BaseActivity) mContext).execute(new LiveMainList.Callback() {
            @Override
            public void onSuccess(LiveMainList.Response body) {

                // SOCIAL rows get an empty image URL before storing, because their images come
                // from a bundled drawable.
                for (int i = 0; i < body.liveHomeList.size(); i++) {
                    if ("SOCIAL".equals(body.liveHomeList.get(i).chIdx)) {
                        body.liveHomeList.get(i).mainImageUrl = "";
                    }
                }

                // Stored first because resetListView reads the list from the application object.
                JTBCNowApplication.getInstance().setLiveHomeListData(body);

                //변경된 mLiveHomeList 를 기반으로 화면 셋팅
                resetListView();
                // resetView is posted to rvLive so it runs after the new adapter is queued for
                // layout; it then scrolls to the middle copy and rebuilds the layers that the
                // scroll handler indexes.
                resetOnAirBox();

                //interaction 정지 및 복구
                mBinding.rvLive.post(new Runnable() {
                    @Override
                    public void run() {

                        resetView();
                    }
                });

                ((Activity)mContext).runOnUiThread(new Runnable() {
                    public void run() {
                        Util.e("LiveFragment","runOnUiThread");
                        // The list hidden in setRefresh is shown again, and the adapter is told
                        // its data changed.
                        mBinding.rvLive.setVisibility(View.VISIBLE);
                        if (mLiveAdapter != null) {
                            Util.e("LiveFragment","notifyDataSetChanged");
                            mLiveAdapter.notifyDataSetChanged();
                        }
                    }
                });

                // The spinner stops half a second after the data is applied.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mBinding.layoutRefresh.setRefreshing(false);
                    }
                }, 500);

                if (!autoRefresh) {
                    if (mContext != null && mContext instanceof MainActivity) {
                        MainActivity main = (MainActivity) mContext;
                        main.stopLoadingPopup();
                    }
                }
            }

            @Override
            public void onUnauthorizedError() {
            }

            @Override
            public void onNetworkError() {
                // On a network error the old data stays, the spinner stops, and the list hidden in
                // setRefresh is shown again.
                mBinding.layoutRefresh.setRefreshing(false);
                if (mBinding.rvLive.getVisibility() == View.INVISIBLE) {
                    mBinding.rvLive.setVisibility(View.VISIBLE);
                }

                if (!autoRefresh) {
                    if (mContext != null && mContext instanceof MainActivity) {
                        MainActivity main = (MainActivity) mContext;
                        main.stopLoadingPopup();
                    }
                }
            }
        });

    }

    private void initValues() {

        // Start row for the intro or scroll mode. Example: five channels, height 600. Without the
        // intro the list goes to 3,000, the first row of the middle copy. With it, the list starts
        // INTERACTION_COUNT rows higher, so interactionStart's scroll to 3,000 crosses exactly
        // that many rows.
        int topPostion = doInteraction ? mLiveHomeListCount - Constants.INTERACTION_COUNT : mLiveHomeListCount;

        mBinding.scrollView.scrollTo(0, topPostion * mListItemHeight);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After a promotion popup closes, whatever its result, the deferred setup runs: the intro
        // for the interaction codes, or a jump to the middle copy and scroll mode for the others.
        switch (requestCode) {
            case Constants.ACTIVITY_REQUESTCODE_PROMOTION_BIG_IS_DO_INTERACTION:
            case Constants.ACTIVITY_REQUESTCODE_PROMOTION_SMALL_IS_DO_INTERACTION: {
                initValues();
                interactionStart();
                break;
            }
            case Constants.ACTIVITY_REQUESTCODE_PROMOTION_BIG:
            case Constants.ACTIVITY_REQUESTCODE_PROMOTION_SMALL: {
                initValues();
                isAnimationScroll = true;
                break;
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the banner rotation, then detaches the root from its parent.
        mHandler.removeCallbacks(mRotationBoxRunnable);
        if (mBinding != null && mBinding.getRoot() != null) {
            View rootView = mBinding.getRoot();

            ViewGroup parentViewGroup = (ViewGroup) rootView.getParent();
            if (parentViewGroup != null) {
                parentViewGroup.removeView(rootView);
            }
        }
    }


    public void requestLiveListData() {
        LoggingUtil.INSTANCE.debug();

        // The list is emptied at once, so a sheet opened before the response shows no channels. A
        // success replaces it with channelList; a network error leaves it empty.
        mLiveDataList = new ArrayList<>();
        LiveList api = new LiveList((BaseActivity) mContext);
        api.execute(new LiveList.Callback() {

            @Override
            public void onSuccess(LiveList.Response body) {
                mLiveDataList = body.channelList;

            }

            @Override
            public void onNetworkError() {
            }
        });

    }

    private void showLiveChList(Boolean slide) {
        // Opening shows the sheet and hides the list button and the on-air box. The backdrop and
        // the close button both close it. A new adapter is built from the current mLiveDataList
        // each time, the backdrop fades to 0.8 and the sheet slides up from 344 dp.
        if (slide) {
            mBinding.layoutLivelist.setVisibility(View.VISIBLE);
            mBinding.btnShowList.setVisibility(View.GONE);
            mBinding.layoutOnair.setVisibility(View.GONE);

            mBinding.livelistBg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showLiveChList(false);
                }
            });

            mBinding.btnLivelistclose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showLiveChList(false);
                }
            });

            LiveChListAdapter adapter = new LiveChListAdapter(mContext, mRequestManager, mLiveDataList);
            mBinding.rvLivelist.setAdapter(adapter);

            ObjectAnimator.ofFloat(mBinding.livelistBg, "alpha", 0.f, 0.8f).setDuration(300).start();
            ObjectAnimator.ofFloat(mBinding.liveChlist, "translationY", Util.convertDpToPx(getContext(), 344), 0.f).setDuration(300).start();

            FirebaseAnalyticsUtil.INSTANCE.logEvent("Live_Click", "Live_Click_Now", "Y");

        } else {
            // Closing reverses both animations; the layouts switch back after 200 ms, before the
            // 300 ms slide ends.
            ObjectAnimator.ofFloat(mBinding.livelistBg, "alpha", 0.8f, 0.f).setDuration(300).start();
            ObjectAnimator.ofFloat(mBinding.liveChlist, "translationY", 0.f, Util.convertDpToPx(getContext(), 344)).setDuration(300).start();

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mBinding.layoutLivelist.setVisibility(View.GONE);
                    mBinding.btnShowList.setVisibility(View.VISIBLE);
                    mBinding.layoutOnair.setVisibility(View.VISIBLE);

                }
            }, 200);
        }
        // The state changes at once, so the next tap on the on-air box toggles the other way.
        listLiveCh = slide;

        // The same screen name is logged when the sheet opens and when it closes.
        Util.sendFAScreen((Activity) mContext,"live_main_text");
    }

    private void initRequest() {

        // The first load always shows the loading popup, and both callbacks hide it.
        if (mContext != null && mContext instanceof MainActivity) {
            MainActivity main = (MainActivity) mContext;
            main.startLoadingPopup();
        }
        new LiveMainList((BaseActivity) mContext).execute(new LiveMainList.Callback() {
            @Override
            public void onSuccess(LiveMainList.Response body) {

                // SOCIAL rows lose their image URL here too, as in requestList.
                for (int i = 0; i < body.liveHomeList.size(); i++) {
                    if ("SOCIAL".equals(body.liveHomeList.get(i).chIdx)) {
                        body.liveHomeList.get(i).mainImageUrl = "";
                    }
                }
                JTBCNowApplication.getInstance().setLiveHomeListData(body);

                setListView();
                setOnAirBox();
                requestLiveListData();

                if (mContext != null && mContext instanceof MainActivity) {
                    MainActivity main = (MainActivity) mContext;
                    main.stopLoadingPopup();
                }
            }

            @Override
            public void onUnauthorizedError() {
            }

            @Override
            public void onNetworkError() {

                mBinding.layoutRefresh.setRefreshing(false);

                if (mBinding.rvLive.getVisibility() == View.INVISIBLE) {
                    mBinding.rvLive.setVisibility(View.VISIBLE);
                }

                if (mContext != null && mContext instanceof MainActivity) {
                    MainActivity main = (MainActivity) mContext;
                    main.stopLoadingPopup();
                }
                // On a network error the screen is still built from whatever the application
                // holds. With no list, setListView stops at count 0, while the banner and the
                // sheet request still run.
                setListView();
                setOnAirBox();
                requestLiveListData();
            }
        });
    }
}
