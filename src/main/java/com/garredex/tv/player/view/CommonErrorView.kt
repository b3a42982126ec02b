/*
 * Builds an error panel for the player from a PlayerConstants.PlayerError chosen at construction.
 * The constructor stores the error and then calls initView. initView inflates and attaches the
 * layout, then picks a title, an optional description and up to two button labels for that error
 * through setUiResource. setUiResource hides any text or button whose string is empty and wires
 * each shown button to report its own label to listener. Some errors also release the player as
 * soon as the view is built.
 */
package com.garredex.tv.player.view

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.garredex.customplayer.util.PlayerConstants
import com.garredex.tv.R
import com.garredex.tv.common.define.Constants
import com.garredex.tv.databinding.ViewPlayerCommonErrorBinding
import com.garredex.tv.player.PlayerManager

class CommonErrorView : FrameLayout {
    var listener : OnErrorViewListener? = null
    /**
     * Defaults to CONNECTION but is overwritten by the constructor before initView reads it.
     */
    private var errorCode : PlayerConstants.PlayerError = PlayerConstants.PlayerError.CONNECTION
    private var binding : ViewPlayerCommonErrorBinding? = null

    constructor(context: Context, errorCode : PlayerConstants.PlayerError): super(context){
        this.errorCode = errorCode
        initView()
    }

    fun initView(){
        // attachToRoot is false, so the inflated root is attached explicitly with addView on the
        // next lines.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_player_common_error,this,false)
        binding?.let {
            addView(it.root)

            when(errorCode){
                PlayerConstants.PlayerError.PLAYER -> {
                    setUiResource(context.getString(R.string.player_error),context.getString(R.string.player_error_need_refresh),"뒤로가기","새로고침")
                }
                PlayerConstants.PlayerError.BLOCK -> {
                    // Blocked and overseas errors stop playback at once through releasePlayer and
                    // show only the right-side button; the other cases leave the player untouched.
                    setUiResource(context.getString(R.string.player_error_block),"","","뒤로가기")
                    PlayerManager.I.releasePlayer()
                }

                PlayerConstants.PlayerError.OVERSEA -> {
                    setUiResource(context.getString(R.string.player_error_oversea),context.getString(R.string.player_error_oversea_eng),"","뒤로가기")
                    PlayerManager.I.releasePlayer()
                }

                PlayerConstants.PlayerError.SESSION -> {
                    setUiResource(context.getString(R.string.player_error_session),context.getString(R.string.player_error_need_refresh),"뒤로가기","새로고침")
                }

                PlayerConstants.PlayerError.DELETE -> {
                    setUiResource(context.getString(R.string.player_error_delete),"","","뒤로가기")
                }

                PlayerConstants.PlayerError.LOGIN -> {
                    setUiResource(context.getString(R.string.player_error_login),"","뒤로가기","로그인")
                }
                PlayerConstants.PlayerError.VOUCHER_QUALITY -> {
                    setUiResource(context.getString(R.string.player_error_voucher),context.getString(R.string.player_error_voucher_quality),"계속보기","이용권 구매")
                }
                PlayerConstants.PlayerError.VOUCHER_PREVIEW -> {
                    setUiResource(context.getString(R.string.player_error_voucher),context.getString(R.string.player_error_voucher_purchased),"다시보기","이용권 구매")
                }
                PlayerConstants.PlayerError.VOUCHER_OPEN -> {
                    // The left label depends on whether playerType equals
                    // Constants.PLAY_TYPE_ONAIR, so the listener can receive different strings
                    // from the same button.
                    setUiResource(context.getString(R.string.player_error_open),context.getString(R.string.player_error_open_voucher),if(PlayerManager.I.playerType == Constants.PLAY_TYPE_ONAIR) "계속보기" else "다시보기","이용권 선택")

                }
                PlayerConstants.PlayerError.PLAYING_TIME -> {
                    setUiResource(context.getString(R.string.player_error_history),context.getString(R.string.player_error_history_continue),"처음부터","이어보기")

                }
                PlayerConstants.PlayerError.ADULT -> {
                    setUiResource(context.getString(R.string.player_error_adult),context.getString(R.string.player_error_adult_verify),"뒤로가기","성인 인증")
                }
                PlayerConstants.PlayerError.PLAYER_AVAILABLE -> {
                    // Only three arguments are passed, so the single label goes to the left button
                    // and the right button is hidden.
                    setUiResource(context.getString(R.string.player_error_available),context.getString(R.string.player_error_refresh),"새로고침")

                }
                else -> {
                    // Every remaining error, including CONNECTION, falls back to the connection
                    // message with back and refresh buttons.
                    setUiResource(context.getString(R.string.player_error_connection),context.getString(R.string.player_error_connection_later),"뒤로가기","새로고침")
                }
            }

        }

    }

    /**
     * An empty contents, left or right hides that element, while the title is always shown.
     * Example: setUiResource(t, "", "", "x") shows the title and only a right button labelled x.
     */
    fun setUiResource(title : String, contents : String, left : String = "", right : String = ""){
        binding?.let {
            it.tvErrorTitle.text = title

            if(contents == ""){
                it.tvErrorDescription.visibility = GONE
            }else{
                it.tvErrorDescription.visibility = VISIBLE
                it.tvErrorDescription.text = contents

            }
            if(left == ""){
                it.btnLeftButton.visibility = GONE
            }else{
                it.btnLeftButton.run {
                    visibility = VISIBLE
                    text = left
                    setOnClickListener {
                        // The listener receives the button's visible label rather than an id, so
                        // handlers must compare against the same literal strings used in initView.
                        listener?.onClickListener(left)
                    }
                }


            }
            if(right == ""){
                it.btnRightButton.visibility = GONE
            }else{
                it.btnRightButton.run {
                    visibility = VISIBLE
                    text = right
                    // Only the right button also keeps its label as its view tag.
                    tag = right
                    setOnClickListener {
                        listener?.onClickListener(right)
                    }
                }
            }

        }
    }

    /**
     * onClickListener receives the clicked button's label text exactly as it was passed to
     * setUiResource.
     */
    interface OnErrorViewListener{
        fun onClickListener(tag : String)
    }
}
