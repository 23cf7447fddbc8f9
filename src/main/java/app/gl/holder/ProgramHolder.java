package app.gl.holder;

import app.gl.program.GlProgram;

// Holds a single program reference.
public final class ProgramHolder {
    public final GlProgram program; // The held program

    /**
     * Stores p as given, null included; the final field cannot point elsewhere afterwards.
     */
    public ProgramHolder(GlProgram p) {
        program = p;
    }
}
