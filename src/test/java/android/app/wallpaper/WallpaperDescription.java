package android.app.wallpaper;

/**
 * Robolectric 4.18.1's ShadowWallpaperManager names this Android 16 class, which the SDK 35 jar
 * lacks: without it WallpaperManager can't load under Robolectric (tests and the start).
 */
public final class WallpaperDescription {
}
