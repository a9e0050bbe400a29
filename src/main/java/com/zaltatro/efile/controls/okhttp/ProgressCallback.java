/*
 * Receives progress as bytes done, the expected total and their ratio.
 */
package com.zaltatro.efile.controls.okhttp;

interface ProgressCallback {
    void onProgressChanged(long current, long total, float percent);
}
