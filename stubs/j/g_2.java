package j;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for a Google Analytics (app measurement) SDK internal, which cannot be had here.
 * A scope of the measurement rules engine: variables by name (z = define), a parent scope, and
 * w() = a child scope.
 */
public class g_2 {
    public final g_2 parent;
    public final Z0.c_2 evaluator;
    private final Map<String, Object> values = new HashMap<>();

    public g_2(g_2 parent, Z0.c_2 evaluator) {
        this.parent = parent;
        this.evaluator = evaluator;
    }

    public g_2 w() {
        return new g_2(this, evaluator);
    }

    public void z(String name, Object value) {
        values.put(name, value);
    }

    /**
     * The value named name in this scope or the nearest parent that has it; null when none does.
     * FragmentManager's permission callback reads it as its fragment store, a fragment by its id.
     */
    @SuppressWarnings("unchecked")
    public <T> T h(String name) {
        for (g_2 scope = this; scope != null; scope = scope.parent) {
            Object value = scope.values.get(name);
            if (value != null) {
                return (T) value;
            }
        }
        return null;
    }
}
