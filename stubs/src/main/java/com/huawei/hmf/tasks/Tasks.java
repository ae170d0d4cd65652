/* Stand-in for the Huawei HMS Core task library (com.huawei.hmf:tasks, not served here): only the members this app calls. */
package com.huawei.hmf.tasks;

/** Tasks that are already complete. */
public class Tasks {
    public static <T> Task<T> fromResult(T result) {
        Task<T> task = new Task<>();
        task.complete(result, null);
        return task;
    }

    public static <T> Task<T> fromException(Exception e) {
        Task<T> task = new Task<>();
        task.complete(null, e);
        return task;
    }
}
