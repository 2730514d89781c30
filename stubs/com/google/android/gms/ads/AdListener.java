// Stand-in for the Google Mobile Ads SDK (ad services are not rebuilt): the listener AdManager sets.
package com.google.android.gms.ads;

public abstract class AdListener {
  public void onAdLeftApplication() {}

  public void onAdClosed() {}

  public void onAdFailedToLoad(int errorCode) {}

  public void onAdLoaded() {}

  public void onAdOpened() {}
}
