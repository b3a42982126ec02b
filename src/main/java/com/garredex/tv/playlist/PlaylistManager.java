/*
 * Keeps an ordered list of VOD entries and a current index, and drives a main player and an
 * optional popup player through that list. setPlayer and setPopupPlayer install one shared
 * dispatch on each player. That dispatch forwards most player events to the popup's original
 * dispatch when one is stored, otherwise to the main one, and adds playlist moves on finish, next,
 * previous and replay. A move releases the active player (popup first), changes
 * currentPlayingIndex and calls getVodInfo, which requests play info for the entry and, on
 * success, hands it to PlayerManager.checkPlayForPlayList. playItem builds the PlayerConfig,
 * including the ad setup, and loads it into the active player; the one-shot noAdOnce flag is set
 * by setNoAdOnce and cleared only by playItem.
 */
package com.garredex.tv.playlist;

import android.view.View;

import com.garredex.android.library.player.player.JTBCPlayer;
import com.garredex.commonlib.util.FirebaseAnalyticsUtil;
import com.garredex.commonlib.util.LoggingUtil;
import com.garredex.customplayer.util.PlayerConstants.PlayerError;
import com.garredex.jtbcplayer2.data.Advertising;
import com.garredex.jtbcplayer2.data.PlayerConfig;
import com.garredex.tv.JTBCNowApplication;
import com.garredex.tv.common.define.ApiConstants;
import com.garredex.tv.common.define.Constants;
import com.garredex.tv.common.util.Util;
import com.garredex.tv.manager.ViewControlManager;
import com.garredex.tv.network.api.ArchiveInfoReq;
import com.garredex.tv.network.api.VodInfoReq;
import com.garredex.tv.network.apidata.VodData;
import com.garredex.tv.network.apidata.VodInfo;
import com.garredex.tv.player.PlayerManager;

import java.util.ArrayList;

public class PlaylistManager {

    /**
     * When both are set, the play methods release, set up and give button state to the popup; the
     * main player still gets whenReady from playNext and button state in dispatchPlayReplay.
     */
    private JTBCPlayer mainPlayer = null;
    private JTBCPlayer popupPlayer = null;

    /**
     * Holds the list reference passed to setPlaylist or addPlaylist, not a copy, so appends and
     * clearPlayerList act on the caller's list. Null means no playlist: the index-moving methods
     * then leave the index and players untouched, apart from playNext's whenReady call.
     */
    private ArrayList<VodData> playlist = null;

    /**
     * When true, playNext past the last entry wraps to index 0 (or reports the end for archive),
     * and playPrev before the first entry wraps to the last one. When false, both stop at the
     * ends.
     */
    private boolean autoReturn = true;
    /**
     * Checked in dispatchFinish: for archive, and for non-preview VOD or clip, a finished item
     * advances with playNext only while this is true.
     */
    private boolean autoNextPlay = true;
    /**
     * setCurrentPlayingIndex stores any value; the play methods and getVodInfo check it against
     * the list bounds before reading an entry.
     */
    private int currentPlayingIndex = 0;
    /**
     * Shared by the main and popup players: whichever of setPlayer, setPopupPlayer or setPlayType
     * ran last wins. playItem compares it with "vod" and passes it into PlayerConfig.
     */
    private String playType = "";

    /**
     * One-shot flag. While it is true, playItem builds no ad URL and then clears it, and the
     * return-play methods release a lone main player with releaseForPlay instead of
     * releaseForPlayForReturn.
     */
    private boolean noAdOnce = false;

    /**
     * The dispatches the players had before newPlayerDispatch replaced them. A forwarded event
     * goes to the popup one if it is non-null, otherwise to the main one, never both;
     * refreshAdAndDetailView is the exception.
     */
    private JTBCPlayer.PlayerDispatch originalPlayerDispatch = null;
    private JTBCPlayer.PlayerDispatch originalPopupPlayerDispatch = null;

    /**
     * Last play info stored by getVodInfo's callbacks (after quality adjustment) or given to
     * setCurrentVodInfo. dispatchFinish reads its preview flag and menu to choose preview handling
     * and the pay/free analytics value.
     */
    private VodInfo currentVodInfo = null;

    /**
     * Every field set here is already null from its initializer. A player has to be attached with
     * setPlayer or setPopupPlayer before the play methods can release or set up anything.
     */
    public PlaylistManager() {
        mainPlayer = null;
        popupPlayer = null;
        originalPlayerDispatch = null;
        originalPopupPlayerDispatch = null;
        playlist = null;
    }

    /**
     * Attaches the main player and remembers its previous dispatch, then routes the player's
     * events through newPlayerDispatch so that finish, next and previous also move through the
     * playlist. A null player only updates the fields.
     */
    public void setPlayer(JTBCPlayer player, String playType, JTBCPlayer.PlayerDispatch originalPlayerDispatch) {
        this.mainPlayer = player;
        this.originalPlayerDispatch = originalPlayerDispatch;
        this.playType = playType;

        if (mainPlayer != null) {
            mainPlayer.setPlayItemDispatch(newPlayerDispatch);
        }
    }

