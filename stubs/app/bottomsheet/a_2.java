package app.bottomsheet;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

import com.google.android.material.shape.MaterialShapeDrawable;

import java.lang.ref.WeakReference;

/**
 * Stand-in for the internal state of material's BottomSheetBehavior as the app's copies of its
 * drag callback (app.ui.SheetDragCallback), settle step (app.core.DispatchRunnable case 3) and
 * background animator (app.ui.AnimationUpdateListener case 0) read it. The served
 * BottomSheetBehavior keeps these members private and nothing in the app builds those copies, so
 * this plain holder only keeps the values and moves the view; the real sheet stays in the library.
 */
public class a_2 {
    public MaterialShapeDrawable i;  // background of the sheet
    public boolean I;                // hideable
    public int T;                    // height of the parent
    public int G;                    // top offset when collapsed
    public boolean K = true;         // draggable
    public boolean b = true;         // fits its contents
    public int d;                    // release speed that counts as a fling
    public int E;                    // top offset when half expanded
    public int D;                    // top offset when expanded to fit the contents
    public int L = 4;                // state (3 expanded, 4 collapsed, 5 hidden, 6 half expanded)
    public boolean a0;               // a scrolling child is being touched
    public int Y;                    // pointer that touches the scrolling child
    public WeakReference V;          // scrolling child
    public WeakReference U;          // the sheet's view
    public ViewDragHelper M;         // drag helper of the sheet

    // Top offset of the sheet when expanded.
    public int x() {
        return b ? D : 0;
    }

    // Records the new state.
    public void C(int state) {
        L = state;
    }

    // The holder keeps no slide callbacks, so there is no one to tell about the new top.
    public void u(int top) {
    }

    // A release hides the sheet when it is below the collapsed offset and moving down.
    public boolean D(View view, float yVelocity) {
        return view.getTop() >= G && yVelocity > 0.0f;
    }

    // Moves the sheet's top to the offset of the given state and records that state.
    public void E(int state, View view, boolean released) {
        int top = state == 3 ? x() : state == 6 ? E : state == 5 ? T : G;
        ViewCompat.offsetTopAndBottom(view, top - view.getTop());
        C(state);
    }
}
