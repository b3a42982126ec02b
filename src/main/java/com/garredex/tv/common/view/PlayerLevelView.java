/*
 * Hosts a content container beside the player and swaps the fragment shown in it on request. The
 * constructor inflates view_full_contents and hands its contentsFragment container to a
 * PlayerViewControlManager. Each set… method follows one pattern: call resetFrame on that manager,
 * build the fragment and any argument Bundle, give the container a freshly generated view id, then
 * add the fragment to that id through ViewControlManager.I. getContentsFragmentId() and
 * removeFragment() act on the most recent id, so this view tracks only the fragment added last.
 */
package com.garredex.tv.common.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;

import com.garredex.commonlib.util.LoggingUtil;
import com.garredex.tv.PolicyFragment;
import com.garredex.tv.R;
import com.garredex.tv.account.LoginFragment;
import com.garredex.tv.account.MypageFragment;
import com.garredex.tv.adult.AdultFragment;
import com.garredex.tv.appPushList.AppPushListFragment;
import com.garredex.tv.common.popupView.IOnClickDialogListener;
import com.garredex.tv.common.popupView.NoticePopupFragment;
import com.garredex.tv.common.popupView.PushDeviceSettingPopupFragment;
import com.garredex.tv.common.popupView.TwoButtonPopupFragment;
import com.garredex.tv.common.popupView.WebviewPopupFragment;
import com.garredex.tv.databinding.ViewFullContentsBinding;
import com.garredex.tv.detail.fragment.ProgramHomeFragment;
import com.garredex.tv.event.EventFragment;
import com.garredex.tv.main.MainActivity;
import com.garredex.tv.manager.ViewControlManager;
import com.garredex.tv.notice.NoticeFragment;
import com.garredex.tv.player.PlayerViewControlManager;
import com.garredex.tv.search.SearchFragment;
import com.garredex.tv.setting.SettingFragment;
import com.garredex.tv.voucher.AllowCollectOpenVoucher;
import com.garredex.tv.voucher.PayAllFragment;
import com.garredex.tv.voucher.PayOneFragment;
import com.garredex.tv.voucher.VoucherFragment;
import com.garredex.tv.voucher.VoucherStartFragment;

/**
 * <pre>
 * 기능 : 플레이어 화면과 콘텐츠를 보여주는 Fragment를 독립시키기 위한 클래스
 */
public class PlayerLevelView extends RelativeLayout {

    /**
     * The hosting activity, used as the inflation context.
     */
    private final MainActivity mContext;
    /**
     * Set by initView(); holds the bottomArea and contentsFragment views that the setters use.
     */
    private ViewFullContentsBinding mBinding;

    /**
     * Created in the constructor once the binding exists; every set… method calls resetFrame on it
     * before adding a fragment.
     */
    private PlayerViewControlManager mPlayerViewControlManager = null;

    /**
     * Requires a MainActivity rather than a plain Context, and the manager below receives the
     * binding root's context.
     */
    public PlayerLevelView(MainActivity mainActivity) {
        super(mainActivity);
        mContext = mainActivity;

        initView();

        // Must follow initView(), because it reads the inflated binding's root and its
        // contentsFragment container.
        mPlayerViewControlManager = new PlayerViewControlManager(mBinding.getRoot().getContext(), null, mBinding.contentsFragment);
    }

    public void initView() {
        // attachToRoot is false, so the root is added by hand on the next line; calling initView()
        // again inflates and adds another copy and rebinds mBinding to it.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.view_full_contents, this, false);
        addView(mBinding.getRoot());
    }

    public void setProgramDetailFragment(String programID, String contentsDiv) {
        // Only this method and setSearchFragment show the bottom area and pass true as
        // resetFrame's first argument. Every other setter passes false, false and leaves
        // bottomArea as it is.
        mBinding.bottomArea.setVisibility(View.VISIBLE);

        mPlayerViewControlManager.resetFrame(true, false);

        ProgramHomeFragment playerContentFragment = new ProgramHomeFragment();

        Bundle bundle = new Bundle();
        // programID and contentsDiv travel in the fragment's arguments under these string keys, so
        // whatever reads them must use the identical keys.
        bundle.putString("bundle_key_program_id", programID);
        bundle.putString("bundle_key_contents_div", contentsDiv);
        playerContentFragment.setArguments(bundle);

        // A new id is generated before every add, and the fragment is registered against it.
        // getContentsFragmentId() later returns this id, so removeFragment() reaches this fragment
        // until another setter runs.
        mBinding.contentsFragment.setId(View.generateViewId());
        ViewControlManager.I.addContentsFragment(mBinding.contentsFragment.getId(), playerContentFragment, false);
    }

