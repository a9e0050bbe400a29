/*
 * Callback for a view that is told, with an int type, when a data delete succeeds.
 */
package com.zaltatro.efile.activity.settingsmain;

public interface IVideoRecordView {

    /**
     * 删除数据成功的回调
     */
    void deleteDataSuccess(int type);

}
