package app.photoeditor.callbacks;

/**
 * Shared no-argument function that does nothing and returns t7.j_2.a.
 */
public final class UnitSupplier extends G7.i_2 implements F7.a_2 {
    public static final UnitSupplier INSTANCE = new UnitSupplier(0);

    public UnitSupplier(int i) {
        super(i);
    }

    @Override
    public final Object invoke() {
        return t7.j_2.a;
    }
}
