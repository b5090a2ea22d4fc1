/*
 * Finds large media and other files for display and cleaning. scan() is the entry point: it marks
 * the scanner busy, empties the three lists and runs scanDirectory from the external storage root
 * on a worker. scanDirectory recurses depth-first. For each regular file, classifyFile applies the
 * size threshold and probes the media type, and addFile stores the file in the matching list and
 * notifies the listener. The FileType enum maps each kind to its list, icons and texts.
 * removeFiles and filesOf act on the same static lists that the scan fills.
 */
package com.jalsator.free.cleaner.cacheclean.helper;

import com.jalsator.free.cleaner.cacheclean.R;
import android.net.Uri;

import com.jalsator.free.cleaner.cacheclean.EventLogger;
import com.jalsator.free.cleaner.cacheclean.base.base.AppHelper;
import com.jalsator.free.cleaner.cacheclean.base.base.DebugLog;
import com.jalsator.free.cleaner.cacheclean.base.utils.utilcode.util.ThreadUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Walks external storage on a background thread and sorts files of at least 10 MiB into video,
 * audio and other lists. The lists are static; each scan starts them empty and removeFiles
 * shrinks them.
 */
public final class LargeFileScanner {
    /**
     * True when no scan is running. scan() clears it before the walk and sets it again after
     * onScanComplete.
     */
    private static boolean idle;
    public static final LargeFileScanner instance;
    private static List<File> videoFiles;
    private static List<File> audioFiles;
    private static List<File> otherFiles;

    static {
        final LargeFileScanner largeFileScanner = new LargeFileScanner();
        instance = largeFileScanner;
        idle = true;
        videoFiles = new ArrayList();
        audioFiles = new ArrayList();
        otherFiles = new ArrayList();
    }

    private LargeFileScanner() {
    }

    private final void addFile(FileType fileType, File file, ScanListener scanListener) {
        AppHelper companion = AppHelper.instance;
        new DeviceHelper().hasLargeScreen(companion.getApp());
        if (fileType == FileType.Video) {
            videoFiles.add(file);
            scanListener.onVideoFound(file);
            return;
        }
        if (fileType == FileType.Audio) {
            audioFiles.add(file);
            scanListener.onAudioFound(file);
        } else {
            otherFiles.add(file);
            scanListener.onOtherFound(file);
        }
    }

    private final FileType classifyFile(File file) {
        // 10485760 is 10 × 1024 × 1024. A file of 10485759 bytes gives None, while one of exactly
        // 10485760 bytes goes on to the probe.
        if (file.length() < 10485760) {
            EventLogger.instance.logEvent(225);
            return FileType.None;
        }
        MediaProbe.MediaInfo mediaInfoInspect = MediaProbe.inspect(file.getAbsolutePath());
        // A large file that MediaProbe cannot inspect is skipped rather than counted as Other.
        if (mediaInfoInspect == null) {
            return FileType.None;
        }
        int i = mediaInfoInspect.typeCode;
        // Audio is tested before video, so a code that both checks accept is classed as Audio. A
        // code that neither accepts becomes Other.
        return MediaProbe.isAudio(i) ? FileType.Audio : MediaProbe.isVideo(i) ? FileType.Video : FileType.Other;
    }

    private final void scanDirectory(String str, ScanListener scanListener) {
        DebugLog.instance.logInfo(LargeFileScanner.class.getSimpleName(), "root:" + str);
        // listFiles returns null when the path is not a readable directory, and such a directory
        // is skipped silently.
        File[] fileArrListFiles = new File(str).listFiles();
        if (fileArrListFiles != null) {
            if ((fileArrListFiles.length == 0 ? 1 : 0) != 0) {
                return;
            }
            for (File file : fileArrListFiles) {
                // Checked before each entry at every recursion level, so setting idle back to true
                // stops the walk at the next entry.
                if (idle) {
                    return;
                }
                if (file.isDirectory()) {
                    String absolutePath = file.getAbsolutePath();
                    scanDirectory(absolutePath, scanListener);
                } else {
                    FileType fileTypeClassifyFile = classifyFile(file);
                    if (fileTypeClassifyFile != FileType.None) {
                        addFile(fileTypeClassifyFile, file, scanListener);
                    }
                }
            }
        }
    }

    /**
     * The static lists are returned themselves, not copies, so callers see later changes and can
     * modify them. None gets a new empty list on each call.
     */
    public final List<File> filesOf(FileType fileType) {
        switch (fileType) {
            case Video:
                return videoFiles;
            case Audio:
                return audioFiles;
            case Other:
                return otherFiles;
            default:
                return new ArrayList();
        }
    }

    /**
     * removeAll matches files with File.equals, which compares paths. Every type that is not Video
     * or Audio, None included, removes from the other-files list.
     */
    public final void removeFiles(List<File> list, FileType fileType) {
        String str = "rzksxfako" + new DeviceHelper().joinArgs("zwsit");
        if (fileType == FileType.Video) {
            Uri uri = Uri.parse("");
            DeviceHelper companion = new DeviceHelper();
            final String string = "zgikvvhhichjtpcm";
            companion.createContactIntent(157L, string, uri);
            videoFiles.removeAll(list);
            return;
        }
        if (fileType == FileType.Audio) {
            audioFiles.removeAll(list);
        } else {
            otherFiles.removeAll(list);
        }
    }

    public final void scan(final ScanListener scanListener) {
        // A call made while a scan is running returns at once, and its listener is never called.
        if (!idle) {
            return;
        }
        idle = false;
        videoFiles.clear();
        audioFiles.clear();
        otherFiles.clear();
        ThreadUtils.execute(new Runnable() {
            @Override // java.lang.Runnable
            public final void run() {
                LargeFileScanner.instance.scanDirectory(ExternalStorage.INSTANCE.getExternalStoragePath(), scanListener);
                // onScanComplete runs before idle is reset, so a scan started from inside that
                // callback is ignored.
                scanListener.onScanComplete();
                LargeFileScanner.idle = true;
            }
        });
    }

    /**
     * The constructor argument is not stored. Only the constant itself is used by the methods
     * below.
     */
    public enum FileType {
        Video(1),
        Audio(2),
        Other(3),
        None(4);

        FileType(int i) {
        }

        public final List<File> getFiles() {
            return LargeFileScanner.instance.filesOf(this);
        }

        /**
         * Video and Audio share the media placeholder. Other and None get the other placeholder.
         */
        public final int getSummaryRes() {
            if (this != Video) {
                if (this != Audio) {
                    return R.mipmap.empty_other;
                }
            }
            return R.mipmap.empty_media;
        }

        public final int getTitleRes() {
            if (this != Video) {
                // None falls through to the other-files icon.
                return this == Audio ? R.mipmap.ic_big_audio : R.mipmap.ic_big_other;
            }
            return R.mipmap.ic_big_video;
        }

        public final String getDisplayName() {
            switch (this) {
                case Video:
                    return "Video Files";
                case Audio:
                    return "Audio Files";
                case Other:
                    return "Other Files";
                case None:
                    return "";
                // Not reachable for the four constants, since each has a case.
                default:
                    throw new kotlin.NoWhenBranchMatchedException();
            }
        }

        public final String getCleanedMessage() {
            if (this != Video) {
                // None also gets the other-files message.
                return this == Audio ? "All large audio files have been cleaned" : "All other large files have been cleaned";
            }
            return "All large video files have been cleaned";
        }
    }

    /**
     * The scan calls these from its worker thread, not from the main thread.
     */
    public interface ScanListener {
        void onAudioFound(File file);

        void onOtherFound(File file);

        void onScanComplete();

        void onVideoFound(File file);
    }
}
