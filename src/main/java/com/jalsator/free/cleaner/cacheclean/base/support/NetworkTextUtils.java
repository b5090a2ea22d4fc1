/*
 * Groups small text and network helpers that share no data except per-instance fields holding
 * their last input or intermediate results. joinWords delegates to joinTokens, which removes
 * spaces by concatenating the tokens. getMacAddress walks the device's network interfaces and
 * formats one hardware address as colon-separated hex. commonPrefixLength and isVideoMime are
 * standalone string checks.
 */
package com.jalsator.free.cleaner.cacheclean.base.support;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;
import kotlin.text.StringsKt;

import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.StringTokenizer;

public final class NetworkTextUtils {

	private String lastWords = "";
	private String joinedText = "";
	private String lastMimeType = "";
	private String interfaceFilter = "";
	private StringBuilder macBuilder;
	private StringTokenizer tokenizer;

	/**
	 * Example: "a b  c" gives "abc". The input is also kept in lastWords.
	 */
	public final String joinWords(String words) {
		String transmat;
		Intrinsics.checkNotNullParameter(words, "aString");
		transmat = joinTokens(words);
		lastWords = words;
		return transmat;
	}

	/**
	 * interfaceFilter starts as "" and is never reassigned in this class, so the name test below
	 * always applies and compares names case-insensitively. The first interface whose name matches
	 * decides the result. An empty string comes back when no name matches, the matching interface
	 * has no hardware address, or listing the interfaces throws.
	 */
	public final String getMacAddress(String interfaceName) {
		byte[] mac;
		Intrinsics.checkNotNullParameter(interfaceName, "interfaceName");
		try {
			ArrayList<NetworkInterface> networkInterfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
			Intrinsics.checkNotNullExpressionValue(networkInterfaces, "Collections.list(Network\u2026e.getNetworkInterfaces())");
			for (NetworkInterface intf : networkInterfaces) {
				if (interfaceFilter != null) {
					Intrinsics.checkNotNullExpressionValue(intf, "intf");
					if (!StringsKt.equals(intf.getName(), interfaceName, true)) {
						continue;
					}
				}
				Intrinsics.checkNotNullExpressionValue(intf, "intf");
				mac = intf.getHardwareAddress();
				if (mac != null) {
					macBuilder = new StringBuilder();
					for (byte b : mac) {
						StringBuilder builder = macBuilder;
						if (builder == null) {
							Intrinsics.throwUninitializedPropertyAccessException("dixbjwot");
							throw null;
						}
						StringCompanionObject companion = StringCompanionObject.INSTANCE;
						Object[] param = {b};
						// Formatter treats a negative Byte as unsigned, so bytes 0x0A and -1
						// append "0A:FF:".
						String value = String.format("%02X:", Arrays.copyOf(param, param.length));
						Intrinsics.checkNotNullExpressionValue(value, "java.lang.String.format(format, *args)");
						builder.append(value);
					}
					if (macBuilder != null) {
						StringBuilder builder2 = macBuilder;
						// Drop the trailing separator
						if (builder2.length() > 0) {
							StringBuilder builder = macBuilder;
							if (builder == null) {
								Intrinsics.throwUninitializedPropertyAccessException("dixbjwot");
								throw null;
							}
							// Removes the final colon, leaving "0A:FF". An empty address skips
							// this and yields "".
							builder.deleteCharAt(builder.length() - 1);
						}
						StringBuilder builder3 = macBuilder;
						if (builder3 == null) {
							Intrinsics.throwUninitializedPropertyAccessException("dixbjwot");
							throw null;
						}
						String generatedCode = builder3.toString();
						Intrinsics.checkNotNullExpressionValue(generatedCode, "dixbjwot.toString()");
						return generatedCode;
					}
				}
				return "";
			}
			return "";
		} catch (Exception e) {
			return "";
		}
	}

	/**
	 * Counts matching leading characters: "card" and "care" give 3, "ab" and "abc" give 2. Equal
	 * strings return their full length.
	 */
	public final int commonPrefixLength(String first, String second) {
		Intrinsics.checkNotNullParameter(first, "ss");
		Intrinsics.checkNotNullParameter(second, "sb");
		if (Intrinsics.areEqual(first, second)) {
			return first.length();
		}
		int i;
		for (i = 0; i < first.length() && i < second.length(); i++) {
			int index = i;
			if (first.charAt(index) != second.charAt(index)) {
				break;
			}
		}
		return i;
	}

	public final boolean isVideoMime(String source) {
		Intrinsics.checkNotNullParameter(source, "mimeType");
		lastMimeType = source;
		// The prefix match is case-sensitive, so "video/mp4" is true and "Video/mp4" is false.
		return source != null && StringsKt.startsWith(source, "video/", false);
	}

	public final String joinTokens(String words) {
		Intrinsics.checkNotNullParameter(words, "aString");
		// Splits on single spaces only, with delimiters dropped, so runs of spaces disappear and
		// empty input gives "". The tokenizer and the result are stored in fields that each call
		// overwrites.
		tokenizer = new StringTokenizer(words, " ", false);
		joinedText = "";
		while (true) {
			StringTokenizer tokenizer2 = tokenizer;
			if (tokenizer2 == null) {
				Intrinsics.throwUninitializedPropertyAccessException("zpymffokys");
				throw null;
			}
			if (!tokenizer2.hasMoreElements()) {
				break;
			}
			String part2 = joinedText;
			StringBuilder append = new StringBuilder().append(part2);
			StringTokenizer builder = tokenizer;
			if (builder == null) {
				Intrinsics.throwUninitializedPropertyAccessException("zpymffokys");
				throw null;
			}
			joinedText = append.append(builder.nextElement()).toString();
		}
		return joinedText;
	}
}
