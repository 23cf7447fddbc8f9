package com.google.android.gms.internal.ads;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Small snippets the build outlined into one static helper (it only sits in this package). Each
 * method does the one thing its callers inlined before: inflating an item layout, starting a
 * StringBuilder, joining strings, the image-path schemes and a view's fragment-operation state.
 */
public final class yq {
    private yq() {
    }

    /** LayoutInflater.from(parent.getContext()).inflate(layout, root, attach). */
    public static View m(ViewGroup parent, int layout, ViewGroup root, boolean attach) {
        return LayoutInflater.from(parent.getContext()).inflate(layout, root, attach);
    }

    /** new StringBuilder(s). */
    public static StringBuilder r(String s) {
        return new StringBuilder(s);
    }

    /** a + b. */
    public static String q(String a, String b) {
        return a + b;
    }

    /** text + number, e.g. "negative size: " + size. */
    public static String n(String text, int number) {
        return text + number;
    }

    /** A builder already holding a + b + c, for the caller to append more. */
    public static StringBuilder t(String a, String b, String c) {
        StringBuilder builder = new StringBuilder(a);
        builder.append(b);
        builder.append(c);
        return builder;
    }

    /**
     * The prefix of an image-path scheme: 1 is a file path, 2 an asset path, 3 a drawable
     * resource id ("drawable://2131165318").
     */
    public static String i(int scheme) {
        switch (scheme) {
            case 1:
                return "file://";
            case 2:
                return "assets://";
            case 3:
                return "drawable://";
            default:
                throw new IllegalArgumentException("Unknown scheme " + scheme);
        }
    }

    /** The path with its scheme prefix cut off: b(2, "assets://a/b.png") is "a/b.png". */
    public static String b(int scheme, String path) {
        return path.substring(i(scheme).length());
    }

    /**
     * Applies a fragment operation's final state to its view: 1 removes it from its parent,
     * 2 shows it, 3 hides it (GONE), 4 makes it invisible.
     */
    public static void a(int state, View view) {
        switch (state) {
            case 1:
                ViewGroup parent = (ViewGroup) view.getParent();
                if (parent != null) {
                    parent.removeView(view);
                }
                return;
            case 2:
                view.setVisibility(View.VISIBLE);
                return;
            case 3:
                view.setVisibility(View.GONE);
                return;
            case 4:
                view.setVisibility(View.INVISIBLE);
                return;
            default:
        }
    }

    /**
     * The state a view is in, in the numbering of a(): a visible view of alpha 0 counts as
     * invisible (4); otherwise VISIBLE is 2, INVISIBLE 4 and GONE 3.
     */
    public static int d(View view) {
        if (view.getAlpha() == 0.0f && view.getVisibility() == View.VISIBLE) {
            return 4;
        }
        switch (view.getVisibility()) {
            case View.VISIBLE:
                return 2;
            case View.INVISIBLE:
                return 4;
            case View.GONE:
                return 3;
            default:
                throw new IllegalArgumentException("Unknown visibility " + view.getVisibility());
        }
    }
}
