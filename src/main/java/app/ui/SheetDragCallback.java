/*
 * Steers dragging of the sheet view through ViewDragHelper, reading and updating fields of the a_2
 * it was built with. Horizontal movement is locked, and vertical movement is clamped between
 * sheet.x() and getViewVerticalDragRange. Each move forwards the new top to sheet.u, and a release
 * picks a target value that goes to sheet.E.
 */
package app.ui;

import androidx.core.math.MathUtils;

import android.view.View;

import app.bottomsheet.a_2;

import androidx.customview.widget.ViewDragHelper;

import java.lang.ref.Reference;

public final class SheetDragCallback
extends ViewDragHelper.Callback {
    public final a_2 sheet;

    public SheetDragCallback(a_2 bottomSheetBehavior) {
        this.sheet = bottomSheetBehavior;
    }

    @Override
    public final int clampViewPositionHorizontal(View view, int n, int dx) {
        // Returning the current left keeps the view from sliding sideways.
        return view.getLeft();
    }

    @Override
    public final int clampViewPositionVertical(View view, int n, int dy) {
        // Example: with x() = 100 and a range of 800, a proposed top of 50 becomes 100 and 900
        // becomes 800.
        return MathUtils.clamp(n, this.sheet.x(), this.getViewVerticalDragRange(view));
    }

    @Override
    public final int getViewVerticalDragRange(View view) {
        a_2 bottomSheetBehavior = this.sheet;
        if (bottomSheetBehavior.I) {
            return bottomSheetBehavior.T;
        }
        return bottomSheetBehavior.G;
    }

    @Override
    public final void onViewDragStateChanged(int n) {
        int n2 = 1;
        // ViewDragHelper reports 1 for STATE_DRAGGING; only then, and only with K set, is
        // sheet.C(1) called.
        if (n == n2) {
            a_2 bottomSheetBehavior = this.sheet;
            if (bottomSheetBehavior.K) {
                bottomSheetBehavior.C(n2);
            }
        }
    }

    @Override
    public final void onViewPositionChanged(View view, int n, int n2, int dx, int dy) {
        this.sheet.u(n2);
    }

    // Picks the state to settle into from the release velocity and the sheet's position.
    @Override
    public final void onViewReleased(View view, float f, float f2) {
        // This is the result when no branch below overrides it; the other possible results are 3,
        // 4 and 5.
        int n = 6;
        a_2 bottomSheetBehavior = this.sheet;
        // f2 is the vertical release velocity; a negative value means an upward fling, which the
        // last two branches handle.
        if (!(f2 < 0.0f)) {
            if (bottomSheetBehavior.I && bottomSheetBehavior.D(view, f2)) {
                // With D(view, f2) true, a mostly vertical fling faster than d yields 5; otherwise
                // the top is compared with the midpoint of x() and T.
                if (!(Math.abs(f) < Math.abs(f2)) || !(f2 > bottomSheetBehavior.d)) {
                    int top = view.getTop();
                    int n5 = bottomSheetBehavior.T;
                    // Example: x() = 100 and T = 1000 give 550, so a top of 600 yields 5.
                    if (top <= (bottomSheetBehavior.x() + n5) / 2) {
                        if (bottomSheetBehavior.b || Math.abs(view.getTop() - bottomSheetBehavior.x()) < Math.abs(view.getTop() - bottomSheetBehavior.E)) {
                            n = 3;
                        }
                    } else {
                        n = 5;
                    }
                } else {
                    n = 5;
                }
            } else if (f2 != 0.0f && !(Math.abs(f) > Math.abs(f2))) {
                int top;
                if (bottomSheetBehavior.b || Math.abs((top = view.getTop()) - bottomSheetBehavior.E) >= Math.abs(top - bottomSheetBehavior.G)) {
                    n = 4;
                }
            } else {
                int top = view.getTop();
                if (bottomSheetBehavior.b) {
                    if (Math.abs(top - bottomSheetBehavior.D) < Math.abs(top - bottomSheetBehavior.G)) {
                        n = 3;
                    } else {
                        n = 4;
                    }
                } else {
                    int n6 = bottomSheetBehavior.E;
                    if (top < n6) {
                        // Example: top 200 and G 1000 give 200 < 800, so the result is 3.
                        if (top < Math.abs(top - bottomSheetBehavior.G)) {
                            n = 3;
                        }
                    } else if (Math.abs(top - n6) >= Math.abs(top - bottomSheetBehavior.G)) {
                        n = 4;
                    }
                }
            }
        } else if (!bottomSheetBehavior.b) {
            int top = view.getTop();
            System.currentTimeMillis();
            if (top <= bottomSheetBehavior.E) {
                n = 3;
            }
        } else {
            n = 3;
        }
        bottomSheetBehavior.E(n, view, true);
    }

    @Override
    public final boolean tryCaptureView(View view, int n) {
        a_2 bottomSheetBehavior = this.sheet;
        int n2 = bottomSheetBehavior.L;
        if (n2 == 1) {
            return false;
        }
        if (bottomSheetBehavior.a0) {
            return false;
        }
        // In state 3, when pointer n matches Y and the view held in V can still scroll up, the
        // touch is left to that view.
        if (n2 == 3 && bottomSheetBehavior.Y == n) {
            Reference childReference = bottomSheetBehavior.V;
            View childView = childReference != null ? (View) childReference.get() : null;
            if (childView != null && childView.canScrollVertically(-1)) {
                return false;
            }
        }
        System.currentTimeMillis();
        Reference reference = bottomSheetBehavior.U;
        // Only the view held in U can be captured; a null or cleared reference refuses capture.
        return reference != null && reference.get() == view;
    }
}
