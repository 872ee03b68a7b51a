/*
 * Reports when a shown ad closes, or why showing it failed.
 */
package com.ss.library.ad.core.ad.listener

interface AdShowListener {
    fun onAdClosed()
    fun onAdFailedToShow(exception: Exception)
}
