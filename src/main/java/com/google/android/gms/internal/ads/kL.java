package com.google.android.gms.internal.ads;

import android.graphics.PointF;
import android.view.MotionEvent;

import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.internal.ObjectConstructor;

import java.util.ArrayDeque;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentSkipListMap;

import app.sticker.Sticker;
import gestures.TouchHandler;
import sticker.StickerView;

/**
 * Several small app objects merged into one class (it only sits in this package); id picks the
 * role. 19 to 23 create the default collection or map gson fills (SortedSet, Queue,
 * ConcurrentNavigableMap, SortedMap, Map with String keys); 25 is a plain lock object; 26 to 29
 * are the actions of a sticker's corner icons (26 align horizontally, 27 remove, 28 edit, 29
 * zoom and rotate by dragging the corner).
 */
public final class kL implements ObjectConstructor, TouchHandler {
    public final int id;

    public kL(int id) {
        this.id = id;
    }

    // The second argument is not used.
    public kL(int id, int unused) {
        this.id = id;
    }

    @Override
    public Object construct() {
        switch (this.id) {
            case 19:
                return new TreeSet();
            case 20:
                return new ArrayDeque();
            case 21:
                return new ConcurrentSkipListMap();
            case 22:
                return new TreeMap();
            default:
                return new LinkedTreeMap();
        }
    }

    @Override
    public void onStickerTouch(StickerView stickerView, MotionEvent event) {
        switch (this.id) {
            case 26: {
                // Turns the selected sticker back to level around its centre.
                Sticker sticker = stickerView.getCurrentSticker();
                if (sticker != null) {
                    PointF center = sticker.getMappedCenterPoint();
                    sticker.matrix.postRotate(-sticker.getCurrentAngle(), center.x, center.y);
                    stickerView.invalidate();
                }
                return;
            }
            case 27:
                stickerView.removeCurrentSticker();
                return;
            case 28:
                // Opens the selected sticker for editing.
                if (stickerView.operationListener != null && stickerView.getCurrentSticker() != null) {
                    stickerView.operationListener.onStickerEdit(stickerView.getCurrentSticker());
                }
                return;
            default:
                return;
        }
    }

    @Override
    public void onStickerDrag(StickerView stickerView, MotionEvent event) {
        if (this.id == 29) {
            stickerView.zoomAndRotateCurrentSticker(event);
        }
    }

    @Override
    public void onStickerRelease(StickerView stickerView, MotionEvent event) {
        if (this.id == 29 && stickerView.operationListener != null) {
            stickerView.operationListener.onStickerZoomed();
        }
    }
}
