/*
 * Turns touches on the player into layout changes and callbacks. In portrait, a vertical drag
 * shrinks the full-width player toward a mini player in the lower right, or drags an existing mini
 * player around. In landscape, a long downward swipe asks for an orientation change. Taps and
 * double taps go to an IGestureListener, and a second listener resizes the player by horizontal
 * drag. State flows from ACTION_DOWN through ACTION_MOVE to ACTION_UP in shared fields:
 * isShowingPanel, isMoving and isChangeOrientation. On lift, the listener either reports an
 * orientation change, finishes the shrink in changeMiniPlayer, or animates back to full size.
 */
package com.garredex.tv.player;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.garredex.commonlib.util.FirebaseAnalyticsUtil;
import com.garredex.commonlib.util.LoggingUtil;
import com.garredex.customplayer.controller.IGestureListener;
import com.garredex.tv.JTBCNowApplication;
import com.garredex.tv.R;
import com.garredex.tv.common.define.Constants;
import com.garredex.tv.common.util.Util;
import com.garredex.tv.common.view.ScrollChangedWebView;
import com.garredex.tv.main.MainActivity;
import com.garredex.tv.manager.FragmentStackManager;
import com.garredex.tv.manager.ViewControlManager;
import com.garredex.tv.player.view.PlayerView;
import com.garredex.tv.videosetting.VideoSettingUtil;

public class PlayerTouchEventUtil {
	/**
	 * True while the player is full width, so a portrait drag shrinks it. changeMiniPlayer sets it
	 * false, after which a drag moves the mini player freely.
	 */
	private boolean isShowingPanel = true; //최초 보여지게

	/**
	 * Horizontal offset of the mini player's left edge, which is max width minus min width. On a
	 * 1080-pixel-wide portrait screen this is 1080 - 810 = 270.
	 */
	private int panelTotalDistanceX; //가로 총 우측이동 위치
	/**
	 * Vertical travel of the shrink drag. It is recomputed from the real device height on every
	 * ACTION_DOWN and in changeMiniPlayer.
	 */
	private int panelTotalDistanceY; //세로 총 하단이동 위치

	/**
	 * Filled by setPanelWidthHeight. Each height is the 16:9 height of the matching width.
	 */
	private int panelMinWidth;
	private int panelMinHeight;
	private int panelMaxWidth;
	private int panelMaxHeight;
	/**
	 * Subtracted from the player's Y in proportion to the shrink, so the finished mini player sits
	 * this far above where the contents frame ends up.
	 */
	private int bottomMenuHeight = 0; //하단 메뉴 높이

	/**
	 * Pixels the corrected vertical drag must exceed before a portrait drag counts as moving, or a
	 * landscape swipe counts as an orientation change.
	 */
	private final static int MOVING_DISTANCE = 115;

	/**
	 * Finger position inside the touched view at ACTION_DOWN. Subtracting it from raw coordinates
	 * gives where the view's top-left would be.
	 */
	private float touchX;
	private float touchY;
	/**
	 * Both frame fields are set to the same view. Its layout params are cast to
	 * RelativeLayout.LayoutParams, so its parent must be a RelativeLayout.
	 */
	private final View mPlayerFrame;
	private final View mMainPlayerFrame;
	/**
	 * Must be a FrameLayout, because the constructor adds the click-blocking overlay to it by
	 * casting.
	 */
	private View mContentsFrame;

	private final Context mContext;

	public OnPopupCallback onPopupCallback = null;

	//포지션값 확인을 위한 변수
	private float offsetX;
	private float offsetY;

	private int originalXPos;
	private int originalYPos;

	/**
	 * Last raw X that the expand listener has applied to the width. When the width is clamped, it
	 * is shifted by the amount cut off.
	 */
	private float curX;

	private final GestureDetector mGestureDetector;

