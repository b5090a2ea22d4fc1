package android.app.wallpaper;

/**
 * Test class path only: Robolectric 4.18.1's WallpaperManager shadow names this API 36 class, which the
 * android-all 15 jar lacks, so the first WallpaperManager.getInstance would fail with NoClassDefFoundError.
 */
public final class WallpaperDescription {
}
