// Stand-in for Firebase's Component.Builder: collects type, kind (1 = set member), dependencies and factory.
package app.common;

import app.components.ComponentDef;
import app.components.ComponentFactory;
import app.components.Dependency;

import java.util.ArrayList;
import java.util.List;

public final class ComponentBuilder {
    public final Class componentType;
    public final List dependencies = new ArrayList();
    public int type;
    public ComponentFactory factory;

    public ComponentBuilder(Class componentType) {
        this.componentType = componentType;
    }

    public void add(Dependency dependency) {
        // Only this one type is checked here, while Firebase's builder rejects a dependency on any
        // interface the component provides.
        if (dependency.type == componentType) {
            throw new IllegalArgumentException("Components are not allowed to depend on interfaces they themselves provide.");
        }
        dependencies.add(dependency);
    }

    public ComponentDef build() {
        if (factory == null) {
            throw new IllegalStateException("Missing required property: factory.");
        }
        return new ComponentDef(componentType, new ArrayList(dependencies), type, factory);
    }
}