    /**
     * Same wiring as setPlayer, for the popup. Forwarding prefers the popup dispatch, so a popup
     * attached with a non-null dispatch takes events away from the main one until clearPopupPlayer
     * runs.
     */
    public void setPopupPlayer(JTBCPlayer player, String playType, JTBCPlayer.PlayerDispatch originalPopupPlayerDispatch) {
        this.popupPlayer = player;
        this.originalPopupPlayerDispatch = originalPopupPlayerDispatch;
        this.playType = playType;

        if (popupPlayer != null) {
            popupPlayer.setPlayItemDispatch(newPlayerDispatch);
        }

        // next/prev buttons only for player types other than 0 and 1
        if (PlayerManager.I.getPlayerType() != Constants.PLAY_TYPE_ONAIR
                && PlayerManager.I.getPlayerType() != Constants.PLAY_TYPE_ARCHIVE) {
            // Buttons show only with at least two entries; an absent or empty playlist hides them.
            // Example: size 1 hides them, size 2 shows them.
            if ((getPlaylist() == null) || (getPlaylist().size() <= 1)) {
                if (popupPlayer != null) {
                    popupPlayer.setNextPrevButtonVisible(false);
                }
            } else {
                if (popupPlayer != null) {
                    popupPlayer.setNextPrevButtonVisible(true);
                }
            }
        } else {
            if (popupPlayer != null) {
                popupPlayer.setNextPrevButtonVisible(false);
            }
        }
    }

    /**
     * Told which entry became current. The play methods pass the entry and its index; at the end
     * of an archive list, playNext and playRePlay pass null and -1 instead.
     */
    public interface OnPlayingIndexUpdated {
        void onPlayingIndexUpdated(VodData vod, int idx);
    }

    private OnPlayingIndexUpdated indexUpdatedListener = null;

    public void setPlayingIndexUpdatedListener(OnPlayingIndexUpdated listener) {
        indexUpdatedListener = listener;
    }

    /**
     * Drops the popup and its dispatch, so forwarding and play control fall back to the main
     * player. The popup's own dispatch is not reset here.
     */
    public void clearPopupPlayer() {
        popupPlayer = null;
        originalPopupPlayerDispatch = null;
    }

    public void setPlayType(String playType) {
        this.playType = playType;
    }

    /**
     * Replaces the list without touching currentPlayingIndex, so the caller sets the index
     * separately. ViewControlManager is handed the new list.
     */
    public void setPlaylist(ArrayList<VodData> playlist) {
        this.playlist = playlist;
        ViewControlManager.I.setCurrentPlayingInfoUpdate(this.playlist);
    }

    /**
     * Appends into the list object already held, or adopts the given list when none is held.
     * Either way, ViewControlManager is then handed the current list.
     */
    public void addPlaylist(ArrayList<VodData> list) {
        if (playlist != null) {
            playlist.addAll(list);
        } else {
            setPlaylist(list);
        }
        ViewControlManager.I.setCurrentPlayingInfoUpdate(this.playlist);
    }

    /**
     * Empties the list object before dropping it, which also empties it for any other holder of
     * the same reference. currentPlayingIndex is left as it is.
     */
    public void clearPlayerList() {
        if (playlist != null) {
            playlist.clear();
        }
        playlist = null;
    }

    public void setCurrentPlayingIndex(int index) {
        currentPlayingIndex = index;
    }

    public int getCurrentPlayingIndex() {
        return currentPlayingIndex;
    }

    public void setAutoReturn(boolean isAutoReturn) {
        autoReturn = isAutoReturn;
    }

    public boolean isAutoReturn() {
        return autoReturn;
    }

    public void setAutoNextPlay(boolean isAutoNextPlay) {
        autoNextPlay = isAutoNextPlay;
    }

    public boolean isAutoNextPlay() {
        return autoNextPlay;
    }

    /**
     * Returns the entry at currentPlayingIndex, or null when there is no playlist or the index is
     * at or past its end.
     */
    public VodData getCurrentVodData() {
        if ((playlist != null) && (playlist.size() > currentPlayingIndex)) {
            return playlist.get(currentPlayingIndex);
        }

        return null;
    }

