// Stand-in for Firebase's Component: a registered type, its dependencies, kind and factory.
package app.components;

import app.common.ComponentBuilder;

import java.util.List;

public final class ComponentDef {
    public final Class type;
    public final List dependencies;
    public final int kind;
    public final ComponentFactory factory;

    /**
     * Firebase's Component has no public constructor and is made only through its builder.
     */
    public ComponentDef(Class type, List dependencies, int kind, ComponentFactory factory) {
        this.type = type;
        this.dependencies = dependencies;
        this.kind = kind;
        this.factory = factory;
    }

    public static ComponentBuilder builder(Class type) {
        return new ComponentBuilder(type);
    }
}
