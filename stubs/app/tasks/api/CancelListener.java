package app.tasks.api;

/**
 * Stand-in for a Huawei HMF tasks listener interface (com.huawei.hmf.tasks), which cannot be had
 * here. Only the member the code calls.
 */
public interface CancelListener {
    void onCancel(Object result);

    void onFailure(Exception exception);
}
