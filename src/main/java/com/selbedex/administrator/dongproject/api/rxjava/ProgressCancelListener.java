/*
 * A single-method callback for reacting when a progress indicator is cancelled.
 */
package com.selbedex.administrator.dongproject.api.rxjava;

public interface ProgressCancelListener {
    void onCancelProgress();
}
