package com.ss.library.ad.core.ad.listener

/**
 * A show listener that is also told when the user has earned the reward.
 */
interface AdRewardedShowListener : AdShowListener {
    fun onReward()
}
