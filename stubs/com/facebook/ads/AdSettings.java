// Stand-in for the Facebook Audience Network SDK (ad services are not rebuilt): ad settings.
package com.facebook.ads;

import java.util.Collection;

public class AdSettings {
  /** Registers the test devices. */
  public static void addTestDevices(Collection<String> testDevices) {}
}
