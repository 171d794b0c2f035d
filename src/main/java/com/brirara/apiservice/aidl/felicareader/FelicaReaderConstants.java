package com.brirara.apiservice.aidl.felicareader;

import com.brirara.apiservice.aidl.BaseError;

/**
 * Status and error codes returned by the FeliCa reader calls, added to those inherited from
 * BaseError.
 */
public class FelicaReaderConstants extends BaseError {

	/*
	 * STATUS
	 */
	public static final int STATUS_SUCCESS         = 0x01;
	
	/*
	 * Common Error codes
	 */
	
	/**
	 * card removal, or no card
	 */
	public static final int ERROR_NO_CARD = 0x19;//25
	/**
	 * card removal
	 */
	public static final int ERROR_CARD_REMOVED = 0x8B;//139
	/**
	 * invalid parameters
	 */
	public static final int ERROR_PARAM = 0xA2;//162
	/* Felica Error codes */
	public static final int ERROR_TIMEOUT = 0xA7;//167



}
