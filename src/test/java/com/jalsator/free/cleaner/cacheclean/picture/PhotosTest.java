/*
 * Tests the photo cleaner on files written to Robolectric's external storage and listed through a
 * content provider registered under MediaStore's authority. Native graphics mode makes PNG
 * encoding and pixel reads real. The first test runs the whole flow: scan, album sizes and
 * thumbnail on the main screen, deleting the preselected copy from the duplicate list, and the
 * result screen. The other tests call MediaHelper's scan directly to check the duplicate,
 * screenshot and date-header rules. Each file gets its own modification time, counted in whole
 * days from T0, which fixes both the duplicate order and the date grouping.
 */
package com.jalsator.free.cleaner.cacheclean.picture;

import static com.jalsator.free.cleaner.cacheclean.ScreenTesting.await;
import static com.jalsator.free.cleaner.cacheclean.ScreenTesting.awaitStart;
import static com.jalsator.free.cleaner.cacheclean.ScreenTesting.frames;
import static com.jalsator.free.cleaner.cacheclean.ScreenTesting.idle;
import static com.jalsator.free.cleaner.cacheclean.ScreenTesting.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalsator.free.cleaner.cacheclean.R;
import com.jalsator.free.cleaner.cacheclean.adapter.ImageCleanAdapter;
import com.jalsator.free.cleaner.cacheclean.base.utils.utilcode.util.FileSizeUtils;
import com.jalsator.free.cleaner.cacheclean.helper.MediaHelper;
import com.jalsator.free.cleaner.cacheclean.model.ImageFile;
import com.jalsator.free.cleaner.cacheclean.model.ImageFileTitle;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

