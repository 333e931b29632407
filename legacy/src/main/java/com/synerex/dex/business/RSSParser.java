package com.synerex.dex.business;

import com.synerex.dex.data.WordOfTheDay;

import java.io.IOException;
import java.io.StringReader;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class RSSParser {

	private static RSSParser mInstance;

	private RSSParser() {
	}

	public static RSSParser instance() {
		if (mInstance == null) {
			mInstance = new RSSParser();
		}
		return mInstance;
	}

	/**
	 * Day and month names are parsed in English, as RSS dates are written. A string that does not
	 * match the pattern yields the current time instead of failing.
	 */
	private static long getTimestamp(String dateStringWithTimezone) {

		SimpleDateFormat sdf = new SimpleDateFormat(
				"EEE, dd MMM yyyy HH:mm:ss zzz", Locale.US);
		Date date = Calendar.getInstance().getTime();

		try {
			date = sdf.parse(dateStringWithTimezone);
		} catch (ParseException e) {
			e.printStackTrace();
		}

		return date.getTime();

	}

	public List<WordOfTheDay> getWordOfTheDay(String xmlString)
			throws ParserConfigurationException, SAXException, IOException {
		// define factory and create parser
		SAXParserFactory factory = SAXParserFactory.newInstance();
		// Turns off external entity loading. A parser that rejects these features is still used as
		// is.
		try {
			factory.setFeature(
					"http://xml.org/sax/features/external-general-entities",
					false);
			factory.setFeature(
					"http://xml.org/sax/features/external-parameter-entities",
					false);
		} catch (Exception e) {
			// feature not supported by this parser
		}
		SAXParser saxParser = factory.newSAXParser();
		RSSHandler handler = new RSSHandler();

		saxParser.parse(new InputSource(new StringReader(xmlString)), handler);

		// A feed with no item elements gives an empty list.
		return handler.getWordsList();
	}

	/**
	 * Flags are set only inside an item, so channel-level title and description are ignored. Tag
	 * names match case-insensitively. An item without pubDate keeps WordOfTheDay's default date.
	 */
	class RSSHandler extends DefaultHandler {

		private List<WordOfTheDay> words;
		private WordOfTheDay word;
		boolean bPubDate = false;
		boolean bTitle = false;
		boolean bDescription = false;
		private StringBuilder text = new StringBuilder();

		public RSSHandler() {
			words = new ArrayList<WordOfTheDay>();
		}

		public List<WordOfTheDay> getWordsList() {
			return words;
		}

		// start element
		@Override
		public void startElement(String uri, String localName, String qName,
				Attributes attributes) throws SAXException {
			text.setLength(0);
			if (qName.equalsIgnoreCase("item")) {
				word = new WordOfTheDay();
			} else if (qName.equalsIgnoreCase("title") && word != null) {
				bTitle = true;
			} else if (qName.equalsIgnoreCase("pubDate") && word != null) {
				bPubDate = true;
			} else if (qName.equalsIgnoreCase("description") && word != null) {
				bDescription = true;
			}

		}

		// end element
		@Override
		public void endElement(String uri, String localName, String qName)
				throws SAXException {
			// The text gathered since the start tag is stored when its element ends. pubDate is
			// checked before title and description.
			if (bPubDate) {
				word.setDate(getTimestamp(text.toString()));
				bPubDate = false;
			} else if (bTitle) {
				word.setWord(text.toString());
				bTitle = false;
			} else if (bDescription) {
				word.setDescription(text.toString());
				bDescription = false;
			}
			text.setLength(0);
			if (qName.equalsIgnoreCase("item")) {
				// add word to list
				words.add(word);
			}

		}

		@Override
		public void characters(char[] ch, int start, int length)
				throws SAXException {

			// The parser may split one element's text into several chunks, at entities among
			// others, so every chunk is kept.
			text.append(ch, start, length);

		}

	}
}
