package com.ss.library.ad.core.ad

import android.content.Context
import com.ss.library.ad.core.ad.listener.AdLoadListener
import com.ss.library.ad.core.ad.listener.AdRewardedShowListener

/**
 * A rewarded ad for one placement; [ad] is set once a load completes.
 */
abstract class RewardedAdItem<T>(val id: String) {
    var ad: T? = null

    abstract fun isLoaded(): Boolean
    abstract fun load(context: Context, listener: AdLoadListener)
    abstract fun show(context: Context, listener: AdRewardedShowListener)
    abstract fun release()
}
