// Stand-in for CoordinatorLayout's obfuscated layout params (named B.e_2): a is the child's
// behavior, null when it has none.
package B;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public class e_2 extends CoordinatorLayout.LayoutParams {
    public Object a;

    public e_2(int width, int height) {
        super(width, height);
    }
}