    /**
     * One instance serves both players, so it cannot tell which player raised an event. It routes
     * by which original dispatch is stored, not by where the event came from.
     */
    private final JTBCPlayer.PlayerDispatch newPlayerDispatch = new JTBCPlayer.PlayerDispatch() {

        // Like most overrides below, this only forwards: to the popup original first, to the main
        // original otherwise, and to nothing when neither is set.
        @Override
        public void dispatchPlay(boolean play) {
            if (originalPopupPlayerDispatch != null) {
                originalPopupPlayerDispatch.dispatchPlay(play);
            } else if (originalPlayerDispatch != null) {
                originalPlayerDispatch.dispatchPlay(play);
            }
        }

        @Override
        public void onFullScreen(boolean isOnFullScreen) {
            if (originalPopupPlayerDispatch != null) {
                originalPopupPlayerDispatch.onFullScreen(isOnFullScreen);
            } else if (originalPlayerDispatch != null) {
                originalPlayerDispatch.onFullScreen(isOnFullScreen);
            }
        }

        @Override
        public void onPortScreen(boolean isOnPortScreen) {
            if (originalPopupPlayerDispatch != null) {
                originalPopupPlayerDispatch.onPortScreen(isOnPortScreen);
            } else if (originalPlayerDispatch != null) {
                originalPlayerDispatch.onPortScreen(isOnPortScreen);
            }
        }

        @Override
        public void onPlay() {
            if (originalPopupPlayerDispatch != null) {
                originalPopupPlayerDispatch.onPlay();
            } else if (originalPlayerDispatch != null) {
                originalPlayerDispatch.onPlay();
            }
        }

        @Override
        public void onPause() {
            if (originalPopupPlayerDispatch != null) {
                originalPopupPlayerDispatch.onPause();
            } else if (originalPlayerDispatch != null) {
                originalPlayerDispatch.onPause();
            }
        }

        @Override
        public void onADReturn() {
            if (originalPopupPlayerDispatch != null) {
                originalPopupPlayerDispatch.onADReturn();
            } else if (originalPlayerDispatch != null) {
                originalPlayerDispatch.onADReturn();
            }
        }

        // Swallowed here: neither original dispatch receives this callback.
        @Override
        public void onSetting() {
        }
        // Logs, then forwards the exception; no playlist move follows an error.
        @Override
        public void dispatchError(Exception e) {
            LoggingUtil.INSTANCE.error();

            if (originalPopupPlayerDispatch != null) {
                originalPopupPlayerDispatch.dispatchError(e);
            } else if (originalPlayerDispatch != null) {
                originalPlayerDispatch.dispatchError(e);
            }
        }

        // Swallowed like onSetting: not forwarded to either original dispatch.
        @Override
        public void onError() {
        }

        // Forwards first, so the original dispatch handles the end of playback before the playlist
        // moves, and then acts by player type. Any type other than archive, VOD or clip gets only
        // the forwarding.
        @Override
        public void dispatchFinish() {
            LoggingUtil.INSTANCE.debug();

            if (originalPopupPlayerDispatch != null) {
                originalPopupPlayerDispatch.dispatchFinish();
            } else if (originalPlayerDispatch != null) {
                originalPlayerDispatch.dispatchFinish();
            }

            LoggingUtil.INSTANCE.info(">> PlayerManager.I.getPlayerType() = " + PlayerManager.I.getPlayerType()
                    + ", autoNextPlay = " + autoNextPlay);

            switch (PlayerManager.I.getPlayerType()) {
                case Constants.PLAY_TYPE_ARCHIVE:
                    if (autoNextPlay) {
                        playNext();
                    }
                    break;

                case Constants.PLAY_TYPE_VOD:
                case Constants.PLAY_TYPE_CLIP:
                    // With no play info stored, a finished VOD or clip neither logs completion nor
                    // advances.
                    if (currentVodInfo != null) {
                        boolean preview = currentVodInfo.preview;
                        String ptype;

                        // The item counts as paid when the first menu entry's code is "AVAILABLE".
                        // A null or empty menu, or any other first code, logs "free".
                        if ((currentVodInfo.menu != null) && !currentVodInfo.menu.isEmpty()
                                && currentVodInfo.menu.get(0).code.equals("AVAILABLE")) {
                            ptype = "pay";
                        } else {
                            ptype = "free";
                        }

                        FirebaseAnalyticsUtil.INSTANCE.logEvent("VodPlay_Complete", "complete", ptype);

                        // A preview never auto-advances, whatever autoNextPlay says.
                        if (preview) {
                            //미리보기 종료시 전체보기 팝업 체크를 한다.
                            PlayerManager.I.caseCheckVodPopup();
                        } else {
                            if (autoNextPlay) {
                                playNext();
                                // The autoplay event is logged after playNext returns, whether or
                                // not playNext found an entry to move to.
                                FirebaseAnalyticsUtil.INSTANCE.logEvent("VodPlay", "AUTOPLAY", "Y");
                            }
                        }
                    }
                    break;
            }
        }

        // Unlike the other handlers, this sets next/prev visibility on both players. The buttons
        // are hidden for any type but VOD and clip; for VOD or clip they show only with two or
        // more entries. The current entry is then replayed through playRePlay.
        @Override
        public void dispatchPlayReplay() {
            if (originalPopupPlayerDispatch != null) {
                originalPopupPlayerDispatch.dispatchPlayReplay();
            } else if (originalPlayerDispatch != null) {
                originalPlayerDispatch.dispatchPlayReplay();
            }

            if (PlayerManager.I.getPlayerType() != Constants.PLAY_TYPE_VOD
                    && PlayerManager.I.getPlayerType() != Constants.PLAY_TYPE_CLIP) {
                if (mainPlayer != null) {
                    mainPlayer.setNextPrevButtonVisible(false);
                }

                if (popupPlayer != null) {
                    popupPlayer.setNextPrevButtonVisible(false);
                }
            } else {
                if ((getPlaylist() == null) || (getPlaylist().size() <= 1)) {
                    if (mainPlayer != null) {
                        mainPlayer.setNextPrevButtonVisible(false);
                    }

                    if (popupPlayer != null) {
                        popupPlayer.setNextPrevButtonVisible(false);
                    }
                } else {
                    if (mainPlayer != null) {
                        mainPlayer.setNextPrevButtonVisible(true);
                    }

                    if (popupPlayer != null) {
                        popupPlayer.setNextPrevButtonVisible(true);
                    }
                }
            }

            playRePlay();
        }

        @Override
        public void dispatchShare() {
            if (originalPopupPlayerDispatch != null) {
                originalPopupPlayerDispatch.dispatchShare();
            } else if (originalPlayerDispatch != null) {
                originalPlayerDispatch.dispatchShare();
            }
        }

        // Sends the watch report for the item being left before forwarding and before playNext
        // changes the index.
        @Override
        public void dispatchPlayNext() {
            LoggingUtil.INSTANCE.debug();

            PlayerManager.I.sendVodPlayWatch();

            if (originalPopupPlayerDispatch != null) {
                originalPopupPlayerDispatch.dispatchPlayNext();
            } else if (originalPlayerDispatch != null) {
                originalPlayerDispatch.dispatchPlayNext();
            }

            playNext();
        }

        // Same order as dispatchPlayNext: watch report, then forwarding, then playPrev.
        @Override
        public void dispatchPlayPrev() {
            PlayerManager.I.sendVodPlayWatch();

            if (originalPopupPlayerDispatch != null) {
                originalPopupPlayerDispatch.dispatchPlayPrev();
            } else if (originalPlayerDispatch != null) {
                originalPlayerDispatch.dispatchPlayPrev();
            }

            playPrev();
        }

        @Override
        public void dispatchPlayList() {
            if (originalPopupPlayerDispatch != null) {
                originalPopupPlayerDispatch.dispatchPlayList();
            } else if (originalPlayerDispatch != null) {
                originalPlayerDispatch.dispatchPlayList();
            }
        }

        // Forwards only; currentPlayingIndex is not changed here.
        @Override
        public void dispatchPlayItemClick(int index) {
            LoggingUtil.INSTANCE.debug(">> position = " + index);

            if (originalPopupPlayerDispatch != null) {
                originalPopupPlayerDispatch.dispatchPlayItemClick(index);
            } else if (originalPlayerDispatch != null) {
                originalPlayerDispatch.dispatchPlayItemClick(index);
            }
        }

        @Override
        public void goSchedule() {
            if (originalPopupPlayerDispatch != null) {
                originalPopupPlayerDispatch.goSchedule();
            } else if (originalPlayerDispatch != null) {
                originalPlayerDispatch.goSchedule();
            }
        }

        // Unlike the other handlers, this goes only to the main original dispatch, even when a
        // popup dispatch is set.
        @Override
        public void refreshAdAndDetailView() {
            LoggingUtil.INSTANCE.debug();

            if (originalPlayerDispatch != null) {
                originalPlayerDispatch.refreshAdAndDetailView();
            }
        }

        @Override
        public void refreshDetailView() {
            LoggingUtil.INSTANCE.debug();

            if (originalPopupPlayerDispatch != null) {
                originalPopupPlayerDispatch.refreshDetailView();
            } else if (originalPlayerDispatch != null) {
                originalPlayerDispatch.refreshDetailView();
            }
        }
        @Override
        public void dispatchVideoQuality() {
            if (originalPopupPlayerDispatch != null) {
                originalPopupPlayerDispatch.dispatchVideoQuality();
            } else if (originalPlayerDispatch != null) {
                originalPlayerDispatch.dispatchVideoQuality();
            }
        }
        @Override
        public void dispatchPause() {
            if (originalPopupPlayerDispatch != null) {
                originalPopupPlayerDispatch.dispatchPause();
            } else if (originalPlayerDispatch != null) {
                originalPlayerDispatch.dispatchPause();
            }
        }

        @Override
        public void dispatchResize(View v) {
            if (originalPopupPlayerDispatch != null) {
                originalPopupPlayerDispatch.dispatchResize(v);
            } else if (originalPlayerDispatch != null) {
                originalPlayerDispatch.dispatchResize(v);
            }
        }

        @Override
        public void dispatchClose() {
            if (originalPopupPlayerDispatch != null) {
                originalPopupPlayerDispatch.dispatchClose();
            } else if (originalPlayerDispatch != null) {
                originalPlayerDispatch.dispatchClose();
            }
        }

        @Override
        public void dispatchReturn() {
            if (originalPopupPlayerDispatch != null) {
                originalPopupPlayerDispatch.dispatchReturn();
            } else if (originalPlayerDispatch != null) {
                originalPlayerDispatch.dispatchReturn();
            }
        }

        @Override
        public void dispatchChannelList() {
            if (originalPopupPlayerDispatch != null) {
                originalPopupPlayerDispatch.dispatchChannelList();
            } else if (originalPlayerDispatch != null) {
                originalPlayerDispatch.dispatchChannelList();
            }
        }
        @Override
        public void dispatchScheduleList() {
            if (originalPopupPlayerDispatch != null) {
                originalPopupPlayerDispatch.dispatchScheduleList();
            } else if (originalPlayerDispatch != null) {
                originalPlayerDispatch.dispatchScheduleList();
            }
        }

        @Override
        public void dispatchOrientationChange() {
            if (originalPopupPlayerDispatch != null) {
                originalPopupPlayerDispatch.dispatchOrientationChange();
            } else if (originalPlayerDispatch != null) {
                originalPlayerDispatch.dispatchOrientationChange();
            }
        }

        @Override
        public void onAdFinished() {
            if (originalPopupPlayerDispatch != null) {
                originalPopupPlayerDispatch.onAdFinished();
            } else if (originalPlayerDispatch != null) {
                originalPlayerDispatch.onAdFinished();
            }
        }

    };

