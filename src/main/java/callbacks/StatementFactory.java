package callbacks;

import app.listeners.DatabaseCursorAdapter;

import kotlin.jvm.functions.Function0;

/**
 * Builds a statement holder's shared statement on first use (id 3): the holder's compiled SQL.
 */
public final class StatementFactory implements Function0 {
    private final DatabaseCursorAdapter owner;
    private final int id;

    public StatementFactory(DatabaseCursorAdapter owner, int id) {
        this.owner = owner;
        this.id = id;
    }

    @Override
    public Object invoke() {
        return owner.compileStatement();
    }
}
