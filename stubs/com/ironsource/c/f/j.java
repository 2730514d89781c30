// Stand-in for the ironSource SDK (ad services are not rebuilt): the interstitial listener; iO is
// called when the ad closes.
package com.ironsource.c.f;

import com.ironsource.c.d.b;

public interface j {
  void iO();

  void a(b error);

  void b(b error);

  void iM();

  void iN();

  void iP();

  void iQ();
}
