/*
 * Builds and drives a side navigation menu as a custom LinearLayout. The attribute-set constructor
 * calls init, which stores the context, inflates the data-binding layout into this view and reads
 * the application's test-mode flag. setUiResource then attaches every click listener once and ends
 * by calling setLoginBtn. Header buttons toggle four collapsible sub-button groups through
 * openWindow and closeWindow, and each header's selected flag records whether its group is open.
 * The other entries open screens through the ViewControlManager and FragmentStackManager
 * singletons and log a "Menu_Click" analytics event. The host must call setLoginBtn or
 * setVoucherInfo when the account changes, doCloseAction when the menu closes and open when it
 * opens.
 */
package com.garredex.tv.leftmenu;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.garredex.commonlib.util.FirebaseAnalyticsUtil;
import com.garredex.commonlib.util.LoggingUtil;
import com.garredex.tv.JTBCNowApplication;
import com.garredex.tv.R;
import com.garredex.tv.account.LoginFragment;
import com.garredex.tv.clip.ThemeClipFragment;
import com.garredex.tv.common.define.ApiConstants;
import com.garredex.tv.common.util.OnSingleClickListener;
import com.garredex.tv.common.util.Util;
import com.garredex.tv.databinding.LeftMenuBinding;
import com.garredex.tv.hidden.HiddenDialog;
import com.garredex.tv.manager.FragmentStackManager;
import com.garredex.tv.manager.ViewControlManager;
import com.garredex.tv.network.api.Voucher;
import com.garredex.tv.network.apidata.VodInfo;
import com.garredex.tv.program.ProgramFragment;
import com.garredex.tv.vod.FreeReplayFragment;
import com.garredex.tv.vod.NewVodFragment;
import com.garredex.tv.vod.NewsVodFragment;
import com.garredex.tv.vod.ThemeVodFragment;

/**
 * The binding and two tap-related fields hold all view state. No separate record of the open group
 * is kept, because the header buttons' selected flags serve that purpose and openWindow and
 * closeWindow keep them in step with group visibility.
 */
public class LeftMenuView extends LinearLayout {

    /**
     * Generated binding for R.layout.left_menu. It is assigned once in onCreateView, and every
     * listener and public method reads views through it, so it must be set before setUiResource or
     * any public method runs.
     */
    private LeftMenuBinding mBinding;
    private final VodInfo mVodInfo = new VodInfo();

    /**
     * Context passed to the constructor. It is used to read string resources, build the password
     * dialog and start the help-center activity.
     */
    private Context mContext;

    /**
     * Counts taps on the version text. It is reset to 0 by open() and by either button of the
     * password dialog, and the dialog appears once it passes 10.
     */
    private int testCount = 0;

    /**
     * Copied from the application in onCreateView. In this class it is only written into a log
     * line by one brand entry.
     */
    private boolean isTestMode = false;

    public LeftMenuView(Context context) {
        super(context);
    }

    /**
     * The XML inflation path. It is the constructor that runs init, so it is the one that builds
     * the menu contents.
     */
    public LeftMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * The context is stored before onCreateView because inflation and all later string and dialog
     * calls read mContext.
     */
    private void init(Context context) {
        mContext = context;

        onCreateView();
    }

    private void onCreateView() {
        try {
            // With attachToRoot set to true, the inflated tree becomes a child of this
            // LinearLayout, and the returned binding points at those child views.
            mBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.left_menu, this, true);

            // This runs inside the same try as the inflation, so if inflation throws, isTestMode
            // keeps its default of false.
            isTestMode = JTBCNowApplication.getInstance().isTestMode();
        }
        catch(Exception e){
        }

