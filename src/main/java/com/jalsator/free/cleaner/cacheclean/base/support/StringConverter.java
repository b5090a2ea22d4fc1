/*
 * Stateless string and number conversions that are independent of one another. They cover
 * first-letter lowercasing, UTF-8 Base64 encoding, a bounded arctangent score, trimming one
 * trailing character, and a charset round trip.
 */
package com.jalsator.free.cleaner.cacheclean.base.support;

import android.text.TextUtils;
import android.util.Base64;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class StringConverter {

	public final String decapitalize(String value) {
		Intrinsics.checkNotNullParameter(value, "str");
		if (value.length() == 0) {
			return value;
		}
		// Leaves names starting with two capitals unchanged, so "URL" stays "URL" while "Hello"
		// becomes "hello".
		if (value.length() > 1 && Character.isUpperCase(value.charAt(1)) && Character.isUpperCase(value.charAt(0))) {
			return value;
		}
		char[] letters = value.toCharArray();
		Intrinsics.checkNotNullExpressionValue(letters, "(this as java.lang.String).toCharArray()");
		char letter = letters[0];
		char capitalLetter = Character.toLowerCase(letter);
		// An already-lowercase or non-letter first character returns the original string.
		if (capitalLetter == letter) {
			return value;
		}
		letters[0] = capitalLetter;
		return new String(letters);
	}

	public final String base64Encode(String messageIndex) {
		Intrinsics.checkNotNullParameter(messageIndex, "messageIndex");
		byte[] bytes = messageIndex.getBytes(Charsets.UTF_8);
		Intrinsics.checkNotNullExpressionValue(bytes, "(this as java.lang.String).getBytes(charset)");
		// Flag 0 is Base64.DEFAULT, which wraps lines and adds a trailing newline, so "hi" gives
		// "aGk=\n".
		String base64 = Base64.encodeToString(bytes, 0);
		Intrinsics.checkNotNullExpressionValue(base64, "Base64.encodeToString(\n \u2026 Base64.DEFAULT\n        )");
		return base64;
	}

	public final double logisticScore(double x) {
		// atan(e^x) lies in (0, π/2), so the result lies between about -0.05 and 29.79. At x = 0
		// the result is 19·π/4 − 0.0507 ≈ 14.87.
		return 19 * Math.atan(Math.exp(x)) - 0.050670849251448276;
	}

	public final String removeTrailingChar(String stringText, String endingChar) {
		Intrinsics.checkNotNullParameter(stringText, "stringText");
		Intrinsics.checkNotNullParameter(endingChar, "endingChar");
		if (TextUtils.isEmpty(stringText)) {
			return "";
		}
		// Only one character is removed even if endingChar is longer: "a,b," with "," gives "a,b".
		if (StringsKt.endsWith(stringText, endingChar, false)) {
			stringText = stringText.substring(0, stringText.length() - 1);
			Intrinsics.checkNotNullExpressionValue(stringText, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)");
		}
		return stringText;
	}

	public final String convertCharset(String value, String encoding) {
		Intrinsics.checkNotNullParameter(value, "str");
		Intrinsics.checkNotNullParameter(encoding, "enc");
		try {
			// Characters the charset cannot encode become its replacement, so "é" through US-ASCII
			// returns "?". An unsupported encoding is caught and the input is returned unchanged.
			byte[] bytes = value.getBytes(encoding);
			Intrinsics.checkNotNullExpressionValue(bytes, "(this as java.lang.String).getBytes(charset)");
			value = new String(bytes, encoding);
		} catch (Exception e) {
		}
		return value;
	}

	/**
	 * Joins the two strings with a space.
	 */
	public final String combine(String first, String second) {
		return first + " " + second;
	}

	/**
	 * Interleaves the characters of the two strings, e.g. "ab" and "xyz" give "axbyz".
	 */
	public final String merge(String first, String second) {
		return new com.jalsator.free.cleaner.cacheclean.AppHelper().mix(first, second);
	}
}
