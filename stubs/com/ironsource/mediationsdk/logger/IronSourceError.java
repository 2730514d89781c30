// Stand-in for the ironSource SDK (ad services are not rebuilt): an ad error.
package com.ironsource.mediationsdk.logger;

public class IronSourceError {}
