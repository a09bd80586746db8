// Stand-in for Google Mobile Ads' AdSize: a banner's width x height in dp.
package com.google.android.gms.ads;

public final class AdSize {
    public static final AdSize BANNER = new AdSize(320, 50);
    private final String size;

    public AdSize(int width, int height) {
        size = width + "x" + height;
    }

    @Override
    public String toString() {
        return size;
    }
}
