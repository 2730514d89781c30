/*
 * Puts three interstitial ad networks (AdMob, Facebook Audience Network, ironSource) behind static
 * methods, chosen by a lowercase type string. Callers must call setAdType first, then loadAd, then
 * check isLoaded before calling showAd; destroy releases the Facebook ad. All state is static, so
 * one ad object per network is shared by every activity that uses this class. The AdMob and
 * Facebook listeners add one to a per-day click counter in the ADFILE preferences, which
 * getTodayAdCount reads back. Closing an ad starts loading the next one.
 */
package com.galrelia.cutegirl.wallpapers.hd.girls.wallpaper;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

import java.sql.Date;
import java.util.ArrayList;
import java.util.List;

public class AdManager {
  private static Context context;
  private static String adType;
  /**
   * Counts loadAd calls since startup or the last resetLoadAttempts. Zero means nothing was
   * requested yet, so isLoaded does not touch an ad object that was never set, and the ironSource
   * branch runs its setup only when this count reaches one.
   */
  private static int loadAttempts;
  private static List<String> testDevices;

  /**
   * Only one of these two ad objects is in use, picked by adType; each loadAd call replaces it and
   * drops the previous instance.
   */
  private static InterstitialAd interstitialAd;
  private static AdRequest adRequest;

  private static com.facebook.ads.InterstitialAd facebookInterstitial;

  /**
   * adType must be non-null here, because toLowerCase would throw; lowercasing lets config values
   * such as "AdMob" match the case labels.
   */
  public static void setAdType(String adType) {
    AdManager.adType = adType.toLowerCase();
  }

  public static void resetLoadAttempts() {
    AdManager.loadAttempts = 0;
  }

  // Number of ad clicks recorded for the current date
  public static long getTodayAdCount(Activity activity) {
    String adKey = "AD" + new Date(System.currentTimeMillis()).toString().replace("-", "");
    SharedPreferences prefs = activity.getSharedPreferences("ADFILE", Context.MODE_PRIVATE);
    return prefs.getLong(adKey, 0);
  }

