/*
 * Plain data holder for the ad and prompt settings that dia_congo copies out of SharedPreferences;
 * it has no logic.
 */
package com.galrelia.cutegirl.wallpapers.hd.girls.wallpaper;

public class AdConfig {

	public String adType;
	public String adKey;
	public long percentDevice;
	public long maxAdsAllowed;
	public long adInterval;
	public long maxAdsAllowed2;
	public long applyForceAfter;
	public String rateOrAd;
	public String otherAppControl;
	public String publisherName;

}