    /**
     * Moves back one entry when one exists: it releases the active player, decrements the index,
     * loads play info and notifies the listener. Example: index 3 of 5 becomes 2.
     */
    public void playPrev() {
        if ((playlist != null) && ((currentPlayingIndex - 1) >= 0)
                && (playlist.size() > (currentPlayingIndex - 1))) {

            if (popupPlayer != null) {
                popupPlayer.releaseForPlay();
            } else if (mainPlayer != null) {
                mainPlayer.releaseForPlay();
            }

            currentPlayingIndex--;
            getVodInfo();
            if (indexUpdatedListener != null)
                indexUpdatedListener.onPlayingIndexUpdated(playlist.get(currentPlayingIndex), currentPlayingIndex);
        } else {
            // At the first entry with autoReturn on, wraps to the last entry: index 0 in a list of
            // 5 becomes 4. With autoReturn off, or with an index past the end, nothing happens.
            if (autoReturn && (playlist != null) && ((currentPlayingIndex - 1) < 0)) {
                if (popupPlayer != null) {
                    popupPlayer.releaseForPlay();
                } else if (mainPlayer != null) {
                    mainPlayer.releaseForPlay();
                }

                currentPlayingIndex = playlist.size() - 1;
                getVodInfo();
                if (indexUpdatedListener != null)
                    indexUpdatedListener.onPlayingIndexUpdated(playlist.get(currentPlayingIndex), currentPlayingIndex);
            }
        }
    }

