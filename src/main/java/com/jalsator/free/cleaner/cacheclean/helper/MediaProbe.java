package com.jalsator.free.cleaner.cacheclean.helper;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Tells the kind of a file from its extension, in the manner of the platform's MediaFile table:
 * each known extension has a type code, audio and video codes lie in their own ranges, and an
 * unknown extension gives no result.
 */
public final class MediaProbe {

    private static final int FIRST_AUDIO = 1;
    private static final int LAST_AUDIO = 99;
    private static final int FIRST_VIDEO = 100;
    private static final int LAST_VIDEO = 199;
    /** Images, documents and archives: known, but neither audio nor video. */
    private static final int FIRST_OTHER = 200;

    private static final Map<String, Integer> TYPES = new HashMap<>();

    static {
        String[] audio = {"mp3", "m4a", "wav", "amr", "awb", "wma", "ogg", "oga", "aac", "mka", "mid", "midi",
                "xmf", "rtttl", "imy", "flac", "opus", "3ga", "ape"};
        String[] video = {"mpeg", "mpg", "mp4", "m4v", "3gp", "3gpp", "3g2", "3gpp2", "mkv", "webm", "ts",
                "avi", "wmv", "asf", "flv", "mov", "rm", "rmvb"};
        String[] other = {"jpg", "jpeg", "gif", "png", "bmp", "wbmp", "webp", "heic", "heif", "m3u", "pls",
                "wpl", "txt", "htm", "html", "pdf", "doc", "docx", "xls", "xlsx", "ppt", "pptx", "xml", "zip",
                "rar", "7z", "tar", "gz", "apk", "iso", "img", "bin", "obb", "db"};
        for (int i = 0; i < audio.length; i++) {
            TYPES.put(audio[i], FIRST_AUDIO + i);
        }
        for (int i = 0; i < video.length; i++) {
            TYPES.put(video[i], FIRST_VIDEO + i);
        }
        for (int i = 0; i < other.length; i++) {
            TYPES.put(other[i], FIRST_OTHER + i);
        }
    }

    private MediaProbe() {
    }

    /**
     * The type of the file at path by its extension (case ignored), or null when the extension is
     * missing or unknown.
     */
    public static MediaInfo inspect(String path) {
        if (path == null) {
            return null;
        }
        int slash = path.lastIndexOf('/');
        int dot = path.lastIndexOf('.');
        if (dot <= slash + 1 || dot == path.length() - 1) {
            return null;
        }
        Integer type = TYPES.get(path.substring(dot + 1).toLowerCase(Locale.ROOT));
        return type == null ? null : new MediaInfo(type);
    }

    public static boolean isAudio(int typeCode) {
        return typeCode >= FIRST_AUDIO && typeCode <= LAST_AUDIO;
    }

    public static boolean isVideo(int typeCode) {
        return typeCode >= FIRST_VIDEO && typeCode <= LAST_VIDEO;
    }

    /**
     * What inspect found for one file.
     */
    public static final class MediaInfo {
        public final int typeCode;

        MediaInfo(int typeCode) {
            this.typeCode = typeCode;
        }
    }
}
