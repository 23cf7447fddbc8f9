// Stand-in for Firebase's component Dependency: names a type a component needs.
package app.components;

public final class Dependency {
    public final Class type;
    public final boolean required;

    private Dependency(Class type, boolean required) {
        this.type = type;
        this.required = required;
    }

    public static Dependency required(Class type) {
        return new Dependency(type, true);
    }
}
