/*
 * Exception carrying two messages, one for display and one with detail, both readable and
 * replaceable after construction.
 */
package com.eldevex.microatmsdk.utils;

/**
 * Custom Exception class
 */
public class EldeVexException extends Exception {

	private static final long serialVersionUID = 1L;
	String displayMsg;
	String detailedMsg;

	/**
	 * Setting the two msgs in exception object
	 *
	 * @param displayMsg
	 * @param detailedMsg
	 */
	public EldeVexException(String displayMsg, String detailedMsg) {
		this.displayMsg = displayMsg;
		this.detailedMsg = detailedMsg;
	}

	public String getDetailedMsg() {
		return detailedMsg;
	}

	public String getDisplayMsg() {
		return displayMsg;
	}

	public void setDetailedMsg(String detailedMsg) {
		this.detailedMsg = detailedMsg;
	}

	public void setDisplayMsg(String displayMsg) {
		this.displayMsg = displayMsg;
	}

	@Override
	public String toString() {
		// Joins the two with no separator, so "Failed" and "Timeout" give "FailedTimeout", and a
		// null part prints as "null".
		return displayMsg + detailedMsg;
	}
}
