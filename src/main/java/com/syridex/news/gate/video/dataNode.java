/*
 * One channel entry of the list data: an id, a title, a stream address, a nextcstation value and
 * an icon name, each reached through a plain getter and setter. XMLTool fills one per item
 * element, as its tests show, and Serializable lets a whole entry be stored or passed on.
 */
package com.syridex.news.gate.video;

import java.io.Serializable;

/**
 * Fields start as empty strings, not null, so the XML handler can append each text chunk to them
 * directly.
 */
public class dataNode implements Serializable{

	/**
	 * Kept fixed so serialized instances still load after compatible field changes.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * As constructed no field is null, but the setters take any value, null included, without a
	 * check.
	 */
	private String sid="";
	private String title="";
	private String accessurl="";
	private String nextcstation="";
	private String icon="";
	public String getSid() {
		return sid;
	}
	public void setSid(String sid) {
		this.sid = sid;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getAccessurl() {
		return accessurl;
	}
	public void setAccessurl(String accessurl) {
		this.accessurl = accessurl;
	}
	public String getNextcstation() {
		return nextcstation;
	}
	public void setNextcstation(String nextcstation) {
		this.nextcstation = nextcstation;
	}
	public String getIcon() {
		return icon;
	}
	public void setIcon(String icon) {
		this.icon = icon;
	}
	

}
