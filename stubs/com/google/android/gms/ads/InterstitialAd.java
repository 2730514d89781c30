// Stand-in for the Google Mobile Ads SDK (ad services are not rebuilt): loading makes the ad ready;
// showing it plays a viewer who taps the ad and closes it, and it stays unready until loaded again.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
  private AdListener listener;
  private boolean loaded;

  public InterstitialAd(Context context) {}

  public void setAdUnitId(String adUnitId) {}

  public void setAdListener(AdListener listener) {
    this.listener = listener;
  }

  /**
   * Ready at once; the real SDK loads asynchronously.
   */
  public void loadAd(AdRequest request) {
    loaded = true;
  }

  public boolean isLoaded() {
    return loaded;
  }

  public void show() {
    if (loaded) {
      loaded = false;
      listener.onAdLeftApplication();
      listener.onAdClosed();
    }
  }
}
