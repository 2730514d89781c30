/*
 * Shows a dialog-style screen that either asks for a rating or promotes the publisher's apps, and
 * may show an interstitial when the user declines. onCreate copies ad settings and usage counters
 * from the SharedPreferences file named by the app_versionCode string, picks the prompt and
 * preloads an ad through AdManager. The yes button opens the Play Store listing or the publisher's
 * apps. The no button shows the preloaded ad only while the per-screen, per-day and rating limits
 * allow, then closes the screen. Counters are written back to the same preferences and mirrored in
 * fields, so later checks in this screen see the new values.
 */
package com.galrelia.cutegirl.wallpapers.hd.girls.wallpaper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class dia_congo extends Activity{
    Button yesButton;
    Button noButton;	
    /**
     * Copies of counters stored in prefs; of these, only adShownCount2 and totalAdShownCount2
     * change in this class, and only when the no button shows an ad.
     */
    long adShownCount,adShownCount2;
    long totalAdShownCount,totalAdShownCount2;
    long setCount,saveCount;
    long totalSetCount,totalSaveCount;
    long openCount;
    long ratingCount;
    /**
     * Times the forced rating layout has been shown; once this reaches 3, the rating prompt stops
     * appearing.
     */
    long forceShownCount;
    AdConfig adConfig;
    /**
     * Shared by every write below; each write makes a new editor before using it.
     */
    SharedPreferences.Editor editor;
    SharedPreferences prefs;
    
@Override
protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    adConfig = new AdConfig();
    // Settings and counters live in a preferences file named by the app_versionCode string
    // resource, so a different value of that resource reads a different file.
    prefs = this.getSharedPreferences(this.getString(R.string.app_versionCode), Context.MODE_PRIVATE);
    // String settings default to null and numbers default to 0 when absent; adKey, rateOrAd and
    // otherAppControl are dereferenced later, so they are expected to be stored.
    adConfig.adType = prefs.getString("cAdType", null);
    adConfig.adKey = prefs.getString("cAdKey", null);
    adConfig.percentDevice = prefs.getLong("cPercentDevice", 0);
	adConfig.maxAdsAllowed = prefs.getLong("cMaxInADAllowed", 0);
	adConfig.adInterval = prefs.getLong("cInADInterval", 0);
	adConfig.maxAdsAllowed2 = prefs.getLong("cMaxInADAllowed2", 0);
	adConfig.applyForceAfter = prefs.getLong("cApplyForceAfter", 0);
	adConfig.rateOrAd = prefs.getString("cRATEORAD", null);
	adConfig.otherAppControl = prefs.getString("cOtherAppControl", null);
	adConfig.publisherName = prefs.getString("cPublisherName", null);
	adShownCount = prefs.getLong("adshowncount", 0);
	adShownCount2 = prefs.getLong("adshowncount2", 0);
	totalAdShownCount = prefs.getLong("Totaladshowncount", 0);
	totalAdShownCount2 = prefs.getLong("Totaladshowncount2", 0);
	setCount = prefs.getLong("setCount", 0);
	saveCount = prefs.getLong("saveCount", 0);
	totalSetCount = prefs.getLong("TotalsetCount", 0);
	totalSaveCount = prefs.getLong("TotalsaveCount", 0);
	openCount = prefs.getLong("openCount", 0);
	ratingCount = prefs.getLong("ratingCount", 0);
	forceShownCount = prefs.getLong("countForceShown", 0);
	
    setContentView(R.layout.dia_congra);
    yesButton = (Button) findViewById(R.id.btn_dia_yes);
	noButton = (Button) findViewById(R.id.btn_dia_no);

    yesButton.setOnClickListener(new RateClickListener());
    noButton.setOnClickListener(new AdClickListener());
    ImageView imageView = (ImageView) findViewById(R.id.rate_5star_img);
    final Button button = (Button) findViewById(R.id.buttonCloseSmall);
    button.setVisibility(View.GONE);
    button.setOnClickListener(new CloseListener());

    // The rating prompt appears only when no ad was shown from either counter, the user has not
    // rated, and the forced layout appeared fewer than 3 times. Otherwise the publisher-apps image
    // is shown and the yes button leads to other apps.
    if((adShownCount + adShownCount2) == 0 && ratingCount < 1 && forceShownCount < 3) {
        imageView.setImageResource(R.drawable.common_img_5star);
        
        // Force the rating prompt: hide "no" and center "yes"
        if((adConfig.maxAdsAllowed == 0 || adConfig.adKey.equals("")) && setCount > adConfig.applyForceAfter && adConfig.rateOrAd.equals("RATE") || totalSetCount + totalSaveCount > 10 && (setCount + saveCount) > 1) {
        	findViewById(R.id.btn_dia_no).setVisibility(View.GONE);

            Button btn_yes = (Button) findViewById(R.id.btn_dia_yes);
            RelativeLayout.LayoutParams btn_yes_params = (RelativeLayout.LayoutParams) btn_yes.getLayoutParams();
            // Passing 0 removes the right alignment, so the centering rule alone places the yes
            // button.
            btn_yes_params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
            btn_yes_params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
            btn_yes.setLayoutParams(btn_yes_params);

            // With the no button hidden, the small close button gives a way out that does not
            // record a rating.
            button.setVisibility(View.VISIBLE);

            editor = prefs.edit();
            // Increments the stored value rather than the field and then syncs the field, so the
            // limit of 3 counts across visits.
            editor.putLong("countForceShown", prefs.getLong("countForceShown", 0) + 1);
            editor.apply();
            forceShownCount++;
        }
    } else {
        imageView.setImageResource(R.drawable.common_img_publisher_apps);
    
    }
    TextView textView = (TextView) findViewById(R.id.rate_5star_dialog_body);
    // The body text also comes from prefs; it is null if congraMessage was never stored.
    textView.setText(prefs.getString("congraMessage", null));

	// Preloads an ad only when a key exists and this screen's ad cap is nonzero. The three
	// branches make the same call and differ only in the reason, which matches the mode test in
	// AdClickListener; loading here gives the ad time to be ready before the no button is pressed.
	if(!adConfig.adKey.equals("") && adConfig.maxAdsAllowed2 != 0) {
		if(adConfig.maxAdsAllowed == 0 && setCount > adConfig.applyForceAfter && adConfig.rateOrAd.equals("AD")) {			
			AdManager.setAdType(adConfig.adType);
			AdManager.loadAd(adConfig.adKey, this);
		} else if(adConfig.maxAdsAllowed > 0) {
			AdManager.setAdType(adConfig.adType);
			AdManager.loadAd(adConfig.adKey, this);
		} else if(forceShownCount > 0) {			
			AdManager.setAdType(adConfig.adType);
			AdManager.loadAd(adConfig.adKey, this);
		}  
    }
}

