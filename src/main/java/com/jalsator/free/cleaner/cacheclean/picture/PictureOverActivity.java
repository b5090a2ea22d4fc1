/*
 * Shows the tips string from its intent, fills the same three album previews (all photos,
 * duplicates, screenshots) once in onCreate from MediaHelper's lists, and requests a banner ad
 * into adWrapper. Callers open it through the static launcher field, whose start method puts the
 * tips into the intent. Tapping an album's action button opens PictureListActivity for that
 * category and finishes this screen, so the previews are never rebuilt here. View lookups go
 * through findCachedView, which memoises findViewById results per id.
 */
package com.jalsator.free.cleaner.cacheclean.picture;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.jalsator.free.cleaner.cacheclean.R;
import com.jalsator.free.cleaner.cacheclean.app.BaseActivity;
import com.jalsator.free.cleaner.cacheclean.base.view.AlbumPreviewView;
import com.jalsator.free.cleaner.cacheclean.helper.AdHelper;
import com.jalsator.free.cleaner.cacheclean.helper.MediaHelper;
import com.jalsator.free.cleaner.cacheclean.lib.util.StartupTask;
import com.jalsator.free.cleaner.cacheclean.misc.ImageCategory;
import com.jalsator.free.cleaner.cacheclean.model.ImageFile;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class PictureOverActivity extends BaseActivity {
    /**
     * Single shared Launcher; the constructor ignores its argument and just delegates to the
     * private one.
     */
    public static final PictureOverActivity.Launcher launcher = new PictureOverActivity.Launcher((DefaultConstructorMarker) null);
    private HashMap viewCache;

    /**
     * Static bridge that lets the anonymous listener in bindAlbum call the private
     * launchAlbumList.
     */
    public static final void openAlbumFromPreview(PictureOverActivity activity, int type) {
        activity.launchAlbumList(type);
    }

    private final void launchAlbumList(int type) {
        PictureListActivity.Launcher.launch(this, type);
    }

    private final void bindAlbum(AlbumPreviewView view, List<ImageFile> items, long size, final int type) {
        // An empty list hides the preview, yet the rest of the binding still runs on the hidden
        // view.
        if (items.isEmpty()) {
            view.gone();
        }

        view.setTagRes(ImageCategory.INSTANCE.getIconResId(type));
        view.setTitle(ImageCategory.INSTANCE.getCategoryTitle(type));
        view.setSize(size);
        // 从返回数据源中的集合取出文件的路径
        Collection imageItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));
        Iterator<ImageFile> iterator = items.iterator();

        while (iterator.hasNext()) {
            ImageFile item = iterator.next();
            imageItems.add(item.getPath());
        }

        view.setImages(CollectionsKt.toList(imageItems));
        // The screen finishes after opening the list, so pressing back in the list does not return
        // here.
        view.getActionBtn().setOnClickListener((new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                PictureOverActivity.openAlbumFromPreview(PictureOverActivity.this, type);
                PictureOverActivity.this.finish();
            }
        }));
    }

    /**
     * Every list is reduced to a byte total by summing getSize. For example, screenshots of 1500
     * and 2500 bytes give screenshotSize 4000, and an empty list gives 0. No header total or photo
     * count is written on this screen.
     */
    private final void loadAlbums() {
        Iterator<ImageFile> iterator;
        // 获取所有的图片文件
        List<ImageFile> images = MediaHelper.INSTANCE.getAllPhotos();
        // 从图片数据源中取出集合对其进行映射生产字节集合
        Collection<Long> destination = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(images, 10));
        iterator = images.iterator();

        while (iterator.hasNext()) {
            ImageFile item = iterator.next();
            destination.add(item.getSize());
        }

// 计算出所有图片文件的总大小
        long totalSize = CollectionsKt.sumOfLong(destination);
        // 重复照片文件
        List<ImageFile> allDupPhotos = MediaHelper.INSTANCE.getDuplicates();
        // 将文件数据集合映射为文件大小的集合进行操作
        destination = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(allDupPhotos, 10));
        iterator = allDupPhotos.iterator();

        while (iterator.hasNext()) {
            ImageFile item = iterator.next();
            // 获取到每个文件的文件大小并添加进文件大小集合
            destination.add(item.getSize());
        }
