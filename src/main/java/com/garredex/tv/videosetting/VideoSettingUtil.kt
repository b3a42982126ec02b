/*
 * Manages the video settings UI as a singleton holding one bottom-sheet fragment and one
 * right-side menu fragment. Creating the bottom sheet also creates the menu, and the menu receives
 * the shared callback, whose close action dismisses the sheet, hides the right layout and drops
 * both references so the next show builds fresh fragments. showShareSheet sends the stored
 * shareItem through the system chooser.
 */
package com.garredex.tv.videosetting

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.garredex.tv.main.MainActivity
import com.garredex.tv.player.PlayerManager
import com.garredex.tv.videosetting.data.ShareItem
import com.garredex.tv.videosetting.fragment.SettingBottomFragment
import com.garredex.tv.videosetting.fragment.SettingMenuFragment

object VideoSettingUtil {
    /**
     * Shared by every menu fragment created here; onShare uses whatever shareItem holds at call
     * time.
     */
    private val videoSettingCallback = object : IVideoSettingCallback {
        override fun onClose() {
            settingBottomFragment?.dismissAllowingStateLoss()
            settingMenuFragment?.let {
                PlayerManager.I.setSettingRightLayoutVisibility(false)
            }
            settingBottomFragment = null
            settingMenuFragment = null
        }

        override fun onCaption() {
            PlayerManager.I.changedCaption()
        }

        override fun onShare(context: Context?) {
            showShareSheet(context, shareItem)
        }
    }

    var settingBottomFragment: SettingBottomFragment? = null
    var settingMenuFragment: SettingMenuFragment? = null
    var shareItem: ShareItem? = null

    /**
     * 순서는 1. 하단 메뉴. 2. 우측 메뉴
     */

    private fun createSettingBottomView() {
        if (settingMenuFragment == null) {
            createSettingMenuView()
        }

        settingBottomFragment = SettingBottomFragment()
    }

    private fun createSettingMenuView() {
        settingMenuFragment = SettingMenuFragment().apply {
            settingCallback = videoSettingCallback
        }
    }

    fun showSettingBottomView(context: Context, bundle: Bundle) {
        if (settingBottomFragment == null) {
            createSettingBottomView()
        }

        settingBottomFragment?.let {
            if (it.isAdded || it.isVisible) {
                return
            } else {
                val fm = (context as FragmentActivity).supportFragmentManager
                fm.executePendingTransactions()

                // The bundle goes to the menu fragment, not to the sheet being shown.
                settingMenuFragment?.let { menu: SettingMenuFragment ->
                    menu.arguments = bundle
                }

                it.show(fm, it.tag)
                // Opening the sheet hides the right-side layout, so the two are not shown
                // together.
                PlayerManager.I.setSettingRightLayoutVisibility(false)
            }
        }
    }

    /**
     * Places the menu in MainActivity's right layout; context must be a MainActivity or the cast
     * throws.
     */
    fun showSettingRightView(context: Context, bundle: Bundle, manager: FragmentManager) {
        if (settingMenuFragment == null) {
            createSettingMenuView()
        }

        settingMenuFragment?.let {
            if (it.isAdded || it.isVisible) {
                return
            } else {
                it.arguments = bundle
                manager.beginTransaction()
                    .replace((context as MainActivity).settingRightLayout.id, it)
                    .commitAllowingStateLoss()

                PlayerManager.I.setSettingRightLayoutVisibility(true)
            }
        }
    }

    /**
     * Same cleanup as the callback's close, reachable from outside.
     */
    fun closeVideoSettingView() {
        videoSettingCallback.onClose()
    }

    /**
     * Drops both references without dismissing anything, unlike closeVideoSettingView.
     */
    fun initSettingView() {
        settingBottomFragment = null
        settingMenuFragment = null
    }

    /**
     * Does nothing when item is null; otherwise shares the URL as text with title and description,
     * and requires c to be a MainActivity, since a null or other context makes the cast throw.
     */
    fun showShareSheet(c: Context? = null, item: ShareItem? = null) {
        item?.let {
            val shareIntent: Intent = Intent().apply {
                action = Intent.ACTION_SEND
                putExtra(Intent.EXTRA_TEXT, it.contentURL)
                putExtra(Intent.EXTRA_TITLE, item.contentTitle)
                putExtra(Intent.EXTRA_SUBJECT, item.contentDescription)
                type = "text/plain"
                flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            }

            val chooser = Intent.createChooser(shareIntent, null)

            (c as MainActivity?)!!.startActivity(chooser)
        }
    }

}
