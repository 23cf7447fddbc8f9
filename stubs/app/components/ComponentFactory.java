// Stand-in for Firebase's ComponentFactory: makes a component's instance from the app context.
package app.components;

import android.content.Context;

public interface ComponentFactory {
    Object create(Context context);
}
