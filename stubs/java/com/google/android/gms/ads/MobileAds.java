/* Stand-in for AdMob's MobileAds (play-services-ads), because play-services-ads is not served
   here. Nothing to set up. */
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context) {
    }
}
