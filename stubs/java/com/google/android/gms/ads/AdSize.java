/* Stand-in for AdMob's AdSize (play-services-ads), because play-services-ads is not served here.
   Only what the app calls. */
package com.google.android.gms.ads;

public final class AdSize {
    public static final AdSize BANNER = new AdSize();

    private AdSize() {
    }
}
