/*
 * Keeps a stack of full-screen views inside one root FrameLayout of the activity, with a parallel
 * stack of PlayingInfo records that describe what each player entry plays. The add methods build a
 * PlayerView, PlayerLevelView or WeeklyTableView, have it load a fragment, and push it through
 * addStack or addPopupStack; these replace or keep the previous top, cap the stack at 20 and lock
 * the drawer. The pop methods remove the top, rebuild the player beneath through returnToPlayer,
 * and hide the root and unlock the drawer once the stack is empty. savePopupPlayerView sets a
 * player aside and returnPlayerView puts it back; in between, getCurView and playing-info updates
 * target the saved entry. The class also shows button and claim dialogs and an on-air toast, and
 * sets the window's soft-input mode for the top fragment.
 */
package com.garredex.tv.manager;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewManager;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.garredex.commonlib.util.LoggingUtil;
import com.garredex.tv.JTBCNowApplication;
import com.garredex.tv.R;
import com.garredex.tv.account.LoginFragment;
import com.garredex.tv.adult.AdultFragment;
import com.garredex.tv.appPushList.AppPushListFragment;
import com.garredex.tv.comment.CommentClaimDialog;
import com.garredex.tv.comment.data.CommentClaimData;
import com.garredex.tv.common.baseActivity.BaseActivity;
import com.garredex.tv.common.popupView.CommonButtonDialog;
import com.garredex.tv.common.popupView.IOnClickDialogListener;
import com.garredex.tv.common.util.OnSingleClickListener;
import com.garredex.tv.common.util.Util;
import com.garredex.tv.common.view.OnAirToastLayout;
import com.garredex.tv.common.view.PlayerLevelView;
import com.garredex.tv.detail.fragment.ClipDetailFragment;
import com.garredex.tv.detail.fragment.LiveDetailFragment;
import com.garredex.tv.detail.fragment.VodDetailFragment;
import com.garredex.tv.main.MainActivity;
import com.garredex.tv.network.api.Voucher;
import com.garredex.tv.network.apidata.VodData;
import com.garredex.tv.notice.NoticeFragment;
import com.garredex.tv.player.PlayerManager;
import com.garredex.tv.player.view.PlayerView;
import com.garredex.tv.schedule.WeeklyTableFragment;
import com.garredex.tv.schedule.WeeklyTableView;
import com.garredex.tv.search.SearchFragment;
import com.garredex.tv.setting.SettingFragment;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;

public class ViewControlManager {

	/**
	 * Logger tag shared by every stack-operation log line in this class.
	 */
	private final String TAG = "ScreenLifecycle";
	/**
	 * Prefix for log lines: the simple class name followed by a marker string.
	 */
	private final String className = getClass().getSimpleName() + " \uD83D\uDCCC\uD83D\uDCCC\uD83D\uDCCC";

	/**
	 * Shared instance reference; the toast's qualityUp handler calls through it, so it must be
	 * assigned before a toast can be shown. Nothing in this class assigns it.
	 */
	public static ViewControlManager I = null;

	/**
	 * Supplies the fragment manager and the window, and is passed to every created view; the
	 * player and level views are only built when it is a MainActivity.
	 */
	private final FragmentActivity mContext;
	/**
	 * Every stacked view is added here; it is made VISIBLE on each push and set to GONE when a pop
	 * leaves the stack empty.
	 */
	private FrameLayout mRootView = null;

	/**
	 * Top of stack is the last element. A push onto 20 or more entries first drops index 0, so the
	 * list holds at most 20 entries after a push.
	 */
	private ArrayList<ViewInfo> mViewStack;

	/**
	 * Player entry taken off the stack by savePopupPlayerView; while non-null, getCurView returns
	 * its view and the setCurrentPlayingInfoUpdate overloads write to mPopupPlayingInfo instead of
	 * the stack.
	 */
	private ViewInfo mPopupPlayerView = null;

	/**
	 * Kept in step with the player entries of mViewStack: each push of a player view is followed
	 * by one add here, and each removal of a player entry removes one record, so the last record
	 * belongs to the topmost player.
	 */
	private ArrayList<PlayingInfo> mPlayingStack;

	/**
	 * PlayingInfo saved together with mPopupPlayerView and pushed back onto mPlayingStack by
	 * returnPlayerView.
	 */
	private PlayingInfo mPopupPlayingInfo = null;

	/**
	 * Last dialog created by addButtonDialogView; each call replaces it, so removeButtonDialogView
	 * can only dismiss the most recent one.
	 */
	private CommonButtonDialog commonButtonDialog;

	/**
	 * Non-null while a toast exists; showOnAirToastLayout will not create a second one until
	 * OnAirToastClose clears it.
	 */
	private OnAirToastLayout mOnAirToastLayout;

	/**
	 * ENABLE_SHOW allows a toast; OnAirToastClose moves it to SHOWING, and only addLiveDetailView
	 * moves it back to ENABLE_SHOW. Once the user picks "don't show" it becomes DISABLE_SHOW, and
	 * no code here leaves that state.
	 */
	private ToastType toastType = ToastType.ENABLE_SHOW;

	private ToastNewsType toastNewsType = ToastNewsType.ENABLE_SHOW;

	private CommentClaimDialog commentClaimDialog;

	/**
	 * Both stacks start empty; the root's visibility is left as it is until the first push.
	 */
	public ViewControlManager(FragmentActivity activity, FrameLayout rootView) {

		mContext = activity;

		mRootView = rootView;

		mViewStack = new ArrayList<>();

		mPlayingStack = new ArrayList<>();

	}

	/**
	 * Callback attached to a stack entry; popBackStack(Bundle) and popPopupStack(boolean, Bundle)
	 * call onPop with the bundle before removing that entry, while the overloads without a bundle
	 * never call it.
	 */
	public interface ViewStateChangeListener {
		void onPop(Bundle bundle);
	}

	/**
	 * One stack entry. isPlayer marks entries that have a matching PlayingInfo; saveStack false
	 * means the addStack variants remove this entry when another view is pushed over it, instead
	 * of stacking on top.
	 */
	public class ViewInfo {
		public View view;
		public boolean isPlayer;
		public boolean saveStack;
		public ViewStateChangeListener listener = null;

		public ViewInfo(View view, boolean isPlayer, boolean saveStack) {
			this.view = view;
			this.isPlayer = isPlayer;
			this.saveStack = saveStack;
		}
	}

	/**
	 * Holds what returnToPlayer needs to rebuild a player's fragment when the player becomes the
	 * top again: the type picks the fragment, and chIdx or vodData, inputPath and themeSeq feed
	 * it.
	 */
	public class PlayingInfo {

		public final static String PLAYING_TYPE_LIVE = "live";
		public final static String PLAYING_TYPE_VOD = "vod";
		public final static String PLAYING_TYPE_CLIP = "clip";

		/**
		 * Defaults to empty, which matches no case in returnToPlayer, so a record without a type
		 * restores nothing.
		 */
		public String playingType = "";
		/**
		 * For live records it chooses the path in returnToPlayer: SOCIAL is skipped, LIVE, LIVE2
		 * and LIVE4 open the live fragment, and any other value opens the archive fragment.
		 */
		public String chIdx = "";
		public String vodFileId = "";
		public String inputPath = "";
		public String themeSeq = "";
		public VodData vodData = null;


		/**
		 * Written through the setCurrentPlayingInfoUpdate overloads; the list reference is stored
		 * as given, not copied.
		 */
		public ArrayList<VodData> playlist = null;
		public int currentPlayIndex = 0;
	}

	/**
	 * Targets the saved popup record when one exists, otherwise the top playing record; with
	 * neither, nothing happens. The set call writes back the same object it read, so the change is
	 * already in place before it.
	 */
	public void setCurrentPlayingInfoUpdate(int index) {
		LoggingUtil.INSTANCE.debug(">> index = "+index);

		if (mPopupPlayingInfo != null) {
			mPopupPlayingInfo.currentPlayIndex = index;
		} else {
			if (mPlayingStack != null && mPlayingStack.size() > 0) {
				PlayingInfo info = mPlayingStack.get(mPlayingStack.size() - 1);
				info.currentPlayIndex = index;
				mPlayingStack.set(mPlayingStack.size() - 1, info);
			}
		}
	}

	/**
	 * Same target rule as the index overload; stores the caller's list itself, so later changes by
	 * the caller are seen through this record.
	 */
	public void setCurrentPlayingInfoUpdate(ArrayList<VodData> playlist) {
		LoggingUtil.INSTANCE.debug();
		if (mPopupPlayingInfo != null) {
			mPopupPlayingInfo.playlist = playlist;
		} else {
			if (mPlayingStack != null && mPlayingStack.size() > 0) {
				PlayingInfo info = mPlayingStack.get(mPlayingStack.size() - 1);
				info.playlist = playlist;
				mPlayingStack.set(mPlayingStack.size() - 1, info);
			}
		}
	}
	
