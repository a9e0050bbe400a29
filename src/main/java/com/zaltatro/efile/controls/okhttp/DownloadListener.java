/*
 * Declares the callbacks a download reports through: a size at start, read counts, two failure
 * forms and a file name on completion.
 */
package com.zaltatro.efile.controls.okhttp;

public interface DownloadListener {
    void start(long fileSize);
    void loading(int bytesRead);
    void loadfail(String errorMsg);
    void fail(int errorId,String errorMsg);
    void complete(String fileName);
}
