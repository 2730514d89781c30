// Stand-in for the Facebook Audience Network SDK (ad services are not rebuilt): ad settings.
package com.facebook.ads;

import java.util.List;

public class d {
  /** Registers the test devices. */
  public static void a(List<String> testDevices) {}
}
