/*
 * Declares the ad contract; its default methods gate ads on two stored timestamps: a premium end
 * time and the last time an interstitial was shown.
 */
package mx.lannolin.metro.device.adapters

import android.app.Activity
import android.view.ViewGroup
import mx.lannolin.metro.device.preferences.PreferencesManager

interface AdsAdapter {
    val preferencesManager: PreferencesManager
    fun loadBannerAd(view: ViewGroup)
    fun hideAd(view: ViewGroup)

    fun loadInterstitialAd()
    fun showInterstitialAd(activity: Activity?)

    /**
     * True once 15 * 60 * 1000 = 900,000 ms have passed; a value stored 10 minutes ago gives
     * 600,000 and false.
     */
    fun shouldShowInterstitialAd(): Boolean {
        val lastTimeDisplayed = preferencesManager.lastRouteAdShowed
        return (System.currentTimeMillis() - lastTimeDisplayed) >= 15 * 60 * 1000
    }

    /**
     * Ads return when the clock reaches premiumUntil, and equality counts as expired.
     */
    fun shouldShowingAds(): Boolean {
        return System.currentTimeMillis() >= preferencesManager.premiumUntil
    }
}
