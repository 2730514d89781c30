// Stand-in for the ironSource SDK (ad services are not rebuilt): one interstitial.
// loadInterstitial() makes it ready; showInterstitial() plays a viewer who closes it, and it stays
// unready until loaded again.
package com.ironsource.mediationsdk;

import android.app.Activity;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

public class IronSource {
  private static InterstitialListener listener;
  private static boolean ready;

  /** Initialises the SDK with the app key. */
  public static void init(Activity activity, String appKey) {}

  public static void setInterstitialListener(InterstitialListener listener) {
    IronSource.listener = listener;
  }

  /**
   * Ready at once; the real SDK loads asynchronously.
   */
  public static void loadInterstitial() {
    ready = true;
  }

  public static boolean isInterstitialReady() {
    return ready;
  }

  public static void showInterstitial() {
    if (ready) {
      ready = false;
      listener.onInterstitialAdClosed();
    }
  }
}
