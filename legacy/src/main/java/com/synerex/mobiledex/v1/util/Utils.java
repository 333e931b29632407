/*
 * Builds a new formatter on every call, so a change of the default locale takes effect at once.
 */
package com.synerex.mobiledex.v1.util;

import java.text.DateFormat;
import java.util.Date;

public class Utils {

	/**
	 * The date of an epoch-milliseconds time, in the device's locale and time zone.
	 */
	public static String formatDate(long millis) {
		return DateFormat.getDateInstance(DateFormat.LONG).format(new Date(millis));
	}
}
