/*
 * Drives the dia_congo dialog under Robolectric through its shared preferences. Each case rewrites
 * the config, resets AdManager's static load state, and builds a new dialog. The tests then check
 * the shown message and image, the button layout, the ad preload, and where each button leads.
 * Counters that the dialog writes back to the same preferences file are asserted after each
 * action.
 */
package com.galrelia.cutegirl.wallpapers.hd.girls.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class DiaCongoTest {
  private final Context app = RuntimeEnvironment.getApplication();
  private final SharedPreferences prefs =
      app.getSharedPreferences(app.getString(R.string.app_versionCode), Context.MODE_PRIVATE);
  private static final String APP_PAGE =
      "http://play.google.com/store/apps/details?id=com.galrelia.cutegirl.wallpapers.hd.girls.wallpaper";
  private static final String PUBLISHER_PAGE = "https://play.google.com/store/apps/developer?id=Galrelia";

  /** Writes a new config that preloads an admob ad, with the given key/value pairs, and opens the dialog. */
  private ActivityController<dia_congo> open(Object... pairs) {
    // The baseline config is an AdMob ad with key "unit", both ad limits at 1, and "AD" mode.
    // Clearing first means counters from an earlier case never leak in.
    SharedPreferences.Editor editor = prefs.edit().clear().putString("cAdType", "AdMob").putString("cAdKey", "unit")
        .putLong("cMaxInADAllowed", 1).putLong("cMaxInADAllowed2", 1).putString("cRATEORAD", "AD")
        .putString("cOtherAppControl", "publisher").putString("cPublisherName", "Galrelia")
        .putString("congraMessage", "Wallpaper set!");
    // Pairs alternate key and value. A String value is stored with putString, and an Integer is
    // unboxed and widened for putLong. An odd-length list or any other value type throws.
    for (int i = 0; i < pairs.length; i += 2) {
      if (pairs[i + 1] instanceof String) {
        editor.putString((String) pairs[i], (String) pairs[i + 1]);
      } else {
        editor.putLong((String) pairs[i], (Integer) pairs[i + 1]);
      }
    }
    // commit writes the config at once, so the dialog reads it when it is created during setup.
    editor.commit();
    AdManager.resetLoadAttempts();
    return Robolectric.buildActivity(dia_congo.class).setup();
  }

  private static int image(dia_congo dialog) {
    // getCreatedFromResId tells which drawable resource the image was built from, so a case can
    // tell the rating image from the publisher image.
    return shadowOf(((ImageView) dialog.findViewById(R.id.rate_5star_img)).getDrawable()).getCreatedFromResId();
  }

  private static String clickAndGetStarted(dia_congo dialog, int buttonId) {
    dialog.findViewById(buttonId).performClick();
    assertTrue(dialog.isFinishing());
    Intent started = shadowOf(dialog).getNextStartedActivity();
    // Returns the intent's URI when it carries one, otherwise the started class name. It returns
    // null when nothing was started.
    return started == null ? null : started.getDataString() != null ? started.getDataString()
        : started.getComponent().getClassName();
  }

  @Test
  public void openShowsMessageAndRatingImageUntilAdRatingOrThreeForcedPrompts() {
    dia_congo dialog = open().get();
    assertEquals("Wallpaper set!", ((TextView) dialog.findViewById(R.id.rate_5star_dialog_body)).getText().toString());
    assertEquals(R.drawable.common_img_5star, image(dialog));
    // A shown ad (adshowncount2), a recorded rating, or three forced prompts each switch the image
    // from rating to publisher apps.
    assertEquals(R.drawable.common_img_publisher_apps, image(open("adshowncount2", 1).get()));
    assertEquals(R.drawable.common_img_publisher_apps, image(open("ratingCount", 1).get()));
    assertEquals(R.drawable.common_img_publisher_apps, image(open("countForceShown", 3).get()));
  }

  @Test
  public void forcedPromptHidesNoCentresYesShowsCloseAndCounts() {
    dia_congo dialog = open().get();
    assertEquals(View.VISIBLE, dialog.findViewById(R.id.btn_dia_no).getVisibility());
    assertEquals(View.GONE, dialog.findViewById(R.id.buttonCloseSmall).getVisibility());

    // Two configs make the prompt forced. One is an ad limit of 0 with one wallpaper set in RATE
    // mode. The other is set and save totals of 6 and 5 with one of each.
    for (Object[] forced : new Object[][] {{"cMaxInADAllowed", 0, "setCount", 1, "cRATEORAD", "RATE"},
        {"TotalsetCount", 6, "TotalsaveCount", 5, "setCount", 1, "saveCount", 1}}) {
      dialog = open(forced).get();
      assertEquals(View.GONE, dialog.findViewById(R.id.btn_dia_no).getVisibility());
      assertEquals(View.VISIBLE, dialog.findViewById(R.id.buttonCloseSmall).getVisibility());
      int[] rules = ((RelativeLayout.LayoutParams) dialog.findViewById(R.id.btn_dia_yes).getLayoutParams()).getRules();
      assertEquals(0, rules[RelativeLayout.ALIGN_PARENT_RIGHT]);
      assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.CENTER_IN_PARENT]);
      // open() clears the counters, so a value of 1 shows the forced prompt was counted exactly
      // once.
      assertEquals(1, prefs.getLong("countForceShown", 0));
    }
  }

  @Test
  public void openPreloadsConfiguredAdOnlyWithKeyAndLimits() {
    // "FaceBook" still preloads, as does the baseline "AdMob", so the test expects the type to
    // match regardless of case.
    open("cAdType", "FaceBook");
    assertTrue(AdManager.isLoaded());
    open("cAdKey", "");
    assertFalse(AdManager.isLoaded());
    open("cMaxInADAllowed2", 0);
    assertFalse(AdManager.isLoaded());
  }

  @Test
  public void yesOnRatingImageOpensAppPageAndRecordsRating() {
    assertEquals(APP_PAGE, clickAndGetStarted(open().get(), R.id.btn_dia_yes));
    assertEquals(1, prefs.getLong("ratingCount", 0));

    // With checkActivities on, Robolectric throws ActivityNotFoundException for intents that
    // nothing resolves. The test then expects nothing started and no rating recorded.
    shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
    assertEquals(null, clickAndGetStarted(open().get(), R.id.btn_dia_yes));
    assertEquals(0, prefs.getLong("ratingCount", 0));
  }

  @Test
  public void yesOnPublisherImageAlternatesPublisherPageAndAppList() {
    // "publisher" always gives the publisher page. With "both", the test expects the publisher
    // page when setCount and saveCount are both 1, and the app list when only setCount is 1.
    assertEquals(PUBLISHER_PAGE, clickAndGetStarted(open("ratingCount", 1).get(), R.id.btn_dia_yes));
    assertEquals(PUBLISHER_PAGE, clickAndGetStarted(
        open("ratingCount", 1, "cOtherAppControl", "Both", "setCount", 1, "saveCount", 1).get(), R.id.btn_dia_yes));
    assertEquals(AppListActivity.class.getName(), clickAndGetStarted(
        open("ratingCount", 1, "cOtherAppControl", "both", "setCount", 1).get(), R.id.btn_dia_yes));
  }

  @Test
  public void appListTapOpensThatAppsPage() {
    AppListActivity list = Robolectric.buildActivity(AppListActivity.class).setup().get();
    // Clicks row 0, which reaches onListItemClick. The test expects the first array entry to be
    // this app's own package.
    list.getListView().performItemClick(null, 0, 0);
    assertEquals(APP_PAGE, shadowOf(list).getNextStartedActivity().getDataString());
  }

  @Test
  public void noShowsLoadedAdWithinLimitsAndCountsIt() {
    // Starting from a total of 4, one shown ad raises the total to 5 and raises adshowncount2 from
    // 0 to 1.
    assertEquals(null, clickAndGetStarted(open("Totaladshowncount2", 4).get(), R.id.btn_dia_no));
    assertEquals(1, prefs.getLong("adshowncount2", 0));
    assertEquals(5, prefs.getLong("Totaladshowncount2", 0));

    // The maximum reached, a rating or no loaded ad each keep the ad back.
    for (Object[] limit : new Object[][] {{"adshowncount2", 1}, {"ratingCount", 1}, {"cAdKey", ""}}) {
      clickAndGetStarted(open(limit).get(), R.id.btn_dia_no);
      assertEquals(0, prefs.getLong("Totaladshowncount2", 0));
    }
    // So do three ad clicks today: the stand-in's viewer taps each ad shown.
    for (int shown = 2; shown <= 4; shown++) {
      clickAndGetStarted(open().get(), R.id.btn_dia_no);
      // The ad at the start of the test counts as show 1. Shows 2 and 3 go ahead, and the fourth
      // is held back because three clicks are already recorded today.
      assertEquals(shown <= 3 ? 1 : 0, prefs.getLong("Totaladshowncount2", 0));
    }
  }

  @Test
  public void closeButtonClosesAndReleasesAd() {
    ActivityController<dia_congo> dialog = open("cAdType", "facebook");
    assertTrue(AdManager.isLoaded());
    dialog.get().findViewById(R.id.buttonCloseSmall).performClick();
    assertTrue(dialog.get().isFinishing());
    // Only taking the activity through destroy releases the ad; finishing the activity is not
    // enough.
    dialog.pause().stop().destroy();
    assertFalse(AdManager.isLoaded());
  }
}
