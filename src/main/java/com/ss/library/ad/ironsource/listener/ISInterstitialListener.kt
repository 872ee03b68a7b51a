/*
 * Turns IronSource interstitial callbacks into calls on the library's AdLoadListener and
 * AdShowListener, wrapping each IronSource error in an Exception that carries its code and
 * message. Callers attach listeners through the two setters, and any callback that arrives before
 * its listener is set is dropped. The opened, show-succeeded and clicked events do nothing, and
 * the class is open so they can be overridden.
 */
package com.ss.library.ad.ironsource.listener

import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.mediationsdk.sdk.InterstitialListener
import com.ss.library.ad.core.ad.listener.AdLoadListener
import com.ss.library.ad.core.ad.listener.AdShowListener

open class ISInterstitialListener : InterstitialListener {

    /**
     * Both stay null until their setter runs, and calling a setter again replaces the earlier
     * listener.
     */
    private var loadListener: AdLoadListener? = null
    private var showListener: AdShowListener? = null

    fun setAdLoadListener(listener: AdLoadListener) {
        this.loadListener = listener
    }

    fun setAdShowListener(listener: AdShowListener) {
        this.showListener = listener
    }

    override fun onInterstitialAdReady() {
        loadListener?.onAdLoaded()
    }

    override fun onInterstitialAdLoadFailed(ironSourceError: IronSourceError) {
        loadListener?.onAdFailedToLoad(
            exception = Exception("Provider=IronSource. Code=${ironSourceError.errorCode}. Message=${ironSourceError.errorMessage}"))
    }

    override fun onInterstitialAdOpened() {
    }

    /**
     * The listener references stay in place after close, so later load and show events keep
     * reaching the same listeners.
     */
    override fun onInterstitialAdClosed() {
        showListener?.onAdClosed()
    }

    override fun onInterstitialAdShowSucceeded() {
    }

    override fun onInterstitialAdShowFailed(ironSourceError: IronSourceError) {
        showListener?.onAdFailedToShow(
            exception = Exception("Code=${ironSourceError.errorCode}. Message=${ironSourceError.errorMessage}"))
    }

    override fun onInterstitialAdClicked() {
    }
}