  public static void loadAd(String adId, final Activity activity) {
    // Kept statically so the callbacks, which fire later, can reach SharedPreferences. It holds
    // the application context of the most recent activity passed in, not the activity itself.
    AdManager.context = activity.getApplicationContext();
    AdManager.loadAttempts++;
    // Switching on a null String throws NullPointerException, so setAdType must run before loadAd;
    // an unknown type only prints a message and loads nothing.
    switch (adType) {
      case "admob":
        interstitialAd = new InterstitialAd(activity);
        interstitialAd.setAdUnitId(adId);
        // The request is built before the listener is attached and is reused for the first load
        // below; the listed IDs mark devices that are served test ads.
        adRequest = new AdRequest.Builder().addTestDevice("E492B073DD835E1927E311DB35B10040").addTestDevice("A02397009F80CDC7337154892017C143").addTestDevice("571ACA0C92AE7D2CF2133249049B8781").addTestDevice("1E4164FDA48654AEB75814731827FBCD").addTestDevice("285BE035FBFEF2DE3791087DCDD9E00B").addTestDevice("6432AFCAC6A0B4D2CC6A58DD06B638B0").addTestDevice("698B01C6457EA101AFF1EAF5A96A3DE2").addTestDevice("251CBA00AF770ECA74122E12455784A0").build();
        interstitialAd.setAdListener(new AdListener() {

          @Override
          public void onAdLeftApplication() {
            String todayDateFilename = new Date(System.currentTimeMillis()).toString().replace("-", "");
            String adKey = "AD" + todayDateFilename;

            SharedPreferences sp = AdManager.context.getSharedPreferences("ADFILE", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            editor.putLong(adKey, sp.getLong(adKey, 0) + 1);
            editor.apply();
          }

          @Override
          public void onAdClosed() {
            adRequest = new AdRequest.Builder().addTestDevice("E492B073DD835E1927E311DB35B10040").addTestDevice("A02397009F80CDC7337154892017C143").addTestDevice("571ACA0C92AE7D2CF2133249049B8781").addTestDevice("1E4164FDA48654AEB75814731827FBCD").addTestDevice("285BE035FBFEF2DE3791087DCDD9E00B").addTestDevice("6432AFCAC6A0B4D2CC6A58DD06B638B0").addTestDevice("698B01C6457EA101AFF1EAF5A96A3DE2").addTestDevice("251CBA00AF770ECA74122E12455784A0").build();
            interstitialAd.loadAd(adRequest);
          }

          @Override
          public void onAdFailedToLoad(int errorCode) {
          }

          @Override
          public void onAdLoaded() {
          }

          @Override
          public void onAdOpened() {
          }
        });
        interstitialAd.loadAd(adRequest);
        break;

      case "facebook":
        facebookInterstitial = new com.facebook.ads.InterstitialAd(activity, adId);
        // The list is rebuilt on each call and registered globally with AdSettings before the load
        // starts.
        testDevices = new ArrayList<>();
        testDevices.add("E492B073DD835E1927E311DB35B10040");
        testDevices.add("A02397009F80CDC7337154892017C143");
        testDevices.add("571ACA0C92AE7D2CF2133249049B8781");
        testDevices.add("1E4164FDA48654AEB75814731827FBCD");
        testDevices.add("285BE035FBFEF2DE3791087DCDD9E00B");
        testDevices.add("6432AFCAC6A0B4D2CC6A58DD06B638B0");
        testDevices.add("698B01C6457EA101AFF1EAF5A96A3DE2");
        testDevices.add("251CBA00AF770ECA74122E12455784A0");

        AdSettings.addTestDevices(testDevices);
        facebookInterstitial.setAdListener(new InterstitialAdListener() {
          @Override
          public void onInterstitialDisplayed(Ad ad) {
          }

          @Override
          public void onInterstitialDismissed(Ad ad) {
            // Issues loadAd() again, the same call made right after setup below.
            facebookInterstitial.loadAd();
          }

          @Override
          public void onAdLoaded(Ad ad) {
          }

          @Override
          public void onAdClicked(Ad ad) {
            String todayDateFilename = new Date(System.currentTimeMillis()).toString().replace("-", "");
            String adKey = "AD" + todayDateFilename;

            SharedPreferences sp = AdManager.context.getSharedPreferences("ADFILE", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            editor.putLong(adKey, sp.getLong(adKey, 0) + 1);
            editor.apply();
          }

          @Override
          public void onLoggingImpression(Ad ad) {
          }

          @Override
          public void onError(Ad ad, AdError e) {
          }
        });
        facebookInterstitial.loadAd();
        break;

      case "ironsource":
        // loadAttempts was already incremented above, so this is true only on the first loadAd
        // since startup or a reset. The SDK init and the listener are set once, while every call
        // requests a new interstitial.
        if (loadAttempts == 1) {
          IronSource.init(activity, adId);
          IronSource.setInterstitialListener(new InterstitialListener() {
            @Override
            public void onInterstitialAdClosed() {
              // Reloads after a close so the next showAd call has an ad ready.
              IronSource.loadInterstitial();
            }

            @Override
            public void onInterstitialAdLoadFailed(IronSourceError ironSourceError) {
            }

            @Override
            public void onInterstitialAdShowFailed(IronSourceError ironSourceError) {
            }

            @Override
            public void onInterstitialAdReady() {
            }

            @Override
            public void onInterstitialAdOpened() {
            }

            @Override
            public void onInterstitialAdShowSucceeded() {
            }

            @Override
            public void onInterstitialAdClicked() {
            }
          });
        }
        IronSource.loadInterstitial();
        break;

      default:
        System.out.println("INVALID AD TYPE. CHECK IF AD TYPE IS SET BY setADType");
    }
  }

  /**
   * Returns false before any loadAd, because the ad objects would still be null then; otherwise it
   * asks the selected network.
   */
  public static boolean isLoaded() {
    if (loadAttempts == 0) {
      return false;
    }

    switch (adType) {
      case "admob":
        return interstitialAd.isLoaded();

      case "facebook":
        return facebookInterstitial.isAdLoaded();

      case "ironsource":
        return IronSource.isInterstitialReady();

      default:
        System.out.println("INVALID AD TYPE. CHECK IF AD TYPE IS SET BY setADType");
    }

    return false;
  }

  /**
   * Makes no checks of its own, so callers test isLoaded first; like loadAd, it throws on a null
   * adType.
   */
  public static void showAd() {
    switch (adType) {
      case "admob":
        interstitialAd.show();
        break;

      case "facebook":
        facebookInterstitial.show();
        break;

      case "ironsource":
        IronSource.showInterstitial();
        break;

      default:
        System.out.println("INVALID AD TYPE. CHECK IF AD TYPE IS SET BY setADType");
    }
  }

  /**
   * Returns early when no type was set, so activities can call this from onDestroy
   * unconditionally. Only the Facebook ad is explicitly destroyed, and the admob branch does
   * nothing.
   */
  public static void destroy() {
    if (adType == null) {
      return;
    }

    switch (adType) {
      case "admob":
        break;

      case "facebook":
        if (facebookInterstitial != null) {
          facebookInterstitial.destroy();
        }
        break;

      case "ironsource":
        IronSource.showInterstitial();
        break;

      default:
        System.out.println("INVALID AD TYPE. CHECK IF AD TYPE IS SET BY setADType");
    }
  }
}
