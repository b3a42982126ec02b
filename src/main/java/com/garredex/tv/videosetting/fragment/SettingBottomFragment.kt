/*
 * Inflates a bottom sheet holding one container. Once its view exists, the sheet puts
 * VideoSettingUtil.settingMenuFragment into that container as a child fragment. If that fragment
 * is null, the sheet stays empty.
 */
package com.garredex.tv.videosetting.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.garredex.tv.R
import com.garredex.tv.databinding.FragmentSettingVideoBinding
import com.garredex.tv.videosetting.VideoSettingUtil

/**
 * Bottom sheet that shows the setting menu fragment VideoSettingUtil made before it.
 */
class SettingBottomFragment : BottomSheetDialogFragment() {
    private lateinit var binding: FragmentSettingVideoBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_setting_video, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Uses replace, so a recreated view swaps out any menu already in the container.
        // commitAllowingStateLoss avoids an exception if the state is already saved.
        VideoSettingUtil.settingMenuFragment?.let {
            childFragmentManager.beginTransaction()
                .replace(binding.flSettingContainer.id, it)
                .commitAllowingStateLoss()
        }
    }
}