    /**
     * With a valid index, releases the active player and requests the same entry's play info
     * again, without moving.
     */
    public void playRePlay() {
        if ((playlist != null) && (currentPlayingIndex >= 0)
                && (playlist.size() > (currentPlayingIndex))) {
            if (popupPlayer != null) {
                popupPlayer.releaseForPlay();
            } else if (mainPlayer != null) {
                mainPlayer.releaseForPlay();
            }

            getVodInfo();
            if (indexUpdatedListener != null)
                indexUpdatedListener.onPlayingIndexUpdated(playlist.get(currentPlayingIndex), currentPlayingIndex);
        } else {
            // Index at or past the end: archive keeps the index and reports null and -1, while
            // other types restart from entry 0. A negative index does nothing.
            if ((playlist != null) && (currentPlayingIndex >= playlist.size())) {
                if (popupPlayer != null) {
                    popupPlayer.releaseForPlay();
                } else if (mainPlayer != null) {
                    mainPlayer.releaseForPlay();
                }

                if (PlayerManager.I.getPlayerType() == Constants.PLAY_TYPE_ARCHIVE) {
                    if (indexUpdatedListener != null)
                        indexUpdatedListener.onPlayingIndexUpdated(null, -1);
                } else {
                    currentPlayingIndex = 0;
                    getVodInfo();
                    if (indexUpdatedListener != null)
                        indexUpdatedListener.onPlayingIndexUpdated(playlist.get(currentPlayingIndex), currentPlayingIndex);
                }
            }
        }
    }

    /**
     * Advances one entry when there is one: it releases the player, increments the index, loads
     * play info, notifies the listener and then calls whenReady on the main player. Example: index
     * 1 of 3 becomes 2.
     */
    public void playNext() {
        LoggingUtil.INSTANCE.debug();

        if ((playlist != null) && ((currentPlayingIndex + 1) >= 0)
                && (playlist.size() > (currentPlayingIndex + 1))) {
            if (popupPlayer != null) {
                popupPlayer.releaseForPlay();
            } else if (mainPlayer != null) {
                mainPlayer.releaseForPlay();
            }

            currentPlayingIndex++;
            getVodInfo();
            if (indexUpdatedListener != null)
                indexUpdatedListener.onPlayingIndexUpdated(playlist.get(currentPlayingIndex), currentPlayingIndex);

            // whenReady is called on the main player, when set, even when the popup player was
            // the one released.
            if (mainPlayer != null) {
                mainPlayer.whenReady();
            }
        } else {
            // At or past the end with autoReturn on: archive keeps the index and reports null and
            // -1, and other types wrap to 0, so index 2 of 3 becomes 0. With autoReturn off,
            // nothing is released.
            if (autoReturn && (playlist != null) && (playlist.size() <= (currentPlayingIndex + 1))) {
                if (popupPlayer != null) {
                    popupPlayer.releaseForPlay();
                } else if (mainPlayer != null) {
                    mainPlayer.releaseForPlay();
                }

                if (PlayerManager.I.getPlayerType() == Constants.PLAY_TYPE_ARCHIVE) {
                    if (indexUpdatedListener != null)
                        indexUpdatedListener.onPlayingIndexUpdated(null, -1);
                } else {
                    currentPlayingIndex = 0;
                    getVodInfo();
                    if (indexUpdatedListener != null)
                        indexUpdatedListener.onPlayingIndexUpdated(playlist.get(currentPlayingIndex), currentPlayingIndex);
                }
            }

            // Reached even when neither branch moved the index, so whenReady runs on every call
            // when a main player is set.
            if (mainPlayer != null) {
                mainPlayer.whenReady();
            }
        }
    }

