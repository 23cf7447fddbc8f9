// Stand-in for Huawei HMF tasks com.huawei.hmf.tasks.OnSuccessListener (obfuscated c5.e_2).
package c5;

public interface e_2 {
    void onSuccess(Object result);
}