    /**
     * Passes false to resetFrame and does not touch bottomArea, so a bottom area made visible by
     * an earlier setProgramDetailFragment or setSearchFragment stays visible.
     */
    public void setSettingFragment() {
        LoggingUtil.INSTANCE.debug();
        mPlayerViewControlManager.resetFrame(false, false);

        SettingFragment settingFragment = new SettingFragment();

        mBinding.contentsFragment.setId(View.generateViewId());
        ViewControlManager.I.addContentsFragment(mBinding.contentsFragment.getId(), settingFragment, false);
    }

    public void setSearchFragment() {
        mBinding.bottomArea.setVisibility(View.VISIBLE);

        mPlayerViewControlManager.resetFrame(true, false);

        SearchFragment searchFragment = new SearchFragment();

        mBinding.contentsFragment.setId(View.generateViewId());
        ViewControlManager.I.addContentsFragment(mBinding.contentsFragment.getId(), searchFragment, false);
    }

    public void setLoginFragment(boolean hidePlayer, LoginFragment.LoginFinishCallback callback) {
        LoggingUtil.INSTANCE.debug();
        mPlayerViewControlManager.resetFrame(false, false);

        LoginFragment loginFragment = new LoginFragment();
        // The callback and hide-player flag are set on the instance, not put in an argument
        // Bundle, and both are in place before the fragment is handed to ViewControlManager.
        loginFragment.setLoginFinishCallback(callback);
        loginFragment.setIsHidePlayer(hidePlayer);

        mBinding.contentsFragment.setId(View.generateViewId());
        ViewControlManager.I.addContentsFragment(mBinding.contentsFragment.getId(), loginFragment, false);
    }

    public void setMypageFragment(boolean hidePlayer) {
        LoggingUtil.INSTANCE.debug();
        mPlayerViewControlManager.resetFrame(false, false);

        MypageFragment mypageFragment = new MypageFragment();
        // hidePlayer is only stored on the fragment; this view does not change the player itself,
        // and resetFrame still receives false, false.
        mypageFragment.setIsHidePlayer(hidePlayer);

        mBinding.contentsFragment.setId(View.generateViewId());
        ViewControlManager.I.addContentsFragment(mBinding.contentsFragment.getId(), mypageFragment, false);
    }

    public void setAdultFragment(boolean hidePlayer, AdultFragment.AdultVerifyFinishCallback callback) {
        LoggingUtil.INSTANCE.debug();
        mPlayerViewControlManager.resetFrame(false, false);

        AdultFragment adultFragment = new AdultFragment();
        // As in setLoginFragment, the verification callback and flag are set on the instance
        // before it is added.
        adultFragment.setAdultVerifyFinishCallback(callback);
        adultFragment.setIsHidePlayer(hidePlayer);

        mBinding.contentsFragment.setId(View.generateViewId());
        ViewControlManager.I.addContentsFragment(mBinding.contentsFragment.getId(), adultFragment, false);
    }

    public void setPayAllFragment() {
        LoggingUtil.INSTANCE.debug();
        mPlayerViewControlManager.resetFrame(false, false);

        PayAllFragment payAllFragment = new PayAllFragment();

        mBinding.contentsFragment.setId(View.generateViewId());
        ViewControlManager.I.addContentsFragment(mBinding.contentsFragment.getId(), payAllFragment, false);
    }