    /**
     * Arms the one-shot flag. It stays set until the next playItem, so return-play calls made
     * before that also see it.
     */
    public void setNoAdOnce() {
        noAdOnce = true;
    }

    /**
     * Jumps to the given entry. Out-of-range indexes, including negative ones, are ignored without
     * releasing the player. Unlike the return variants, this always uses releaseForPlay.
     */
    public void playForIndex(int index) {
        if ((playlist != null) && (index >= 0) && (playlist.size() > (index))) {
            currentPlayingIndex = index;

            if (popupPlayer != null) {
                popupPlayer.releaseForPlay();
            } else if (mainPlayer != null) {
                mainPlayer.releaseForPlay();
            }

            getVodInfo();
            if (indexUpdatedListener != null)
                indexUpdatedListener.onPlayingIndexUpdated(playlist.get(currentPlayingIndex), currentPlayingIndex);
        }
    }

    /**
     * Like playForIndex, but a lone main player is released with releaseForPlayForReturn unless
     * noAdOnce is set. The flag is only read here, not cleared.
     */
    public void playForIndexWhenReturn(int index) {
        if ((playlist != null) && (index >= 0) && (playlist.size() > (index))) {
            currentPlayingIndex = index;

            if (popupPlayer != null) {
                popupPlayer.releaseForPlay();
            } else if (mainPlayer != null) {
                if (noAdOnce) {
                    mainPlayer.releaseForPlay();
                } else {
                    mainPlayer.releaseForPlayForReturn();
                }
            }

            getVodInfo();
            if (indexUpdatedListener != null)
                indexUpdatedListener.onPlayingIndexUpdated(playlist.get(currentPlayingIndex), currentPlayingIndex);
        }
    }

    /**
     * Same release choice as playForIndexWhenReturn, but the listener receives no index update for
     * this move.
     */
    public void playVideoQualityReturn(int index) {
        if ((playlist != null) && (index >= 0) && (playlist.size() > (index))) {
            currentPlayingIndex = index;

            if (popupPlayer != null) {
                popupPlayer.releaseForPlay();
            } else if (mainPlayer != null) {
                if (noAdOnce) {
                    mainPlayer.releaseForPlay();
                } else {
                    mainPlayer.releaseForPlayForReturn();
                }
            }

            getVodInfo();
        }
    }

    /**
     * Notifies the listener directly, without changing the index or loading play info.
     */
    public void callPlayingIndexUpdate(VodData vod, int idx) {
        if (indexUpdatedListener != null)
            indexUpdatedListener.onPlayingIndexUpdated(vod, idx);
    }

    public void setCurrentVodInfo(VodInfo vodInfo) {
        currentVodInfo = vodInfo;
    }

    public VodInfo getCurrentVodInfo() {
        return currentVodInfo;
    }

    /**
     * Delegates to PlayerManager; the result arrives through the callback.
     */
    public void getVodPlayInfo(String vodFileId, String contentsType, final VodInfoReq.Callback Vodcallback) {
        PlayerManager.I.getVodPlayInfo(vodFileId, contentsType, Vodcallback);
    }

    public void getArchivePlayInfo(String chCode, final ArchiveInfoReq.Callback Archivecallback) {
        PlayerManager.I.getArchivePlayInfo(chCode, Archivecallback);
    }