/**
 * Photos, on image files put on the Robolectric device and known to its media store: the
 * scan, the three albums, a delete of the preselected copies and the result screen; then the
 * duplicate and screenshot rules.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotosTest {
    /**
     * One day in milliseconds: 24 × 3600 × 1000 = 86,400,000.
     */
    private static final long DAY = 24 * 3600 * 1000L;
    /**
     * Base modification time; the tests date their files at T0 plus whole days.
     */
    private static final long T0 = 1_600_000_000_000L;

    /** The device's media store: the image files put by the test. */
    public static class MediaStoreProvider extends ContentProvider {
        /**
         * The list is static, so every provider instance and every query sees the files added by
         * put and picture; setUp clears it before each test.
         */
        static final List<File> images = new ArrayList<>();

        @Override public boolean onCreate() { return true; }
        /**
         * Projection, selection, arguments and sort order are ignored: every query returns one
         * DATA column with each listed file's path, in the order the files were added.
         */
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[] {MediaStore.Images.Media.DATA});
            for (File image : images) {
                cursor.addRow(new Object[] {image.getPath()});
            }
            return cursor;
        }
        /**
         * Inserts, updates and deletes change nothing, so a file leaves the list only when setUp
         * clears it.
         */
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Before
    public void setUp() {
        // the scan screen's radar runs without end: frames 16 ms apart, as on a device
        ShadowChoreographer.setPostFrameCallbackDelay(16);
        // Cleared first, because files listed by an earlier test would otherwise be scanned again.
        MediaStoreProvider.images.clear();
        // Registered under MediaStore.AUTHORITY, so media store queries from the app reach this
        // provider.
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
    }

    @Test
    public void albumsShowThePhotosAndDeleteRemovesTheSelectedCopies() throws Exception {
        // beach and copy are the same blue picture, so their bytes match; dog (1000 bytes) and
        // shot (500 bytes, in a Screenshots folder) are unique.
        File beach = picture("DCIM/Camera/beach.png", Color.BLUE, T0);
        File copy = picture("Download/beach (1).png", Color.BLUE, T0 + DAY);
        File dog = put("DCIM/Camera/dog.jpg", 1000, 'b', T0 + DAY);
        File shot = put("Pictures/Screenshots/Screenshot_20200913.png", 500, 'c', T0 + 2 * DAY);
        // The PNG size comes from the encoder, so it is read back instead of being fixed in the
        // test.
        long beachSize = beach.length();

        Robolectric.buildActivity(PictureScanActivity.class).setup();
        PictureMainActivity main = Robolectric.buildActivity(PictureMainActivity.class, awaitStart(PictureMainActivity.class)).setup().get();
        assertEquals("4 Photos Found", text(main, R.id.imageCountTv));
        // The total is both pictures plus dog and shot: 2 × beachSize + 1000 + 500.
        assertEquals(FileSizeUtils.formatFileSize(2 * beachSize + 1500), text(main, R.id.sizeTv) + text(main, R.id.unitTv));
        assertEquals(FileSizeUtils.formatFileSize(2 * beachSize + 1500), albumSize(main, R.id.allAlbum));
        // The duplicate album counts both copies of the beach picture.
        assertEquals(FileSizeUtils.formatFileSize(2 * beachSize), albumSize(main, R.id.duplicateAlbum));
        // the duplicates album's first thumbnail shows the beach picture
        ImageView thumbnail = (ImageView) ((ViewGroup) main.findViewById(R.id.duplicateAlbum).findViewById(R.id.imagesWrapper)).getChildAt(0);
        // The thumbnail is decoded from the file, so a blue pixel shows that the album loaded the
        // beach picture itself.
        assertEquals(Color.BLUE, ((BitmapDrawable) thumbnail.getDrawable()).getBitmap().getPixel(1, 1));
        // Only shot is a screenshot, so the album holds 500 bytes.
        assertEquals(FileSizeUtils.formatFileSize(500), albumSize(main, R.id.screenshotsAldum));

        main.findViewById(R.id.duplicateAlbum).findViewById(R.id.cleanBtn).performClick();
        Intent open = awaitStart(PictureListActivity.class);
        // The duplicate album opens the list with type 2; the date-header test opens it with type
        // 1.
        assertEquals(2, open.getIntExtra("type", 0));
        PictureListActivity list = Robolectric.buildActivity(PictureListActivity.class, open).setup().get();
        // The list fills its rows before the delete button is used.
        idle(0);
        // the newer copy is preselected, the first one kept
        list.findViewById(R.id.deleteBtn).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals(list.getString(R.string.delete_tip_tips), ((TextView) confirm.findViewById(R.id.tipsTv)).getText().toString());
        // This deleteBtn is found on the dialog, not on the list behind it, although both use the
        // same id.
        confirm.findViewById(R.id.deleteBtn).performClick();
        Intent over = awaitStart(PictureOverActivity.class);
        // the list draws its new rows: the deleted copy's path stays gone
        frames(100);
        // Only the newer copy is gone; the first beach picture and the unrelated files remain.
        assertFalse(copy.exists());
        assertTrue(beach.exists() && dog.exists() && shot.exists());
        assertEquals("1 images have been deleted", over.getStringExtra("tips"));

        Activity result = Robolectric.buildActivity(PictureOverActivity.class, over).setup().get();
        assertEquals("1 images have been deleted", text(result, R.id.tipsTv));
        // With the copy deleted, the total is beachSize + 1000 + 500.
        assertEquals(FileSizeUtils.formatFileSize(beachSize + 1500), albumSize(result, R.id.allAlbum));
        // Only one beach picture is left, so there is no duplicate album to show.
        assertEquals(View.GONE, result.findViewById(R.id.duplicateAlbum).getVisibility());
    }

    @Test
    public void duplicatesAreIdenticalContentAndScreenshotsAreNamedSo() throws Exception {
        // first, second and third have identical 800-byte content and are one day apart; third's
        // name also contains "SCREENSHOT" in capitals.
        File first = put("a/one.jpg", 800, 'x', T0);
        File second = put("b/two.jpg", 800, 'x', T0 + DAY);
        File third = put("c/SCREENSHOT three.jpg", 800, 'x', T0 + 2 * DAY);
        // Same size but different bytes, so it isn't a duplicate of the three above.
        put("d/same size.jpg", 800, 'y', T0);
        // Same byte value but a different length, so it isn't a duplicate either.
        put("e/short.png", 300, 'x', T0);
        // A screenshot only because of its Screenshots folder.
        File inFolder = put("Screenshots/img.png", 300, 'z', T0);

        scan();
        // Lists are compared in order: the duplicates come oldest first, and only the oldest is
        // flagged as first.
        assertEquals(paths(first, second, third), paths(MediaHelper.INSTANCE.getDuplicates()));
        assertTrue(MediaHelper.INSTANCE.getDuplicates().get(0).isFirst());
        assertFalse(MediaHelper.INSTANCE.getDuplicates().get(1).isFirst());
        // Compared as sets, so the order of the screenshots doesn't matter.
        assertEquals(new HashSet<>(paths(third, inFolder)), new HashSet<>(paths(MediaHelper.INSTANCE.getScreenshots())));
        assertTrue(MediaHelper.INSTANCE.isScanned());
    }

    @Test
    public void eachDateHeaderShowsItsOwnPhotosDate() throws Exception {
        // The two files are three days apart, so the list should build two date headers.
        put("a/old.jpg", 100, 'o', T0);
        put("a/new.jpg", 200, 'n', T0 + 3 * DAY);
        scan();
        PictureListActivity list = Robolectric.buildActivity(PictureListActivity.class,
                new Intent().putExtra("type", 1)).setup().get();
        ImageCleanAdapter adapter = (ImageCleanAdapter) ((RecyclerView) list.findViewById(R.id.listview)).getAdapter();
        int titles = 0;
        for (Object item : adapter.getData()) {
            if (item instanceof ImageFileTitle) {
                ImageFileTitle title = (ImageFileTitle) item;
                // Each header is checked against the first image of its first row.
                ImageFile image = title.getSubItems().get(0).getImages().get(0);
                assertEquals(image.getFormatTime(), title.getFormatDate());
                titles++;
            }
        }
        assertEquals(2, titles);
    }

    private void scan() {
        // An array, so the progress callback can set the flag from inside the lambda.
        final boolean[] done = new boolean[1];
        // Done once a progress value reaches 100; |= keeps it true for any later call.
        MediaHelper.INSTANCE.startScan(RuntimeEnvironment.getApplication(), percent -> done[0] |= percent >= 100, false);
        // Polls until the flag is set, returning null while the scan is still running.
        await(() -> done[0] ? true : null);
    }

    private static List<String> paths(File... files) {
        List<String> paths = new ArrayList<>();
        // Keeps the argument order, because the duplicate assertion compares lists in order.
        for (File file : files) {
            paths.add(file.getPath());
        }
        return paths;
    }

    private static List<String> paths(List<ImageFile> images) {
        List<String> paths = new ArrayList<>();
        for (ImageFile image : images) {
            paths.add(image.getPath());
        }
        return paths;
    }

    /** Writes size bytes of one value, dated at time, and adds the file to the media store. */
    private static File put(String path, int size, char value, long time) throws IOException {
        // Paths are relative to external storage, and missing folders are created first.
        File file = new File(Environment.getExternalStorageDirectory(), path);
        file.getParentFile().mkdirs();
        byte[] bytes = new byte[size];
        Arrays.fill(bytes, (byte) value);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        }
        // The date is set after writing, since writing the file resets its modification time.
        file.setLastModified(time);
        // Adds the file to the provider's list, so the next scan finds it.
        MediaStoreProvider.images.add(file);
        return file;
    }

    /** Writes a small solid picture as a PNG, dated at time, and adds the file to the media store. */
    private static File picture(String path, int colour, long time) throws IOException {
        File file = new File(Environment.getExternalStorageDirectory(), path);
        file.getParentFile().mkdirs();
        // An 8 × 8 ARGB bitmap filled with one colour; encoding the same colour twice is expected
        // to give identical bytes, which makes beach and its copy duplicates. PNG is lossless, so
        // the quality value of 100 has no effect.
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(colour);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        file.setLastModified(time);
        MediaStoreProvider.images.add(file);
        return file;
    }

    private static String albumSize(Activity screen, int album) {
        // The search starts from the album view, so it finds that album's own sizeTv and not one
        // in another album.
        return ((TextView) screen.findViewById(album).findViewById(R.id.sizeTv)).getText().toString();
    }
}
