package com.ss.library.ad.core.ad

import android.content.Context
import com.ss.library.ad.core.ad.listener.AdLoadListener

/**
 * A banner for one placement; [ad] holds the loaded banner view.
 */
abstract class BannerAdItem<T>(val adId: String) {
    var ad: T? = null

    abstract fun load(context: Context, listener: AdLoadListener)
    abstract fun release()
}
