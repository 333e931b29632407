/*
 * Holds the store link that the rating dialog opens for this app's listing.
 */
package com.synerex.mobiledex.v1.util;

public class Constants {

	public static final String GOOGLE_PLAY_DEX_MOBILE_URI = "market://details?id=com.synerex.mobiledex.v1";

}
