package com.privotra.skinsmoothness;

import android.graphics.Bitmap;

/**
 * Skin smoothing: an edge-preserving blur. Each pixel moves towards a box blur of its
 * neighbourhood, by less the more it differs from that blur (so edges, eyes and hair keep their
 * detail) and by less outside the usual skin tones.
 */
public final class AmniXSkinSmooth {

    /** The shared engine; callers create it on first use. */
    public static AmniXSkinSmooth instance;

    public AmniXSkinSmooth() {
    }

    /**
     * Returns a smoothed ARGB_8888 copy; the input is left unchanged. strength runs from 0 (a plain
     * copy) to 100 (radius 6, full weight on skin tones).
     */
    public Bitmap smooth(Bitmap bitmap, int strength) {
        int level = Math.max(0, Math.min(100, strength));
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] src = new int[width * height];
        bitmap.getPixels(src, 0, width, 0, 0, width, height);
        int[] out = src.clone();
        if (level > 0 && width > 0 && height > 0) {
            int radius = 1 + level / 20;
            int[] blurred = boxBlur(src, width, height, radius);
            float amount = level / 100f;
            float sigma = 12f + level * 0.3f;
            float twoSigmaSq = 2f * sigma * sigma;
            for (int i = 0; i < src.length; i++) {
                int p = src[i];
                int q = blurred[i];
                int r = (p >> 16) & 0xff, g = (p >> 8) & 0xff, b = p & 0xff;
                int br = (q >> 16) & 0xff, bg = (q >> 8) & 0xff, bb = q & 0xff;
                int diff = Math.max(Math.abs(br - r), Math.max(Math.abs(bg - g), Math.abs(bb - b)));
                float weight = amount * (float) Math.exp(-(diff * diff) / twoSigmaSq);
                if (!isSkin(r, g, b)) {
                    weight *= 0.25f;
                }
                out[i] = (p & 0xff000000)
                        | (mix(r, br, weight) << 16)
                        | (mix(g, bg, weight) << 8)
                        | mix(b, bb, weight);
            }
        }
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        result.setPixels(out, 0, width, 0, 0, width, height);
        return result;
    }

    private static int mix(int from, int to, float weight) {
        return Math.max(0, Math.min(255, Math.round(from + (to - from) * weight)));
    }

    /** Skin tones by their chroma: Cb 77..127 and Cr 133..173 (YCbCr). */
    private static boolean isSkin(int r, int g, int b) {
        float cb = 128f - 0.168736f * r - 0.331264f * g + 0.5f * b;
        float cr = 128f + 0.5f * r - 0.418688f * g - 0.081312f * b;
        return cb >= 77f && cb <= 127f && cr >= 133f && cr <= 173f;
    }

    /** Separable box blur of the RGB channels with running sums, edges clamped. */
    private static int[] boxBlur(int[] src, int width, int height, int radius) {
        int[] tmp = new int[src.length];
        int[] dst = new int[src.length];
        int window = 2 * radius + 1;
        for (int y = 0; y < height; y++) {
            int row = y * width;
            int sr = 0, sg = 0, sb = 0;
            for (int k = -radius; k <= radius; k++) {
                int p = src[row + clamp(k, width)];
                sr += (p >> 16) & 0xff;
                sg += (p >> 8) & 0xff;
                sb += p & 0xff;
            }
            for (int x = 0; x < width; x++) {
                tmp[row + x] = 0xff000000 | ((sr / window) << 16) | ((sg / window) << 8) | (sb / window);
                int add = src[row + clamp(x + radius + 1, width)];
                int sub = src[row + clamp(x - radius, width)];
                sr += ((add >> 16) & 0xff) - ((sub >> 16) & 0xff);
                sg += ((add >> 8) & 0xff) - ((sub >> 8) & 0xff);
                sb += (add & 0xff) - (sub & 0xff);
            }
        }
        for (int x = 0; x < width; x++) {
            int sr = 0, sg = 0, sb = 0;
            for (int k = -radius; k <= radius; k++) {
                int p = tmp[clamp(k, height) * width + x];
                sr += (p >> 16) & 0xff;
                sg += (p >> 8) & 0xff;
                sb += p & 0xff;
            }
            for (int y = 0; y < height; y++) {
                dst[y * width + x] = 0xff000000 | ((sr / window) << 16) | ((sg / window) << 8) | (sb / window);
                int add = tmp[clamp(y + radius + 1, height) * width + x];
                int sub = tmp[clamp(y - radius, height) * width + x];
                sr += ((add >> 16) & 0xff) - ((sub >> 16) & 0xff);
                sg += ((add >> 8) & 0xff) - ((sub >> 8) & 0xff);
                sb += (add & 0xff) - (sub & 0xff);
            }
        }
        return dst;
    }

    private static int clamp(int i, int size) {
        return i < 0 ? 0 : (i >= size ? size - 1 : i);
    }
}
