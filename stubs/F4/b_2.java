package F4;

import java.util.Set;

/**
 * Stand-in for a Firebase SDK internal, which cannot be had here: the user-agent publisher, built
 * from the registered library versions and the global registrar. Nothing is published here.
 */
public class b_2 {
    public final Set libraries;
    public final c_2 registrar;

    public b_2(Set libraries, c_2 registrar) {
        this.libraries = libraries;
        this.registrar = registrar;
    }
}
