// Stand-in for Huawei HMF tasks com.huawei.hmf.tasks.OnCanceledListener (obfuscated c5.c_2).
package c5;

public interface c_2 {
    void onCanceled();
}
