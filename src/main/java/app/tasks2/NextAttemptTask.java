/*
 * execute() casts owner to the retry context and layoutManager to the request, then calls the
 * context's d with the request, index + 1 and false, and returns null.
 */
package app.tasks2;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.ExecutionCallback;

public final class NextAttemptTask implements n2.b_2, ExecutionCallback {
    public final int kind;
    public final Object owner;
    public final Object layoutManager;
    public final int index;

    public NextAttemptTask(Object owner, LinearLayoutManager layoutManager, int index, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.layoutManager = layoutManager;
        this.index = index;
    }

    @Override
    public final Object execute() {
        l2.j_2 retryContext = (l2.j_2) this.owner;
        g2.i_2 sendRequest = (g2.i_2) this.layoutManager;
        ((l2.c_2) retryContext.d).a(
                sendRequest, index + 1, false);
        return null;
    }
}
