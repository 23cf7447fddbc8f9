/*
 * execute() runs one of two m2.f_2 operations against the retry context's c store through f, both
 * built from the same request. Kind 0 uses variant 1 and returns a Boolean, and every other kind
 * uses variant 0 and returns an Iterable.
 */
package app.tasks2;

import java.util.Objects;

public final class QueryTask implements n2.b_2 {
    public final int kind;
    public final l2.j_2 owner;
    public final g2.i_2 argument;

    /**
     * kind picks the branch in execute(): 0 returns a Boolean, any other value an Iterable.
     */
    public QueryTask(l2.j_2 retryContext, g2.i_2 sendRequest, int kind) {
        this.kind = kind;
        this.owner = retryContext;
        this.argument = sendRequest;
    }

    @Override
    public final Object execute() {
        int i = this.kind;
        g2.i_2 sendRequest = this.argument;
        l2.j_2 retryContext = this.owner;
        switch (i) {
            case 0: {
                m2.k_2 eventStore = (m2.k_2) retryContext.c;
                Boolean bool = (Boolean) eventStore.f(
                        new m2.f_2(eventStore, sendRequest, 1));
                // A null result throws NullPointerException, so this branch returns only true or
                // false.
                Objects.requireNonNull(bool);
                return bool;
            }
            default: {
                m2.k_2 eventStore = (m2.k_2) retryContext.c;
                // Any kind other than 0 lands here and uses variant 0 of m2.f_2.
                return (Iterable) eventStore.f(new m2.f_2(eventStore, sendRequest, 0));
            }
        }
    }
}