    /**
     * Loads play info for the current entry asynchronously. The entry is captured when the request
     * starts, so a response that arrives after the index moved still refers to the earlier entry.
     * Any exception is logged and swallowed.
     */
    private void getVodInfo() {
        try {
            if ((playlist == null) || (currentPlayingIndex < 0)
                    || (currentPlayingIndex >= playlist.size())) {
                return;
            }

            final VodData data = playlist.get(currentPlayingIndex);

            // ViewControlManager learns the new index and file id before the request is sent,
            // without waiting for the response.
            ViewControlManager.I.setCurrentPlayingInfoUpdate(currentPlayingIndex);
            ViewControlManager.I.setCurrentPlayingInfoUpdate(data.vodFileId);

            // There are three request paths by player type. Archive passes the entry's vodFileId
            // as the channel code; the other two paths request by file id and contents type.
            if (PlayerManager.I.getPlayerType() == Constants.PLAY_TYPE_ARCHIVE) {
                getArchivePlayInfo(data.vodFileId, new ArchiveInfoReq.Callback() {
                    @Override
                    public void onSuccess(final VodInfo vodInfo) {
                        // Stores the raw response first, then replaces it with the
                        // quality-adjusted result. The playback check still receives the raw
                        // vodInfo together with the captured entry.
                        currentVodInfo = vodInfo;

                        currentVodInfo = Util.getVodQualityInfo(
                                JTBCNowApplication.getContext(),
                                data.vodFileId,
                                vodInfo,
                                Util.getVideoQualityPlayType(PlayerManager.I.getPlayerType()));

                        // On the archive path, a response without sources does nothing, and
                        // network errors are ignored in the empty handler below.
                        if ((currentVodInfo != null) && (currentVodInfo.sources != null)) {
                            PlayerManager.I.checkPlayForPlayList(vodInfo, data);
                        }
                    }

                    @Override
                    public void onNetworkError() {

                    }
                });
            } else if(PlayerManager.I.getPlayerType() != Constants.PLAY_TYPE_VOD
                    && PlayerManager.I.getPlayerType() != Constants.PLAY_TYPE_CLIP) {
                // Types other than archive, VOD and clip: missing sources show a connection error.
                // A network error shows a session error when the token failed, and a connection
                // error otherwise.
                getVodPlayInfo(data.vodFileId, data.contentsType, new VodInfoReq.Callback() {
                    @Override
                    public void onSuccess(VodInfo vodInfo) {
                        // Same two-step store as the archive path: raw response first, then the
                        // quality-adjusted copy.
                        currentVodInfo = vodInfo;

                        currentVodInfo = Util.getVodQualityInfo(
                                JTBCNowApplication.getContext(),
                                data.vodFileId,
                                vodInfo,
                                Util.getVideoQualityPlayType(PlayerManager.I.getPlayerType()));

                        if ((currentVodInfo != null) && (currentVodInfo.sources != null)) {
                            PlayerManager.I.checkPlayForPlayList(vodInfo, data);
                        } else {
                            PlayerManager.I.showError(null, PlayerError.CONNECTION,
                                    PlayerManager.I.isPopup());
                        }
                    }

                    @Override
                    public void onNetworkError(boolean isTokenError) {
                        PlayerManager.I.showError(null,
                                isTokenError ? PlayerError.SESSION : PlayerError.CONNECTION,
                                PlayerManager.I.isPopup());
                    }
                });
            } else {
                // VOD and clip use the same request, but a response without sources is skipped
                // silently; network errors still show an error.
                getVodPlayInfo(data.vodFileId, data.contentsType, new VodInfoReq.Callback() {
                    @Override
                    public void onSuccess(VodInfo vodInfo) {
                        currentVodInfo = vodInfo;

                        currentVodInfo = Util.getVodQualityInfo(
                                JTBCNowApplication.getContext(),
                                data.vodFileId,
                                vodInfo,
                                Util.getVideoQualityPlayType(PlayerManager.I.getPlayerType()));

                        if ((currentVodInfo != null) && (currentVodInfo.sources != null)) {
                            PlayerManager.I.checkPlayForPlayList(vodInfo, data);
                        }
                    }

                    @Override
                    public void onNetworkError(boolean isTokenError) {
                        PlayerManager.I.showError(null,
                                isTokenError ? PlayerError.SESSION : PlayerError.CONNECTION,
                                PlayerManager.I.isPopup());
                    }
                });
            }
        } catch (Exception e) {
            // Swallowed after logging, so a failed request leaves currentVodInfo and the player as
            // they were.
            LoggingUtil.INSTANCE.error();
        }
    }

    public ArrayList<VodData> getPlaylist(){
        return playlist;
    }

