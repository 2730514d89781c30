/*
 * Seeds the preferences file named by R.string.app_versionCode with a RATE-mode AdMob config. It
 * resolves the launcher activity from the manifest, builds it with its own launch intent, and
 * prints the message, which image was picked, and each button's text and visibility.
 */
package com.galrelia.cutegirl.wallpapers.hd.girls.wallpaper;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start: writes a sample config, as the rest of the app does before it opens the dialog, starts
 * the manifest's launcher activity and prints what it shows. Run with mvn test -Dtest=Start.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
  @Test
  @SuppressWarnings("unchecked")
  public void start() throws Exception {
    Context app = RuntimeEnvironment.getApplication();
    // The config has one wallpaper set, an ad limit of 1, "both" for other apps, and a limit of 2
    // on ads shown from the No button.
    app.getSharedPreferences(app.getString(R.string.app_versionCode), Context.MODE_PRIVATE).edit()
        .putString("cAdType", "admob").putString("cAdKey", "sample-ad-unit")
        .putLong("cMaxInADAllowed", 1).putLong("cMaxInADAllowed2", 2)
        .putString("cRATEORAD", "RATE").putString("cOtherAppControl", "both")
        .putString("cPublisherName", "Galrelia").putLong("setCount", 1)
        .putString("congraMessage", "Wallpaper set successfully!").commit();
    // getLaunchIntentForPackage reads the manifest's MAIN/LAUNCHER entry. Without one it returns
    // null, and the next line fails.
    Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    // The class is loaded by name, so the cast is unchecked. Passing the launch intent lets the
    // activity see the same intent a real launch would.
    Activity dialog = Robolectric.buildActivity(
        (Class<Activity>) Class.forName(launch.getComponent().getClassName()), launch).setup().get();
    int image = shadowOf(((ImageView) dialog.findViewById(R.id.rate_5star_img)).getDrawable()).getCreatedFromResId();
    System.out.println("message: " + ((TextView) dialog.findViewById(R.id.rate_5star_dialog_body)).getText());
    // Only the two known drawables are told apart, and any other image prints as publisher apps.
    System.out.println("image: " + (image == R.drawable.common_img_5star ? "5-star rating" : "publisher apps"));
    for (int id : new int[] {R.id.btn_dia_yes, R.id.btn_dia_no, R.id.buttonCloseSmall}) {
      View button = dialog.findViewById(id);
      // getResourceEntryName prints the id's resource name. The cast needs each of the three views
      // to be a TextView or a subclass such as Button.
      System.out.println("button " + app.getResources().getResourceEntryName(id) + " \""
          + ((TextView) button).getText() + "\": " + (button.getVisibility() == View.VISIBLE ? "visible" : "hidden"));
    }
  }
}
