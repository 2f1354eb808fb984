// Stand-in for StartApp's ad.
package com.startapp.sdk.adsbase;

public class Ad {
}
