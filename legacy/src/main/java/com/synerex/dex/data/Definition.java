/*
 * Holds one definition record as plain strings, filled either by the Simple XML framework from a
 * definition element or through setters, as DBBookmarkManager does when reading bookmark rows. The
 * two date fields stay as text and become Calendar objects only on request, read as epoch
 * milliseconds.
 */
package com.synerex.dex.data;

import java.io.Serializable;
import java.util.Calendar;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "definition")
public class Definition implements Serializable {

	@Element(name = "modDate", required = false)
	private String modDate;

	/**
	 * The id is read from an attribute of the root element rather than from a child element. Every
	 * mapping here is optional, so a missing value leaves its field null.
	 */
	@Attribute(name = "id", required = false)
	private String id;

	@Element(name = "internalRep", required = false)
	private String internalRep;

	@Element(name = "htmlRep", required = false)
	private String htmlRep;

	@Element(name = "userNick", required = false)
	private String userNick;

	@Element(name = "sourceName", required = false)
	private String sourceName;

	@Element(name = "createDate", required = false)
	private String createDate;

	public String getModDate() {
		return modDate;
	}

	public void setModDate(String modDate) {
		this.modDate = modDate;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getInternalRep() {
		return internalRep;
	}

	public void setInternalRep(String internalRep) {
		this.internalRep = internalRep;
	}

	public String getHtmlRep() {
		return htmlRep;
	}

	public void setHtmlRep(String htmlRep) {
		this.htmlRep = htmlRep;
	}

	public String getUserNick() {
		return userNick;
	}

	public void setUserNick(String userNick) {
		this.userNick = userNick;
	}

	public String getSourceName() {
		return sourceName;
	}

	public void setSourceName(String sourceName) {
		this.sourceName = sourceName;
	}

	public String getCreateDate() {
		return createDate;
	}

	public void setCreateDate(String createDate) {
		this.createDate = createDate;
	}

	/**
	 * Expects createDate to hold a millisecond count, e.g. "1000" gives a Calendar one second
	 * after the epoch in the default time zone. A null or non-numeric value makes Long.parseLong
	 * throw NumberFormatException.
	 */
	public Calendar getCreateDateAsCalendar() {
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(Long.parseLong(createDate));
		return calendar;
	}

	public Calendar getModDateAsCalendar() {
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(Long.parseLong(modDate));
		return calendar;
	}
}
