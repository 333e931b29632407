/*
 * Negative codes passed to onFailure to say why a web request failed.
 */
package com.synerex.dex.access;

public class WSConstants {

	/*
	 * ERROR CODES
	 */
	public static final int WS_ERROR_UNKNOWN = -10000;
	public static final int WS_ERROR_NO_CONNECTIVITY = -10001;
	public static final int WS_ERROR_TIME_OUT = -10002;

}
