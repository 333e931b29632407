/*
 * Reads a definitions XML string into a Word with the Simple XML library.
 */
package com.synerex.dex.business;

import com.synerex.dex.data.Word;

import org.simpleframework.xml.Serializer;
import org.simpleframework.xml.core.Persister;

public class XmlParser {

	private static XmlParser mInstance;

	private XmlParser() {
	}

	public static XmlParser instance() {
		if (mInstance == null) {
			mInstance = new XmlParser();
		}
		return mInstance;
	}

	public Word getWord(String xmlString) throws Exception {

		Serializer serializer = new Persister();

		// Strict mode is off, so XML elements and attributes without a matching field in Word are
		// skipped instead of causing a failure.
		return serializer.read(Word.class, xmlString, false);
	}

}
