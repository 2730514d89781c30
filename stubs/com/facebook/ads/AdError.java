// Stand-in for the Facebook Audience Network SDK (ad services are not rebuilt): an ad error.
package com.facebook.ads;

public class AdError {}
