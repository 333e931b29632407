/*
 * Holds one lookup's result as Simple XML maps it, and carries it between components as a
 * Parcelable. Writing and reading must stay in step: first the word string, then the definitions
 * list, whose elements are read back with Definition's class loader.
 */
package com.synerex.dex.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * Mapped by Simple XML from the service's definitions XML: a "word" element and a "definitions"
 * list of "definition" elements. Travels in the search broadcast as a Parcelable.
 */
@Root(name = "results", strict = false)
public class Word implements Parcelable {

	/**
	 * Not required, so a results element without a word maps to null instead of failing. The
	 * class's strict = false likewise lets unknown elements pass.
	 */
	@Element(name = "word", required = false)
	private String word;

	@ElementList(name = "definitions", entry = "definition", required = false)
	private List<Definition> definitions = new ArrayList<Definition>();

	public Word() {
	}

	public String getWord() {
		return word;
	}

	public void setWord(String word) {
		this.word = word;
	}

	public List<Definition> getDefinitions() {
		return definitions;
	}

	public void setDefinitions(List<Definition> definitions) {
		this.definitions = definitions;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		parcel.writeString(word);
		parcel.writeList(definitions);
	}

	public static final Parcelable.Creator<Word> CREATOR = new Parcelable.Creator<Word>() {

		@Override
		public Word createFromParcel(Parcel parcel) {
			Word word = new Word();
			word.setWord(parcel.readString());
			// Reads into the empty list the constructor made, so this order must match
			// writeToParcel.
			parcel.readList(word.getDefinitions(), Definition.class.getClassLoader());
			return word;
		}

		@Override
		public Word[] newArray(int size) {
			return new Word[size];
		}
	};
}
