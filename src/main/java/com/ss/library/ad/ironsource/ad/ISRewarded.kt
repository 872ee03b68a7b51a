/*
 * Wraps the SDK-wide rewarded video for one placement id. The SDK holds a single rewarded
 * listener, so this item's listener is reinstalled before load and before show. Unlike the
 * interstitial, nothing is forwarded to the IS registries.
 */
package com.ss.library.ad.ironsource.ad

import android.content.Context
import com.ironsource.mediationsdk.IronSource
import com.ss.library.ad.core.ad.RewardedAdItem
import com.ss.library.ad.core.ad.listener.AdLoadListener
import com.ss.library.ad.core.ad.listener.AdRewardedShowListener
import com.ss.library.ad.ironsource.listener.ISRewardedListener

class ISRewarded(id: String): RewardedAdItem<String>(id) {
    private val listenerIS = ISRewardedListener()

    /**
     * Availability is SDK-wide; as for the interstitial, this item must also have completed a load.
     */
    override fun isLoaded() = IronSource.isRewardedVideoAvailable() && id == ad

    override fun load(context: Context, listener: AdLoadListener) {
        listenerIS.apply {
            setAdLoadListener(object : AdLoadListener {
                override fun onAdLoaded() {
                    ad = id
                    listener.onAdLoaded()
                }

                override fun onAdFailedToLoad(error: Exception) {
                    listener.onAdFailedToLoad(error)
                }
            })
        }
        IronSource.setRewardedVideoListener(listenerIS)
        // No explicit load is requested here. When a video is already available, the availability
        // callback is fired directly. Otherwise the result depends on the SDK later reporting
        // availability to listenerIS.
        if (IronSource.isRewardedVideoAvailable()) {
            listenerIS.onRewardedVideoAvailabilityChanged(true)
        }
    }

    override fun show(context: Context, listener: AdRewardedShowListener) {
        // Does nothing when no load has completed.
        ad?.let {
            listenerIS.setAdShowListener(listener)
            IronSource.setRewardedVideoListener(listenerIS)
            IronSource.showRewardedVideo(it)
        }
    }

    override fun release() {}
}