    public void setPayOneFragment(String vodId, boolean hidePlayer) {
        LoggingUtil.INSTANCE.info(">> vodId=", vodId);
        mPlayerViewControlManager.resetFrame(false, false);

        PayOneFragment payOneFragment = new PayOneFragment();
        payOneFragment.setIsHidePlayer(hidePlayer);

        Bundle args = new Bundle();
        // The VOD id goes under the same key that setPayAllowFragment and setVoucherStartFragment
        // use for their VOD ids.
        args.putString("intent_extra_voucher_buy_vodid_param", vodId);
        payOneFragment.setArguments(args);

        mBinding.contentsFragment.setId(View.generateViewId());
        ViewControlManager.I.addContentsFragment(mBinding.contentsFragment.getId(), payOneFragment, false);
    }

    public void setPayAllowFragment(String vodID, String voucherID, boolean hidePlayer) {
        LoggingUtil.INSTANCE.debug();
        mPlayerViewControlManager.resetFrame(false, false);

        AllowCollectOpenVoucher payAllowFragment = new AllowCollectOpenVoucher();
        payAllowFragment.setIsHidePlayer(hidePlayer);

        Bundle bundle = new Bundle();
        bundle.putString("intent_extra_voucher_buy_vodid_param", vodID);
        // The voucher id is added under a second key; setVoucherStartFragment builds an identical
        // pair of arguments.
        bundle.putString("intent_extra_voucher_param", voucherID);
        payAllowFragment.setArguments(bundle);

        mBinding.contentsFragment.setId(View.generateViewId());
        ViewControlManager.I.addContentsFragment(mBinding.contentsFragment.getId(), payAllowFragment, false);
    }

    public void setPolicyFragment() {
        LoggingUtil.INSTANCE.debug();
        mPlayerViewControlManager.resetFrame(false, false);

        PolicyFragment policyFragment = new PolicyFragment();

        mBinding.contentsFragment.setId(View.generateViewId());
        ViewControlManager.I.addContentsFragment(mBinding.contentsFragment.getId(), policyFragment, false);
    }

    public void setVoucherFragment() {
        LoggingUtil.INSTANCE.debug();
        mPlayerViewControlManager.resetFrame(false, false);

        VoucherFragment voucherFragment = new VoucherFragment();

        mBinding.contentsFragment.setId(View.generateViewId());
        ViewControlManager.I.addContentsFragment(mBinding.contentsFragment.getId(), voucherFragment, false);
    }

    public void setVoucherStartFragment(String vodID, String voucherID, boolean hidePlayer) {
        LoggingUtil.INSTANCE.debug();
        mPlayerViewControlManager.resetFrame(false, false);

        VoucherStartFragment voucherStartFragment = new VoucherStartFragment();
        voucherStartFragment.setIsHidePlayer(hidePlayer);

        Bundle args = new Bundle();
        args.putString("intent_extra_voucher_buy_vodid_param", vodID);
        args.putString("intent_extra_voucher_param", voucherID);
        voucherStartFragment.setArguments(args);

        mBinding.contentsFragment.setId(View.generateViewId());
        ViewControlManager.I.addContentsFragment(mBinding.contentsFragment.getId(), voucherStartFragment, false);
    }

    public void setNoticeFragment() {
        mPlayerViewControlManager.resetFrame(false, false);

        NoticeFragment noticeFragment = new NoticeFragment();

        mBinding.contentsFragment.setId(View.generateViewId());
        ViewControlManager.I.addContentsFragment(mBinding.contentsFragment.getId(), noticeFragment, false);
    }

    /**
     * An overload of setNoticeFragment that also passes channelIndex under its own key; the
     * no-argument form sets no arguments at all.
     */
    public void setNoticeFragment(String channelIndex) {
        mPlayerViewControlManager.resetFrame(false, false);

        NoticeFragment noticeFragment = new NoticeFragment();
        Bundle args = new Bundle();
        args.putString("intent_extra_channel_index", channelIndex);
        noticeFragment.setArguments(args);

        mBinding.contentsFragment.setId(View.generateViewId());
        ViewControlManager.I.addContentsFragment(mBinding.contentsFragment.getId(), noticeFragment, false);
    }

