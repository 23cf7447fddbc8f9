// Stand-in for SDK-internal objects R8 merged under one name (app.gesture.GestureWrapper): as a
// b4.GestureWrapper it carries a font request's callback (c); with id 17 it is Glide's factory of
// pooled SHA-256 digest holders.
package app.gesture;

import app.digest.DigestHolder;

public final class GestureWrapper extends b4.GestureWrapper {
    public final Object owner;
    public final int id;

    public GestureWrapper(Object owner, int id) {
        this.owner = owner;
        this.id = id;
    }

    /** Makes a fresh pooled object (id 17: a digest holder). */
    public Object create() {
        switch (this.id) {
            case 17:
                return new DigestHolder();
            default:
                throw new IllegalStateException("No factory for id " + this.id);
        }
    }
}
