// Stand-in for Huawei HMF tasks com.huawei.hmf.tasks.Task (obfuscated c5.f_2; the public name
// com.huawei.hmf.tasks.Task extends it). c/b/a are the obfuscated names of
// addOnSuccessListener/addOnFailureListener/addOnCanceledListener; listeners run on the main thread.
package c5;

public abstract class f_2<T> {
    /** addOnSuccessListener. */
    public abstract f_2<T> c(e_2 listener);

    /** addOnFailureListener. */
    public abstract f_2<T> b(d_2 listener);

    /** addOnCanceledListener. */
    public abstract f_2<T> a(c_2 listener);

    public f_2<T> addOnSuccessListener(e_2 listener) {
        return c(listener);
    }

    public f_2<T> addOnFailureListener(d_2 listener) {
        return b(listener);
    }

    public f_2<T> addOnCanceledListener(c_2 listener) {
        return a(listener);
    }

    public abstract boolean isComplete();

    public abstract boolean isSuccessful();

    public abstract boolean isCanceled();

    public abstract T getResult();

    public abstract Exception getException();
}
