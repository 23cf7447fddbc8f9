// Stand-in for Huawei HMF tasks com.huawei.hmf.tasks.Task: the public name of the task type
// (its members are on the obfuscated parent c5.f_2, which other callers name).
package com.huawei.hmf.tasks;

public abstract class Task<T> extends c5.f_2<T> {
}