	/**
	 * mContext is assigned first because setPanelWidthHeight reads only the context. The frame
	 * views are assigned after it.
	 */
	public PlayerTouchEventUtil(Context context, View mainPlayerFrame, View contentsFrame, IGestureListener gestureCallback) {
		mContext = context;
		this.gestureCallback = gestureCallback;

		setPanelWidthHeight();

		mMainPlayerFrame = mainPlayerFrame;
		mPlayerFrame = mainPlayerFrame;
		mContentsFrame = contentsFrame;

		if (clickArea != null) {
			try {
				((FrameLayout) contentsFrame).removeView(clickArea);
			} catch (Exception e) {

			}
		}

		// layoutRight and dimView are set only for a MainActivity context, and openLeftList and
		// openRightList dereference them.
		if (mContext instanceof MainActivity) {
			MainActivity activity = (MainActivity) mContext;
			layoutRight = activity.getSettingRightLayout();
			dimView = activity.getDimView();
			dimView.setOnClickListener(v -> closeRightList());
		}
		// Width of the right-side panel. openRightList slides the panel in by exactly this amount.
		listAreaFrameWidth = mContext.getResources().getDimension(R.dimen.land_setting_frame_width);

		//플레이어 이동 중 뒤쪽 터치를 막기 위한 영역
		clickArea = new FrameLayout(mContext);
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
				FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER);
		clickArea.setLayoutParams(params);
		clickArea.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_00000000));
		((FrameLayout) mContentsFrame).addView(clickArea);
		setBackgroundClickable(false);

		// Default height. setHasBottomMenu can later change it to 0.
		bottomMenuHeight = (int) mContext.getResources().getDimension(R.dimen.main_bottom_menu_height4);

		// The gestureListener field's initializer has already run before this constructor body, so
		// it is non-null here.
		mGestureDetector = new GestureDetector(mContext, gestureListener);

		// getPlayerTouchListener returns null until this runs.
		makeOnairTouchListener();
	}

	/**
	 * For a 1080x2340 screen in either orientation outside multi-window: min 810x455, max
	 * 1080x607, distanceX 270, distanceY 2340 - 455 = 1885.
	 */
	public void setPanelWidthHeight() {
		if (mContext != null) {
			boolean isInMultiWindow = false;
			if (mContext instanceof Activity) {
				isInMultiWindow = ((Activity) mContext).isInMultiWindowMode();
			}
			int width = Util.getDeviceWidth(mContext);
			int height = Util.getDeviceHeight(mContext);

			int portraitWidth = width;
			int portraitHeight = height;

			//멀티윈도우가 아닐 경우 세로 기준 크기로 고정
			if (!isInMultiWindow) {
				portraitWidth = width < height ? width : height;
				portraitHeight = width < height ? height : width;
			}
			//초기 가로 세로 만큼
			panelMinWidth = (portraitWidth * 3) / 4;
			panelMinHeight = (panelMinWidth * 9) / 16;
			//최대 가로 세로 만큼
			panelMaxWidth = portraitWidth;
			panelMaxHeight = (panelMaxWidth * 9) / 16;
			//최대 : 최소만큼 가로 이동
			panelTotalDistanceX = panelMaxWidth - panelMinWidth;
			panelTotalDistanceY = portraitHeight - panelMinHeight;

			//가로 모드 레이아웃 너비
			if (JTBCNowApplication.getInstance().isUseSoftNavigation() && !Util.isBottomNavigationBar(mContext))
				landLayoutWidth = portraitHeight + Util.getNavigationBarHeight(mContext);
			else
				landLayoutWidth = portraitHeight;
		}
	}

	public void setIsArchive(boolean isArchive) {
		this.isArchive = isArchive;
	}
	private boolean mHasBottomMenu = false;

	/**
	 * Only changes the offset used for later drags. A player already in place is not moved.
	 */
	public void setHasBottomMenu(boolean hasBottomMenu){
		mHasBottomMenu = hasBottomMenu;

		if(mHasBottomMenu){
			bottomMenuHeight = (int)mContext.getResources().getDimension(R.dimen.main_bottom_menu_height4);
		}else {
			bottomMenuHeight = 0;
		}
	}

	/**
	 * Reset to NONE at each ACTION_DOWN on the list listener.
	 */
	private Constants.ARCHIVE_TOUCH archive_touch = Constants.ARCHIVE_TOUCH.NONE;

	/**
	 * Full screen is judged only by landscape orientation, not by any stored flag.
	 */
	public boolean getIsFullScreen() {
		return mContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
	}

	public View.OnTouchListener getPlayerTouchListener() {
		return mOnTouchListener;
	}

	public View.OnTouchListener getExpandTouchListener() {
		return mExpandTouchListener;
	}

	private View.OnTouchListener mOnTouchListener;

	//확대 축소 가능한 터치 리스너
	public void makeOnairTouchListener() {
		// Touches on a ScrollChangedWebView return false at once so the web view gets them. Any
		// exception while closing the keyboard is logged, and handling continues.
		mOnTouchListener = (v, event) -> {
			try{
				if (v instanceof ScrollChangedWebView) return false; //현재 레이아웃터치
				switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN:
						ViewControlManager.I.closeKeyboard();
						break;
				}

			} catch (Exception e) {
				LoggingUtil.INSTANCE.error();
			}
			// The context is cast to MainActivity, so this listener requires one.
			boolean isInMultiWindow = ((MainActivity)mContext).isInMultiWindowMode();


			switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					// Recomputed each gesture so the drag range follows the current real display
					// height.
					panelTotalDistanceY = Util.getRealDeviceHeight(mContext) - panelMinHeight; // 최대 이동 가능 세로 픽셀
					touchX = event.getX();
					touchY = event.getY();

					// Each gesture starts as not moving, with the overlay unclickable.
					isMoving = false;
					setBackgroundClickable(false);
					break;
				case MotionEvent.ACTION_MOVE:

					// Portrait outside multi-window drags the player, and landscape only looks for
					// a rotation swipe. Portrait in multi-window ignores moves.
					if (!getIsFullScreen() && !isInMultiWindow) { // Move on Portrait Mode
						float touchCurrentX = event.getRawX();
						// touchY2 is the raw finger Y minus the grab offset, which is where the
						// view's top would go. It is then corrected below by the status bar
						// height.
						float touchY2 = event.getRawY() - touchY;

						//상단 상태바 높이만큼 보정
						touchY2 = touchY2 - (Util.getDisplayCutoutTop() > 0 ? Util.getDisplayCutoutTop() : (int) Util.convertDpToPx(mContext, 25));
						float touchX2 = touchCurrentX - touchX;

						// Once the drag passes MOVING_DISTANCE, isMoving stays true for the rest
						// of the gesture.
						if (isShowingPanel) {
							if (Math.abs(touchY2) > MOVING_DISTANCE) {
								isMoving = true;
								setBackgroundClickable(true);
							}
							if (isMoving) {
								if (touchY2 > 0 && touchY2 < panelTotalDistanceY) {
									// With distanceY 1885 and touchY2 942.5, scaleRate is 0.5. X
									// becomes 135, width 1080 - 135 = 945 and height 531. The
									// contents move down 942, and Y is 942.5 minus half the bottom
									// menu height.
									float scaleRate = touchY2 / panelTotalDistanceY;

									float moveDistanceX = (panelTotalDistanceX) * scaleRate;
									int playerWidth = (int) (panelMaxWidth - (panelMaxWidth - panelMinWidth) * scaleRate);
									int playerHeight = (playerWidth * 9) / 16;

									RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mPlayerFrame.getLayoutParams();
									params.width = playerWidth;
									params.height = playerHeight;
									mPlayerFrame.setLayoutParams(params);
									mContentsFrame.setTranslationY((int) touchY2);
									mPlayerFrame.setY(touchY2 - (bottomMenuHeight * scaleRate));
									mPlayerFrame.setX(moveDistanceX);
									isChangeOrientation = false;
								} else if (touchY2 <= 0 ) {
									RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mPlayerFrame.getLayoutParams();
									params.width = panelMaxWidth;
									params.height = panelMaxHeight;
									mPlayerFrame.setLayoutParams(params);
									mContentsFrame.setTranslationY(0);
									mPlayerFrame.setY(0);
									mPlayerFrame.setX(0);
									isChangeOrientation = true;
								} else if (touchY2 >= panelTotalDistanceY) {
									RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mPlayerFrame.getLayoutParams();
									params.width = panelMinWidth;
									params.height = panelMinHeight;
									mPlayerFrame.setLayoutParams(params);
									mContentsFrame.setTranslationY(panelTotalDistanceY);
									mPlayerFrame.setY(panelTotalDistanceY - bottomMenuHeight);
									mPlayerFrame.setX(panelTotalDistanceX);
									isChangeOrientation = false;
								}
							}
						} else {
							// Free drag of the mini player, clamped to X in 0..panelMaxWidth -
							// width and Y in 0..device height - height. For a measured width of
							// 810, X tops out at 270.
							int playerMaxX = panelMaxWidth - mPlayerFrame.getMeasuredWidth();
							int playerMaxY = Util.getDeviceHeight(mContext) - mPlayerFrame.getMeasuredHeight();
							if (touchY2 > 0
									&& touchY2 < playerMaxY
									&& touchX2 > 0
									&& touchX2 < playerMaxX) {
								mPlayerFrame.setY(touchY2);
								mPlayerFrame.setX(touchX2);
							} else {
								if (touchY2 <= 0) {
									mPlayerFrame.setY(0);
								} else if (touchY2 >= playerMaxY) {
									mPlayerFrame.setY(playerMaxY);
								} else {
									mPlayerFrame.setY(touchY2);
								}
								if (touchX2 <= 0) {
									mPlayerFrame.setX(0);
								} else if (touchX2 >= playerMaxX) {
									mPlayerFrame.setX(playerMaxX);
								} else {
									mPlayerFrame.setX(touchX2);
								}
							}
						}
					} else if (getIsFullScreen()) {
						// In landscape, only a downward swipe longer than MOVING_DISTANCE sets the
						// flag. Short or upward swipes clear it.
						float touchY3 = event.getRawY() - touchY;
						//상단 상태바 높이만큼 보정
						touchY3 = touchY3 - (Util.getDisplayCutoutTop() > 0 ? Util.getDisplayCutoutTop() : (int) Util.convertDpToPx(mContext, 25));
						if (Math.abs(touchY3) < MOVING_DISTANCE) {
							isChangeOrientation = false;
						} else if (touchY3 < 0) {
							isChangeOrientation = false;
						} else {
							isChangeOrientation = true;
						}
					}
					break;
				case MotionEvent.ACTION_UP:
				case MotionEvent.ACTION_CANCEL:
					// An orientation change takes precedence over shrink completion. The callback
					// gets the current full-screen state.
					if (isChangeOrientation) {
						FirebaseAnalyticsUtil.INSTANCE.logEventGesture(getIsFullScreen(), false, PlayerManager.I.getPlayerType());
						isMoving = false;
						if (gestureCallback != null) {
							gestureCallback.onChangeOrientation(getIsFullScreen());
						}

						isChangeOrientation = false;
					} else if (isShowingPanel && isMoving) {
						// A fixed 300-pixel Y threshold decides between finishing the shrink and
						// springing back.
						if (mPlayerFrame.getY() > 300) {
							changeMiniPlayer();
							FirebaseAnalyticsUtil.INSTANCE.logEventGesture(getIsFullScreen(), true, PlayerManager.I.getPlayerType());
						} else {
							// setX and setY during the drag wrote translation relative to the
							// layout position, so animating translation to 0 returns the player to
							// its spot.
							ObjectAnimator.ofFloat(mPlayerFrame, "translationY", 0f).setDuration(200).start();
							ObjectAnimator.ofFloat(mPlayerFrame, "translationX", 0f).setDuration(200).start();

							RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mPlayerFrame.getLayoutParams();
							ValueAnimator va = ValueAnimator.ofInt(params.width,  panelMaxWidth);
							va.setDuration(200);
							va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

								@Override
								public void onAnimationUpdate(ValueAnimator animation) {
									Integer value = (Integer) animation.getAnimatedValue();
									mPlayerFrame.getLayoutParams().width = value.intValue();
									mPlayerFrame.requestLayout();
								}
							});
							va.start();

							ValueAnimator va2 = ValueAnimator.ofInt(params.height,  panelMaxHeight);

							va2.setDuration(200);
							va2.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
								@Override
								public void onAnimationUpdate(ValueAnimator animation) {
									Integer value = (Integer) animation.getAnimatedValue();
									mPlayerFrame.getLayoutParams().height = value.intValue();
									mPlayerFrame.requestLayout();
									// Cleared on every height update, so the drag state is off
									// once the spring-back ends.
									isMoving = false;
									setBackgroundClickable(false);
								}
							});
							va2.start();
							//동시에 진행
							ObjectAnimator.ofFloat(mContentsFrame, "translationY", 0f).setDuration(200).start();

						}
					}

					break;
				default:
					break;
			}

			// Every event also reaches the gesture detector, and its return value becomes this
			// listener's result.
			return mGestureDetector.onTouchEvent(event);
		};
	}

	GestureDetector.OnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {

		@Override
		public boolean onSingleTapConfirmed(MotionEvent e) {
			if (gestureCallback != null)
				gestureCallback.onUseController();
			return true;
		}

		@Override
		public boolean onDoubleTap(MotionEvent e) {
			if(PlayerManager.I.getPlayerType() != Constants.PLAY_TYPE_ONAIR){
				//좌우 영역 더블탭 시 포워드/리와인드
				int seekPoint = getIsFullScreen() ? Util.getRealDeviceWidth(mContext) / 2 : (panelMaxWidth / 2);
				if (seekPoint > e.getX()) { //좌측
					gestureCallback.rewind();
				} else { //우측
					gestureCallback.fastForward();
				}
			}
			return true;
		}
	};

	IGestureListener gestureCallback;
	/**
	 * Set during ACTION_MOVE and consumed and cleared on ACTION_UP or ACTION_CANCEL.
	 */
	boolean isChangeOrientation = false;
	/**
	 * The contents frame slides down by the real device height while the player moves to the mini
	 * corner and shrinks, all over 500 ms. isShowingPanel, onPopup and the drawer unlock take
	 * effect immediately, while the popup hand-off waits for the contents animation to end.
	 */
	public void changeMiniPlayer() {
		panelTotalDistanceY = Util.getRealDeviceHeight(mContext) - panelMinHeight;
		ObjectAnimator animTrans = ObjectAnimator.ofFloat(mContentsFrame, "translationY", Util.getRealDeviceHeight(mContext));
		animTrans.addListener(new Animator.AnimatorListener() {
			@Override
			public void onAnimationStart(Animator animation) {
				isMoving = true;
			}
			@Override
			public void onAnimationEnd(Animator animation) {
				if (gestureCallback != null)
					gestureCallback.onChangeMiniPlayer();

				// Passes the player's final position and measured size once the slide has
				// finished.
				PlayerManager.I.tossPopup(mPlayerFrame.getX(), mPlayerFrame.getY(), mPlayerFrame.getMeasuredWidth(), mPlayerFrame.getMeasuredHeight());
				isMoving = false;
				// isMoving is false at this point, so this disables the overlay.
				setBackgroundClickable(isMoving);
				mContentsFrame.setVisibility(View.GONE);
			}
			@Override
			public void onAnimationCancel(Animator animation) {

			}
			@Override
			public void onAnimationRepeat(Animator animation) {

			}
		});
		animTrans.setDuration(500);
		animTrans.start();

		// These targets match the clamped end position used while dragging past the travel limit.
		ObjectAnimator.ofFloat(mPlayerFrame, "translationY", panelTotalDistanceY - bottomMenuHeight).setDuration(500).start();
		ObjectAnimator.ofFloat(mPlayerFrame, "translationX", panelTotalDistanceX).setDuration(500).start();

		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mPlayerFrame.getLayoutParams();
		ValueAnimator va = ValueAnimator.ofInt(params.width,  panelMinWidth);
		va.setDuration(500);
		va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				Integer value = (Integer) animation.getAnimatedValue();
				mPlayerFrame.getLayoutParams().width = value.intValue();
				mPlayerFrame.requestLayout();
			}
		});
		va.start();

		ValueAnimator va2 = ValueAnimator.ofInt(params.height,  panelMinHeight);
		va2.setDuration(500);
		va2.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				Integer value = (Integer) animation.getAnimatedValue();
				mPlayerFrame.getLayoutParams().height = value.intValue();
				mPlayerFrame.requestLayout();
			}
		});
		va2.start();

		isShowingPanel = false;
		if (onPopupCallback != null) onPopupCallback.onPopup();

		if(FragmentStackManager.I.getMainFragment() != null)
			FragmentStackManager.I.getMainFragment().drawerLock(false);
	}

	/**
	 * True makes the next portrait drag shrink the player again, and false makes it drag freely.
	 */
	public void setIsShowingPanel(boolean isShowingPanel) {
		this.isShowingPanel = isShowingPanel;
	}

	public void setContentsFrame(FrameLayout mContentsFrame) {
		this.mContentsFrame = mContentsFrame;
	}

	/**
	 * True from the threshold crossing or the start of the mini animation until the gesture or
	 * animation ends.
	 */
	boolean isMoving = false;

	private FrameLayout clickArea = null;
	/**
	 * Toggles the overlay and the bottom area of the current PlayerView, or else of the popup
	 * PlayerView. Any exception is ignored.
	 */
	public void setBackgroundClickable(boolean onClickable) {
		try {
			clickArea.setClickable(onClickable);
			if (ViewControlManager.I.getCurView() != null && ViewControlManager.I.getCurView() instanceof PlayerView) {
				((PlayerView) (ViewControlManager.I.getCurView())).setBottomAreaClickable(onClickable);
			} else if (ViewControlManager.I.getPopupPlayerView() != null &&
					ViewControlManager.I.getPopupPlayerView().view != null &&
					ViewControlManager.I.getPopupPlayerView().view instanceof PlayerView) {
				((PlayerView) (ViewControlManager.I.getPopupPlayerView().view)).setBottomAreaClickable(onClickable);
			}
		} catch (Exception e) {

		}
	}

	boolean isArchive = false;

	public View.OnTouchListener getListTouchListener() {
		return mListTouchListener;
	}

	/**
	 * A horizontal drag changes the width and keeps 16:9. Width is clamped between panelMinWidth
	 * and the device width minus the frame's X. With width 900, curX 1000 and the finger at 1040,
	 * width becomes 940 and height 528. All events are consumed.
	 */
	View.OnTouchListener mExpandTouchListener = new View.OnTouchListener() {

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					int[] location = new int[2];

					mMainPlayerFrame.getLocationOnScreen(location);
					originalXPos = location[0];
					originalYPos = location[1];
					offsetX = originalXPos - event.getRawX();
					offsetY = originalYPos - event.getRawY();
					curX = event.getRawX();

					break;

				case MotionEvent.ACTION_MOVE:
					float currentX = event.getRawX();
					RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mMainPlayerFrame.getLayoutParams();
					float moveDistanceX = currentX - curX;

					// When clamped, curX is offset by the difference between the old width and the
					// clamp value rather than set to the finger.
					if (params.width + moveDistanceX <= panelMinWidth) {
						curX = currentX + params.width - panelMinWidth;
						params.width = panelMinWidth;
						params.height = panelMinHeight;
					} else if (params.width + moveDistanceX >= Util.getDeviceWidth(mContext) - mMainPlayerFrame.getX()) {
						curX = currentX + params.width - Util.getDeviceWidth(mContext) + mMainPlayerFrame.getX();
						params.width = (int) (Util.getDeviceWidth(mContext) - mMainPlayerFrame.getX());
						params.height = (params.width * 9) / 16;
					} else {
						curX  = currentX;
						params.width += moveDistanceX;
						params.height = ((params.width * 9) / 16);
					}

					mMainPlayerFrame.setLayoutParams(params);
					break;
			}
			return true;
		}
	};

	private final long lastTouchTime = -1;

	/**
	 * Computed on ACTION_DOWN of the list listener as landLayoutWidth minus leftAreaEndX.
	 */
	float rightAreaStartX;

	float leftAreaEndX; //좌측 영역 끝부터 우측영역 시작까지

	/**
	 * Landscape width from setPanelWidthHeight. It is also the off-screen X from which the right
	 * panel slides in.
	 */
	private float landLayoutWidth;
	private LinearLayout layoutRight;
	private ImageView dimView;
	private final float listAreaFrameWidth;

	/**
	 * A confirmed single tap toggles the layer through onPopupCallback, or logs an error if none
	 * is set. Double tap, fling and scroll report handled, while down and single tap up report not
	 * handled.
	 */
	class GestureListener extends GestureDetector.SimpleOnGestureListener {

		@Override
		public boolean onSingleTapConfirmed(MotionEvent e) {
			if (onPopupCallback != null) {
				onPopupCallback.onLayerVisibleChange();
			} else {
				LoggingUtil.INSTANCE.error("-- onPopupCallback is null");
			}
			return super.onSingleTapConfirmed(e);
		}

		@Override
		public boolean onDoubleTapEvent(MotionEvent e) {
			return super.onDoubleTapEvent(e);
		}

		@Override
		public boolean onDoubleTap(MotionEvent e) {
			return true;
		}

		@Override
		public boolean onDown(MotionEvent e) {
			return false;
		}

		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
			return true;
		}

		@Override
		public void onLongPress(MotionEvent e) {

		}

		@Override
		public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
			return true;
		}

		@Override
		public void onShowPress(MotionEvent e) {

		}

		@Override
		public boolean onSingleTapUp(MotionEvent e) {
			return false;
		}

	}

	public void closeLeftList() {

	}

	/**
	 * Hides the player controls and shows the dim view behind the list.
	 */
	public void openLeftList() {
		PlayerManager.I.controlHide(true);
		dimView.setVisibility(View.VISIBLE);
	}

	/**
	 * Shows the panel and then slides it over 200 ms. With landLayoutWidth 2340 and a panel width
	 * of 800, it moves from X 2340 to 1540.
	 */
	public void openRightList() {
		layoutRight.setVisibility(View.VISIBLE);
		dimView.setVisibility(View.VISIBLE);

		ObjectAnimator mObjectAnimation = ObjectAnimator.ofFloat(layoutRight
				, "translationX", landLayoutWidth, landLayoutWidth-listAreaFrameWidth).setDuration(200);
		mObjectAnimation.start();
	}

	/**
	 * Runs only while the panel is visible. It slides the panel back out, then hides the panel and
	 * the dim view and resets the setting view.
	 */
	public void closeRightList() {
		if (layoutRight != null && layoutRight.getVisibility() == View.VISIBLE) {
			ObjectAnimator mObjectAnimation2 = ObjectAnimator.ofFloat(layoutRight, "translationX", landLayoutWidth - listAreaFrameWidth, landLayoutWidth).setDuration(200);
			mObjectAnimation2.addListener(new Animator.AnimatorListener() {
				@Override
				public void onAnimationStart(Animator animator) {

				}

				@Override
				public void onAnimationEnd(Animator animator) {
					layoutRight.setVisibility(View.GONE);
					dimView.setVisibility(View.GONE);
					VideoSettingUtil.INSTANCE.initSettingView();
				}

				@Override
				public void onAnimationCancel(Animator animator) {

				}

				@Override
				public void onAnimationRepeat(Animator animator) {

				}
			});
			mObjectAnimation2.start();
		}
	}
	/**
	 * onPopup is called from changeMiniPlayer and onLayerVisibleChange from a confirmed single
	 * tap.
	 */
	public interface OnPopupCallback {
		void onPopup();
		void onDoubleTap(int player_type);
		void onLayerVisibleChange();
	}

	public boolean isMoving() {
		return isMoving;
	}

	/**
	 * Active only in landscape archive playback, and otherwise returns false so other views handle
	 * the touch. The detector is created once, on first use.
	 */
	View.OnTouchListener mListTouchListener = new View.OnTouchListener() {

		private GestureDetector mListGestureDetector;

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			// Its detector overrides onDown to return true, unlike the base GestureListener.
			if (getIsFullScreen() && isArchive) {
				if (mListGestureDetector == null) {
					mListGestureDetector = new GestureDetector(mContext, new GestureListener() {

						@Override
						public boolean onSingleTapUp(MotionEvent e) {
							return super.onSingleTapUp(e);
						}

						@Override
						public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
							e2.getRawX();
							return super.onScroll(e1, e2, distanceX, distanceY);
						}

						@Override
						public boolean onDown(MotionEvent e) {
							return true;
						}
					});
				}
				// ACTION_DOWN always returns true so the rest of the gesture arrives. It resets
				// archive_touch and overwrites the touchX field that the player listener shares.
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					float x = event.getX();
					rightAreaStartX = landLayoutWidth - leftAreaEndX;

					archive_touch = Constants.ARCHIVE_TOUCH.NONE;
					touchX = x;

					mListGestureDetector.onTouchEvent(event);
					return true;
				} else {
					return mListGestureDetector.onTouchEvent(event);
				}
			} else {
				return false;
			}
		}
	};
}
