package steps;

import java.util.concurrent.Callable;

/**
 * A background step, chosen by id. 7 hands on the boolean outcome of the step before it.
 */
public final class TaskStep implements Callable {
    public final Object owner;
    public final Object value;
    public final int id;

    public TaskStep(Object owner, Object value, int i) {
        this.owner = owner;
        this.value = value;
        this.id = i;
    }

    @Override
    public final Object call() {
        return this.value;
    }
}
