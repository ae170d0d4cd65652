/* Stand-in for the Huawei HMS Core task library (com.huawei.hmf:tasks, not served here): only the members this app calls. */
package com.huawei.hmf.tasks;

public interface OnSuccessListener<T> {
    void onSuccess(T result);
}
