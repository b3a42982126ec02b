/*
 * Runs a player settings popup whose screens all share one RecyclerView. After the view is
 * inflated, it reads player state from PlayerManager.I and options from the fragment arguments,
 * then shows a main list of setting labels. Picking a label either swaps the same RecyclerView to
 * a speed, quality or caption list, or opens a share sheet. Each sub-list's click handler closes
 * the popup, saves the choice through SharedPreferencesManager and/or tells PlayerManager.I to
 * apply it, and logs a Firebase event named by play type. Closing always goes through finish(),
 * which pops the popup stack or removes the player frame view.
 */
package com.garredex.tv.player.Fragment;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.garredex.commonlib.util.FirebaseAnalyticsUtil;
import com.garredex.tv.JTBCNowApplication;
import com.garredex.tv.R;
import com.garredex.tv.Share.ShareItem;
import com.garredex.tv.common.baseFragment.BaseFragment;
import com.garredex.tv.common.define.Constants;
import com.garredex.tv.common.util.OnSingleClickListener;
import com.garredex.tv.common.util.SharedPreferencesManager;
import com.garredex.tv.common.util.Util;
import com.garredex.tv.databinding.FragmentVideoSettingBinding;
import com.garredex.tv.manager.ViewControlManager;
import com.garredex.tv.network.apidata.VodInfo;
import com.garredex.tv.player.Adapter.VideoCaptionListAdapter;
import com.garredex.tv.player.Adapter.VideoQualityListAdapter;
import com.garredex.tv.player.Adapter.VideoSettingListAdapter;
import com.garredex.tv.player.Adapter.VideoSpeedListAdapter;
import com.garredex.tv.player.PlayerManager;
import com.garredex.tv.videosetting.VideoSettingUtil;

import java.util.ArrayList;

public class VideoSettingFragment extends BaseFragment {
    /**
     * Set in onCreateView and used by every list-building method without a null check, so those
     * methods may only run after the view has been inflated.
     */
    private FragmentVideoSettingBinding mBinding;

