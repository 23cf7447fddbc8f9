// Part of the Huawei ML Kit stand-in: a plain pixel segmentation instead of the ML model.
// The background colour is the median of the border pixels; background is every pixel reachable from
// the border through pixels within a colour distance of it (flood fill), the rest is foreground.
// Labels: foreground 1 (HUMAN / hair); background 0, except for the multi-class analyzer (type 1),
// where background connected to the top edge is labelled 2 (SKY).
package com.huawei.hms.mlsdk.imgseg;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.util.Arrays;

/**
 * Unlike ML Kit, which labels pixels with a trained model, labels here come only from colour
 * distance to the border's median colour and connection to the border. A subject whose colours
 * match the border therefore merges into background. For the hair analyzer type, everything that
 * is not background is labelled foreground, not just hair.
 */
final class BorderSegmenter {
    static final byte BACKGROUND = 0;
    static final byte FOREGROUND = 1;
    static final byte SKY = 2;

    private BorderSegmenter() {
    }

    static byte[] labels(Bitmap bitmap, int analyzerType) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] px = new int[w * h];
        bitmap.getPixels(px, 0, w, 0, 0, w, h);

        int[] border = borderIndices(w, h);
        int[] r = new int[border.length];
        int[] g = new int[border.length];
        int[] b = new int[border.length];
        for (int i = 0; i < border.length; i++) {
            int c = px[border[i]];
            r[i] = Color.red(c);
            g[i] = Color.green(c);
            b[i] = Color.blue(c);
        }
        int br = median(r), bg = median(g), bb = median(b);
        // spread of the border around its colour widens the tolerance for noisy backgrounds
        long spread = 0;
        for (int i = 0; i < border.length; i++) {
            spread += Math.abs(r[i] - br) + Math.abs(g[i] - bg) + Math.abs(b[i] - bb);
        }
        spread /= Math.max(1, border.length);
        int threshold = (int) Math.min(200, 60 + 2 * spread);

        boolean[] near = new boolean[px.length];
        for (int i = 0; i < px.length; i++) {
            int c = px[i];
            if (Color.alpha(c) < 16) {
                near[i] = true; // transparent pixels are background
                continue;
            }
            int d = Math.abs(Color.red(c) - br) + Math.abs(Color.green(c) - bg) + Math.abs(Color.blue(c) - bb);
            near[i] = d <= threshold;
        }

        byte[] out = new byte[px.length];
        Arrays.fill(out, FOREGROUND);
        boolean[] background = flood(near, w, h, border);
        for (int i = 0; i < out.length; i++) {
            if (background[i]) {
                out[i] = BACKGROUND;
            }
        }
        if (analyzerType == MLImageSegmentationSetting.IMAGE_SEG) {
            int[] top = new int[w];
            for (int x = 0; x < w; x++) {
                top[x] = x;
            }
            boolean[] sky = flood(background, w, h, top);
            for (int i = 0; i < out.length; i++) {
                if (sky[i]) {
                    out[i] = SKY;
                }
            }
        }
        return out;
    }

    static Bitmap foreground(Bitmap bitmap, byte[] labels) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] px = new int[w * h];
        bitmap.getPixels(px, 0, w, 0, 0, w, h);
        for (int i = 0; i < px.length; i++) {
            if (labels[i] != FOREGROUND) {
                px[i] = Color.TRANSPARENT;
            }
        }
        return Bitmap.createBitmap(px, w, h, Bitmap.Config.ARGB_8888);
    }

    static Bitmap grayscale(Bitmap bitmap, byte[] labels) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] px = new int[w * h];
        for (int i = 0; i < px.length; i++) {
            px[i] = labels[i] == FOREGROUND ? Color.WHITE : Color.BLACK;
        }
        return Bitmap.createBitmap(px, w, h, Bitmap.Config.ARGB_8888);
    }

    private static boolean[] flood(boolean[] allowed, int w, int h, int[] seeds) {
        boolean[] seen = new boolean[allowed.length];
        int[] queue = new int[allowed.length];
        int head = 0, tail = 0;
        for (int s : seeds) {
            if (allowed[s] && !seen[s]) {
                seen[s] = true;
                queue[tail++] = s;
            }
        }
        while (head < tail) {
            int i = queue[head++];
            int x = i % w, y = i / w;
            if (x > 0 && allowed[i - 1] && !seen[i - 1]) { seen[i - 1] = true; queue[tail++] = i - 1; }
            if (x < w - 1 && allowed[i + 1] && !seen[i + 1]) { seen[i + 1] = true; queue[tail++] = i + 1; }
            if (y > 0 && allowed[i - w] && !seen[i - w]) { seen[i - w] = true; queue[tail++] = i - w; }
            if (y < h - 1 && allowed[i + w] && !seen[i + w]) { seen[i + w] = true; queue[tail++] = i + w; }
        }
        return seen;
    }

    private static int[] borderIndices(int w, int h) {
        if (w == 0 || h == 0) {
            return new int[0];
        }
        int[] idx = new int[w * h];
        int n = 0;
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                if (x == 0 || y == 0 || x == w - 1 || y == h - 1) {
                    idx[n++] = y * w + x;
                }
            }
        }
        return Arrays.copyOf(idx, n);
    }

    private static int median(int[] values) {
        if (values.length == 0) {
            return 0;
        }
        int[] copy = values.clone();
        Arrays.sort(copy);
        return copy[copy.length / 2];
    }
}