    public void setEventFragment() {
        mPlayerViewControlManager.resetFrame(false, false);

        EventFragment eventFragment = new EventFragment();

        mBinding.contentsFragment.setId(View.generateViewId());
        ViewControlManager.I.addContentsFragment(mBinding.contentsFragment.getId(), eventFragment, false);
    }

    public void setAppPushListFragment() {
        mPlayerViewControlManager.resetFrame(false, false);

        AppPushListFragment appPushListFragment = new AppPushListFragment();

        mBinding.contentsFragment.setId(View.generateViewId());
        ViewControlManager.I.addContentsFragment(mBinding.contentsFragment.getId(), appPushListFragment, false);
    }

    /**
     * The message and icon go in the arguments, while the confirm listener is set on the instance
     * only after the fragment has been handed to ViewControlManager.
     */
    public void setNoticePopupFragment(String messge, String icon, View.OnClickListener confirmButtonClickListener) {
        mPlayerViewControlManager.resetFrame(false, false);

        NoticePopupFragment noticePopupFragment = new NoticePopupFragment();

        Bundle args = new Bundle();
        args.putString("intent_extra_popup_message", messge);
        args.putString("intent_extra_popup_icon", icon);
        noticePopupFragment.setArguments(args);

        mBinding.contentsFragment.setId(View.generateViewId());
        ViewControlManager.I.addContentsFragment(mBinding.contentsFragment.getId(), noticePopupFragment, false);
        noticePopupFragment.setOnClickListener(confirmButtonClickListener);
    }

    public void setPushDeviceSettingPopupFragment() {
        mPlayerViewControlManager.resetFrame(false, false);

        PushDeviceSettingPopupFragment pushDeviceSettingPopupFragment = new PushDeviceSettingPopupFragment();

        mBinding.contentsFragment.setId(View.generateViewId());
        ViewControlManager.I.addContentsFragment(mBinding.contentsFragment.getId(), pushDeviceSettingPopupFragment, false);
    }

    public void setTwoButtonPopupFragment(String title, String message, String icon, View.OnClickListener confirmButtonClickListener) {
        LoggingUtil.INSTANCE.debug();
        mPlayerViewControlManager.resetFrame(false, false);

        TwoButtonPopupFragment twoButtonPopupFragment = new TwoButtonPopupFragment();

        Bundle args = new Bundle();
        // Uses the same message and icon keys as setNoticePopupFragment and adds the title under
        // its own key.
        args.putString("intent_extra_popup_title", title);
        args.putString("intent_extra_popup_message", message);
        args.putString("intent_extra_popup_icon", icon);
        twoButtonPopupFragment.setArguments(args);

        mBinding.contentsFragment.setId(View.generateViewId());
        ViewControlManager.I.addContentsFragment(mBinding.contentsFragment.getId(), twoButtonPopupFragment, false);
        // As in setNoticePopupFragment, the listener is attached only after the add call.
        twoButtonPopupFragment.setOnClickListener(confirmButtonClickListener);
    }

    /**
     * Unlike the other setters, this one passes all its inputs to the WebviewPopupFragment
     * constructor instead of an argument Bundle.
     */
    public void setJsDialogView(boolean hidePlayer, String url, String text, String password, IOnClickDialogListener listener) {
        LoggingUtil.INSTANCE.debug();
        mPlayerViewControlManager.resetFrame(false, false);

        // Generating the id before the fragment is constructed makes no difference here, because
        // the fragment is added only after both steps.
        mBinding.contentsFragment.setId(View.generateViewId());
        WebviewPopupFragment webviewPopupFragment = new WebviewPopupFragment(hidePlayer, url, text, password, listener);

        ViewControlManager.I.addContentsFragment(mBinding.contentsFragment.getId(), webviewPopupFragment, false);
    }

    /**
     * Returns the id set by the latest set… call, or the container's inflated id if no setter has
     * run yet.
     */
    public int getContentsFragmentId() {
        return mBinding.contentsFragment.getId();
    }

    /**
     * Any exception thrown while removing the fragment at the current id is caught and ignored, so
     * callers get no sign of failure.
     */
    public void removeFragment() {
        try {
            ViewControlManager.I.removeContentsFragment(getContentsFragmentId());
        } catch (Exception ignored) {
        }
    }
}