    private Context mContext;
    /**
     * Copied from PlayerManager.I in init(), and 0 until then. It decides which labels the main
     * list shows and which analytics event names are logged.
     */
    private int mPlayType = 0;
    private int mShareType;
    /**
     * Parcelable taken from the arguments and handed to the share sheet. It stays null when the
     * fragment has no arguments.
     */
    private ShareItem mShareItem;
    /**
     * Defaults to true, both before the arguments are read and when the argument key is absent.
     * When false, the quality label is left out of the main list.
     */
    private boolean mQualityChangeUse = true;
    /**
     * The player's source list as read in init(). Its entries become the rows of the quality list.
     */
    ArrayList<VodInfo.FileType> sourcesArrayList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager attaches the returned root itself.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_video_setting, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The order matters. setUiResource() builds the main list from mPlayType,
        // mQualityChangeUse and sourcesArrayList, so init() and getBundleData() must fill those
        // fields first.
        init();
        getBundleData();
        setUiResource();
    }

    private void init() {
        mContext = getContext();
        sourcesArrayList = PlayerManager.I.getSourcesArrayList();
        mPlayType = PlayerManager.I.getPlayerType();
    }

    private void getBundleData() {
        if (getArguments() != null) {
            mShareType = getArguments().getInt("bundle_key_share_type");
            mShareItem = getArguments().getParcelable("bundle_key_share_info");
            mQualityChangeUse = getArguments().getBoolean("bundle_key_quality_change_use", true);
        }
    }

    private void setUiResource() {

        // Tapping the background, the close layout or the share close button all leave through the
        // same finish() path.
        mBinding.layoutRoot.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                finish();
            }
        });

        mBinding.layoutClose.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                finish();
            }
        });

        mBinding.shareBtnClose.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                finish();
            }
        });

        // The main list is the first screen shown every time the view is created.
        setSettingMainAdapter();


    }

    /**
     * Checks which fragment ViewControlManager currently tracks. If it is any
     * VideoSettingFragment, popping the popup stack closes it and the player frame stays.
     * Otherwise the whole player frame view is removed instead.
     */
    public void finish() {
        if (ViewControlManager.I.getCurFragment() != null && ViewControlManager.I.getCurFragment() instanceof VideoSettingFragment) {
            ViewControlManager.I.popPopupStack();
            return;
        }

        PlayerManager.I.removePlayerFrameView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Detaches the root from whatever ViewGroup still holds it, so the destroyed fragment's
        // view does not stay in that parent.
        if (mBinding != null && mBinding.getRoot() != null) {
            View view = mBinding.getRoot();
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        }
    }

    /*============================================================================================================================================================================*/
    /*================                                          public Method                                                                                 ====================*/
    /*============================================================================================================================================================================*/

    public void setSettingMainAdapter() {
        // Every list method starts by showing the list container and hiding the share container,
        // since all screens reuse one recyclerView.
        mBinding.layoutContents.setVisibility(View.VISIBLE);
        mBinding.shareContents.setVisibility(View.GONE);

        // Labels are added in a fixed order: speed only for VOD or CLIP, quality when
        // mQualityChangeUse is true, caption when the player reports captions, and share always.
        // For example, ONAIR with captions and default arguments gives quality, caption, share.
        ArrayList<String> stringList = new ArrayList<>();

        /*
         * 배속변경 item은 재생 타입 2, 3에서만 추가한다.
         * */
        if (mPlayType == Constants.PLAY_TYPE_VOD || mPlayType == Constants.PLAY_TYPE_CLIP) {
            stringList.add("\ubc30\uc18d");
        }

        /*
         * 자막 item은 player의 자막 여부에 따라 추가한다.
         * */

        boolean isCaptionsAdded = false;
        // Any exception from the caption check leaves isCaptionsAdded false. The caption label is
        // then simply hidden instead of the popup failing.
        try {
            if (PlayerManager.I != null) {
                isCaptionsAdded = PlayerManager.I.isCaption();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        if (mQualityChangeUse) {
            stringList.add("\ud654\uc9c8");
        }
        if (isCaptionsAdded) {
            stringList.add("\uc790\ub9c9");
        }

        stringList.add("\uacf5\uc720");

        // The handler switches on the label text itself, so each case string must match the string
        // added above exactly.
        VideoSettingListAdapter adapter = new VideoSettingListAdapter(getContext(), stringList, mPlayType, new VideoSettingListAdapter.OnClickListener() {
            @Override
            public void OnItemClick(String str) {

                switch (str) {
                    case "\ubc30\uc18d":
                        if (mPlayType == Constants.PLAY_TYPE_VOD || mPlayType == Constants.PLAY_TYPE_CLIP) {
                            FirebaseAnalyticsUtil.INSTANCE.logEvent("Vod_Setting", "speed", "Y");
                        }
                        setSpeeedAdapter();
                        break;
                    case "\ud654\uc9c8":
                        // Event names follow the play type: VOD and CLIP log under Vod_Setting,
                        // ARCHIVE logs the "_a" variant under LivePlay_Setting, and every other
                        // type logs under LivePlay_Setting.
                        if (mPlayType == Constants.PLAY_TYPE_VOD || mPlayType == Constants.PLAY_TYPE_CLIP) {
                            FirebaseAnalyticsUtil.INSTANCE.logEvent("Vod_Setting", "Resolution", "Y");
                        } else if (mPlayType == Constants.PLAY_TYPE_ARCHIVE) {
                            FirebaseAnalyticsUtil.INSTANCE.logEvent("LivePlay_Setting", "Resolution_a", "Y");
                        } else {
                            FirebaseAnalyticsUtil.INSTANCE.logEvent("LivePlay_Setting", "Resolution", "Y");
                        }
                        setQualityAdapter();
                        break;
                    case "\uc790\ub9c9":
                        // Only VOD logs under Vod_Setting here. CLIP falls into the final else
                        // branch and logs as LivePlay_Setting CC.
                        if (mPlayType == Constants.PLAY_TYPE_VOD) {
                            FirebaseAnalyticsUtil.INSTANCE.logEvent("Vod_Setting", "CC", "Y");
                        } else if (mPlayType == Constants.PLAY_TYPE_ARCHIVE) {
                            FirebaseAnalyticsUtil.INSTANCE.logEvent("LivePlay_Setting", "CC_a", "Y");
                        } else {
                            FirebaseAnalyticsUtil.INSTANCE.logEvent("LivePlay_Setting", "CC", "Y");
                        }
                        setCaptionAdapter();
                        break;
                    case "\uacf5\uc720":
                        FirebaseAnalyticsUtil.INSTANCE.logEvent("Vod_Setting", "Share", "Y");
                        // Shares whatever ShareItem came in through the arguments.
                        VideoSettingUtil.INSTANCE.showShareSheet(mContext, mShareItem);
                        break;
                }
            }
        });

        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mBinding.recyclerView.setAdapter(adapter);
        // Each call builds a new adapter, so switching back to this list rebuilds the labels from
        // the current field values.
        adapter.notifyDataSetChanged();
    }


    public void setQualityAdapter() {
        mBinding.layoutContents.setVisibility(View.VISIBLE);
        mBinding.shareContents.setVisibility(View.GONE);

        VideoQualityListAdapter adapter = new VideoQualityListAdapter(getContext(), sourcesArrayList, new VideoQualityListAdapter.OnClickListener() {
            @Override
            public void OnItemClick(VodInfo.FileType item) {

                // The chosen row's label is logged as the event value, under the same play-type
                // split as the main list.
                if (mPlayType == Constants.PLAY_TYPE_VOD || mPlayType == Constants.PLAY_TYPE_CLIP) {
                    /*
                     * for firebase
                     * */
                    FirebaseAnalyticsUtil.INSTANCE.logEvent("Vod_Setting_Resolution", "Resolution", item.label);

                } else if (mPlayType == Constants.PLAY_TYPE_ARCHIVE) {
                    FirebaseAnalyticsUtil.INSTANCE.logEvent("LivePlay_Setting_Resolution", "Resolution_a", item.label);
                } else {
                    FirebaseAnalyticsUtil.INSTANCE.logEvent("LivePlay_Setting_Resolution", "Resolution", item.label);
                }


                // For every type except ONAIR, the popup closes and the new quality is saved. The
                // player is then restarted at its current position when the current view hosts a
                // player and playback has not ended.
                if (mPlayType != Constants.PLAY_TYPE_ONAIR) {


                    // After this pop, finish() checks the current fragment again. If it is no
                    // longer a VideoSettingFragment, finish() calls
                    // PlayerManager.I.removePlayerFrameView().
                    if (ViewControlManager.I.getCurFragment() != null && ViewControlManager.I.getCurFragment() instanceof VideoSettingFragment) {
                        ViewControlManager.I.popPopupStack();
                    }
                    finish();

                    if (mPlayType == Constants.PLAY_TYPE_ARCHIVE || mPlayType == Constants.PLAY_TYPE_VOD || mPlayType == Constants.PLAY_TYPE_CLIP) {
                        SharedPreferencesManager sharedPreferencesManager = new SharedPreferencesManager(mContext);
                        // VOD-style types store the label through setVodVideoQuality, while the
                        // ONAIR branch below uses setVideoQuality, so the two keep separate saved
                        // qualities.
                        sharedPreferencesManager.setVodVideoQuality(item.label);
                    }



                    //플레이어가 존재하는 fragment이면 player change
                    if (ViewControlManager.I.getCurViewInfo() != null && ViewControlManager.I.getCurViewInfo().isPlayer) {
                        // When playback has ended, only the saved preference changes and the
                        // player is not restarted. Caption visibility is carried over only when
                        // the player has captions; otherwise it is passed as false.
                        if (!PlayerManager.I.isEndPlay()) {
                            if (PlayerManager.I.isCaption()) {
                                PlayerManager.I.playerVideoQualityChange(PlayerManager.I.getCurrentPosition(), false, PlayerManager.I.isCaptionVisible());
                            } else {
                                PlayerManager.I.playerVideoQualityChange(PlayerManager.I.getCurrentPosition(), false, false);
                            }
                        }
                    }
                } else {

                    // The ONAIR branch never restarts the player; at most it saves the preference.
                    // Choosing "HD" returns at once without closing the popup. A logged-out user
                    // is taken out of fullscreen, and any label other than "360p" then leads to
                    // the purchase popup.
                    if (item.label.equalsIgnoreCase("HD")) {
                        return;
                    } else if (!JTBCNowApplication.getInstance().isLogin()) {
                        // Leaving fullscreen and forcing portrait needs an attached context that
                        // is an Activity. Util.clearFullScreen runs in either case.
                        if (getContext() != null && mContext instanceof Activity) {
                            PlayerManager.I.setFullscreen(false);
                            ((Activity) mContext).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                        }
                        Util.clearFullScreen(mContext);
                        if (ViewControlManager.I.getCurFragment() != null && ViewControlManager.I.getCurFragment() instanceof VideoSettingFragment) {
                            ViewControlManager.I.popPopupStack();
                        }

                        // For "360p" the popup has already been popped above, so nothing further
                        // happens and no preference is saved.
                        if (!item.label.equalsIgnoreCase("360p")) {

                            finish();
                            showPayAllPopup(item.label);

                        }
                    } else {
                        // This branch dereferences the result directly, so it relies on
                        // PlayerManager.I holding a VodInfo. A null or empty menu skips straight
                        // to saving the quality.
                        VodInfo vodInfo = PlayerManager.I.getVodInfo();
                        if (vodInfo.menu != null && vodInfo.menu.size() > 0) {

                            // When demoYn is true, the menu is ignored and the choice is saved
                            // just as in the no-menu case.
                            if (vodInfo.demoYn) {
                                finish();
                                SharedPreferencesManager sharedPreferencesManager = new SharedPreferencesManager(getContext());
                                sharedPreferencesManager.setVideoQuality(item.label);
                            } else {
                                if (getContext() != null && mContext instanceof Activity) {
                                    PlayerManager.I.setFullscreen(false);
                                    ((Activity) mContext).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                                }
                                Util.clearFullScreen(mContext);
                                if (ViewControlManager.I.getCurFragment() != null && ViewControlManager.I.getCurFragment() instanceof VideoSettingFragment) {
                                    ViewControlManager.I.popPopupStack();
                                }

                                if (!item.label.equalsIgnoreCase("360p")) {
                                    finish();

                                    // Only the first menu entry's code is checked. A match shows
                                    // the voucher-start dialog instead of the purchase popup.
                                    if (vodInfo.menu.get(0).code.equals("OA_REQUIRED_OPEN")) {


                                        ViewControlManager.I.addButtonDialogView(mContext.getString(R.string.common_voucher_start_title),
                                                mContext.getString(R.string.common_popup_onair_voucher_start), "", new OnSingleClickListener() {
                                                    @Override
                                                    public void onSingleClick(View v) {

                                                        // The voucher-start view is opened with an empty
                                                        // result callback, so nothing here reacts to its
                                                        // result.
                                                        ViewControlManager.I.addVoucherStartView(false, "onair", "", bundle -> {
                                                        });

                                                    }
                                                });
                                    } else {
                                        showPayAllPopup(item.label);
                                    }
                                }
                            }
                        } else {
                            finish();
                            SharedPreferencesManager sharedPreferencesManager = new SharedPreferencesManager(getContext());
                            sharedPreferencesManager.setVideoQuality(item.label);

                        }

                    }
                }
            }
        });


        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mBinding.recyclerView.setAdapter(adapter);

        adapter.notifyDataSetChanged();
    }

    /**
     * The message is the chosen label, a space, then the resource text. Confirming the dialog
     * opens the pay-all view.
     */
    private void showPayAllPopup(String label) {
        ViewControlManager.I.addButtonDialogView(mContext.getString(R.string.voucher_buy_popup_title),
                label + " " + getString(R.string.onair_voucher_buy_popup_msg), "", new OnSingleClickListener() {
                    @Override
                    public void onSingleClick(View view) {
                        ViewControlManager.I.addPayAllView();
                    }
                });
    }

    public void setSpeeedAdapter() {
        mBinding.layoutContents.setVisibility(View.VISIBLE);
        mBinding.shareContents.setVisibility(View.GONE);


        // Eight labels in a fixed ascending order from 0.25 to 2, with the fourth entry holding a
        // non-numeric label between 0.75 and 1.25. The selected text is stored exactly as shown.
        ArrayList<String> arrayList = new ArrayList<>();
        arrayList.add("0.25\ubc30");
        arrayList.add("0.5\ubc30");
        arrayList.add("0.75\ubc30");
        arrayList.add("\uae30\ubcf8");
        arrayList.add("1.25\ubc30");
        arrayList.add("1.5\ubc30");
        arrayList.add("1.75\ubc30");
        arrayList.add("2\ubc30");

        VideoSpeedListAdapter adapter = new VideoSpeedListAdapter(getContext(), arrayList, new VideoSpeedListAdapter.OnClickListener() {
            @Override
            public void OnItemClick(String str) {

                // The popup closes before the speed is stored and applied.
                finish();

                SharedPreferencesManager sharedPreferencesManager = new SharedPreferencesManager(getContext());
                sharedPreferencesManager.setVideoSpeed(str);

                // playSpeed() takes no argument, so the preference has to be written before it is
                // called.
                PlayerManager.I.playSpeed();
            }
        });

        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mBinding.recyclerView.setAdapter(adapter);

        adapter.notifyDataSetChanged();
    }


    public void setCaptionAdapter() {
        mBinding.layoutContents.setVisibility(View.VISIBLE);
        mBinding.shareContents.setVisibility(View.GONE);

        // The caption adapter supplies its own rows. The handler acts only on the two literal
        // labels matched below, and any other string closes the popup with no change.
        VideoCaptionListAdapter adapter = new VideoCaptionListAdapter(getContext(), new VideoCaptionListAdapter.OnClickListener() {
            @Override
            public void OnItemClick(String str) {


                // Pops and then finishes, the same way the quality handler does, so finish() may
                // go on to remove the player frame view.
                if (ViewControlManager.I.getCurFragment() != null && ViewControlManager.I.getCurFragment() instanceof VideoSettingFragment) {
                    ViewControlManager.I.popPopupStack();
                }
                finish();

                if (PlayerManager.I != null) {
                    VodInfo vodInfo = PlayerManager.I.getVodInfo();
                    // A caption change is applied only when the VodInfo has at least one track and
                    // the first track's file is non-empty. Otherwise the popup closes without
                    // logging or changing captions.
                    if (vodInfo != null && vodInfo.tracks != null && vodInfo.tracks.size() > 0) {
                        if (vodInfo.tracks.get(0).file != null && vodInfo.tracks.get(0).file.length() > 0) {
                            switch (str) {
                                case "사용 안함":

                                    // VOD logs under Vod_Setting_CC and ARCHIVE logs the "_a"
                                    // variant. Every other type, CLIP included, logs under
                                    // LivePlay_Setting_CC.
                                    if (mPlayType == Constants.PLAY_TYPE_VOD) {
                                        FirebaseAnalyticsUtil.INSTANCE.logEvent("Vod_Setting_CC", "CC", "CC_Off");
                                    } else if (mPlayType == Constants.PLAY_TYPE_ARCHIVE) {
                                        FirebaseAnalyticsUtil.INSTANCE.logEvent("LivePlay_Setting_CC", "CC_a", "CC_Off");
                                    } else {
                                        FirebaseAnalyticsUtil.INSTANCE.logEvent("LivePlay_Setting_CC", "CC", "CC_Off");
                                    }
                                    PlayerManager.I.showCaption(false);

                                    break;
                                case "한국어":

                                    if (mPlayType == Constants.PLAY_TYPE_VOD) {
                                        FirebaseAnalyticsUtil.INSTANCE.logEvent("Vod_Setting_CC", "CC", "CC_On");
                                    } else if (mPlayType == Constants.PLAY_TYPE_ARCHIVE) {
                                        FirebaseAnalyticsUtil.INSTANCE.logEvent("LivePlay_Setting_CC", "CC_a", "CC_On");
                                    } else {
                                        FirebaseAnalyticsUtil.INSTANCE.logEvent("LivePlay_Setting_CC", "CC", "CC_On");
                                    }
                                    // Turning captions on or off goes only through
                                    // PlayerManager.I.showCaption. No preference is written,
                                    // unlike the speed and quality choices.
                                    PlayerManager.I.showCaption(true);

                                    break;
                            }
                        }
                    }
                }
            }
        });

        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mBinding.recyclerView.setAdapter(adapter);

        adapter.notifyDataSetChanged();
    }



}
