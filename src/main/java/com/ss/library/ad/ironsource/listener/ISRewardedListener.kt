/*
 * Turns IronSource rewarded-video callbacks into calls on the library's AdLoadListener and
 * AdRewardedShowListener. Load results come from availability changes rather than from a load
 * callback. Closing the ad clears both listeners, so callers must set them again before the next
 * load or show. Events other than closed, availability, rewarded and show-failed do nothing.
 */
package com.ss.library.ad.ironsource.listener

import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.mediationsdk.model.Placement
import com.ironsource.mediationsdk.sdk.RewardedVideoListener
import com.ss.library.ad.core.ad.listener.AdLoadListener
import com.ss.library.ad.core.ad.listener.AdRewardedShowListener

open class ISRewardedListener : RewardedVideoListener {

    private var loadListener: AdLoadListener? = null
    private var rewardListener: AdRewardedShowListener? = null

    fun setAdLoadListener(listener: AdLoadListener) {
        this.loadListener = listener
    }

    fun setAdShowListener(listener: AdRewardedShowListener) {
        this.rewardListener = listener
    }

    override fun onRewardedVideoAdOpened() {
    }

    /**
     * The show listener is told first, then both references are cleared, so later availability
     * changes reach no one until setAdLoadListener runs again.
     */
    override fun onRewardedVideoAdClosed() {
        rewardListener?.onAdClosed()
        rewardListener = null
        loadListener = null
    }

    /**
     * True reports a load and false reports a failure with a fixed message, because this callback
     * carries no IronSource error.
     */
    override fun onRewardedVideoAvailabilityChanged(available: Boolean) {
        if (available) loadListener?.onAdLoaded()
        else loadListener?.onAdFailedToLoad(Exception("Provider=IronSource. Load failed"))
    }

    override fun onRewardedVideoAdStarted() {
    }

    override fun onRewardedVideoAdEnded() {
    }

    /**
     * The placement is ignored, so the reward is reported even when it is null.
     */
    override fun onRewardedVideoAdRewarded(placement: Placement?) {
        rewardListener?.onReward()
    }

    override fun onRewardedVideoAdShowFailed(ironSourceError: IronSourceError) {
        rewardListener?.onAdFailedToShow(Exception("Provider=IronSource. Code=${ironSourceError.errorCode}. Message=${ironSourceError.errorMessage}"))
    }

    override fun onRewardedVideoAdClicked(placement: Placement) {
    }
}
