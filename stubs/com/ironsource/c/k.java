// Stand-in for the ironSource SDK (ad services are not rebuilt): one interstitial. Sz() makes it
// ready; showInterstitial() plays a viewer who closes it, and it stays unready until loaded again.
package com.ironsource.c;

import android.app.Activity;
import com.ironsource.c.f.j;

public class k {
  private static j listener;
  private static boolean ready;

  /** Initialises the SDK with the app key. */
  public static void b(Activity activity, String appKey) {}

  public static void a(j listener) {
    k.listener = listener;
  }

  public static void Sz() {
    ready = true;
  }

  public static boolean SA() {
    return ready;
  }

  public static void showInterstitial() {
    if (ready) {
      ready = false;
      listener.iO();
    }
  }
}
