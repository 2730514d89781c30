/*
 * Runs the static AdManager under Robolectric for each provider type in turn. It checks that an ad
 * loads, that showing it updates today's click count, that the ad is ready again after it closes,
 * and that destroy releases it. It also checks that an unrecognised type loads nothing and prints
 * a warning.
 */
package com.galrelia.cutegirl.wallpapers.hd.girls.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {
  private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

  /**
   * Each load sets the type first and resets the attempt count, so a load left over from an
   * earlier call or test does not carry into this one.
   */
  private void load(String adType) {
    AdManager.setAdType(adType);
    AdManager.resetLoadAttempts();
    AdManager.loadAd("unit", activity);
  }

  @Test
  public void eachProviderLoadsShowsReloadsAndCountsTodaysClicks() {
    String[] types = {"admob", "facebook", "ironsource"};
    // The counts add up across the loop. The Google interstitial reports a click on show, which
    // makes 1. The Facebook one calls onAdClicked, which makes 2. IronSource only reports a close,
    // so the count stays at 2.
    long[] clicksAfter = {1, 2, 2};
    for (int i = 0; i < types.length; i++) {
      load(types[i]);
      assertTrue(types[i], AdManager.isLoaded());
      AdManager.showAd();
      assertEquals(types[i], clicksAfter[i], AdManager.getTodayAdCount(activity));
      assertTrue(types[i] + " reloads after close", AdManager.isLoaded());
    }
    load("facebook");
    AdManager.destroy();
    assertFalse(AdManager.isLoaded());
  }

  @Test
  public void unknownTypeLoadsNothing() {
    PrintStream out = System.out;
    ByteArrayOutputStream printed = new ByteArrayOutputStream();
    // Standard output is captured so the warning can be read, and the finally block restores it
    // even when an assertion fails.
    System.setOut(new PrintStream(printed));
    try {
      load("Unity");
      assertFalse(AdManager.isLoaded());
    } finally {
      System.setOut(out);
    }
    assertTrue(printed.toString().startsWith("INVALID AD TYPE. CHECK IF AD TYPE IS SET BY setADType"));
  }
}
