package app.tasks.api;

/**
 * Stand-in for the Huawei HMF tasks OnCanceledListener (com.huawei.hmf.tasks), which cannot be had
 * here. Only the member the code calls.
 */
public interface OnCanceledListener2 {
    void onCanceled();

    void onSuccess(Object result);
}
