/*
 * Summarises the device's photos in three album previews (all photos, duplicates, screenshots),
 * each with a total byte size and the image paths from MediaHelper. The loadPending flag links the
 * lifecycle steps: onResume loads the albums only while it is true and then clears it. Tapping an
 * album's action button opens PictureListActivity and sets the flag again, so the previews are
 * rebuilt on return. While MediaHelper reports the scan as unfinished, onCreate also reveals a
 * bottom bar whose button restarts PictureScanActivity in add mode.
 */
package com.jalsator.free.cleaner.cacheclean.picture;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import com.jalsator.free.cleaner.cacheclean.R;
import com.jalsator.free.cleaner.cacheclean.app.BaseActivity;
import com.jalsator.free.cleaner.cacheclean.base.base.DebugLog;
import com.jalsator.free.cleaner.cacheclean.base.helper.StatusBarUtil;
import com.jalsator.free.cleaner.cacheclean.base.view.AlbumPreviewView;
import com.jalsator.free.cleaner.cacheclean.helper.MediaHelper;
import com.jalsator.free.cleaner.cacheclean.misc.ImageCategory;
import com.jalsator.free.cleaner.cacheclean.model.ImageFile;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class PictureMainActivity extends BaseActivity {
    /**
     * Starts true so the first onResume after onCreate builds the previews.
     */
    private boolean loadPending = true;
    private HashMap viewCache;

    /**
     * Static bridges that let the anonymous click listeners reach the private launchAlbumList and
     * the loadPending field.
     */
    public static final void openAlbumFromPreview(PictureMainActivity activity, int type) {
        activity.launchAlbumList(type);
    }

    public static final void setLoadPending(PictureMainActivity activity, boolean pending) {
        activity.loadPending = pending;
    }


    private final void launchAlbumList(int type) {
        PictureListActivity.Launcher.launch(this, type);
    }

    /**
     * Runs only while MediaHelper.isScanned() is false; otherwise the bottom bar keeps whatever
     * visibility the layout gives it.
     */
    private final void showContinueScanTip() {
        if (!MediaHelper.INSTANCE.isScanned()) {
            FrameLayout addBottom = (FrameLayout)findCachedView(R.id.addBottom);
            // Throws if the layout lacks addBottom, so a renamed id fails here rather than at
            // setVisibility.
            Intrinsics.checkExpressionValueIsNotNull(addBottom, "addBottom");
            addBottom.setVisibility(View.VISIBLE);
            TextView addTipsTv = (TextView)findCachedView(R.id.addTipsTv);
            Intrinsics.checkExpressionValueIsNotNull(addTipsTv, "addTipsTv");
            addTipsTv.setText(Html.fromHtml("Scan 1000 photos at a time for considering your phone's performance, click <font color=\"#6266C5\"><b>CONTINUE</b></font> to scan more."));
            TextView continueScanBtn = (TextView)findCachedView(R.id.continueScanBtn);
            continueScanBtn.setOnClickListener((new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    // SINGLE_TOP reuses a scan activity already at the top of the task, and
                    // PictureScanActivity.startScan reads the add extra; this screen finishes
                    // because the scan starts a new PictureMainActivity when it completes.
                    Intent intent = (new Intent(PictureMainActivity.this, PictureScanActivity.class)).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).putExtra("add", true);
                    Intrinsics.checkExpressionValueIsNotNull(intent, "Intent(this , PictureSca\u2026P).putExtra(\"add\" , true)");
                    PictureMainActivity.this.startActivity(intent);
                    PictureMainActivity.this.finish();
                }
            }));
        }
    }

    private final void bindAlbum(AlbumPreviewView view, List<ImageFile> items, long sourceSize, final int type) {
        // An empty list hides the preview, but binding still continues, so the hidden view still
        // gets its tag, title, size and an empty image list.
        if (items.isEmpty()) {
            view.gone();
        }
        view.setTagRes(ImageCategory.INSTANCE.getIconResId(type));
        view.setTitle(ImageCategory.INSTANCE.getCategoryTitle(type));
        view.setSize(sourceSize);
        // Maps each ImageFile to its path; collectionSizeOrDefault presizes the list to
        // items.size() because a List is a Collection.
        Collection imageItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));
        Iterator<ImageFile> iterator = items.iterator();

        while(iterator.hasNext()) {
            ImageFile item = iterator.next();
            imageItems.add(item.getPath());
        }

        view.setImages(CollectionsKt.toList(imageItems));
        // The click opens this category's list and re-arms loadPending, so the next onResume
        // rebuilds every preview from MediaHelper.
        view.getActionBtn().setOnClickListener((new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                PictureMainActivity.openAlbumFromPreview(PictureMainActivity.this, type);
                PictureMainActivity.setLoadPending(PictureMainActivity.this, true);
            }
        }));
    }


    /**
     * Each MediaHelper list is reduced to a byte total by summing getSize, then bound to one
     * preview. For example, photos of 2000, 3000 and 5000 bytes give totalSize 10000, and an empty
     * list sums to 0. The all-photos total also goes to the header through
     * StatusBarUtil.setSizeAndUnit, with the photo count beneath it.
     */
    private final void loadAlbums() {
        List<ImageFile> images = MediaHelper.INSTANCE.getAllPhotos();
        Collection<Long> destination = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(images, 10));
        Iterator<ImageFile> iterator = images.iterator();

        while(iterator.hasNext()) {
            ImageFile item = iterator.next();
            destination.add(item.getSize());
        }

        long totalSize = CollectionsKt.sumOfLong(destination);
        StatusBarUtil.INSTANCE.setSizeAndUnit(totalSize, (TextView)findCachedView(R.id.sizeTv), (TextView)findCachedView(R.id.unitTv));
        TextView imageCountTv = (TextView)findCachedView(R.id.imageCountTv);
        Intrinsics.checkExpressionValueIsNotNull(imageCountTv, "imageCountTv");
        imageCountTv.setText(images.size() + " Photos Found");
        List<ImageFile> allDupPhotos = MediaHelper.INSTANCE.getDuplicates();

        // Logs the duplicate count and then each duplicate's size by index; the loop only writes
        // to the log and changes nothing on screen.
        DebugLog.INSTANCE.logInfo("aaaaaasdfasdfa", String.valueOf(allDupPhotos.size()));
        int dupCount = allDupPhotos.size();

        for (int index = 0; index < dupCount; ++index) {
            String sizeText = String.valueOf(allDupPhotos.get(index).getSize());
            DebugLog.INSTANCE.logInfo("aaaaaasdfasdfa", "index:" + index + ", " + sizeText);
        }

        // destination and iterator are reused, but each list starts from a fresh ArrayList so
        // totals never carry over.
        destination = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(allDupPhotos, 10));
        iterator = allDupPhotos.iterator();

        while(iterator.hasNext()) {
            ImageFile item = iterator.next();
            destination.add(item.getSize());
        }

        long dupSize = CollectionsKt.sumOfLong(destination);
        List<ImageFile> screenshots = MediaHelper.INSTANCE.getScreenshots();
        destination = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(screenshots, 10));
        iterator = screenshots.iterator();

        while(iterator.hasNext()) {
            ImageFile item = iterator.next();
            destination.add(item.getSize());
        }

        long screenshotSize = CollectionsKt.sumOfLong(destination);
        AlbumPreviewView albumView = (AlbumPreviewView)findCachedView(R.id.allAlbum);
        Intrinsics.checkExpressionValueIsNotNull(albumView, "allAlbum");
        // The ImageCategory type picks each preview's icon and title and is passed to
        // PictureListActivity on tap.
        this.bindAlbum(albumView, images, totalSize, ImageCategory.INSTANCE.getAllPhotosType());
        albumView = (AlbumPreviewView)findCachedView(R.id.duplicateAlbum);
        Intrinsics.checkExpressionValueIsNotNull(albumView, "duplicateAlbum");
        this.bindAlbum(albumView, allDupPhotos, dupSize, ImageCategory.INSTANCE.getDuplicateType());
        albumView = (AlbumPreviewView)findCachedView(R.id.screenshotsAldum);
        Intrinsics.checkExpressionValueIsNotNull(albumView, "screenshotsAldum");
        this.bindAlbum(albumView, screenshots, screenshotSize, ImageCategory.INSTANCE.getScreenshotsType());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_picture_main);
        View backBtn = findCachedView(R.id.backBtn);
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                PictureMainActivity.this.onBackPressed();
            }
        });
        // Runs once per creation; the albums themselves load later, in onResume.
        this.showContinueScanTip();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // When the flag is false, any resume skips the reload; only the album button sets it
        // again.
        if (loadPending) {
            loadAlbums();
            loadPending = false;
        }

    }

    /**
     * Memoises findViewById per id in a lazily created HashMap keyed by boxed Integer. A null
     * lookup is stored but reads back as null, so a missing view is searched again on the next
     * call.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }
}