// 进行求和，得到每个重复图片文件的总大小
        long dupSize = CollectionsKt.sumOfLong(destination);
        // 截屏文件
        List<ImageFile> screenshots = MediaHelper.INSTANCE.getScreenshots();
        // 将文件数据集合映射为文件大小的集合进行操作
        destination = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(screenshots, 10));
        iterator = screenshots.iterator();
// 将文件数据集合映射为文件大小的集合进行操作
        while (iterator.hasNext()) {
            ImageFile item = iterator.next();
            // 获取到每个文件的文件大小并添加进文件大小集合
            destination.add(item.getSize());
        }
        // 进行求和，得到每个截屏文件的总大小
        long screenshotSize = CollectionsKt.sumOfLong(destination);
        // 将数据源绑定到界面视图
        AlbumPreviewView albumView = (AlbumPreviewView) findCachedView(R.id.allAlbum);
        Intrinsics.checkExpressionValueIsNotNull(albumView, "allAlbum");
        // Each ImageCategory type selects the preview's icon and title and is forwarded to
        // PictureListActivity on tap.
        this.bindAlbum(albumView, images, totalSize, ImageCategory.INSTANCE.getAllPhotosType());
        albumView = (AlbumPreviewView) findCachedView(R.id.duplicateAlbum);
        Intrinsics.checkExpressionValueIsNotNull(albumView, "duplicateAlbum");
        this.bindAlbum(albumView, allDupPhotos, dupSize, ImageCategory.INSTANCE.getDuplicateType());
        albumView = (AlbumPreviewView) findCachedView(R.id.screenshotsAldum);
        Intrinsics.checkExpressionValueIsNotNull(albumView, "screenshotsAldum");
        this.bindAlbum(albumView, screenshots, screenshotSize, ImageCategory.INSTANCE.getScreenshotsType());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_picture_over);
        View backBtn = this.findCachedView(R.id.backBtn);
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                PictureOverActivity.this.onBackPressed();
            }
        });

        TextView tipsTv = (TextView) this.findCachedView(R.id.tipsTv);
        Intrinsics.checkExpressionValueIsNotNull(tipsTv, "tipsTv");
        // getStringExtra returns null when the extra is absent, and that value goes straight to
        // setText.
        String tips = this.getIntent().getStringExtra("tips");
        tipsTv.setText(tips);
        // Albums load once per creation, with no reload on resume.
        this.loadAlbums();
        AdHelper adHelper = AdHelper.INSTANCE;
        FrameLayout adWrapper = (FrameLayout) this.findCachedView(R.id.adWrapper);
        Intrinsics.checkExpressionValueIsNotNull(adWrapper, "adWrapper");
        // adWrapper is made visible only from the StartupTask callback, so until AdHelper runs
        // that task the banner area keeps the visibility the layout gives it.
        adHelper.showBanner(adWrapper, new StartupTask() {
            @Override
            public void run() {
                FrameLayout layout = (FrameLayout) PictureOverActivity.this.findCachedView(R.id.adWrapper);
                Intrinsics.checkExpressionValueIsNotNull(layout, "adWrapper");
                layout.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Lazily creates the per-id cache; a null lookup is stored as null and is therefore searched
     * again on the next call.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    /**
     * Builds the intent that carries the tips extra onCreate reads; the no-argument constructor is
     * private, and the public one takes an ignored marker.
     */
    public static final class Launcher  {
        private Launcher() {
        }

        public final void start(BaseActivity activity, String tips) {
            // Both arguments are rejected with an exception when null, before any intent is built.
            Intrinsics.checkParameterIsNotNull(activity, "activity");
            Intrinsics.checkParameterIsNotNull(tips, "tips");
            Intent intent = new Intent(activity, PictureOverActivity.class);
            intent.putExtra("tips", tips);
            activity.startActivity(intent);
        }

        public Launcher(DefaultConstructorMarker marker) {
            this();
        }

    }

}
