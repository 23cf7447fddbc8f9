// Stand-in for Huawei HMF tasks com.huawei.hmf.tasks.OnFailureListener (obfuscated c5.d_2).
package c5;

public interface d_2 {
    void onFailure(Exception exception);
}
