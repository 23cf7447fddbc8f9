// Stand-in for androidx.core's obfuscated ViewCompat statics (named O.U_2): a is its weak map of
// views to their property animators.
package O;

import java.util.WeakHashMap;

public final class U_2 {
    public static final WeakHashMap<Object, Object> a = new WeakHashMap<>();

    private U_2() {
    }
}
