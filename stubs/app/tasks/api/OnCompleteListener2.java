package app.tasks.api;

/**
 * Stand-in for the Huawei HMF tasks OnCompleteListener (com.huawei.hmf.tasks), which cannot be had
 * here. Only the member the code calls.
 */
public interface OnCompleteListener2 {
    void dispatch(MLTask task);
}
