/* Stand-in for HMS Core (not served by any registry reached here): only what the container calls. */
package com.huawei.hmf.tasks;

public interface OnFailureListener {
    void onFailure(Exception e);
}