class RateClickListener implements View.OnClickListener {
   
    @Override
    public void onClick(View v) {
    	// Re-runs the onCreate test against the current fields, which onCreate may have
    	// incremented.
    	if((adShownCount + adShownCount2) == 0 && ratingCount < 1 && forceShownCount < 3) {
    		Intent x = new Intent("android.intent.action.VIEW",	Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName()));
    		// NO_HISTORY keeps the store screen out of the back stack, and NEW_DOCUMENT with
    		// MULTIPLE_TASK opens it as its own task.
    		x.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
    		try {
				startActivity(x);
				editor = prefs.edit();
				// The rating is counted as soon as the store opens; nothing checks that the user
				// actually rated.
				editor.putLong("ratingCount", prefs.getLong("ratingCount", 0) + 1);
				editor.apply();
				ratingCount++;
			} catch (android.content.ActivityNotFoundException e) {
				finish();
			}
    	} else {
    		// && binds tighter than ||, so "publisher" always opens the developer page, while
    		// "both" alternates by the parity of setCount + saveCount. For example, 4 opens the
    		// page and 5 opens AppListActivity; any other value always opens AppListActivity.
    		if((setCount + saveCount)%2 == 0 && adConfig.otherAppControl.toLowerCase().equals("both") || adConfig.otherAppControl.toLowerCase().equals("publisher")) {    
    			Intent x = new Intent("android.intent.action.VIEW",	Uri.parse("https://play.google.com/store/apps/developer?id=" + prefs.getString("cPublisherName", null)));
    			x.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT	| Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
    			try {
    				startActivity(x);
    			} catch (android.content.ActivityNotFoundException e) {
    				finish();
    			}
    		} else {
    			Intent intent = new Intent(dia_congo.this, AppListActivity.class);
    			startActivity(intent);
    		}
    	}
    	// Closes the dialog on every path once the chosen action has started.
    	finish();
    }

}

class AdClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
    	 
    	// Shows the preloaded ad only if the cap cMaxInADAllowed2 is above its stored count, the
    	// same mode test used to preload passes, fewer than 3 ad clicks were recorded today, the
    	// user has not rated, and the ad is ready. For example, cap 2 with count 1 allows one more
    	// ad, after which a count of 2 blocks the rest. Fresh prefs reads pick up counts written
    	// earlier.
    	if(
    		(prefs.getLong("cMaxInADAllowed2", 0) > prefs.getLong("adshowncount2", 0)) &&
    		((adConfig.maxAdsAllowed == 0 && setCount > adConfig.applyForceAfter && adConfig.rateOrAd.equals("AD")) || prefs.getLong("cMaxInADAllowed", 0) > 0 || forceShownCount > 0) 
    		&& AdManager.getTodayAdCount(dia_congo.this) < 3 
    		&& prefs.getLong("ratingCount", 0) < 1
    		&& AdManager.isLoaded()
    		&& AdManager.getTodayAdCount(dia_congo.this) < 3) {
    			AdManager.showAd();   			
      		  
    		    editor = prefs.edit();
   				// Both the capped counter and the running total grow by one, and the fields follow
   				// so this instance stays in step with prefs.
   				editor.putLong("adshowncount2", prefs.getLong("adshowncount2", 0) + 1);
   				editor.putLong("Totaladshowncount2", prefs.getLong("Totaladshowncount2", 0) + 1);
   				editor.apply();
      		  	adShownCount2++;
      		  	totalAdShownCount2++;
    		}  	
    	// The dialog closes whether or not an ad was shown.
    	finish();
    }  
}	
 
class CloseListener implements View.OnClickListener {
	@Override
	public void onClick(View v) {
	    // A plain close; no counters change.
	    dia_congo.this.finish();
	}
}

@Override
protected void onDestroy() {
	// Frees the Facebook interstitial if one exists; since AdManager state is static, this affects
	// any other screen using that ad.
	AdManager.destroy();
	super.onDestroy();
}
}