	/**
	 * Unlike the setCurrentPlayingInfoUpdate overloads, this always updates the stack top and
	 * ignores a saved popup record. vodData must be non-null because its vodFileId is read.
	 */
	public void updateCurrentPlayingInfo(VodData vodData) {
		if (mPlayingStack != null && mPlayingStack.size() > 0) {
			PlayingInfo info = mPlayingStack.get(mPlayingStack.size() - 1);
			info.vodData = vodData;
			info.vodFileId = vodData.vodFileId;
			mPlayingStack.set(mPlayingStack.size() - 1, info);
		}
	}
	
	/**
	 * Same target rule as the other overloads: the saved popup record first, otherwise the top of
	 * mPlayingStack.
	 */
	public void setCurrentPlayingInfoUpdate(String vodFileId) {
		LoggingUtil.INSTANCE.info(">> vodFileId = "+vodFileId);
		if (mPopupPlayingInfo != null) {
			mPopupPlayingInfo.vodFileId = vodFileId;
		} else {
			if (mPlayingStack != null && mPlayingStack.size() > 0) {
				PlayingInfo info = mPlayingStack.get(mPlayingStack.size() - 1);
				info.vodFileId = vodFileId;
				mPlayingStack.set(mPlayingStack.size() - 1, info);
			}
		}
	}

	/**
	 * Returns the live list, not a copy, so callers that change it change the stack itself.
	 */
	public ArrayList<ViewInfo> getViewStack() {
		return mViewStack;
	}
	
	public FrameLayout getRootView() {
		return mRootView;
	}

	/**
	 * The saved popup player takes precedence over the stack top, so while a player is set aside,
	 * this and getCurFragment report it. Returns null when there is neither.
	 */
	public View getCurView() {
		View result = null;
		try {
			if (mPopupPlayerView != null) {
				result = mPopupPlayerView.view;
			} else if (mViewStack != null && mViewStack.size() > 0) {
				result = mViewStack.get(mViewStack.size() - 1).view;
			}
		} catch (Exception e) {
			LoggingUtil.INSTANCE.error();
		}

		return result;
	}

	/**
	 * Reads only the stack, never the saved popup player; on an empty stack get(-1) throws, and
	 * the catch turns that into null.
	 */
	public ViewInfo getCurViewInfo() {
		ViewInfo result;
		try {
			result = mViewStack.get(mViewStack.size() - 1);
		} catch (Exception e) {
			LoggingUtil.INSTANCE.error();
			result = null;
		}

		return result;
	}

	/**
	 * Builds a new PlayerView on each call; returns null when the activity is not a MainActivity,
	 * and every caller then returns without pushing anything.
	 */
	public PlayerView getPlayerView() {
		return mContext instanceof MainActivity ? new PlayerView((MainActivity) mContext) : null;
	}

	/**
	 * Same as getPlayerView but builds a PlayerLevelView, the host for the non-player screens.
	 */
	private PlayerLevelView getPlayerLevelView() {
		return mContext instanceof MainActivity ? new PlayerLevelView((MainActivity) mContext) : null;
	}

	/**
	 * Standard push. Example: with the stack [P1 save, L1 not-save], pushing player P2 removes L1
	 * because it is not saveStack; the top is now player P1, so P1 and the last PlayingInfo are
	 * removed as well, giving [P2]. The caller then adds P2's PlayingInfo.
	 */
	private void addStack(View view, boolean isPlayer, boolean saveStack) {

		Logger.t(TAG).d(className+" addStack - isPlayer : "+isPlayer+", saveStack : "+saveStack);

		if (mViewStack != null && mViewStack.size() > 0) {

			// A top entry pushed with saveStack false is replaced, never kept underneath.
			if (!mViewStack.get(mViewStack.size() - 1).saveStack) {

				removeCurView();
			}

			if (mViewStack != null && mViewStack.size() > 0) {

				// Player-over-player replaces the old player and drops its record, so two players
				// never sit directly on top of each other through this path.
				if (isPlayer && mViewStack.get(mViewStack.size() - 1).isPlayer) {
					removeCurView();
					mPlayingStack.remove(mPlayingStack.size() - 1);

					// While the player runs in popup mode, the running player is kept rather than
					// released.
					if (!PlayerManager.I.isPopup()) {
						PlayerManager.I.playerRelease(true);
					}
				} else if (!isPlayer) {
					// Pushing a non-player over a player keeps that entry but calls clearScreen on
					// its PlayerView, unless the player is in popup mode.
					View curView = mViewStack.get(mViewStack.size() - 1).view;

					if (curView instanceof PlayerView && !PlayerManager.I.isPopup()) {
						((PlayerView) curView).clearScreen();
					}
				}
			}

			// Cap at 20: the oldest entry is detached from the root and dropped, and when it was a
			// player, the oldest PlayingInfo goes with it, which keeps the two stacks in step.
			if (mViewStack.size() >= 20) {
				mRootView.removeView(mViewStack.get(0).view);
				if (mViewStack.get(0).isPlayer) {
					mPlayingStack.remove(0);
				}
				mViewStack.remove(0);
			}
		}

		// addView throws IllegalStateException for a view that already has a parent, so any old
		// parent must let it go first.
		if (view.getParent() != null) {
			((ViewGroup) view.getParent()).removeView(view);
		}

		mRootView.addView(view);

		mViewStack.add(new ViewInfo(view, isPlayer, saveStack));
		// The list cannot be empty right after the add, so this always locks the drawer and shows
		// the root.
		if (mViewStack != null && mViewStack.size() > 0) {
			if (FragmentStackManager.I.getMainFragment() != null) {
				FragmentStackManager.I.getMainFragment().drawerLock(true);
			}
			mRootView.setVisibility(View.VISIBLE);
		}

		setAdjustResize();
	}

	/**
	 * Same steps as the three-argument addStack, except that the drawer is left unlocked and, on
	 * player-over-player, the player is released even in popup mode.
	 */
	private void addStackNoDrawerLock(View view, boolean isPlayer, boolean saveStack) {

		if (mViewStack != null && mViewStack.size() > 0) {

			if (!mViewStack.get(mViewStack.size() - 1).saveStack) {

				removeCurView();
			}

			if (mViewStack != null && mViewStack.size() > 0) {

				if (isPlayer && mViewStack.get(mViewStack.size() - 1).isPlayer) {

					removeCurView();
					mPlayingStack.remove(mPlayingStack.size() - 1);
					PlayerManager.I.playerRelease(true);
				} else if (!isPlayer) {
					View curView = mViewStack.get(mViewStack.size() - 1).view;

					if (curView instanceof PlayerView && !PlayerManager.I.isPopup()) {
						((PlayerView) curView).clearScreen();
					}
				}
			}

			if (mViewStack.size() >= 20) {

				mRootView.removeView(mViewStack.get(0).view);
				if (mViewStack.get(0).isPlayer) {
					mPlayingStack.remove(0);
				}
				mViewStack.remove(0);
			}
		}

		if (view.getParent() != null) {
			((ViewGroup) view.getParent()).removeView(view);
		}

		mRootView.addView(view);

		mViewStack.add(new ViewInfo(view, isPlayer, saveStack));
		if (mViewStack != null && mViewStack.size() > 0) {
			mRootView.setVisibility(View.VISIBLE);
		}

		setAdjustResize();
	}

	/**
	 * Same as the three-argument addStack except that player-over-player always releases the
	 * player, and the soft-input mode changes to pan only when isAdjustPan is true; when it is
	 * false the mode is left unchanged.
	 */
	private void addStack(View view, boolean isPlayer, boolean saveStack, boolean isAdjustPan) {

		Logger.t(TAG).d(className+" addStack - isPlayer : "+isPlayer+", saveStack : "+saveStack+", isAdjustPan : "+isAdjustPan);

		if (mViewStack != null && mViewStack.size() > 0) {

			if (!mViewStack.get(mViewStack.size() - 1).saveStack) {

				removeCurView();
			}

			if (mViewStack != null && mViewStack.size() > 0) {

				if (isPlayer && mViewStack.get(mViewStack.size() - 1).isPlayer) {

					removeCurView();
					mPlayingStack.remove(mPlayingStack.size() - 1);
					PlayerManager.I.playerRelease(true);
				} else if (!isPlayer) {
					View curView = mViewStack.get(mViewStack.size() - 1).view;

					if (curView instanceof PlayerView && !PlayerManager.I.isPopup()) {

						((PlayerView) curView).clearScreen();
					}
				}
			}

			if (mViewStack.size() >= 20) {

				mRootView.removeView(mViewStack.get(0).view);
				if (mViewStack.get(0).isPlayer) {
					mPlayingStack.remove(0);
				}
				mViewStack.remove(0);
			}
		}

		if (view.getParent() != null) {
			((ViewGroup) view.getParent()).removeView(view);
		}

		mRootView.addView(view);

		mViewStack.add(new ViewInfo(view, isPlayer, saveStack));
		if (mViewStack != null && mViewStack.size() > 0) {
			if (FragmentStackManager.I.getMainFragment() != null) {
				FragmentStackManager.I.getMainFragment().drawerLock(true);
			}
			mRootView.setVisibility(View.VISIBLE);
		}

		if (isAdjustPan) {
			setAdjustPan();
		}
	}

