/*
 * Parses timestamp strings of the form "EEE, dd MMM yyyy HH:mm:ss zzz" into Date values.
 */
package com.pridador.bbt.utils;

import android.util.Log;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateTimeUtils
{
	/**
	 * Returns null after logging when the text does not match; Locale.ENGLISH keeps English day
	 * and month names parseable whatever the device locale.
	 */
	public static Date stringToDate(String date) {
		String pattern = "EEE, dd MMM yyyy HH:mm:ss zzz";
		DateFormat dateFormat = new SimpleDateFormat(pattern, Locale.ENGLISH);
		Date parsedDate = null;
		try {
			parsedDate = dateFormat.parse(date);
		} catch (ParseException pex) {
			Log.e("Utils", "Parse exception: " + date + " : " + pex.getMessage());
		}
		return parsedDate;
	}
}
