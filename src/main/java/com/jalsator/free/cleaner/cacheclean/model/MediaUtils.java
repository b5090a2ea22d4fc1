/*
 * Singleton of media and device helpers: screen width, audio MIME check, YouTube URL detection,
 * reading an asset file as text and normalizing a millisecond time. The instance holds no state;
 * each method works only from its arguments and the given Context.
 */
package com.jalsator.free.cleaner.cacheclean.model;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.text.TextUtils;
import android.text.format.Time;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Locale;
import java.util.TimeZone;

public final class MediaUtils {
    public static final MediaUtils INSTANCE = new MediaUtils();

    private MediaUtils() {
    }

    /**
     * Reads widthPixels from the current display metrics, so the value changes when the screen
     * rotates.
     */
    private final int getScreenWidth(Context context) {
        Resources resources = context.getResources();
        return resources.getDisplayMetrics().widthPixels;
    }

    private final boolean isAudio(String mimeType) {
        // Matches any MIME type with the "audio/" prefix; null gives false.
        return mimeType != null && mimeType.startsWith("audio/");
    }

    /**
     * The check is a substring test on the authority, so "m.youtube.com" also matches; a null,
     * empty or host-less URL gives false.
     */
    private final boolean isYouTubeUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        Uri parse = Uri.parse(url);
        String authority = parse.getAuthority();
        if (!TextUtils.isEmpty(authority)) {
            if (authority.contains("youtube.com")) {
                return true;
            }
        }
        return false;
    }

    /**
     * readLine drops line terminators, so lines are joined with nothing between them: a file
     * holding "a", newline, "b" gives "ab". A missing asset or any read error gives "".
     */
    public final String geFileFromAssets(Context context, String fileName) {
        if (TextUtils.isEmpty(fileName)) {
            return "";
        }
        StringBuilder sb = new StringBuilder("");
        InputStreamReader inputStreamReader = null;
        BufferedReader bufferedReader = null;
        try {
            Resources resources = context.getResources();
            inputStreamReader = new InputStreamReader(resources.getAssets().open(fileName));
            bufferedReader = new BufferedReader(inputStreamReader);
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                sb.append(line);
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        } finally {
            if (inputStreamReader != null) {
                try {
                    inputStreamReader.close();
                } catch (Exception e) {
                }
            }
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (Exception e) {
                }
            }
        }
    }

    public final long normalizeMillis(long millis) {
        Time time = new Time();
        // The Time is put into the default time zone before the millis are set.
        time.switchTimezone(TimeZone.getDefault().getDisplayName(Locale.ENGLISH));
        time.set(millis);
        // normalize(true) ignores the daylight-saving flag and returns the recomputed time in
        // millis.
        return time.normalize(true);
    }
}
