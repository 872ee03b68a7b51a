/*
 * Reports an ad load's success, or its failure as an exception.
 */
package com.ss.library.ad.core.ad.listener

interface AdLoadListener {
    fun onAdLoaded()
    fun onAdFailedToLoad(exception: Exception)
}
