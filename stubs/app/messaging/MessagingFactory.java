// Stand-in for Firebase's library-version factory lambda: builds the name/version pair from the context.
package app.messaging;

import android.content.Context;

import app.components.ComponentFactory;
import app.errors.ErrorHandler;

public final class MessagingFactory implements ComponentFactory {
    public final int id;
    public final String name;
    public final ErrorHandler extractor;

    public MessagingFactory(int id, String name, ErrorHandler extractor) {
        this.id = id;
        this.name = name;
        this.extractor = extractor;
    }

    @Override
    public Object create(Context context) {
        return new MessagingComponent(name, extractor.extract(context));
    }
}
