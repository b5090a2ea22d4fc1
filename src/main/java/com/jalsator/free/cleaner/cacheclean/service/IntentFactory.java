/*
 * Builds ready-to-use Intents for calling, dialing, e-mailing and showing a place on a map, and
 * offers small string and unit helpers. Each intent builder first copies its arguments into
 * instance fields and then reads those fields back while building. As a result, one instance holds
 * the last values passed to each method. The e-mail path has a required order: emailIntent stores
 * the address, subject, body and type, and then buildEmailIntent reads them from the fields.
 */
package com.jalsator.free.cleaner.cacheclean.service;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;

import java.net.URLDecoder;

public final class IntentFactory {
    /**
     * The empty-string defaults, and emailIntent only ever storing non-null arguments, mean the
     * null checks in buildEmailIntent always pass.
     */
    private String emailAddress = "";
    private String emailSubject = "";
    private String emailBody = "";
    private String mimeType = "";
    private String phoneNumber = "";
    private String dialNumber = "";
    private String mapAddress = "";
    private String placeTitle = "";
    private String encodedMapAddress = "";
    private String encodedPlaceTitle = "";
    private int firstValue;
    private int secondValue;
    /**
     * The intent being built by buildEmailIntent; it is null until the first e-mail intent is
     * built.
     */
    private Intent intent;
    /**
     * Replaced with a fresh builder on each mapIntent call.
     */
    private StringBuilder urlBuilder;

    /**
     * Reads the fields that emailIntent set, not its own parameters, so those fields must be
     * stored before this runs.
     */
    private final Intent buildEmailIntent(String address, String subject, String body, String type) {
        // Assigned first, so every later null check on this.intent in this method finds it set.
        this.intent = new Intent("android.intent.action.SEND");
        String currentAddress = this.emailAddress;
        if (currentAddress != null) {
            Intent sendIntent = this.intent;
            if (sendIntent != null) {
                // EXTRA_EMAIL takes an array of recipients, hence the one-element array.
                sendIntent.putExtra("android.intent.extra.EMAIL", new String[]{currentAddress});
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("vcotqjfjt");
                throw null;
            }
        }
        String currentBody = this.emailBody;
        if (currentBody != null) {
            Intent sendIntent = this.intent;
            if (sendIntent != null) {
                sendIntent.putExtra("android.intent.extra.TEXT", currentBody);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("vcotqjfjt");
                throw null;
            }
        }
        String currentSubject = this.emailSubject;
        if (currentSubject != null) {
            Intent sendIntent = this.intent;
            if (sendIntent != null) {
                sendIntent.putExtra("android.intent.extra.SUBJECT", currentSubject);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("vcotqjfjt");
                throw null;
            }
        }
        Intent typedIntent = this.intent;
        if (typedIntent != null) {
            // The message/rfc822 type set by emailIntent narrows the chooser to apps that handle
            // e-mail.
            typedIntent.setType(this.mimeType);
            Intent result = this.intent;
            if (result != null) {
                return result;
            }
            Intrinsics.throwUninitializedPropertyAccessException("vcotqjfjt");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("vcotqjfjt");
        throw null;
    }

    /**
     * ACTION_CALL places the call at once and needs the CALL_PHONE permission, whereas
     * dialIntent's ACTION_DIAL only opens the dialer with the number filled in.
     */
    public final Intent callIntent(String phoneNumber) {
        Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
        this.phoneNumber = phoneNumber;
        // Intent.FLAG_ACTIVITY_NEW_TASK is FLAG_ACTIVITY_NEW_TASK, needed when starting from a context that is not an
        // activity.
        Intent intent = new Intent("android.intent.action.CALL", Uri.parse("tel:" + this.phoneNumber)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Intrinsics.checkNotNullExpressionValue(intent, "Intent(\"android.intent.a\u2026t.FLAG_ACTIVITY_NEW_TASK)");
        return intent;
    }

    public final Intent dialIntent(String phoneNumber) {
        Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
        this.dialNumber = phoneNumber;
        Intent intent = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + this.dialNumber)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Intrinsics.checkNotNullExpressionValue(intent, "Intent(Intent.ACTION_DIA\u2026t.FLAG_ACTIVITY_NEW_TASK)");
        return intent;
    }

    /**
     * Keeps each character that Character.isDigit accepts. For example, "+1 (555) 01" gives
     * "155501". Non-ASCII digits such as Arabic-Indic ones are kept too.
     */
    public final String digitsOnly(String sIndex) {
        Intrinsics.checkNotNullParameter(sIndex, "sIndex");
        StringBuilder digits = new StringBuilder();
        int length = sIndex.length();
        int i = 0;
        while (i < length) {
            int next = i + 1;
            char charAt = sIndex.charAt(i);
            if (Character.isDigit(charAt)) {
                digits.append(charAt);
            }
            i = next;
        }
        String result = digits.toString();
        Intrinsics.checkNotNullExpressionValue(result, "digitsOnly.toString()");
        return result;
    }

    public final Intent emailIntent(String address, String subject, String body) {
        Intrinsics.checkNotNullParameter(address, "address");
        Intrinsics.checkNotNullParameter(subject, "subject");
        Intrinsics.checkNotNullParameter(body, "body");
        // The MIME type stored here is later applied by buildEmailIntent.
        String type = "message/rfc822";
        this.mimeType = type;
        this.emailAddress = address;
        this.emailSubject = subject;
        this.emailBody = body;
        return buildEmailIntent(address, subject, body, type);
    }

    /**
     * Uses scaledDensity, so the result also follows the user's font-size setting, as sp does.
     * Adding 0.5 before truncating rounds positive values to the nearest whole number: 10 at
     * scaledDensity 2.625 gives 26.25 + 0.5 = 26.75, which truncates to 26.
     */
    public final int dpToPx(Context context, float f) {
        Intrinsics.checkNotNullParameter(context, "context");
        Resources resources = context.getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "context.resources");
        return (int) (f * resources.getDisplayMetrics().scaledDensity + 0.5F);
    }

