// Stand-in for Firebase's constant-instance component factory: always hands out the instance it was given.
package app.factory;

import android.content.Context;

import app.components.ComponentFactory;

public final class InstanceFactory implements ComponentFactory {
    public final Object instance;
    public final int id;

    public InstanceFactory(Object instance, int id) {
        this.instance = instance;
        this.id = id;
    }

    @Override
    public Object create(Context context) {
        return instance;
    }
}
