// Stand-in for the Facebook Audience Network SDK (ad services are not rebuilt): the interstitial
// listener; b is called when the ad closes and d when it is clicked.
package com.facebook.ads;

public interface h {
  void a(a_2 ad);

  void b(a_2 ad);

  void c(a_2 ad);

  void d(a_2 ad);

  void e(a_2 ad);

  void a(a_2 ad, b error);
}
