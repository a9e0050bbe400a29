/*
 * Callback the record screen gets after a delete succeeds.
 */
package com.zaltatro.efile.jointv.activity.profile;

public interface VideoRecordView {
    void deleteDataSuccess(int msgWhat);


}
