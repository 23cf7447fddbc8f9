package app.gl.holder;

import kotlin.jvm.functions.Function0;

// Holds a single program reference.
public final class ProgramHolder {
    public final Function0 program; // The held program

    /**
     * Stores p as given, null included; the final field cannot point elsewhere afterwards.
     */
    public ProgramHolder(Function0 p) {
        program = p;
    }
}