    /**
     * Puts the smaller value first, and the separator differs by which order the arguments came
     * in. For example, (7, 3) takes the first branch and yields "[3", that branch's separator,
     * then "7]".
     */
    public final String describeRange(int first, int second) {
        this.firstValue = first;
        this.secondValue = second;
        return this.firstValue > this.secondValue ? "[" + this.secondValue + "vyxrpqd" + this.firstValue + "]" : "[" + this.firstValue + "kosnhvxm" + this.secondValue + "]";
    }

    /**
     * Returns the raw input on any failure, such as an unsupported charset name
     * (UnsupportedEncodingException) or a malformed % escape (IllegalArgumentException).
     */
    public final String urlDecode(String input, String charset) {
        Intrinsics.checkNotNullParameter(input, "input");
        Intrinsics.checkNotNullParameter(charset, "charset");
        try {
            String decoded = URLDecoder.decode(input, charset);
            Intrinsics.checkNotNullExpressionValue(decoded, "URLDecoder.decode(input, charset)");
            return decoded;
        } catch (Exception e) {
            return input;
        }
    }

    /**
     * Builds a geo: URI from the fixed coordinate part, a q= query with the encoded address, and
     * the encoded title in parentheses. For example, "Main St 1" and "Home" give
     * geo:76,10?q=Main%20St%201%20(Home), because Uri.encode leaves letters, digits and
     * parentheses intact.
     */
    public final Intent mapIntent(String address, String placeTitle) {
        Intrinsics.checkNotNullParameter(address, "address");
        Intrinsics.checkNotNullParameter(placeTitle, "placeTitle");
        this.mapAddress = address;
        this.placeTitle = placeTitle;
        this.urlBuilder = new StringBuilder();
        StringBuilder geoBuilder = this.urlBuilder;
        if (geoBuilder != null) {
            geoBuilder.append("geo:76,10?q=");
            // Encoding keeps spaces, commas and similar characters in the address from breaking
            // the URI.
            String encodedAddress = Uri.encode(this.mapAddress);
            Intrinsics.checkNotNullExpressionValue(encodedAddress, "Uri.encode(snufdsvtap)");
            this.encodedMapAddress = encodedAddress;
            StringBuilder addressBuilder = this.urlBuilder;
            if (addressBuilder != null) {
                addressBuilder.append(encodedAddress);
                String encodedTitle = Uri.encode(" (" + this.placeTitle + ")");
                Intrinsics.checkNotNullExpressionValue(encodedTitle, "Uri.encode(\" ($hcaaed)\")");
                this.encodedPlaceTitle = encodedTitle;
                StringBuilder titleBuilder = this.urlBuilder;
                if (titleBuilder != null) {
                    titleBuilder.append(encodedTitle);
                    StringBuilder uriBuilder = this.urlBuilder;
                    if (uriBuilder != null) {
                        Uri uri = Uri.parse(uriBuilder.toString());
                        return new Intent("android.intent.action.VIEW", uri);
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("lrghpr");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("lrghpr");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("lrghpr");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("lrghpr");
        throw null;
    }

    /**
     * Joins the three parts as a path, e.g. "a", "b" and "c" give "a/b/c".
     */
    public final String compose(String first, String second, String third) {
        // A null argument becomes the text "null" through string concatenation.
        return first + "/" + second + "/" + third;
    }

    /**
     * The last part of a path, e.g. "a/b/c" gives "c".
     */
    public final String resolve(String path) {
        // With no slash, lastIndexOf gives -1 and the whole string is returned; a trailing slash
        // gives an empty string.
        return path.substring(path.lastIndexOf('/') + 1);
    }
}
