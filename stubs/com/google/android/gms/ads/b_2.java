// Stand-in for the Google Mobile Ads AdRequest: carries nothing; no network.
package com.google.android.gms.ads;

public class b_2 {
}
