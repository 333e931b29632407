/*
 * Parses a two-item feed while the default locale is Romanian, then restores the locale, to show
 * that entity-encoded titles and descriptions come back whole and that English pubDates still
 * parse. The second item has no description element. The two expected times differ by 86400000 ms,
 * the one day between the two pubDates.
 */
package com.synerex.dex.business;

import static org.junit.Assert.assertEquals;

import com.synerex.dex.data.WordOfTheDay;

import java.util.List;
import java.util.Locale;

import org.junit.Test;

public class RSSParserTest {

	/**
	 * The description is escaped HTML, so after entity decoding it must read back as the markup
	 * asserted below, apostrophe and "#" in the href included.
	 */
	private static final String FEED = "<rss version=\"2.0\"><channel><title>Cuvântul zilei</title>"
			+ "<item><title>cas&#259;</title><description>&lt;p&gt;it&#39;s &lt;a href=\"x#y\"&gt;z&lt;/a&gt;&lt;/p&gt;</description>"
			+ "<pubDate>Mon, 15 Jan 2024 12:00:00 GMT</pubDate></item>"
			+ "<item><title>carte</title><pubDate>Sun, 14 Jan 2024 12:00:00 GMT</pubDate></item></channel></rss>";

	@Test
	public void readsWholeTextsAndEnglishDatesWhateverTheDeviceLocale() throws Exception {
		Locale locale = Locale.getDefault();
		Locale.setDefault(new Locale("ro", "RO"));
		try {
			List<WordOfTheDay> words = RSSParser.instance().getWordOfTheDay(FEED);

			assertEquals(2, words.size());
			assertEquals("casă", words.get(0).getWord());
			assertEquals("<p>it's <a href=\"x#y\">z</a></p>", words.get(0).getDescription());
			assertEquals(1705320000000L, words.get(0).getDate());
			assertEquals("carte", words.get(1).getWord());
			assertEquals(1705233600000L, words.get(1).getDate());
		} finally {
			// Restored in finally, so a failed assertion does not leave the Romanian locale set
			// for later tests.
			Locale.setDefault(locale);
		}
	}
}