	/**
	 * Delegates the push, then attaches the listener to the new top; addStack always appends, so
	 * that top is the view just added.
	 */
	private void addStack(View view, boolean isPlayer, boolean saveStack, ViewStateChangeListener listener) {

		Logger.t(TAG).d(className+" addStack - isPlayer : "+isPlayer+", saveStack : "+saveStack+", ViewStateChangeListener");

		addStack(view, isPlayer, saveStack);

		if (mViewStack != null && mViewStack.size() > 0) {

			mViewStack.get(mViewStack.size() - 1).listener = listener;
		}
	}

	/**
	 * Push used by returnPlayerView. On player-over-player it drops the old player and its record
	 * but does not release the player, and it leaves the soft-input mode alone.
	 */
	private void addStackForReturn(View view, boolean isPlayer, boolean saveStack) {

		Logger.t(TAG).d(className+" addStackForReturn - isPlayer : "+isPlayer+", saveStack : "+saveStack);

		if (mViewStack != null && mViewStack.size() > 0) {

			if (!mViewStack.get(mViewStack.size() - 1).saveStack) {

				removeCurView();
			}

			if (mViewStack != null && mViewStack.size() > 0) {

				if (isPlayer && mViewStack.get(mViewStack.size() - 1).isPlayer) {

					removeCurView();
					mPlayingStack.remove(mPlayingStack.size() - 1);
				} else if (!isPlayer) {
					View curView = mViewStack.get(mViewStack.size() - 1).view;

					if (curView instanceof PlayerView && !PlayerManager.I.isPopup()) {

						((PlayerView) curView).clearScreen();
					}
				}
			}

			if (mViewStack.size() >= 20) {

				mRootView.removeView(mViewStack.get(0).view);
				if (mViewStack.get(0).isPlayer) {
					mPlayingStack.remove(0);
				}
				mViewStack.remove(0);
			}
		}

		if (view.getParent() != null) {
			((ViewGroup) view.getParent()).removeView(view);
		}

		mRootView.addView(view);

		mViewStack.add(new ViewInfo(view, isPlayer, saveStack));
		if (mViewStack != null && mViewStack.size() > 0) {
			if (FragmentStackManager.I.getMainFragment() != null) {
				FragmentStackManager.I.getMainFragment().drawerLock(true);
			}
			mRootView.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Overlay push: the current top stays even when it is not saveStack, and the
	 * player-over-player rule is skipped. The entry is stored as a non-player, so popping it never
	 * touches mPlayingStack.
	 */
	private void addPopupStack(View view, boolean saveStack) {
		
		Logger.t(TAG).d(className+" addPopupStack - saveStack : "+saveStack);

		if (mViewStack != null && mViewStack.size() > 0) {

			if (mViewStack.size() >= 20) {
				mRootView.removeView(mViewStack.get(0).view);
				if (mViewStack.get(0).isPlayer) {
					mPlayingStack.remove(0);
				}
				mViewStack.remove(0);
			}
		}

		// Fullscreen is turned off before the overlay is shown.
		PlayerManager.I.setFullscreen(false);

		if (view.getParent() != null) {
			((ViewGroup) view.getParent()).removeView(view);
		}

		mRootView.addView(view);

		mViewStack.add(new ViewInfo(view, false, saveStack));
		if (mViewStack != null && mViewStack.size() > 0) {

			if (FragmentStackManager.I.getMainFragment() != null) {
				FragmentStackManager.I.getMainFragment().drawerLock(true);
			}

			mRootView.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Overlay push that can also hide the main player frame. Any toast is closed first, and the
	 * listener is attached to the new entry at the end.
	 */
	private void addPopupStack(View view, boolean saveStack, boolean isHidePlayer, ViewStateChangeListener listener) {
		
		Logger.t(TAG).d(className+" addPopupStack - saveStack : "+saveStack+", isHidePlayer : "+isHidePlayer+", ViewStateChangeListener");

		OnAirToastClose();

		if (mViewStack != null && mViewStack.size() > 0) {

			if (mViewStack.size() >= 20) {
				mRootView.removeView(mViewStack.get(0).view);
				if (mViewStack.get(0).isPlayer) {
					mPlayingStack.remove(0);
				}
				mViewStack.remove(0);
			}

			// Checked after eviction: the frame is hidden only when the entry under the new
			// overlay is a player that is not in popup mode; popPopupStack(true) shows it again.
			if (isHidePlayer) {
				if (mViewStack.get(mViewStack.size() - 1).isPlayer) {

					if (!PlayerManager.I.isPopup()) {
						((MainActivity) mContext).getMainPlayerFrame().setVisibility(View.GONE);
					}
				}
			}
		}

		PlayerManager.I.setFullscreen(false);

		if (view.getParent() != null) {
			((ViewGroup) view.getParent()).removeView(view);
		}

		mRootView.addView(view);

		mViewStack.add(new ViewInfo(view, false, saveStack));
		if (mViewStack != null && mViewStack.size() > 0) {

			if (FragmentStackManager.I.getMainFragment() != null) {
				FragmentStackManager.I.getMainFragment().drawerLock(true);
			}

			mRootView.setVisibility(View.VISIBLE);
		}

		if (mViewStack != null && mViewStack.size() > 0) {
			mViewStack.get(mViewStack.size() - 1).listener = listener;
		}
	}

	/**
	 * Pops the top. Example: views [P1 vod, P2 live] with records [I1, I2]: I2 is removed, the
	 * entry below is a player, so returnToPlayer(P1, I1) rebuilds P1, and then P2 is removed. When
	 * the stack ends up empty, the drawer is unlocked and the root hidden.
	 */
	public void popBackStack() {
		
		Logger.t(TAG).d(className+" popBackStack");

		if (mViewStack != null && mViewStack.size() > 0) {

			// Only a player entry owns a record, so only a player pop removes one; other entries
			// may reopen the side drawer when the top is settings or notice.
			if (mViewStack.get(mViewStack.size() - 1).isPlayer) {

				if (mPlayingStack != null && mPlayingStack.size() > 0) {
					mPlayingStack.remove(mPlayingStack.size() - 1);
				}
			} else if (getCurFragment() instanceof SettingFragment || getCurFragment() instanceof NoticeFragment) {

				//비디오가 아니면 사이드 메뉴
				if (FragmentStackManager.I.getMainFragment() != null) {
					FragmentStackManager.I.getMainFragment().openDrawer();
				}
			}

			// After the record removal above, the last record belongs to the player below, which
			// is why it is passed to returnToPlayer.
			if (mViewStack.size() > 1) {
				if (!mViewStack.get(mViewStack.size() - 2).isPlayer) {

					View curView = mViewStack.get(mViewStack.size() - 1).view;

					if (curView instanceof PlayerView && !PlayerManager.I.isPopup()) {

						((PlayerView) curView).clearScreen();
					}

				} else {

					if (mPlayingStack != null && mPlayingStack.size() > 0) {
						returnToPlayer(((PlayerView) mViewStack.get(mViewStack.size() - 2).view), mPlayingStack.get(mPlayingStack.size() - 1), false);
					}
				}
			} else {
				if (mViewStack.size() > 0) {

					View curView = mViewStack.get(mViewStack.size() - 1).view;

					if (curView instanceof PlayerView && !PlayerManager.I.isPopup()) {

						((PlayerView) curView).clearScreen();
					}
				}
			}

			// Must run before removeCurView: closeKeyboard looks up the current fragment, which
			// after removal would be the entry below.
			closeKeyboard();
			removeCurView();
			// Runs after removal, so the soft-input mode is chosen for the new top fragment.
			setAdjust();

			OnAirToastClose();

			// Only the empty case acts: it unlocks the drawer and hides the root.
			if (mViewStack != null && mViewStack.size() > 0) {
			} else {
				if (FragmentStackManager.I.getMainFragment() != null) {
					FragmentStackManager.I.getMainFragment().drawerLock(false);
				}

				mRootView.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * Same as popBackStack, except that it calls clearScreenWhereThumbnail instead of clearScreen,
	 * also reopens the drawer for the app push list, and does not close the toast.
	 */
	public void popBackStackWhereThumbnail() {

		Logger.t(TAG).d(className+" popBackStackWhereThumbnail");
		if (mViewStack != null && mViewStack.size() > 0) {

			if (mViewStack.get(mViewStack.size() - 1).isPlayer) {

				if (mPlayingStack != null && mPlayingStack.size() > 0) {
					mPlayingStack.remove(mPlayingStack.size() - 1);
				}
			} else if (getCurFragment() != null && (getCurFragment() instanceof SettingFragment || getCurFragment() instanceof NoticeFragment || getCurFragment() instanceof AppPushListFragment)) {
				//비디오가 아니면 사이드 메뉴
				if (FragmentStackManager.I.getMainFragment() != null) {
					FragmentStackManager.I.getMainFragment().openDrawer();
				}
			}

			if (mViewStack.size() > 1) {
				if (!mViewStack.get(mViewStack.size() - 2).isPlayer) {

					View curView = mViewStack.get(mViewStack.size() - 1).view;

					if (curView instanceof PlayerView && !PlayerManager.I.isPopup()) {

						((PlayerView) curView).clearScreenWhereThumbnail();
					}

				}
				else {

					if (mPlayingStack != null && mPlayingStack.size() > 0) {
						returnToPlayer(((PlayerView) mViewStack.get(mViewStack.size() - 2).view), mPlayingStack.get(mPlayingStack.size() - 1), false);
					}
				}
			}
			else
			{
				if (mViewStack.size() > 0) {

					View curView = mViewStack.get(mViewStack.size() - 1).view;

					if (curView instanceof PlayerView && !PlayerManager.I.isPopup()) {
						((PlayerView) curView).clearScreenWhereThumbnail();
					}

				}
			}

			closeKeyboard();
			removeCurView();
			setAdjust();

			if (mViewStack != null && mViewStack.size() > 0) {
			} else {
				if (FragmentStackManager.I.getMainFragment() != null) {
					FragmentStackManager.I.getMainFragment().drawerLock(false);
				}
				mRootView.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * The listener runs before the pop, so it still sees its own entry as the top.
	 */
	public void popBackStack(Bundle bundle) {
		
		Logger.t(TAG).d(className+" popBackStack - Bundle");

		if (mViewStack != null && mViewStack.size() > 0) {

			if (mViewStack.get(mViewStack.size() - 1).listener != null) {

				mViewStack.get(mViewStack.size() - 1).listener.onPop(bundle);
			}
		}

		popBackStack();
	}

	/**
	 * Removes only the top view and the player dim set by the dialog adders; it does not touch
	 * mPlayingStack or rebuild the player below, matching the non-player entries that
	 * addPopupStack creates.
	 */
	public void popPopupStack() {
		
		Logger.t(TAG).d(className+" popPopupStack");

		if (mViewStack != null && mViewStack.size() > 0) {

			PlayerManager.I.removePlayerFrameDim();

			removeCurView();

			if (mViewStack != null && mViewStack.size() > 0) {
			} else {
				
				if (FragmentStackManager.I.getMainFragment() != null) {
					FragmentStackManager.I.getMainFragment().drawerLock(false);
				}

				mRootView.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * Must run before popPopupStack, since it inspects the entry under the overlay at size minus
	 * 2. It shows the main player frame again when a player exists, and otherwise the thumbnail
	 * frame of that PlayerView.
	 */
	public void popPopupStack(boolean isHidePlayer) {
		
		Logger.t(TAG).d(className+" popPopupStack - isHidePlayer : "+isHidePlayer);

		if (isHidePlayer) {

			if (mViewStack != null && mViewStack.size() > 1) {

				if (mViewStack.get(mViewStack.size() - 2).isPlayer) {

					if (!PlayerManager.I.isPopup()) {

						if (PlayerManager.I.isPlayerCreated()) {
							((MainActivity) mContext).getMainPlayerFrame().setVisibility(View.VISIBLE);
						} else {
							if (mViewStack != null && mViewStack.size() > 1) {
								if (mViewStack.get(mViewStack.size() - 2).view instanceof PlayerView) {
									((PlayerView) mViewStack.get(mViewStack.size() - 2).view).setThumbnailFrameVisible(View.VISIBLE);
								}
							}
						}
					}
				}
			}
		}

		popPopupStack();
	}

	/**
	 * Listener first, then the hide-player restore and the pop, in that order.
	 */
	public void popPopupStack(boolean isHidePlayer, Bundle bundle) {
		
		Logger.t(TAG).d(className+" popPopupStack - isHidePlayer : "+isHidePlayer+", Bundle");

		if (mViewStack != null && mViewStack.size() > 0) {

			if (mViewStack.get(mViewStack.size() - 1).listener != null) {

				mViewStack.get(mViewStack.size() - 1).listener.onPop(bundle);
			}
		}

		popPopupStack(isHidePlayer);
	}

	/**
	 * Pop used by savePopupPlayerView: it calls hideScreen instead of clearScreen and removes
	 * through removeCurViewForSave, which keeps a PlayerView's fragment so returnPlayerView can
	 * show it again. It does not close the keyboard, change the input mode or close the toast.
	 */
	public void popBackStackForSave() {
		
		Logger.t(TAG).d(className+" popBackStackForSave");

		if (mViewStack != null && mViewStack.size() > 0) {

			if (mViewStack.get(mViewStack.size() - 1).isPlayer) {

				if (mPlayingStack != null && mPlayingStack.size() > 0) {
					mPlayingStack.remove(mPlayingStack.size() - 1);
				}
			}

			if (mViewStack.size() > 1) {
				if (!mViewStack.get(mViewStack.size() - 2).isPlayer) {

					View curView = mViewStack.get(mViewStack.size() - 1).view;

					if (curView instanceof PlayerView && !PlayerManager.I.isPopup()) {
						((PlayerView) curView).hideScreen();
					}

				} else {

					if (mPlayingStack != null && mPlayingStack.size() > 0) {
						returnToPlayer(((PlayerView) mViewStack.get(mViewStack.size() - 2).view), mPlayingStack.get(mPlayingStack.size() - 1), false);
					}
				}
			} else {
				if (mViewStack.size() > 0) {

					View curView = mViewStack.get(mViewStack.size() - 1).view;

					if (curView instanceof PlayerView && !PlayerManager.I.isPopup()) {
						((PlayerView) curView).hideScreen();
					}

				}
			}

			removeCurViewForSave();

			if (mViewStack != null && mViewStack.size() > 0) {
			} else {
				if (FragmentStackManager.I.getMainFragment() != null) {
					FragmentStackManager.I.getMainFragment().drawerLock(false);
				}

				mRootView.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * Rebuilds the top player from the top record. A top that is not a PlayerView throws
	 * ClassCastException, and an empty mPlayingStack throws IndexOutOfBoundsException; both are
	 * caught and logged.
	 */
	public void resetCurView(boolean isRestore) {

		Logger.t(TAG).d(className+" resetCurView");

		if (mViewStack != null && mViewStack.size() > 0) {
			try {
				returnToPlayer(((PlayerView) mViewStack.get(mViewStack.size() - 1).view), mPlayingStack.get(mPlayingStack.size() - 1), isRestore);
			} catch (Exception e) { LoggingUtil.INSTANCE.error(); }
		}
	}

	/**
	 * Clears the whole stack: it clears the top player screen, calls removeFragment on each entry
	 * from bottom to top, detaches all views and replaces both lists. A saved popup player is not
	 * affected, and nothing happens when the stack is already empty.
	 */
	public void popAllStack() {
		
		Logger.t(TAG).d(className+" popAllStack");

		if (mViewStack != null && mViewStack.size() > 0) {
			View curView = mViewStack.get(mViewStack.size() - 1).view;

			if (curView instanceof PlayerView && !PlayerManager.I.isPopup()) {
				((PlayerView) curView).clearScreen();
			}

			// release the fragments of every stacked view
			try {
				// An exception here ends the loop for the remaining entries, but the views are
				// still detached and the lists reset below.
				for (int i = 0; i < mViewStack.size(); i++) {

					View instance = mViewStack.get(i).view;
					if (instance != null) {

						if (instance instanceof PlayerView) {
							((PlayerView) instance).removeFragment();
						} else if (instance instanceof PlayerLevelView) {
							((PlayerLevelView) instance).removeFragment();
						} else if (instance instanceof WeeklyTableView) {
							((WeeklyTableView) instance).removeFragment();
						} else {
							Util.e("removeCurView", "no type");
						}
					}
				}
			} catch (Exception e) {
				LoggingUtil.INSTANCE.error();
			}

			mRootView.removeAllViews();
			mViewStack = null;
			mViewStack = new ArrayList<ViewInfo>();

			mPlayingStack = null;
			mPlayingStack = new ArrayList<PlayingInfo>();

			// Both lists were just replaced with empty ones, so the else branch always runs.
			if (mViewStack != null && mViewStack.size() > 0) {
			} else {
				if (FragmentStackManager.I.getMainFragment() != null) {
					FragmentStackManager.I.getMainFragment().drawerLock(false);
				}

				mRootView.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * Restores a player's fragment from its record. Example: live with chIdx "live2" matches
	 * case-insensitively and opens the live fragment; chIdx "abc" opens the archive fragment;
	 * "SOCIAL" does nothing. isRestore is only forwarded to the clip case, and a null record does
	 * nothing.
	 */
	public void returnToPlayer(PlayerView playerView, PlayingInfo info, boolean isRestore) {
		
		Logger.t(TAG).d(className+" returnToPlayer - playerView, PlayingInfo");

		if (info != null) {
			switch (info.playingType) {
				case PlayingInfo.PLAYING_TYPE_VOD:
					playerView.setVodDetailFragment(info.vodData, false);
					break;

				case PlayingInfo.PLAYING_TYPE_CLIP:
                    playerView.setClipDetailFragment(info.vodData, info.inputPath, info.themeSeq, false, isRestore);
					break;

				case PlayingInfo.PLAYING_TYPE_LIVE:
					if ("SOCIAL".equalsIgnoreCase(info.chIdx)) {

						// the SOCIAL channel is not resumed

					} else if ("LIVE".equalsIgnoreCase(info.chIdx) || "LIVE2".equalsIgnoreCase(info.chIdx) || "LIVE4".equalsIgnoreCase(info.chIdx)) {
						playerView.setLiveDetailFragment(info.chIdx, false);
					} else {
						playerView.setArchiveDetailFragment(info.chIdx, false);
					}
					break;
			}
		}
	}

	/**
	 * Closes the side drawer, then clears every stacked view.
	 */
	public void changeMainFragmentTab() {
		
		Logger.t(TAG).d(className+" changeMainFragmentTab");

		closeLeftMenu();
		popAllStack();
	}

	public void closeLeftMenu() {
		LoggingUtil.INSTANCE.debug();
		if (FragmentStackManager.I.getMainFragment() != null) {

			FragmentStackManager.I.getMainFragment().closeDrawer();
		}
	}

	/**
	 * Forwards to the main fragment; nothing happens when there is none.
	 */
	public void setMainTabPosition(int tabPosition) {
		
		Logger.t(TAG).d(className+" setMainTabPosition - position : "+tabPosition);

		if (FragmentStackManager.I.getMainFragment() != null) {

			FragmentStackManager.I.getMainFragment().setMainTabPosition(tabPosition);
		}
	}

	public void startMainTabPosition(int tabPosition) {
		
		Logger.t(TAG).d(className+" startMainTabPosition - position : "+tabPosition);

		if (FragmentStackManager.I.getMainFragment() != null) {

			FragmentStackManager.I.getMainFragment().startMainTabPosition(tabPosition);
		}
	}

	/**
	 * SOCIAL and a missing player view return before anything is pushed. The record is added after
	 * addStack, because addStack's player-over-player step removes the last record and would
	 * otherwise remove this new one.
	 */
	public void addLiveDetailView(String chIdx) {
		
		Logger.t(TAG).d(className+" addLiveDetailView - chIdx : "+chIdx);

		PlayerView playerView = getPlayerView();

		if (playerView == null || "SOCIAL".equalsIgnoreCase(chIdx)) {
			return;
		}

		if ("LIVE".equalsIgnoreCase(chIdx) || "LIVE2".equalsIgnoreCase(chIdx) || "LIVE4".equalsIgnoreCase(chIdx)) {

			playerView.setLiveDetailFragment(chIdx);

			addStack(playerView, true, true);

			// Resets a SHOWING state so the next live view can show a toast again; DISABLE_SHOW is
			// kept.
			if (toastType != ToastType.DISABLE_SHOW) {
				toastType = ToastType.ENABLE_SHOW;
			}
		} else {
			playerView.setArchiveDetailFragment(chIdx);

			addStack(playerView, true, true);
		}

		PlayingInfo info = new PlayingInfo();
		info.playingType = PlayingInfo.PLAYING_TYPE_LIVE;
		info.chIdx = chIdx;

		mPlayingStack.add(info);
	}

	/**
	 * Adds the fragment tagged with its class name; commitAllowingStateLoss lets the commit go
	 * through after the activity state was saved, at the cost that the change may be lost on
	 * restore. Failures are logged, not thrown.
	 */
	public void addContentsFragment(int containerId, Fragment fragment, boolean isPlayer) {
		
		Logger.t(TAG).d(className+" addContentsFragment");

		if (fragment == null) {
			return;
		}

		try {

			FragmentManager manager = mContext.getSupportFragmentManager();
			FragmentTransaction ft = manager.beginTransaction();
			ft.add(containerId, fragment, fragment.getClass().getName());
			ft.commitAllowingStateLoss();

		} catch (Exception e) {
            LoggingUtil.INSTANCE.error();
		}
	}

	/**
	 * Refreshes the fragment in the container when it is a clip, vod or live detail fragment; any
	 * other fragment or an empty container is left alone.
	 */
	public void updateContentsFragment(int containerId) {
		
		Logger.t(TAG).d(className+" updateContentsFragment");

		Fragment fragment = mContext.getSupportFragmentManager().findFragmentById(containerId);

		if (fragment != null) {

			if (fragment instanceof ClipDetailFragment) {

				((ClipDetailFragment) fragment).contentsRefreshFragment();

			} else if (fragment instanceof VodDetailFragment) {

				((VodDetailFragment) fragment).contentsRefreshFragment();

			} else if (fragment instanceof LiveDetailFragment) {

				((LiveDetailFragment) fragment).contentsRefreshFragment();

			}
		}
	}

	/**
	 * Resolves the fragment through the current view's contents container id, using the saved
	 * popup player first. Returns null for an empty stack or for any other view type.
	 */
	public Fragment getCurFragment() {
		if(getCurView() == null)
			return null;

		try {
			if (getCurView() instanceof PlayerView) {
				return mContext.getSupportFragmentManager().findFragmentById(((PlayerView) getCurView()).getContentsFragmentId());
			} else if (getCurView() instanceof PlayerLevelView) {
				return mContext.getSupportFragmentManager().findFragmentById(((PlayerLevelView) getCurView()).getContentsFragmentId());
			} else if (getCurView() instanceof WeeklyTableView) {
				return mContext.getSupportFragmentManager().findFragmentById(((WeeklyTableView) getCurView()).getContentsFragmentId());
			}

		} catch (Exception e) {
                LoggingUtil.INSTANCE.error();
		}

		return null;
	}

	/**
	 * The toast is closed only after a fragment was actually removed; an empty container returns
	 * early and leaves the toast in place.
	 */
	public void removeContentsFragment(int containerId) {
		
		Logger.t(TAG).d(className+" removeContentsFragment");

		try {

			FragmentManager manager = mContext.getSupportFragmentManager();
			Fragment fragment = manager.findFragmentById(containerId);

			if (fragment == null) {
				return;
			}

			FragmentTransaction ft = manager.beginTransaction();
			ft.remove(fragment);
			ft.commitAllowingStateLoss();

			OnAirToastClose();
		} catch (Exception e) { LoggingUtil.INSTANCE.error(); }
	}

	/**
	 * vodData must be non-null; the record is pushed after addStack for the same reason as in
	 * addLiveDetailView.
	 */
	public void addVodDetailView(VodData vodData) {
		
		Logger.t(TAG).d(className+" addVodDetailView - VodData");

		PlayerView playerView = getPlayerView();

		if (playerView != null) {
			playerView.setVodDetailFragment(vodData);

			addStack(playerView, true, true);

			PlayingInfo info = new PlayingInfo();
			info.playingType = PlayingInfo.PLAYING_TYPE_VOD;
			info.vodFileId = vodData.vodFileId;
			info.vodData = vodData;

			mPlayingStack.add(info);

			if (toastNewsType != ToastNewsType.DISABLE_SHOW) {
				toastNewsType = ToastNewsType.ENABLE_SHOW;
			}
		}
	}

	/**
	 * Clip push that records inputPath and themeSeq, so returnToPlayer can pass them again when
	 * this player returns to the top.
	 */
	public void addClipDetailView(VodData vodData, String inputPath, String themeSeq) {
		
		Logger.t(TAG).d(className+" addClipDetailView - VodData, inputPath : "+inputPath+", themeSeq : "+themeSeq);

		PlayerView playerView = getPlayerView();
		if (playerView == null) {
			return;
		}
		playerView.setClipDetailFragment(vodData, inputPath, themeSeq);

		addStack(playerView, true, true);

		PlayingInfo info = new PlayingInfo();
		info.playingType = PlayingInfo.PLAYING_TYPE_CLIP;
		info.vodFileId = vodData.vodFileId;
		info.inputPath = inputPath;
		info.themeSeq = themeSeq;
		info.vodData = vodData;

		mPlayingStack.add(info);

	}

	/**
	 * Reuses inputPath and themeSeq from the current top record, or empty strings from a fresh
	 * PlayingInfo when the stack is empty. They are read before addStack, which may remove that
	 * record on player-over-player.
	 */
	public void addClipDetailView(VodData vodData) {
		
		Logger.t(TAG).d(className+" addClipDetailView - VodData");

		PlayerView playerView = getPlayerView();
		if (playerView == null) {
			return;
		}

		PlayingInfo cur = new PlayingInfo();

		if (mPlayingStack != null && mPlayingStack.size() > 0) {
			cur = mPlayingStack.get(mPlayingStack.size() - 1);
		}

		playerView.setClipDetailFragment(vodData, cur.inputPath, cur.themeSeq);

		addStack(playerView, true, true);

		PlayingInfo info = new PlayingInfo();
		info.playingType = PlayingInfo.PLAYING_TYPE_CLIP;
		info.vodFileId = vodData.vodFileId;
		info.inputPath = cur.inputPath;
		info.themeSeq = cur.themeSeq;
		info.vodData = vodData;

		mPlayingStack.add(info);

	}

	/**
	 * Non-player push with saveStack true, so it stays underneath when later views are pushed over
	 * it.
	 */
	public void addProgramDetailView(String seqId, String contentsDiv) {
		
		Logger.t(TAG).d(className+" addProgramDetailView - programId : "+seqId+", contentsDiv : "+contentsDiv);

		PlayerLevelView mLevelview = getPlayerLevelView();
		if (mLevelview == null) {
			return;
		}
		mLevelview.setProgramDetailFragment(seqId, contentsDiv);

		addStack(mLevelview, false, true);
	}

	/**
	 * Same as the two-argument form with an empty contentsDiv.
	 */
	public void addProgramDetailView(String seqId) {
		addProgramDetailView(seqId, "");
	}

	/**
	 * Returns without doing anything when the weekly table is already the current fragment.
	 * Otherwise it locks the activity to portrait and pushes a non-saveStack overlay whose
	 * listener does nothing.
	 */
	public void addWeeklyTableView(boolean isHidePlayer) {
		
		Logger.t(TAG).d(className+" addWeeklyTableView - isHidePlayer : "+isHidePlayer);

		Fragment currentFragment = getCurFragment();
		if (currentFragment != null && currentFragment instanceof WeeklyTableFragment) {
			return;
		}

		if (!(mContext instanceof MainActivity)) {
			return;
		}

		WeeklyTableView r_Weeklyview = new WeeklyTableView((MainActivity) mContext);
		mContext.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		r_Weeklyview.setWeeklyTableFragment(isHidePlayer);

		addPopupStack(r_Weeklyview, false, isHidePlayer, new ViewStateChangeListener() {
			@Override
			public void onPop(Bundle bundle) {

			}
		});
	}

	public void addSearchView() {
		
		Logger.t(TAG).d(className+" addSearchView");

		PlayerLevelView playerLevelView = getPlayerLevelView();
		if (playerLevelView == null) {
			return;
		}
		playerLevelView.setSearchFragment();

		addStack(playerLevelView, false, true, true);
	}

	/**
	 * When the player is not in popup mode it is released before login. The login screen is pushed
	 * as a non-saveStack overlay, so it is removed when another view is pushed with addStack.
	 */
	public void addLoginView(final boolean isHidePlayer, final LoginFragment.LoginFinishCallback onSuccess) {
		
		Logger.t(TAG).d(className+" addLoginView - isHidePlayer : "+isHidePlayer);

		PlayerLevelView playerLevelView = getPlayerLevelView();
		if (playerLevelView == null) {
			return;
		}

		if (!PlayerManager.I.isPopup()) {
			if (PlayerManager.I != null) {
				PlayerManager.I.releasePlayer();
			}
		}
		playerLevelView.setLoginFragment(isHidePlayer, onSuccess);

		addPopupStack(playerLevelView, false, isHidePlayer, new ViewStateChangeListener() {
			@Override
			public void onPop(Bundle bundle) {

				LoggingUtil.INSTANCE.debug();

			}
		});
	}

	/**
	 * Overlay push; isHidePlayer decides whether the main player frame is hidden while the page
	 * shows.
	 */
	public void addMypageView(boolean isHidePlayer) {
		
		Logger.t(TAG).d(className+" addMypageView - isHidePlayer : "+isHidePlayer);

		PlayerLevelView playerLevelView = getPlayerLevelView();
		if (playerLevelView == null) {
			return;
		}

		playerLevelView.setMypageFragment(isHidePlayer);

		addPopupStack(playerLevelView, false, isHidePlayer, new ViewStateChangeListener() {
			@Override
			public void onPop(Bundle bundle) {

				LoggingUtil.INSTANCE.debug();

			}
		});
	}

	/**
	 * The verification callback goes to the fragment; the stack listener does nothing.
	 */
	public void addAdultView(boolean isHidePlayer, AdultFragment.AdultVerifyFinishCallback onSuccess) {
		
		Logger.t(TAG).d(className+" addAdultView - isHidePlayer : "+isHidePlayer);

		PlayerLevelView playerLevelView = getPlayerLevelView();
		if (playerLevelView == null) {
			return;
		}

		playerLevelView.setAdultFragment(isHidePlayer, onSuccess);

		addPopupStack(playerLevelView, false, isHidePlayer, new ViewStateChangeListener() {
			@Override
			public void onPop(Bundle bundle) {

			}
		});
	}

	/**
	 * saveStack false, so the next addStack push replaces this view rather than stacking on it.
	 */
	public void addPayAllView() {
		
		Logger.t(TAG).d(className+" addPayAllView");

		PlayerLevelView playerLevelView = getPlayerLevelView();
		if (playerLevelView == null) {
			return;
		}

		playerLevelView.setPayAllFragment();

		addStack(playerLevelView, false, false, new ViewStateChangeListener() {
			@Override
			public void onPop(Bundle bundle) {

				LoggingUtil.INSTANCE.debug();

			}
		});
	}

	/**
	 * A logged-out user gets the login overlay instead, with an empty callback, so this code does
	 * not open the pay view after login and the listener is never attached.
	 */
	public void addPayAllView(ViewStateChangeListener listener) {
		
		Logger.t(TAG).d(className+" addPayAllView - ViewStateChangeListener");

		if (!JTBCNowApplication.getInstance().isLogin()) {

			addLoginView(false, new LoginFragment.LoginFinishCallback() {
				@Override
				public void onSuccess() {

				}
			});
			return;
		}

		PlayerLevelView playerLevelView = getPlayerLevelView();
		if (playerLevelView == null) {
			return;
		}

		playerLevelView.setPayAllFragment();

		addStack(playerLevelView, false, false, listener);
	}

	/**
	 * Logged out: onSuccess goes to the login overlay. Logged in: onSuccess is not used, and the
	 * pay view gets a listener that does nothing.
	 */
	public void addPayAllView(LoginFragment.LoginFinishCallback onSuccess) {
		
		Logger.t(TAG).d(className+" addPayAllView - LoginFinishCallback");

		if (!JTBCNowApplication.getInstance().isLogin()) {

			addLoginView(false, onSuccess);

			return;
		}

		PlayerLevelView playerLevelView = getPlayerLevelView();
		if (playerLevelView == null) {
			return;
		}

		playerLevelView.setPayAllFragment();

		addStack(playerLevelView, false, false, new ViewStateChangeListener() {
			@Override
			public void onPop(Bundle bundle) {

			}
		});
	}

	/**
	 * isHidePlayer only matters on the login path; the pay view itself is always pushed with
	 * addStack.
	 */
	public void addPayAllView(boolean isHidePlayer, LoginFragment.LoginFinishCallback onSuccess) {
		LoggingUtil.INSTANCE.debug();
		if (!JTBCNowApplication.getInstance().isLogin()) {

			addLoginView(isHidePlayer, onSuccess);
			return;
		}

		PlayerLevelView playerLevelView = getPlayerLevelView();
		if (playerLevelView == null) {
			return;
		}

		playerLevelView.setPayAllFragment();

		addStack(playerLevelView, false, false, new ViewStateChangeListener() {
			@Override
			public void onPop(Bundle bundle) {

			}
		});
	}

	/**
	 * isHidePlayer picks the form: an overlay that hides the player and keeps the current top, or
	 * a replaceable addStack entry.
	 */
	public void addPayOneView(boolean isHidePlayer, String vodId, ViewStateChangeListener listener) {
		
		Logger.t(TAG).d(className+" addPayOneView - isHidePlayer : "+isHidePlayer+", vodId : "+vodId);

		if (!JTBCNowApplication.getInstance().isLogin()) {

			addLoginView(isHidePlayer, new LoginFragment.LoginFinishCallback() {
				@Override
				public void onSuccess() {

				}
			});

			return;
		}

		PlayerLevelView playerLevelView = getPlayerLevelView();
		if (playerLevelView == null) {
			return;
		}

		playerLevelView.setPayOneFragment(vodId, isHidePlayer);

		if (isHidePlayer) {

			addPopupStack(playerLevelView, false, isHidePlayer, listener);

		} else {
			addStack(playerLevelView, false, false, listener);
		}
	}

	/**
	 * Same login check and overlay-or-stack choice as addPayOneView; the token is only passed on
	 * to the fragment.
	 */
	public void addPayAllow(boolean isHidePlayer, String transactionId, String kakaoToken, ViewStateChangeListener listener) {
		
		Logger.t(TAG).d(className+" addPayAllow - isHidePlayer : "+isHidePlayer+", vodId : "+transactionId+", params : "+kakaoToken);

		if (!JTBCNowApplication.getInstance().isLogin()) {

			addLoginView(isHidePlayer, new LoginFragment.LoginFinishCallback() {
				@Override
				public void onSuccess() {

				}
			});

			return;
		}

		PlayerLevelView playerLevelView = getPlayerLevelView();
		if (playerLevelView == null) {
			return;
		}

		playerLevelView.setPayAllowFragment(transactionId, kakaoToken, isHidePlayer);

		if (isHidePlayer) {

			addPopupStack(playerLevelView, false, isHidePlayer, listener);

		} else {
			addStack(playerLevelView, false, false, listener);
		}
	}

	/**
	 * Replaceable (saveStack false) stack entry carrying the caller's listener.
	 */
	public void addVoucherView(ViewStateChangeListener listener) {
		
		Logger.t(TAG).d(className+" addVoucherView - ViewStateChangeListener");

		PlayerLevelView playerLevelView = getPlayerLevelView();
		if (playerLevelView == null) {
			return;
		}

		playerLevelView.setVoucherFragment();

		addStack(playerLevelView, false, false, listener);
	}

	/**
	 * Replaceable stack entry carrying the caller's listener.
	 */
	public void addPolicyView(ViewStateChangeListener listener) {

		Logger.t(TAG).d(className + " addPolicyView - ViewStateChangeListener");

		PlayerLevelView playerLevelView = getPlayerLevelView();
		if (playerLevelView == null) {
			return;
		}

		playerLevelView.setPolicyFragment();

		addStack(playerLevelView, false, false, listener);
	}

	/**
	 * Same overlay-or-stack choice as addPayOneView, without a login check.
	 */
	public void addVoucherStartView(boolean isHidePlayer, String voucherKey, String voucherPack, ViewStateChangeListener listener) {
		
		Logger.t(TAG).d(className+" addVoucherStartView - isHidePlayer : "+isHidePlayer+", vodId : "+voucherKey+", params : "+voucherPack);

		PlayerLevelView playerLevelView = getPlayerLevelView();
		if (playerLevelView == null) {
			return;
		}

		playerLevelView.setVoucherStartFragment(voucherKey, voucherPack, isHidePlayer);

		if (isHidePlayer) {

			addPopupStack(playerLevelView, false, isHidePlayer, listener);

		} else {
			addStack(playerLevelView, false, false, listener);
		}
	}

	/**
	 * Settings stays on the stack (saveStack true); popping it reopens the side drawer.
	 */
	public void addSettingView() {
		
		Logger.t(TAG).d(className+" addSettingView");

		PlayerLevelView playerLevelView = getPlayerLevelView();
		if (playerLevelView == null) {
			return;
		}

		playerLevelView.setSettingFragment();

		addStack(playerLevelView, false, true);
	}

	/**
	 * Dims the player frame before showing the dialog; popPopupStack removes the dim. saveStack
	 * true keeps the dialog underneath if another view is pushed over it.
	 */
	public void addJsDialogView(boolean isHidePlayer, String title, String message, String btn_text, IOnClickDialogListener listener) {
		
		Logger.t(TAG).d(className+" addJsDialogView");

		PlayerLevelView playerLevelView = getPlayerLevelView();
		if (playerLevelView == null) {
			return;
		}

		PlayerManager.I.setPlayerFrameDim(R.color.color_99000000);
		playerLevelView.setJsDialogView(isHidePlayer, title, message, btn_text, listener);

		addPopupStack(playerLevelView, true);
	}

	/**
	 * Without a listener only a one-button dialog can be shown; with one, the two-button form
	 * receives it.
	 */
	public void addButtonDialogView(String title, String msg, String btn_text, OnSingleClickListener listener) {

		commonButtonDialog = new CommonButtonDialog(mContext, R.style.Dialog);
		// 예외처리.
		if (listener == null) {
			commonButtonDialog.showOneButtonDialog(title, msg, btn_text);
		} else {
			commonButtonDialog.showTwoButtonDialog(title, msg, btn_text, listener);
		}
	}

	public void addButtonDialogView(String title, String msg, OnSingleClickListener listener) {

		commonButtonDialog = new CommonButtonDialog(mContext, R.style.Dialog);
		commonButtonDialog.showOneButtonDialog(title, msg, listener);
	}

	public void addButtonDialogView(String title, String msg, String leftStr, String rightStr, OnSingleClickListener listener) {

		commonButtonDialog = new CommonButtonDialog(mContext, R.style.Dialog);
		commonButtonDialog.showCustomButtonDialog(title, msg, leftStr, rightStr, listener);
	}

	/**
	 * A dialog that exists but is not showing is kept rather than cleared. When no button dialog
	 * exists the method returns early, so the claim dialog stays open.
	 */
	public void removeButtonDialogView() {

		if (commonButtonDialog == null) {
			return;
		}

		if (commonButtonDialog.isShowing()) {
			commonButtonDialog.dismiss();
			commonButtonDialog = null;
		}

		removeClaimDialogView(); //댓글 신고하기 팝업
	}

	/**
	 * Casts the activity to MainActivity, so it requires one.
	 */
	public void addClaimDialogView(ArrayList<CommentClaimData> claimDataList, CommentClaimDialog.IClaimListener listener){

		commentClaimDialog = new CommentClaimDialog((MainActivity)mContext, claimDataList, listener);
		commentClaimDialog.show();
	}

	public void removeClaimDialogView() {

		if (commentClaimDialog == null) {
			return;
		}

		if (commentClaimDialog.isShowing()) {
			commentClaimDialog.dismiss();
			commentClaimDialog = null;
		}
	}

	/**
	 * Dimmed overlay like addJsDialogView, closed through popPopupStack.
	 */
	public void addTwoButtonPopupView(String title, String content, String ellipsisString, View.OnClickListener listener) {

		LoggingUtil.INSTANCE.debug();

		PlayerLevelView playerLevelView = getPlayerLevelView();
		if (playerLevelView == null) {
			return;
		}

		PlayerManager.I.setPlayerFrameDim(R.color.color_99000000);
		playerLevelView.setTwoButtonPopupFragment(title, content, ellipsisString, listener);

		addPopupStack(playerLevelView, true);
	}

	/**
	 * Dimmed overlay like addJsDialogView, closed through popPopupStack.
	 */
	public void addNoticePopupView(String msg, String btn_text, View.OnClickListener onClickListener) {
		
		Logger.t(TAG).d(className+" addNoticePopupView  - message : "+msg);

		PlayerLevelView playerLevelView = getPlayerLevelView();
		if (playerLevelView == null) {
			return;
		}

		PlayerManager.I.setPlayerFrameDim(R.color.color_99000000);
		playerLevelView.setNoticePopupFragment(msg, btn_text, onClickListener);

		addPopupStack(playerLevelView, true);
	}

	/**
	 * Unlike the other popup adders, this one sets no player dim.
	 */
	public void addPushDeviceSettingPopupView() {
		
		Logger.t(TAG).d(className+" addPushDeviceSettingPopupView");

		PlayerLevelView playerLevelView = getPlayerLevelView();
		playerLevelView.setPushDeviceSettingPopupFragment();
		addPopupStack(playerLevelView, true);
	}

	/**
	 * Saved (saveStack true) entry; popping it reopens the side drawer.
	 */
	public void addNoticeView() {
		
		Logger.t(TAG).d(className+" addNoticeView");

		PlayerLevelView playerLevelView = getPlayerLevelView();
		if (playerLevelView == null) {
			return;
		}

		playerLevelView.setNoticeFragment();

		addStack(playerLevelView, false, true);
	}

	/**
	 * Same as addNoticeView but passes the link to the fragment.
	 */
	public void addNoticeView(String noticeLinkUrl) {
		
		Logger.t(TAG).d(className+" addNoticeView - linkUrl : "+noticeLinkUrl);

		PlayerLevelView playerLevelView = getPlayerLevelView();
		if (playerLevelView == null) {
			return;
		}
		playerLevelView.setNoticeFragment(noticeLinkUrl);

		addStack(playerLevelView, false, true);
	}

	/**
	 * Saved (saveStack true) non-player entry.
	 */
	public void addEventView() {
		
		Logger.t(TAG).d(className+" addEventView");

		PlayerLevelView playerLevelView = getPlayerLevelView();
		if (playerLevelView == null) {
			return;
		}

		playerLevelView.setEventFragment();

		addStack(playerLevelView, false, true);
	}

	/**
	 * Saved entry; popBackStackWhereThumbnail reopens the drawer when it is popped.
	 */
	public void addAppPushListView() {
		
		Logger.t(TAG).d(className+" addAppPushListView");

		PlayerLevelView playerLevelView = getPlayerLevelView();
		if (playerLevelView == null) {
			return;
		}

		playerLevelView.setAppPushListFragment();

		addStack(playerLevelView, false, true);
	}

	/**
	 * Pads by the height of a 16:9 area as wide as the device. Example: width 1080 gives 1080*9/16
	 * = 607 in integer math; with the bottom menu, the menu height is subtracted and 15dp added.
	 * Any exception pads by 0.
	 */
	public void setListBottomPadding(View layout, boolean isAbleBottomMenu) {
		
		int bottomPadding = 0;
		try {
			bottomPadding = (Util.getDeviceWidth(mContext) * 9) / 16;
			if (isAbleBottomMenu) {
				bottomPadding -= (int) mContext.getResources().getDimension(R.dimen.main_bottom_menu_height4);
				bottomPadding += (int) Util.convertDpToPx(mContext, 15.0F);
			}
		} catch (Exception e) {
			e.printStackTrace();
                LoggingUtil.INSTANCE.error();
			bottomPadding = 0;
		}
		layout.setPadding(0, 0, 0, bottomPadding);
	}

	/**
	 * The top view and the top record are captured before popBackStackForSave removes them from
	 * the stacks; the record is dropped only when the top is a player.
	 */
	public void savePopupPlayerView() {

		Logger.t(TAG).d(className+" savePopupPlayerView");

		OnAirToastClose();

		if (mViewStack != null && mViewStack.size() > 0) {

			mPopupPlayerView = mViewStack.get(mViewStack.size() - 1);

			if (mPlayingStack != null && mPlayingStack.size() > 0) {
				mPopupPlayingInfo = mPlayingStack.get(mPlayingStack.size() - 1);
			}
			popBackStackForSave();
		}

	}

	/**
	 * Requires a saved popup player, since mPopupPlayerView is read without a null check. The
	 * record is pushed after addStackForReturn, because that method may drop the last record on
	 * player-over-player.
	 */
	public void returnPlayerView() {
		
		Logger.t(TAG).d(className+" returnPlayerView");

		if (mViewStack == null) {
			mViewStack = new ArrayList<>();
		}

		if (mPopupPlayerView.view instanceof PlayerView) {
			((PlayerView) mPopupPlayerView.view).updateContentsFragment();
		}
		addStackForReturn(mPopupPlayerView.view, mPopupPlayerView.isPlayer, mPopupPlayerView.saveStack);
		mPlayingStack.add(mPopupPlayingInfo);

		mPopupPlayerView = null;
		mPopupPlayingInfo = null;
	}

	public ViewInfo getPopupPlayerView() {
		return mPopupPlayerView;
	}

	/**
	 * Removes the saved player's fragment and forgets both saved fields; it does nothing when no
	 * player is saved.
	 */
	public void removePopupPlayerView() {

		Logger.t(TAG).d(className+" removePopupPlayerView");

		if (mPopupPlayerView != null) {
			if (mPopupPlayerView.view instanceof PlayerView) {
				((PlayerView) mPopupPlayerView.view).removeFragment();
			}

			mPopupPlayerView = null;
			mPopupPlayingInfo = null;
		}
	}

	/**
	 * getCurFragment is called again for each check, but only one of these fragment types can
	 * match.
	 */
	public void closeKeyboard() {
		if (getCurFragment() != null) {
			if (getCurFragment() instanceof LiveDetailFragment) {

				((LiveDetailFragment) getCurFragment()).hideKeyBoard();
			}
			if (getCurFragment() instanceof VodDetailFragment) {

				((VodDetailFragment) getCurFragment()).hideKeyBoard();
			}
			if (getCurFragment() instanceof ClipDetailFragment) {

				((ClipDetailFragment) getCurFragment()).hideKeyBoard();
			}
			if (getCurFragment() instanceof SearchFragment) {

				((SearchFragment) getCurFragment()).hideKeyBoard();
			}
		}
	}

	/**
	 * Resize applies only when the activity is a MainActivity; otherwise the mode is left as it
	 * is.
	 */
	public void setAdjustResize() {
		if (mContext instanceof MainActivity) {
			mContext.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		}
	}

	public void setAdjustPan() {
		if (mContext instanceof MainActivity) {
			mContext.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
		}
	}

	/**
	 * Search gets pan and everything else gets resize; unlike setAdjustResize, this does not check
	 * the activity type.
	 */
	public void setAdjust() {
		LoggingUtil.INSTANCE.debug();
		if (getCurFragment() != null) {

			if (getCurFragment() instanceof SearchFragment) {

				mContext.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
			} else {

				mContext.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
			}
		} else {

			mContext.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		}
	}

	/**
	 * Removes only the view entry; the matching PlayingInfo is the caller's job. An exception is
	 * logged, and the entry may then remain on the stack.
	 */
	public void removeCurView() {

		try {

			if (mViewStack != null && mViewStack.size() > 0) {
				View view = mViewStack.get(mViewStack.size() - 1).view;

				Logger.t(TAG).d(className+" removeCurView - curView : "+view);

				if (view != null) {

					if (view instanceof PlayerView) {
						((PlayerView) view).removeFragment();
					} else if (view instanceof PlayerLevelView) {
						((PlayerLevelView) view).removeFragment();
					} else if (view instanceof WeeklyTableView) {
						((WeeklyTableView) view).removeFragment();
					} else {
						Util.e("removeCurView", "no type");
					}
				}

				mRootView.removeView(view);
				mViewStack.remove(mViewStack.size() - 1);
			}

		} catch (Exception e) {
			e.printStackTrace();
			LoggingUtil.INSTANCE.error();
		}
	}

	/**
	 * Unlike removeCurView, a PlayerView's fragment is left in place so the view can be shown
	 * again by returnPlayerView.
	 */
	public void removeCurViewForSave() {
		
		Logger.t(TAG).d(className+" removeCurViewForSave");

		try {

			if (mViewStack != null && mViewStack.size() > 0) {
				View view = mViewStack.get(mViewStack.size() - 1).view;

				if (view != null) {
					if (view instanceof PlayerLevelView) {
						((PlayerLevelView) view).removeFragment();
					} else if (view instanceof WeeklyTableView) {
						((WeeklyTableView) view).removeFragment();
					}
				}

				mRootView.removeView(view);
				mViewStack.remove(mViewStack.size() - 1);
			}

		} catch (Exception e) {
			e.printStackTrace();
			LoggingUtil.INSTANCE.error();
		}
	}

	/**
	 * Fetches voucher state asynchronously; the toast is added only when the user is not logged in
	 * with a voucher whose goodsType is other than COUNT, no toast exists yet, and the state is
	 * ENABLE_SHOW. Example: a logged-out user in ENABLE_SHOW gets the toast.
	 */
	public void showOnAirToastLayout(final RelativeLayout parentLayout, final String chIdx) {
		
		Logger.t(TAG).d(className+" showOnAirToastLayout");

		new Voucher((BaseActivity) mContext).execute(new Voucher.Callback() {
			@Override
			public void onSuccess(Voucher.Response response) {

				LoggingUtil.INSTANCE.debug();

				if ((JTBCNowApplication.getInstance().isLogin() && response.isVoucher && !response.voucherPack.goodsType.equals("COUNT")) || mOnAirToastLayout != null || toastType != ToastType.ENABLE_SHOW) {
					return;
				}

				mOnAirToastLayout = new OnAirToastLayout(mContext, chIdx, new OnAirToastLayout.OnClickListener() {
					@Override
					public void close(boolean isNoToastShow) {
						// OnAirToastClose sets SHOWING first; choosing "don't show" then overrides
						// it with DISABLE_SHOW.
						OnAirToastClose();
						if (isNoToastShow) {
							toastType = ToastType.DISABLE_SHOW;
						}
					}

					@Override
					public void qualityUp() {
						LoggingUtil.INSTANCE.debug();
						I.addPayAllView();
						OnAirToastClose();
						PlayerManager.I.playerRelease(true);
					}
				});

				parentLayout.addView(mOnAirToastLayout);

			}

			@Override
			public void onNetworkError() {

                LoggingUtil.INSTANCE.error();

			}
		});
	}

	/**
	 * Detaches and closes the toast only when it is attached, but always clears the field. The
	 * state moves to SHOWING unless it is disabled, so no new toast appears until
	 * addLiveDetailView resets it to ENABLE_SHOW.
	 */
	public void OnAirToastClose() {

		LoggingUtil.INSTANCE.debug();

		if (mOnAirToastLayout != null && mOnAirToastLayout.getParent() != null) {

			((ViewManager) mOnAirToastLayout.getParent()).removeView(mOnAirToastLayout);
			mOnAirToastLayout.closePopup();
		}

		mOnAirToastLayout = null;

		if (toastType != ToastType.DISABLE_SHOW) {
			toastType = ToastType.SHOWING;
		}
	}

	/**
	 * Toast state: ENABLE_SHOW allows one, DISABLE_SHOW means the user chose not to see it again,
	 * and SHOWING blocks it until the next live view.
	 */
	enum ToastType {
		ENABLE_SHOW,     //보이기 가능
		DISABLE_SHOW,    //보이기 불가능 (다시보지 않기)
		SHOWING         //show
	}

	enum ToastNewsType {
		ENABLE_SHOW,     //보이기 가능
		DISABLE_SHOW,    //보이기 불가능 (다시보지 않기)
		SHOWING         //show
	}

	public void peekPlayingInfo() {
		if (mPlayingStack != null && !mPlayingStack.isEmpty()) {
			PlayingInfo info = mPlayingStack.get(mPlayingStack.size() - 1);
		}
	}

}
