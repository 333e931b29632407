package com.synerex.dex.application;

public class Config {

	/**
	 * The URLs are mutable statics read on every request. %s receives the already encoded word.
	 */
	public static String DEFINITIONS_URL = "https://dexonline.ro/definitie/%s/xml";
	public static String WORD_OF_THE_DAY_URL = "https://dexonline.ro/rss/cuvantul-zilei";
	public static String OFFLINE_DATABASE_URL = "https://dexonline.ro/offline/dex.db";

}
