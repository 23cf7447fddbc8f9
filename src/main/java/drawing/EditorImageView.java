package drawing;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** One picture layer of the photo editor (the photo itself, or the cut-out body over it). */
public class EditorImageView extends AppCompatImageView {
    public EditorImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
