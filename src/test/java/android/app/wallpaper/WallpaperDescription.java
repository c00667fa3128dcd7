package android.app.wallpaper;

/**
 * Host work-around, not part of the app: Robolectric 4.18.1's WallpaperManager shadow names this
 * SDK 36 class, which the SDK 35 jar lacks, so setBitmap fails without it.
 */
public class WallpaperDescription {
}
