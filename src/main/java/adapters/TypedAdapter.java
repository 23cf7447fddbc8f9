package adapters;

/**
 * One of several small adapters, chosen by id: 5 is the billing log transport's payload
 * transformer, 25 the download component's HTTP client. Callers only create and hold them.
 */
public final class TypedAdapter {
    public final int id;

    public TypedAdapter(int i) {
        this.id = i;
    }
}
