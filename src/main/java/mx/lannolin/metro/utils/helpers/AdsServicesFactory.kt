/*
 * Implements AdsAdapter with every ad call left empty, so loading, showing or hiding an ad has no
 * effect.
 */
package mx.lannolin.metro.utils.helpers

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import mx.lannolin.metro.device.adapters.AdsAdapter
import mx.lannolin.metro.device.preferences.PreferencesManager

class AdsServicesFactory(private val context: Context): AdsAdapter {

    companion object {
        private const val TAG = "AdsGoogleManager"
    }

    override fun loadInterstitialAd() {}

    override fun loadBannerAd(view: ViewGroup) { }

    override fun hideAd(view: ViewGroup) { }

    override fun showInterstitialAd(activity: Activity?) { }

    /**
     * Each read builds a new PreferencesManager from the stored context; none is kept between
     * reads.
     */
    override val preferencesManager: PreferencesManager
        get() = PreferencesManager(context)
}
