/*
 * Android custom view for the on-air player that forwards each of its three standard view
 * constructors to the common player view and then calls an initView hook whose body is empty.
 */
package com.garredex.customplayer.view

import android.content.Context
import android.util.AttributeSet

/**  <b>[ 온에어 ]</b> 전용 플레이어 뷰
 */
class JtbcOnairPlayerView : JtbcCommonPlayerView {

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView()
    }

    private fun initView() {

    }



}
