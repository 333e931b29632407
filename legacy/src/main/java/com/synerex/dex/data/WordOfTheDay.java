/*
 * A plain holder for one feed item, filled by the feed parser. The date is kept as epoch
 * milliseconds, so a screen can format it in the device's locale, as Utils.formatDate does.
 */
package com.synerex.dex.data;

/**
 * One item of the word-of-the-day feed: the word, its HTML description and its date in epoch
 * milliseconds.
 */
public class WordOfTheDay {

	private String word;

	private String description;

	private long date;

	public String getWord() {
		return word;
	}

	public void setWord(String word) {
		this.word = word;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public long getDate() {
		return date;
	}

	public void setDate(long date) {
		this.date = date;
	}
}
