package article;

import android.graphics.Bitmap;

/** One state of the photo editor's history: the picture it showed. */
public final class SavedArticle {
    public final Bitmap bitmap;

    public SavedArticle(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
