// Stand-in for the Facebook Audience Network SDK (ad services are not rebuilt): the interstitial.
// loadAd() makes it ready; show() plays a viewer who taps the ad and closes it, and it stays unready
// until loaded again.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {
  private InterstitialAdListener listener;
  private boolean loaded;

  public InterstitialAd(Context context, String placementId) {}

  public void setAdListener(InterstitialAdListener listener) {
    this.listener = listener;
  }

  /**
   * Ready at once; the real SDK loads asynchronously.
   */
  public void loadAd() {
    loaded = true;
  }

  public boolean isAdLoaded() {
    return loaded;
  }

  public void show() {
    if (loaded) {
      loaded = false;
      listener.onAdClicked(this);
      listener.onInterstitialDismissed(this);
    }
  }

  public void destroy() {
    loaded = false;
  }
}
