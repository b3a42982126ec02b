/*
 * Forwards picture-in-picture control broadcasts with action ACTION_PIP_PLAYER_CONTROL to
 * PlayerManager.I. EXTRA_CONTROL_TYPE 0, which is also the default when the extra is missing,
 * toggles the play state. Values 1 and 2 report a progress change with true or false, and any
 * other value or action is ignored.
 */
package com.garredex.tv.player

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class PlayerPipBroadcastReceiver: BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        intent?.let {intent ->
            if(intent.action == "ACTION_PIP_PLAYER_CONTROL"){
                when(intent.getIntExtra("EXTRA_CONTROL_TYPE",0)){
                    0 ->{
                        PlayerManager.I.pipPlayStateChanged()
                    }
                    1 -> {
                        PlayerManager.I.pipProgressStateChanged(true)
                    }
                    2->{
                        PlayerManager.I.pipProgressStateChanged(false)
                    }


                }

            }
        }
    }
}
