package app.photoeditor.callbacks;

/**
 * Shared no-argument function that does nothing and returns Unit.
 */
public final class UnitSupplier extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final UnitSupplier INSTANCE = new UnitSupplier(0);

    public UnitSupplier(int i) {
        super(i);
    }

    @Override
    public final Object invoke() {
        return kotlin.Unit.INSTANCE;
    }
}
