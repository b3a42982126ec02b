/*
 * Activity that calls LoggingUtil.debug() on creation, then inflates the test layout through data
 * binding and keeps the generated binding for later view access.
 */
package com.garredex.tv.main

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.garredex.commonlib.util.LoggingUtil
import com.garredex.tv.R
import com.garredex.tv.common.baseActivity.BaseActivity
import com.garredex.tv.databinding.ActivityTestBinding

class TestActivity : BaseActivity() {
    private lateinit var viewBinding:ActivityTestBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LoggingUtil.debug()

        // Runs after super.onCreate; reading the lateinit binding before this assignment throws.
        viewBinding = DataBindingUtil.setContentView(this, R.layout.activity_test)
    }
}
