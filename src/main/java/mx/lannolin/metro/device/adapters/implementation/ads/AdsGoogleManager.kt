/*
 * Shows Google Mobile Ads banners and interstitials. Construction initializes the Mobile Ads SDK
 * and creates the PreferencesManager read by the inherited gating checks. loadBannerAd adds a
 * lazily built AdView to the given container and starts a 30-second reload loop.
 * showInterstitialAd loads a new interstitial on each qualifying call and shows it when loading
 * finishes, storing the time so that later calls wait 15 minutes.
 */
package mx.lannolin.metro.device.adapters.implementation.ads

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.util.Log
import android.view.View
import android.view.ViewGroup
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import mx.lannolin.metro.device.adapters.AdsAdapter
import mx.lannolin.metro.device.preferences.PreferencesManager

class AdsGoogleManager(private val context: Context) : AdsAdapter {
    companion object {
        private val TAG = "AdsGoogleManager"
    }

    override val preferencesManager: PreferencesManager
    /**
     * One request object, reused for every interstitial load.
     */
    val interstitialAdRequest = AdRequest.Builder().build()

    /**
     * Built on first access and then shared by loadBannerAd and reloadAd.
     */
    private val bannerAd : AdView by lazy {
             AdView(context).apply {
             adUnitId = "BANNER_AD_UNIT_ID"
             adSize = AdSize.BANNER
        }
    }


    private val interstitialAd by lazy {

        InterstitialAd.load(context, "INTERSTITIAL_AD_UNIT_ID", interstitialAdRequest, object : InterstitialAdLoadCallback() {})
    }

    private val isShowingAds = true

    // Initialize the Mobile Ads SDK.
    init {
        // preferencesManager is declared without an initializer, so it must be assigned here.
        MobileAds.initialize(context)
        this.preferencesManager = PreferencesManager(context)
    }


    /**
     * This will reload google ad in 30 seconds
     */
    private fun reloadAd() {
        Log.d(TAG, "Reloading ad...")
        // Handler() binds to the calling thread's looper; each run reschedules itself, reloading
        // the banner every 30,000 ms until the banner has left its screen.
        Handler().postDelayed({
            if (!bannerAd.isAttachedToWindow) return@postDelayed
            bannerAd.loadAd(AdRequest.Builder().build())
            reloadAd()
        }, 30000)
    }

    /**
     * When ads are allowed, this makes the container visible, loads the banner, adds it and
     * schedules reloads. Otherwise hideAd collapses the container.
     */
    override fun loadBannerAd(view: ViewGroup) {
        if (isShowingAds && shouldShowingAds()) {
            view.visibility = View.VISIBLE
            bannerAd.adSize
            val adRequest = AdRequest.Builder().build()
            bannerAd.loadAd(adRequest)
            view.addView(bannerAd)
            reloadAd()
        } else
            hideAd(view)
    }

    override fun loadInterstitialAd() {

    }

    override fun showInterstitialAd(activity: Activity?) {
        /**
         * Show interstitial if it's configured
         */
        if (activity != null && isShowingAds && shouldShowingAds() && shouldShowInterstitialAd()) {

            InterstitialAd.load(context, "INTERSTITIAL_AD_UNIT_ID", interstitialAdRequest, object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    super.onAdLoaded(interstitialAd)
                    // The time is stored only after a successful load, so the 15-minute wait
                    // restarts only when an ad is actually available.
                    preferencesManager.saveLastRouteAdShowed()
                    interstitialAd.show(activity)
                }

                // A failed load stores nothing, so the next qualifying call tries again.
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    super.onAdFailedToLoad(loadAdError)
                }

            })
        }
    }

    /**
     * GONE removes the container from layout; any banner already added stays as its child.
     */
    override fun hideAd(view: ViewGroup) {
        view.visibility = View.GONE
    }


}
