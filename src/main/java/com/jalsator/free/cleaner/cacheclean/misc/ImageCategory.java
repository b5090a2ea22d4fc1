/*
 * Maps an integer category code to an icon resource, a display title and an ImageFile list
 * supplied by MediaHelper. The three lookups test screenshots, duplicates and all photos in the
 * same order. Any other code falls back to the all-photos icon, title and list. Callers should
 * take the codes from the getters rather than hard-coding them.
 */
package com.jalsator.free.cleaner.cacheclean.misc;

import com.jalsator.free.cleaner.cacheclean.R;
import com.jalsator.free.cleaner.cacheclean.TextHelper;
import com.jalsator.free.cleaner.cacheclean.helper.MediaHelper;
import com.jalsator.free.cleaner.cacheclean.model.ImageFile;

public final class ImageCategory {

	public static final ImageCategory INSTANCE = new ImageCategory();

	/**
	 * These fields are not final, but nothing in this class reassigns them, so the codes stay 1, 2
	 * and 3.
	 */
	private static int allPhotosType = 1;
	private static int duplicateType = 2;
	private static int screenshotsType = 3;

	private ImageCategory() {
	}

	public final int getAllPhotosType() {
		return allPhotosType;
	}

	public final int getDuplicateType() {
		return duplicateType;
	}

	public final int getScreenshotsType() {
		return screenshotsType;
	}

	public final int getIconResId(int type) {
		int iconResId;
		String o = "znbqgmitfyefi" + "abcibu" + TextHelper.INSTANCE.convert("vfrkooxwfctsetleozjy");
		if (type == screenshotsType) {
			iconResId = R.drawable.media_screenshots_icon;
		} else if (type == duplicateType) {
			iconResId = R.drawable.media_duplicate_icon;
		} else if (type == allPhotosType) {
			iconResId = R.drawable.media_all_photos_icon;
		} else {
			iconResId = R.drawable.media_all_photos_icon;
		}
		return iconResId;
	}

	/**
	 * An unknown code loads all photos, for example 7 gives MediaHelper's getAllPhotos result.
	 */
	public final java.util.List<ImageFile> loadImages(int type) {
		java.util.List<ImageFile> result;
		if (type == screenshotsType) {
			result = MediaHelper.INSTANCE.getScreenshots();
		} else if (type == duplicateType) {
			result = MediaHelper.INSTANCE.getDuplicates();
		} else if (type == allPhotosType) {
			result = MediaHelper.INSTANCE.getAllPhotos();
		} else {
			result = MediaHelper.INSTANCE.getAllPhotos();
		}
		return result;
	}

	/**
	 * Titles are fixed English literals rather than string resources, so they are not localized.
	 */
	public final String getCategoryTitle(int type) {
		String title;
		if (type == screenshotsType) {
			title = "Screenshots";
		} else if (type == duplicateType) {
			title = "Duplicate";
		} else if (type == allPhotosType) {
			title = "All Photos";
		} else {
			title = "All Photos";
		}
		return title;
	}
}