        // This runs outside the try and dereferences mBinding right away, so it depends on the
        // inflation above having succeeded.
        setUiResource();
    }


    /**
     * One-time wiring: it sets the optional Olympic entry, every static button listener, the
     * version label and its hidden tap handler, and finally the login area. It runs once per
     * instance from onCreateView, so listeners are not stacked.
     */
    private void setUiResource() {
        LoggingUtil.INSTANCE.debug();

        // The Olympic button is made visible and gets a listener only when the feature flag is on
        // and the title is non-null and non-empty. Otherwise its visibility stays as the layout
        // defines it and no listener is attached.
        if(JTBCNowApplication.getInstance().getOlympicsEnable() && JTBCNowApplication.getInstance().getOlympicsMenuTitle() != null && !JTBCNowApplication.getInstance().getOlympicsMenuTitle().isEmpty()){
            mBinding.btnOlympic.setVisibility(View.VISIBLE);
            mBinding.textOlympicMenu.setText(JTBCNowApplication.getInstance().getOlympicsMenuTitle());
            mBinding.btnOlympic.setOnClickListener(v -> {
                // The URL is read at click time rather than during setup, so a value that changes
                // later is picked up without rewiring.
                String url = JTBCNowApplication.getInstance().getOlympicsMenuUrl();
                if(url != null && !url.isEmpty()) {
                    try {
                        // ACTION_VIEW with the parsed URI lets the system choose a handler. The
                        // button's context is cast to Activity to start it, and a failed cast or a
                        // launch failure is caught and printed rather than thrown.
                        Intent olympicsActivityIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        olympicsActivityIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        ((Activity) mBinding.btnOlympic.getContext()).startActivity(olympicsActivityIntent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // The menu is closed whether or not the URL was empty or the launch failed.
                ViewControlManager.I.closeLeftMenu();
            });
        }


        // click 무력화 처리
        mBinding.layoutMain.setOnClickListener(null);

        // onair.
        mBinding.btnOnair.setOnClickListener(new OnSingleClickListener() {
            // The on-air entry opens the same "LIVE" detail view as the first live sub-entry but
            // logs a different event. Like most screen-opening entries above the groups, it leaves
            // closing the menu to the view it adds.
            @Override
            public void onSingleClick(View v) {
                ViewControlManager.I.addLiveDetailView("LIVE");
                FirebaseAnalyticsUtil.INSTANCE.logEvent("Menu_Click", "Onair", "Y");
            }
        });

        // login.
        mBinding.btnLogIn.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                LoggingUtil.INSTANCE.debug();
                // The true flag and the callback go to the login view. The callback only writes a
                // debug log on success, and the login area is refreshed elsewhere through
                // setLoginBtn.
                ViewControlManager.I.addLoginView(true, new LoginFragment.LoginFinishCallback() {
                    @Override
                    public void onSuccess() {
                        LoggingUtil.INSTANCE.debug();
                    }
                });
                FirebaseAnalyticsUtil.INSTANCE.logEvent("Menu_Click", "Login", "Y");
            }
        });

        // pay all view.
        mBinding.btnVoucher.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                LoggingUtil.INSTANCE.debug();
                // The voucher and buy buttons both open the pay-all view. The buy button passes a
                // listener whose onPop does nothing and logs "Purchase" instead of "Pay".
                ViewControlManager.I.addPayAllView();
                FirebaseAnalyticsUtil.INSTANCE.logEvent("Menu_Click", "Pay", "Y");
            }
        });

        // pay all view.
        mBinding.btnBuy.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                LoggingUtil.INSTANCE.debug();
                ViewControlManager.I.addPayAllView(new ViewControlManager.ViewStateChangeListener() {
                    @Override
                    public void onPop(Bundle bundle) {

                    }
                });
                FirebaseAnalyticsUtil.INSTANCE.logEvent("Menu_Click", "Purchase", "Y");
            }
        });

        // 설정.
        mBinding.btnSetting.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                ViewControlManager.I.addSettingView();
                FirebaseAnalyticsUtil.INSTANCE.logEvent("Menu_Click", "Setting", "Y");
            }
        });

        // 주간편성표.
        mBinding.btnEpg.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // The menu is closed before the weekly table is added, and the table is requested
                // with false.
                ViewControlManager.I.closeLeftMenu();
                ViewControlManager.I.addWeeklyTableView(false);
                FirebaseAnalyticsUtil.INSTANCE.logEvent("Menu_Click", "Schedule", "Y");
            }
        });

        // vod.
        mBinding.btnVod.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The header's selected flag decides the direction. If it is selected, its group
                // is open and a tap closes it; otherwise openWindow(2) collapses every group and
                // opens VOD. For example, with the clip group open, tapping VOD deselects clip,
                // hides its buttons, selects VOD and shows the VOD buttons.
                if (mBinding.btnVod.isSelected()) {
                    closeWindow(2);
                } else {
                    openWindow(2);
                }
                FirebaseAnalyticsUtil.INSTANCE.logEvent("Menu_Click", "Vod", "MAIN");
            }
        });

        // clip.
        mBinding.btnClip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same toggle for the clip group (type 3), with its own analytics label.
                if (mBinding.btnClip.isSelected()) {
                    closeWindow(3);
                } else {
                    openWindow(3);
                }
                FirebaseAnalyticsUtil.INSTANCE.logEvent("Menu_Click", "Clip", "MAIN");
            }
        });

        // smr.
        mBinding.btnSmr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The smr toggle (type 4) and the live toggle below (type 5) follow the same
                // pattern but log no analytics event.
                if (mBinding.btnSmr.isSelected()) {
                    closeWindow(4);
                } else {
                    openWindow(4);
                }
            }
        });

        // live.
        mBinding.btnLive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mBinding.btnLive.isSelected()) {
                    closeWindow(5);
                } else {
                    openWindow(5);
                }
            }
        });

        // Each genre entry closes the menu, then replaces the current fragment with
        // ProgramFragment. Its bundle holds tab position 3 and a three-letter genre code, here
        // "DRA". The six entries below differ only in that code and use the same two true flags.
        mBinding.btnGenreDrama.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoggingUtil.INSTANCE.debug();

                ViewControlManager.I.closeLeftMenu();
                Bundle bundle = new Bundle();
                // The same tab position 3 is used for every genre entry, so only the genre code
                // selects the content.
                bundle.putInt("bundle_key_program_tab_position", 3);
                bundle.putString("bundle_key_program_gen", "DRA");
                FragmentStackManager.I.replaceFragment(ProgramFragment.class, bundle, true, true);
                FirebaseAnalyticsUtil.INSTANCE.logEvent("Menu_Click", "Program", "Y");
            }
        });
        mBinding.btnGenreEnter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewControlManager.I.closeLeftMenu();
                Bundle bundle = new Bundle();
                bundle.putInt("bundle_key_program_tab_position", 3);
                bundle.putString("bundle_key_program_gen", "ENT");
                FragmentStackManager.I.replaceFragment(ProgramFragment.class, bundle, true, true);
                FirebaseAnalyticsUtil.INSTANCE.logEvent("Menu_Click", "Program", "Y");
            }
        });
        mBinding.btnGenreCulture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewControlManager.I.closeLeftMenu();
                Bundle bundle = new Bundle();
                bundle.putInt("bundle_key_program_tab_position", 3);
                bundle.putString("bundle_key_program_gen", "CUL");
                FragmentStackManager.I.replaceFragment(ProgramFragment.class, bundle, true, true);
                FirebaseAnalyticsUtil.INSTANCE.logEvent("Menu_Click", "Program", "Y");
            }
        });
        mBinding.btnGenreSisa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewControlManager.I.closeLeftMenu();
                Bundle bundle = new Bundle();
                bundle.putInt("bundle_key_program_tab_position", 3);
                bundle.putString("bundle_key_program_gen", "CUR");
                FragmentStackManager.I.replaceFragment(ProgramFragment.class, bundle, true, true);
                FirebaseAnalyticsUtil.INSTANCE.logEvent("Menu_Click", "Program", "Y");
            }
        });
        mBinding.btnGenreReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewControlManager.I.closeLeftMenu();
                Bundle bundle = new Bundle();
                bundle.putInt("bundle_key_program_tab_position", 3);
                bundle.putString("bundle_key_program_gen", "REP");
                FragmentStackManager.I.replaceFragment(ProgramFragment.class, bundle, true, true);
                FirebaseAnalyticsUtil.INSTANCE.logEvent("Menu_Click", "Program", "Y");
            }
        });
        mBinding.btnGenreSpecial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewControlManager.I.closeLeftMenu();
                Bundle bundle = new Bundle();
                bundle.putInt("bundle_key_program_tab_position", 3);
                bundle.putString("bundle_key_program_gen", "SPE");
                FragmentStackManager.I.replaceFragment(ProgramFragment.class, bundle, true, true);
                FirebaseAnalyticsUtil.INSTANCE.logEvent("Menu_Click", "Program", "Y");
            }
        });
        mBinding.btnGenreDigital.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewControlManager.I.closeLeftMenu();
                Bundle bundle = new Bundle();
                bundle.putInt("bundle_key_program_tab_position", 3);
                bundle.putString("bundle_key_program_gen", "DIG");
                FragmentStackManager.I.replaceFragment(ProgramFragment.class, bundle, true, true);
                FirebaseAnalyticsUtil.INSTANCE.logEvent("Menu_Click", "Program", "Y");
            }
        });

        // Live.
        mBinding.btnLiveJtbc.setOnClickListener(new View.OnClickListener() {
            // The live sub-entries pass the channel keys "LIVE", "LIVE2" and "LIVE4" to the same
            // detail view. They do not close the menu themselves.
            @Override
            public void onClick(View v) {
                ViewControlManager.I.addLiveDetailView("LIVE");
                FirebaseAnalyticsUtil.INSTANCE.logEvent("Menu_Click", "Live", "JTBC");
            }
        });
        mBinding.btnLiveJtbc2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewControlManager.I.addLiveDetailView("LIVE2");
                FirebaseAnalyticsUtil.INSTANCE.logEvent("Menu_Click", "Live", "JTBC2");
            }
        });
        mBinding.btnLiveJtbc4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewControlManager.I.addLiveDetailView("LIVE4");
                FirebaseAnalyticsUtil.INSTANCE.logEvent("Menu_Click", "Live", "JTBC4");
            }
        });
        // vod.
        mBinding.btnVodHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewControlManager.I.closeLeftMenu();
                // The home entries switch the main screen's tab instead of pushing a fragment: 1
                // for VOD here, 2 for clip and 3 for smr below.
                ViewControlManager.I.setMainTabPosition(1);
                FirebaseAnalyticsUtil.INSTANCE.logEvent("Menu_Click", "Vod", "HOME");
            }
        });
        mBinding.btnVodNew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewControlManager.I.closeLeftMenu();
                Bundle bundle = new Bundle();
                // NewVodFragment serves both groups. The VOD entry passes position 2, and the clip
                // "new" entry passes position 1 under the same key.
                bundle.putInt("bundle_key_new_vod_position", 2);
                FragmentStackManager.I.replaceFragment(NewVodFragment.class, bundle, true, true);
                FirebaseAnalyticsUtil.INSTANCE.logEvent("Menu_Click", "Vod", "NEW");
            }
        });
        mBinding.btnVodFree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewControlManager.I.closeLeftMenu();
                // The free and theme entries pass a null bundle, so the fragment starts with its
                // own defaults.
                FragmentStackManager.I.replaceFragment(FreeReplayFragment.class, null, true, true);
                FirebaseAnalyticsUtil.INSTANCE.logEvent("Menu_Click", "Vod", "FREE");
            }
        });
        mBinding.btnVodTheme.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewControlManager.I.closeLeftMenu();
                FragmentStackManager.I.replaceFragment(ThemeVodFragment.class, null, true, true);
                FirebaseAnalyticsUtil.INSTANCE.logEvent("Menu_Click", "Vod", "THEME");
            }
        });
        mBinding.btnVodProgram.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewControlManager.I.closeLeftMenu();
                // The program entries in the VOD and clip groups open ProgramFragment with no
                // bundle. Unlike the genre entries, they set no tab position or genre code.
                FragmentStackManager.I.replaceFragment(ProgramFragment.class, null, true, true);
                FirebaseAnalyticsUtil.INSTANCE.logEvent("Menu_Click", "Vod", "PROGRAM");
            }
        });

        // clip.
        mBinding.btnClipHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewControlManager.I.closeLeftMenu();
                ViewControlManager.I.setMainTabPosition(2);
                FirebaseAnalyticsUtil.INSTANCE.logEvent("Menu_Click", "Clip", "HOME");
            }
        });
        mBinding.btnClipNew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewControlManager.I.closeLeftMenu();
                Bundle bundle = new Bundle();
                bundle.putInt("bundle_key_new_vod_position", 1);
                FragmentStackManager.I.replaceFragment(NewVodFragment.class, bundle, true, true);
                FirebaseAnalyticsUtil.INSTANCE.logEvent("Menu_Click", "Clip", "NEW");
            }
        });
        mBinding.btnClipNews.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewControlManager.I.closeLeftMenu();
                Bundle bundle = new Bundle();
                // The news entry opens NewsVodFragment at position 1 under its own key.
                bundle.putInt("bundle_key_news_vod_position", 1);
                FragmentStackManager.I.replaceFragment(NewsVodFragment.class, bundle, true, true);
                FirebaseAnalyticsUtil.INSTANCE.logEvent("Menu_Click", "Clip", "NEWS");
            }
        });
        mBinding.btnClipTheme.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewControlManager.I.closeLeftMenu();
                FragmentStackManager.I.replaceFragment(ThemeClipFragment.class, null, true, true);
                FirebaseAnalyticsUtil.INSTANCE.logEvent("Menu_Click", "Clip", "THEME");
            }
        });
        mBinding.btnClipProgram.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewControlManager.I.closeLeftMenu();
                FragmentStackManager.I.replaceFragment(ProgramFragment.class, null, true, true);
                FirebaseAnalyticsUtil.INSTANCE.logEvent("Menu_Click", "Clip", "PROGRAM");
            }
        });

        // smr.
        mBinding.btnSmrHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewControlManager.I.closeLeftMenu();
                ViewControlManager.I.setMainTabPosition(3);
                FirebaseAnalyticsUtil.INSTANCE.logEvent("Menu_Click", "Tvclips", "Y");
            }
        });

        // The analytics event is logged before navigating, so it is recorded even if the
        // navigation below throws.
        mBinding.btnPopNew.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                FirebaseAnalyticsUtil.INSTANCE.logEvent("Menu_Click", "Tvclips", "Y");

                try {
                    // An exception from the main fragment lookup or from goTVClipsDetail is caught
                    // and printed. This entry and the brand entries below leave the menu open.
                    FragmentStackManager.I.getMainFragment().goTVClipsDetail(ApiConstants.BASE_TVCLIPS + "/v1/smr/list/clips_top50");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        mBinding.btnJtbv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {

                    // This logs the test-mode flag captured at inflation. It does not change the
                    // URL built below.
                    LoggingUtil.INSTANCE.info(">> isTestMode = " + String.valueOf(isTestMode));
                    // Each brand entry appends a fixed path holding a two-letter brand code to
                    // BASE_TVCLIPS and hands it to the main fragment. The event is logged only
                    // after navigation returns without throwing.
                    String url = ApiConstants.BASE_TVCLIPS + "v1/smr/brand/main/CE/home";

                    FragmentStackManager.I.getMainFragment().goTVClipsDetail(url);
                    FirebaseAnalyticsUtil.INSTANCE.logEvent("Menu_Click", "Tvclips", "Y");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        mBinding.btnCjenm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Same pattern as the entry above, with a different brand code.
                    String url = ApiConstants.BASE_TVCLIPS + "v1/smr/brand/main/CG/home";

                    FragmentStackManager.I.getMainFragment().goTVClipsDetail(url);
                    FirebaseAnalyticsUtil.INSTANCE.logEvent("Menu_Click", "Tvclips", "Y");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        mBinding.btnSbs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Same pattern, with a different brand code. The following brand entries
                    // repeat it too.
                    String url = ApiConstants.BASE_TVCLIPS + "v1/smr/brand/main/C1/home";

                    FragmentStackManager.I.getMainFragment().goTVClipsDetail(url);
                    FirebaseAnalyticsUtil.INSTANCE.logEvent("Menu_Click", "Tvclips", "Y");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        mBinding.btnMbc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {

                    String url = ApiConstants.BASE_TVCLIPS + "v1/smr/brand/main/C2/home";

                    FragmentStackManager.I.getMainFragment().goTVClipsDetail(url);
                    FirebaseAnalyticsUtil.INSTANCE.logEvent("Menu_Click", "Tvclips", "Y");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        mBinding.btnKbs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    String url = ApiConstants.BASE_TVCLIPS + "v1/smr/brand/main/C3/home";

                    FragmentStackManager.I.getMainFragment().goTVClipsDetail(url);
                    FirebaseAnalyticsUtil.INSTANCE.logEvent("Menu_Click", "Tvclips", "Y");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        mBinding.btnTvcho.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    String url = ApiConstants.BASE_TVCLIPS + "v1/smr/brand/main/CC/home";

                    FragmentStackManager.I.getMainFragment().goTVClipsDetail(url);
                    FirebaseAnalyticsUtil.INSTANCE.logEvent("Menu_Click", "Tvclips", "Y");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        mBinding.btnMbn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    String url = ApiConstants.BASE_TVCLIPS + "v1/smr/brand/main/CF/home";

                    FragmentStackManager.I.getMainFragment().goTVClipsDetail(url);
                    FirebaseAnalyticsUtil.INSTANCE.logEvent("Menu_Click", "Tvclips", "Y");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        mBinding.btnCha.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    String url = ApiConstants.BASE_TVCLIPS + "v1/smr/brand/main/CD/home";

                    FragmentStackManager.I.getMainFragment().goTVClipsDetail(url);
                    FirebaseAnalyticsUtil.INSTANCE.logEvent("Menu_Click", "Tvclips", "Y");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // 공지사항.
        mBinding.btnNotice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The notice, event and push-list entries below each add their view through
                // ViewControlManager and then log, without closing the menu here.
                ViewControlManager.I.addNoticeView();
                FirebaseAnalyticsUtil.INSTANCE.logEvent("Menu_Click", "Noti", "Y");
            }
        });

        // 마이페이지.
        mBinding.btnMypage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike most entries, the event is logged before the my-page view is added with
                // true.
                FirebaseAnalyticsUtil.INSTANCE.logEvent("Menu_Click", "Mypage", "Y");
                ViewControlManager.I.addMypageView(true);
            }
        });

        // 이벤트
        mBinding.btnEvent.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                ViewControlManager.I.addEventView();
                FirebaseAnalyticsUtil.INSTANCE.logEvent("Menu_Click", "Event", "Y");
            }
        });

        // 알림 리스트.
        mBinding.btnAppPushList.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                ViewControlManager.I.addAppPushListView();
                FirebaseAnalyticsUtil.INSTANCE.logEvent("Menu_Click", "Alert", "Y");
            }
        });

        // 고객센터.
        mBinding.btnCenter.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The help page is opened in an external handler. FLAG_ACTIVITY_NEW_TASK lets it
                // start from mContext even when that context is not an Activity.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://broadcaster.example/help"));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                mContext.startActivity(intent);
                FirebaseAnalyticsUtil.INSTANCE.logEvent("Menu_Click", "Cs", "Y");
            }
        });
        // 개인정보처리방침
        mBinding.btnPolicy.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The policy view's pop listener only writes a debug log.
                ViewControlManager.I.addPolicyView(new ViewControlManager.ViewStateChangeListener() {
                    @Override
                    public void onPop(Bundle bundle) {
                        LoggingUtil.INSTANCE.debug();
                    }
                });

                FirebaseAnalyticsUtil.INSTANCE.logEvent("Menu_Click", "PI", "Y");
            }
        });

        // version.
        if(JTBCNowApplication.getInstance().isTestMode()) {
            // In test mode, "Test " is prepended to the format string before formatting, so the
            // version placeholder is still filled. For example, a hypothetical format "v%s" with
            // version "1.2" gives "Test v1.2", while the else branch gives "v1.2".
            mBinding.txtVersion.setText(String.format("Test " + mContext.getString(R.string.left_menu_version), Util.getVersionName(mContext)));
        }
        else {
            mBinding.txtVersion.setText(String.format(mContext.getString(R.string.left_menu_version), Util.getVersionName(mContext)));
        }


        // 버전 텍스트를 10회 넘게 누르면 숨은 메뉴 암호 입력창 표시
        mBinding.txtVersion.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The check is strictly greater than 10, so taps 1 to 10 do nothing and tap 11
                // shows the dialog. Because only the dialog buttons reset the counter, a dialog
                // dismissed with back or an outside touch leaves it at 11, and the next tap shows
                // a new dialog at once.
                testCount++;
                if (testCount > 10) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                    builder.setTitle("");
                    builder.setMessage("");

                    // The EditText is built in code and is the dialog's only content. The title
                    // and message are set to empty text.
                    final EditText et = new EditText(mContext);
                    builder.setView(et);

                    builder.setPositiveButton("확인", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            String value = et.getText().toString();
                            // The counter is reset before the comparison, so after a wrong entry
                            // it takes another eleven taps to reach the dialog again.
                            testCount = 0;

                            // The comparison is exact and case-sensitive, and the constant is on
                            // the left. The hidden dialog opens only on a match, and the input
                            // dialog is dismissed in both cases.
                            if("<hidden-menu-password>".equals(value)) {
                                HiddenDialog hiddenDialog = new HiddenDialog(mContext);
                                hiddenDialog.show();
                            }

                            dialog.dismiss();
                        }
                    });

                    builder.setNegativeButton("취소", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int whichButton) {
                            // Cancelling resets the counter like the positive button does, but it
                            // opens nothing.
                            testCount = 0;
                            dialog.dismiss();
                        }
                    });

                    // A new dialog is built and shown on each qualifying tap. Nothing keeps a
                    // reference to it.
                    builder.show();
                }

            }
        });

        // 로그인 버튼.
        setLoginBtn();
    }

    // 2: vod, 3: clip, 4: smr, 5: live. 다른 값은 모두 닫기만 함
    private void openWindow(int windowType) {
        // All four groups are hidden and all four headers deselected before the switch, so at most
        // one group is open afterwards. This is why opening one group implicitly closes any other.
        LoggingUtil.INSTANCE.debug();

        mBinding.layoutVodBtns.setVisibility(View.GONE);
        mBinding.layoutClipBtns.setVisibility(View.GONE);
        mBinding.layoutSmrBtns.setVisibility(View.GONE);
        mBinding.layoutLiveBtns.setVisibility(View.GONE);

        mBinding.btnVod.setSelected(false);
        mBinding.btnClip.setSelected(false);
        mBinding.btnSmr.setSelected(false);
        mBinding.btnLive.setSelected(false);

        switch (windowType) {
            case 2:
                mBinding.btnVod.setSelected(true);
                mBinding.layoutVodBtns.setVisibility(View.VISIBLE);
                break;
            case 3:
                mBinding.btnClip.setSelected(true);
                mBinding.layoutClipBtns.setVisibility(View.VISIBLE);
                break;
            case 4:
                mBinding.btnSmr.setSelected(true);
                mBinding.layoutSmrBtns.setVisibility(View.VISIBLE);
                break;

            case 5:
                mBinding.btnLive.setSelected(true);
                mBinding.layoutLiveBtns.setVisibility(View.VISIBLE);
                break;
        }
    }

    private void closeWindow(int windowType) {
        LoggingUtil.INSTANCE.debug();

        // Only the named group and its header are reset, and the others keep their state. A type
        // outside 2 to 5 changes nothing.
        switch (windowType) {
            case 2:
                mBinding.btnVod.setSelected(false);
                mBinding.layoutVodBtns.setVisibility(View.GONE);

                break;
            case 3:
                mBinding.btnClip.setSelected(false);
                mBinding.layoutClipBtns.setVisibility(View.GONE);

                break;
            case 4:
                mBinding.btnSmr.setSelected(false);
                mBinding.layoutSmrBtns.setVisibility(View.GONE);

                break;
            case 5:
                mBinding.btnLive.setSelected(false);
                mBinding.layoutLiveBtns.setVisibility(View.GONE);

                break;
        }
    }

    /**
     * This picks the logged-out or logged-in layout depending on whether the application's account
     * info is null. It runs at the end of setup, and setVoucherInfo calls it when the user is not
     * logged in, so the host can call it again after login or logout.
     */
    public void setLoginBtn() {
        LoggingUtil.INSTANCE.debug();

        if (JTBCNowApplication.getInstance().getAccountInfo() == null) {
            mBinding.btnLogIn.setVisibility(View.VISIBLE);
            mBinding.btnLoginInfo.setVisibility(View.GONE);
            mBinding.layoutLogin.setBackgroundResource(R.drawable.img_navi_drawar_web);
        }
        else {
            // The voucher area is hidden until setVoucherInfo shows it. The name label is the
            // account's user_name followed by " 님", and both branches set the same background.
            mBinding.layoutVoucher.setVisibility(View.INVISIBLE);
            mBinding.txtName.setText(JTBCNowApplication.getInstance().getAccountInfo().user_name + " 님");
            mBinding.btnLogIn.setVisibility(View.GONE);
            mBinding.btnLoginInfo.setVisibility(View.VISIBLE);
            mBinding.layoutLogin.setBackgroundResource(R.drawable.img_navi_drawar_web);

            // The name and logout listeners are set each time this branch runs, and each call
            // replaces the previous ones. Tapping the name opens the voucher view with a pop
            // listener that does nothing.
            mBinding.txtName.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    ViewControlManager.I.addVoucherView(new ViewControlManager.ViewStateChangeListener() {
                        @Override
                        public void onPop(Bundle bundle) {
                        }
                    });
                    FirebaseAnalyticsUtil.INSTANCE.logEvent("Menu_Click", "Mypage_id", "Y");
                }
            });

            mBinding.btnLogOut.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The logout confirmation gets the title and contents from resources plus an
                    // empty third string. Confirming calls requestLogout only when a main fragment
                    // exists, and the event is logged when the dialog is requested, not when it is
                    // confirmed.
                    ViewControlManager.I.addButtonDialogView(mContext.getString(R.string.left_menu_popup_logout_title),
                            mContext.getString(R.string.left_menu_popup_logout_contents),
                            "",
                            new OnSingleClickListener() {
                                @Override
                                public void onSingleClick(View v) {
                                    if (FragmentStackManager.I.getMainFragment() != null) {
                                        FragmentStackManager.I.getMainFragment().requestLogout();
                                    }
                                }
                            });
                    FirebaseAnalyticsUtil.INSTANCE.logEvent("Menu_Click", "Logout", "Y");
                }
            });
        }
    }

    /**
     * This uses isLogin rather than the account-info check in setLoginBtn. When not logged in, it
     * ignores the response and redraws the logged-out state. Otherwise response must be non-null,
     * and voucherPack must be non-null whenever isVoucher is true.
     */
    public void setVoucherInfo(Voucher.Response response) {
        LoggingUtil.INSTANCE.debug();

        if (!JTBCNowApplication.getInstance().isLogin()) {
            setLoginBtn();
        }
        else {
            if (response.isVoucher) {
                // With a voucher, its goods name fills the resource format and the buy button is
                // hidden. Without one, the fixed no-voucher text is shown and the buy button is
                // shown.
                mBinding.txtVoucher.setText(String.format(mContext.getString(R.string.left_menu_has_voucher), response.voucherPack.goodsName));
                mBinding.btnBuy.setVisibility(View.GONE);
            } else {
                mBinding.txtVoucher.setText(R.string.left_menu_no_voucher);
                mBinding.btnBuy.setVisibility(View.VISIBLE);
            }

            // The voucher area is shown only in the logged-in branch, after its text and buy
            // button are set.
            mBinding.layoutVoucher.setVisibility(View.VISIBLE);
        }
    }

    public void setVoucherLayoutInvisible() {
        // INVISIBLE keeps the area's space in the layout, unlike GONE, so surrounding entries do
        // not shift when it is hidden.
        mBinding.layoutVoucher.setVisibility(View.INVISIBLE);
    }

    /**
     * Called when the menu closes. For a logged-in user it hides the voucher area, and it then
     * collapses every sub-button group.
     */
    public void doCloseAction() {
        LoggingUtil.INSTANCE.debug();

        if( JTBCNowApplication.getInstance().isLogin() ) {
            setVoucherLayoutInvisible();
        }

        try {
            // Type 0 matches no case in openWindow, so only its reset of all groups and headers
            // runs.
            openWindow(0);
        }
        catch(Exception e) {
        }
    }

    public void open() {
        // Resetting here means version taps from an earlier opening do not carry over toward the
        // threshold of 10.
        testCount = 0;
    }
}
