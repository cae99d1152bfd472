/*
 * Reward ad callback: runs the success action once the ad was watched, if the activity is still alive.
 */
package com.peltenor.onlineelectricitybillmanager.util

import androidx.fragment.app.FragmentActivity

class RewardAdCallback(private val activity: FragmentActivity, private val successAction: () -> Unit) : (Float) -> Unit {
    override fun invoke(ecpm: Float) {
        if (!activity.isFinishing) successAction()
    }
}
