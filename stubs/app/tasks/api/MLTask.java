package app.tasks.api;

/**
 * Stand-in for the Huawei HMF tasks API's Task (com.huawei.hmf.tasks.Task), which cannot be had
 * here. Only the members the code calls.
 */
public abstract class MLTask {

    public abstract MLTask addOnSuccessListener(FailureListener listener);

    public abstract MLTask addOnFailureListener(CancelListener listener);

    public abstract MLTask addOnCanceledListener(OnCanceledListener2 listener);

    public abstract boolean isSuccessful();

    /** No result is ever delivered here: null. */
    public Object getResult() {
        return null;
    }
}
