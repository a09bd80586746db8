/*
 * Identical to its parent except for the class name used as the log tag.
 */
package wallpaper.slider;

public final class WallpaperScanListener extends SaveScanListener {
}