    //전체보기 팝업 Case 포함 플레이 아이템
    public void playItem(VodInfo vodinfo, int result_type) {
        // Starts playback from the given play info: it releases the active player, decides preview
        // and ad setup, builds a PlayerConfig and sets up the popup, or else the main player.
        LoggingUtil.INSTANCE.debug(">> result_type = " + result_type);

        // A null vodinfo does nothing, not even a release.
        if (vodinfo != null) {
            if (popupPlayer != null) {
                popupPlayer.releaseForPlay();
            } else if (mainPlayer != null) {
                mainPlayer.releaseForPlay();
            }

            String captionurl = null;
            // The ad object always carries the skin URL; only the branches below add an ad URL,
            // and when none of them runs, the config has no ad URL.
            Advertising ad = new Advertising();
            ad.setSkinUrl("http://static.example/app/now_player4.html");

            // player type 1 is the archive player
            PlayerManager.I.setIsArchive(PlayerManager.I.getPlayerType() == Constants.PLAY_TYPE_ARCHIVE);

            boolean preView;
            // Preview mode applies only to VOD with result_type 1; clip and the other types never
            // preview.
            if (PlayerManager.I.getPlayerType() == Constants.PLAY_TYPE_VOD && result_type == 1) {
                preView = true;
            } else {
                preView = false;
            }

            // noAdOnce suppresses the ad URL for this item only and is cleared here.
            if (noAdOnce) {
                noAdOnce = false;
            } else {
                // With a non-zero result_type, live links ("onair", in any case) and non-archive
                // types always get an ad URL. Archive gets one only when the archive entry's
                // groupIndex is 0 or more, and that entry is then passed to Util.getAdUrl. With
                // result_type 0, only VOD and clip get an ad URL.
                if (result_type != 0) {
                    if (vodinfo._link_url.equalsIgnoreCase("onair")) {
                        // 라이브가 올 때도 광고 존재함.
                        ad.setUrl(Util.getAdUrl(PlayerManager.I.getPlayerType(), vodinfo, null));
                    } else {

                        if (PlayerManager.I.getPlayerType() != Constants.PLAY_TYPE_ARCHIVE) {
                            ad.setUrl(Util.getAdUrl(PlayerManager.I.getPlayerType(), vodinfo, null));
                        } else {
                            // Archive는 다시보기, 시작페이지에 따라 광고를 다르게 해야함.
                            if (PlayerManager.I.getPlayerType() == Constants.PLAY_TYPE_ARCHIVE && PlayerManager.I.getArchiveVodData().groupIndex >= 0) {
                                ad.setUrl(Util.getAdUrl(PlayerManager.I.getPlayerType(), vodinfo, PlayerManager.I.getArchiveVodData()));
                            }
                        }
                    }
                } else {
                    if ((PlayerManager.I.getPlayerType() == Constants.PLAY_TYPE_VOD)
                            || (PlayerManager.I.getPlayerType() == Constants.PLAY_TYPE_CLIP)) {
                        ad.setUrl(Util.getAdUrl(PlayerManager.I.getPlayerType(), vodinfo, null));
                    }
                }
            }

            // Captions come from the first track only, and only when its file is non-empty;
            // otherwise captionurl stays null.
            if (vodinfo.tracks != null && vodinfo.tracks.size() > 0
                    && vodinfo.tracks.get(0).file != null
                    && vodinfo.tracks.get(0).file.length() > 0) {
                captionurl = vodinfo.tracks.get(0).file;
            }

            // The play log is sent before setup, once for each call with non-null info.
            PlayerManager.I.sendPlayLog(vodinfo);

            int nPlayerType = PlayerManager.I.getPlayerType();
            LoggingUtil.INSTANCE.info(">> nPlayerType = " + nPlayerType);

            // Both branches build the same config. The "vod" branch differs only in showing the
            // playlist icon when the main player is the one set up.
            if ("vod".equals(playType)) {
                PlayerConfig config = new PlayerConfig.Builder()
                        .url(vodinfo._link_url)
                        .captionUrl(captionurl)
                        .playType(playType)
                        .autoStart(true)
                        .imageUrl(vodinfo.image)
                        .closeButtonEnable(true)
                        .visibleResizeButton(0)
                        .advertising(ad)
                        .repeatMode(1)
                        .title(vodinfo.title)
                        .preView(preView)
                        .adFreeYn(vodinfo.adFreeYn)
                        .setBaseUrl(ApiConstants.BASE_API)
                        .setVodId(vodinfo._vod_id)
                        .setPlayerType(nPlayerType)
                        .build();


                // The popup takes precedence, and setReleased(false) follows a setup on either
                // player.
                if (popupPlayer != null) {
                    popupPlayer.setup(config);
                    PlayerManager.I.setReleased(false);
                } else if (mainPlayer != null) {
                    mainPlayer.setup(config);
                    PlayerManager.I.showPlayListIcon(View.VISIBLE);
                    PlayerManager.I.setReleased(false);
                }
            } else {
                PlayerConfig config = new PlayerConfig.Builder()
                        .url(vodinfo._link_url)
                        .captionUrl(captionurl)
                        .playType(playType)
                        .autoStart(true)
                        .imageUrl(vodinfo.image)
                        .closeButtonEnable(true)
                        .visibleResizeButton(0)
                        .advertising(ad)
                        .repeatMode(1)
                        .title(vodinfo.title)
                        .preView(preView)
                        .adFreeYn(vodinfo.adFreeYn)
                        .setBaseUrl(ApiConstants.BASE_API)
                        .setVodId(vodinfo._vod_id)
                        .setPlayerType(nPlayerType)
                        .build();


                if (popupPlayer != null) {
                    popupPlayer.setup(config);
                    PlayerManager.I.setReleased(false);
                } else if (mainPlayer != null) {
                    mainPlayer.setup(config);
                    PlayerManager.I.setReleased(false);
                }
            }

            // Unlike setPopupPlayer and dispatchPlayReplay, only the active player (popup first)
            // gets the next/prev state here. It is hidden for live and archive, and otherwise
            // shown only with two or more entries.
            if (PlayerManager.I.getPlayerType() != Constants.PLAY_TYPE_ONAIR
                    && PlayerManager.I.getPlayerType() != Constants.PLAY_TYPE_ARCHIVE) {
                if ((getPlaylist() == null) || (getPlaylist().size() <= 1)) {
                    if (popupPlayer != null) {
                        popupPlayer.setNextPrevButtonVisible(false);
                    } else if (mainPlayer != null) {
                        mainPlayer.setNextPrevButtonVisible(false);
                    }
                } else {
                    if (popupPlayer != null) {
                        popupPlayer.setNextPrevButtonVisible(true);
                    } else if (mainPlayer != null) {
                        mainPlayer.setNextPrevButtonVisible(true);
                    }
                }
            } else {
                if (popupPlayer != null) {
                    popupPlayer.setNextPrevButtonVisible(false);
                } else if (mainPlayer != null) {
                    mainPlayer.setNextPrevButtonVisible(false);
                }

            }
        }
    }

}
