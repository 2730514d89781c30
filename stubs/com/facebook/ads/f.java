// Stand-in for the Facebook Audience Network SDK (ad services are not rebuilt): the interstitial.
// ja() makes it ready; jc() plays a viewer who taps the ad and closes it, and it stays unready until
// loaded again.
package com.facebook.ads;

import android.content.Context;

public class f implements a_2 {
  private h listener;
  private boolean loaded;

  public f(Context context, String placementId) {}

  public void a(h listener) {
    this.listener = listener;
  }

  public void ja() {
    loaded = true;
  }

  public boolean jb() {
    return loaded;
  }

  public void jc() {
    if (loaded) {
      loaded = false;
      listener.d(this);
      listener.b(this);
    }
  }

  public void destroy() {
    loaded = false;
  }
}
