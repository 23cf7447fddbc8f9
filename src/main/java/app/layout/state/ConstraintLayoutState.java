/*
 * Reads one state's attributes from a layout XML element: an optional layout reference, plus
 * width, height and their maxima as dimensions. Each attribute index is a position in
 * LayoutStyleable.stateAttrs, and dimensions left unset stay NaN.
 */
package app.layout.state;

import android.content.Context;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.util.Log;
import android.util.Xml;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

public final class ConstraintLayoutState {
    /**
     * NaN means the XML did not set this dimension.
     */
    public float width = Float.NaN;
    public float height = Float.NaN;
    public float maxWidth = Float.NaN;
    public float maxHeight = Float.NaN;
    /**
     * Stays -1 until a layout reference is read.
     */
    public int layoutId = -1;

    public ConstraintLayoutState(Context context, XmlResourceParser xmlResourceParser) {
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(Xml.asAttributeSet(xmlResourceParser), LayoutStyleable.stateAttrs);
        for (int i = 0; i < obtainStyledAttributes.getIndexCount(); i++) {
            int index = obtainStyledAttributes.getIndex(i);
            if (index == 0) {
                int resourceId = obtainStyledAttributes.getResourceId(index, layoutId);
                layoutId = resourceId;
                String resourceTypeName = context.getResources().getResourceTypeName(resourceId);
                context.getResources().getResourceName(resourceId);
                if ("layout".equals(resourceTypeName)) {
                    // The inflated root must be a ConstraintLayout or the cast throws
                    // ClassCastException; other resource types, such as a drawable, skip
                    // inflation.
                    new ConstraintSet().clone((ConstraintLayout) LayoutInflater.from(context).inflate(resourceId, null));
                }
            } else if (index == 1) {
                maxHeight = obtainStyledAttributes.getDimension(index, maxHeight);
            } else if (index == 2) {
                height = obtainStyledAttributes.getDimension(index, height);
            } else if (index == 3) {
                maxWidth = obtainStyledAttributes.getDimension(index, maxWidth);
            } else if (index == 4) {
                width = obtainStyledAttributes.getDimension(index, width);
            } else {
                // Indices past 4 only log a message and do not stop parsing.
                Log.v("ConstraintLayoutStates", "Unknown tag");
            }
        }
        // Returns the TypedArray to the framework pool, so it must not be used afterwards.
        obtainStyledAttributes.recycle();
    }
}
