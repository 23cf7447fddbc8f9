package com.privotra.photoeditor.remover.screen;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.IOException;
import java.io.InputStream;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Robolectric's own shadow of MediaStore.Images.Media.getBitmap answers a blank 100x100 bitmap
 * whatever the file; this one decodes the stream as the platform does.
 */
@Implements(MediaStore.Images.Media.class)
public class DecodingMediaStoreShadow {
    @Implementation
    protected static Bitmap getBitmap(ContentResolver resolver, Uri uri) throws IOException {
        try (InputStream in = resolver.openInputStream(uri)) {
            return BitmapFactory.decodeStream(in);
        }
    }
}
