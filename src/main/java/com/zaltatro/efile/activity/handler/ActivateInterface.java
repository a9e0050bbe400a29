/*
 * Callbacks through which ActivateHandler reports activation and email registration results to the
 * screen that implements them.
 */
package com.zaltatro.efile.activity.handler;

public interface ActivateInterface {

    //邮箱注册成功
    void emailRegisterSuccess(String expireDay);

    //邮箱注册失败
    void emailRegisterFail(int reTryCount, int errorCode);

    //激活成功弹出提示窗口
    void showActiveSuccessToast(String expireDay);

    //激活到期弹出提示窗口
    void showActiveTimeOutToast(String expireDay);

    //显示激活错误弹出窗口
    void showActivateDialog(int icon, int titleRes, int messageRes, String messageText);

    /**
     * ActivateHandler calls this first for every message, before any other callback.
     */
    void hiddenActiveDialog();

    //URL失败再请求
    void toActiveAgain(int reTryCount, int httpPostUrl);
}
