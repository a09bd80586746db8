/*
 * Behaves exactly like its parent; only its class name, which is the log tag, differs.
 */
package wallpaper.slider;

public final class ShareScanListener extends SaveScanListener {
}
