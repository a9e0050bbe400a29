/*
 * Turns the result codes of terminal activation, renewal and email registration into calls on the
 * ActivateInterface implemented by the activity the handler was built with. The codes arrive as
 * Message.what. Every message first hides the current activation dialog, and then at most one
 * callback runs. Success codes read an expiry day from a Map in msg.obj, email failures forward a
 * retry count from msg.arg1, and error codes open an error dialog with an icon, title, message and
 * code text. Codes without their own case go to a default branch, which either asks for another
 * request based on arg2 or shows a final error.
 */
package com.zaltatro.efile.activity.handler;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.blankj.utilcode.util.StringUtils;
import com.zaltatro.efile.R;
import com.zaltatro.efile.utils.Contant;
import com.zaltatro.efile.utils.DtvMsgWhat;
import com.zaltatro.efile.utils.LogsOut;
import com.zaltatro.efile.utils.MyApplication;

import java.lang.ref.WeakReference;
import java.util.Map;

public class ActivateHandler extends Handler implements DtvMsgWhat {
    private static final String TAG = "ActivateHandler";
    /**
     * Holds the activity only weakly, so messages still queued on this handler do not keep it in
     * memory. It is read back and cast to ActivateInterface on each message.
     */
    private WeakReference mWeakReference;

    /**
     * The activity given here must implement ActivateInterface, because handleMessage casts the
     * referent to that type and any other activity makes the cast throw ClassCastException.
     */
    public ActivateHandler(Activity activity) {
        mWeakReference = new WeakReference<>(activity);
    }

    @Override
    public void handleMessage(Message msg) {
        Map map;
        ActivateInterface activateInterface = (ActivateInterface) mWeakReference.get();
        LogsOut.v(TAG, "激活与续费：" + msg.what);
        // Runs before the switch for every code, including codes that end up doing nothing, so a
        // dialog left from a previous step is closed before the next result is shown.
        activateInterface.hiddenActiveDialog();
        switch (msg.what) {

            //Http请求终端网络连接失败
            case 0:
                // A network failure has no server code, so the code text is the fixed string
                // "-0x0000000" built from the concatenated pieces.
                activateInterface.showActivateDialog(
                        R.drawable.error,
                        R.string.dialog_title_error_activate,
                        R.string.toast_network_connect_error,
                        "-0x00" + "00" + "00" + "0");
                break;

            //终端激活时，激活码过期
            case 224:
                // The Map in msg.obj must hold a String under "expireDay", or the cast throws. A
                // null obj skips the toast, leaving only the dialog hidden above.
                if (msg.obj != null) {
                    map = (Map) msg.obj;
                    "".equalsIgnoreCase((String) map.get("activeCode"));
                    activateInterface.showActiveTimeOutToast(
                            (String) map.get("expireDay"));//传递服务器过期时间
                }
                break;

            //终端激活成功
            case 13200:
                // Uses the same Map contract as the expiry case: "expireDay" is passed on as the
                // server's expiry date, and with no obj nothing more is shown.
                if (msg.obj != null) {
                    map = (Map) msg.obj;
                    "".equalsIgnoreCase((String) map.get("activeCode"));
                    activateInterface.showActiveSuccessToast(
                            (String) map.get("expireDay"));//传递服务器过期时间
                }
                break;

            //邮箱注册成功
            case 222:
            // Codes 222 and 223 share this path. The early break on a null obj does the same job
            // as the if-block used by the other success cases.
            case 223:
                if (msg.obj == null) {
                    break;
                }
                map = (Map) msg.obj;
                "".equalsIgnoreCase((String) map.get("activeCode"));
                activateInterface.emailRegisterSuccess(
                        (String) map.get("expireDay"));//传递服务器过期时间
                break;

            //邮箱注册失败432
            case 432:
                LogsOut.v(TAG, "邮箱注册失败432");
                // For email failures, msg.arg1 is forwarded as the retry count, next to a fixed
                // error code chosen by the case.
                activateInterface.emailRegisterFail(msg.arg1, 432);
                break;

            //邮箱注册失败431
            case 431:
                LogsOut.v(TAG, "邮箱注册失败431");
                activateInterface.emailRegisterFail(msg.arg1, 431);
                break;

            //邮箱注册失败
            case 533:
                LogsOut.v(TAG, "邮箱注册失败533");
                activateInterface.emailRegisterFail(msg.arg1, 431);
                break;


            case 530:
                LogsOut.v(TAG, "邮箱注册失败530");
                activateInterface.emailRegisterFail(msg.arg1, 530);
                break;

            // Codes 452 through 459 follow the same pattern, each passing its own value as the
            // error code.
            case 452:
                LogsOut.v(TAG, "邮箱注册失败452");
                activateInterface.emailRegisterFail(msg.arg1, 452);
                break;

            case 453:
                LogsOut.v(TAG, "邮箱注册失败453");
                activateInterface.emailRegisterFail(msg.arg1, 453);
                break;

            case 454:
                LogsOut.v(TAG, "邮箱注册失败454");
                activateInterface.emailRegisterFail(msg.arg1, 454);
                break;

            case 456:
                LogsOut.v(TAG, "邮箱注册失败456");
                activateInterface.emailRegisterFail(msg.arg1, 456);
                break;

            case 458:
                LogsOut.v(TAG, "邮箱注册失败458");
                activateInterface.emailRegisterFail(msg.arg1, 458);
                break;

            case 459:
                LogsOut.v(TAG, "邮箱注册失败459");
                activateInterface.emailRegisterFail(msg.arg1, 459);
                break;


            case 400:
                // These error cases build their code text by parsing the R.string.error_code
                // resource as a decimal int, adding the case value, and prefixing "-0x" with no
                // hex conversion. For example, if the resource held 1000, code 400 would show
                // "-0x1400". The resource must parse as an int, or Integer.parseInt throws
                // NumberFormatException here.
                activateInterface.showActivateDialog(
                        R.drawable.error,
                        R.string.dialog_title_error_activate,
                        R.string.activate_error_400,
                        "-0x" + (Integer.parseInt(MyApplication.context().getResources().getString(R.string.error_code)) + 400));
                break;
            // The 11xxx, 12xxx and 13xxx codes each use the message resource named after their
            // last three digits, so 11405 and 13405 both show activate_error_405.
            case 11410:
                activateInterface.showActivateDialog(
                        R.drawable.error,
                        R.string.dialog_title_error_activate,
                        R.string.activate_error_410,
                        "-0x" + (Integer.parseInt(MyApplication.context().getResources().getString(R.string.error_code)) + 11410));
                break;
            case 11406:
                activateInterface.showActivateDialog(
                        R.drawable.error,
                        R.string.dialog_title_error_activate,
                        R.string.activate_error_406,
                        "-0x" + (Integer.parseInt(MyApplication.context().getResources().getString(R.string.error_code)) + 11406));
                break;
            case 11405:
                activateInterface.showActivateDialog(
                        R.drawable.error,
                        R.string.dialog_title_error_activate,
                        R.string.activate_error_405,
                        "-0x" + (Integer.parseInt(MyApplication.context().getResources().getString(R.string.error_code)) + 11405));
                break;
            case 11403:
                activateInterface.showActivateDialog(
                        R.drawable.error,
                        R.string.dialog_title_error_activate,
                        R.string.activate_error_403,
                        "-0x" + (Integer.parseInt(MyApplication.context().getResources().getString(R.string.error_code)) + 11403));
                break;
            case 11409:
                activateInterface.showActivateDialog(
                        R.drawable.error,
                        R.string.dialog_title_error_activate,
                        R.string.activate_error_409,
                        "-0x" + (Integer.parseInt(MyApplication.context().getResources().getString(R.string.error_code)) + 11409));
                break;
            case 11411:
                activateInterface.showActivateDialog(
                        R.drawable.error,
                        R.string.dialog_title_error_activate,
                        R.string.activate_error_411,
                        "-0x" + (Integer.parseInt(MyApplication.context().getResources().getString(R.string.error_code)) + 11411));
                break;
            case 11401:
                activateInterface.showActivateDialog(
                        R.drawable.error,
                        R.string.dialog_title_error_activate,
                        R.string.activate_error_401,
                        "-0x" + (Integer.parseInt(MyApplication.context().getResources().getString(R.string.error_code)) + 11401));
                break;
            // 11200 is handled like 224: the expiry day from the Map goes to the timeout toast,
            // not the success toast.
            case 11200:
                if (msg.obj == null) {
                    break;
                }
                map = (Map) msg.obj;
                "".equalsIgnoreCase((String) map.get("activeCode"));
                activateInterface.showActiveTimeOutToast(
                        (String) map.get("expireDay"));//传递服务器过期时间

                break;
            case 11500:
                activateInterface.showActivateDialog(
                        R.drawable.error,
                        R.string.dialog_title_error_activate,
                        R.string.activate_error_500,
                        "-0x" + (Integer.parseInt(MyApplication.context().getResources().getString(R.string.error_code)) + 11500));
                break;

            // Like 400, code 501 has no leading group digits and uses the same resource-plus-code
            // text.
            case 501:
                activateInterface.showActivateDialog(
                        R.drawable.error,
                        R.string.dialog_title_error_activate,
                        R.string.activate_error_501,
                        "-0x" + (Integer.parseInt(MyApplication.context().getResources().getString(R.string.error_code)) + 501));
                break;


            case 12403:
                activateInterface.showActivateDialog(
                        R.drawable.error,
                        R.string.dialog_title_error_activate,
                        R.string.activate_error_403,
                        "-0x" + (Integer.parseInt(MyApplication.context().getResources().getString(R.string.error_code)) + 11403));
                break;
            case 12500:
                activateInterface.showActivateDialog(
                        R.drawable.error,
                        R.string.dialog_title_error_activate,
                        R.string.activate_error_500,
                        "-0x" + (Integer.parseInt(MyApplication.context().getResources().getString(R.string.error_code)) + 12500));
                break;
            case 12401:
                activateInterface.showActivateDialog(
                        R.drawable.error,
                        R.string.dialog_title_error_activate,
                        R.string.activate_error_401,
                        "-0x" + (Integer.parseInt(MyApplication.context().getResources().getString(R.string.error_code)) + 12401));
                break;

            case 12408:
                activateInterface.showActivateDialog(
                        R.drawable.error,
                        R.string.dialog_title_error_activate,
                        R.string.activate_error_408,
                        "-0x" + (Integer.parseInt(MyApplication.context().getResources().getString(R.string.error_code)) + 12408));
                break;

            case 12501:
                activateInterface.showActivateDialog(
                        R.drawable.error,
                        R.string.dialog_title_error_activate,
                        R.string.activate_error_501,
                        "-0x" + (Integer.parseInt(MyApplication.context().getResources().getString(R.string.error_code)) + 12501));
                break;

            case 13403:
                activateInterface.showActivateDialog(
                        R.drawable.error,
                        R.string.dialog_title_error_activate,
                        R.string.activate_error_403,
                        "-0x" + (Integer.parseInt(MyApplication.context().getResources().getString(R.string.error_code)) + 13403));
                break;
            case 13500:
                activateInterface.showActivateDialog(
                        R.drawable.error,
                        R.string.dialog_title_error_activate,
                        R.string.activate_error_500,
                        "-0x" + (Integer.parseInt(MyApplication.context().getResources().getString(R.string.error_code)) + 13500));
                break;
            case 13401:
                activateInterface.showActivateDialog(
                        R.drawable.error,
                        R.string.dialog_title_error_activate,
                        R.string.activate_error_401,
                        "-0x" + (Integer.parseInt(MyApplication.context().getResources().getString(R.string.error_code)) + 13401));
                break;
            case 13408:
                activateInterface.showActivateDialog(
                        R.drawable.error,
                        R.string.dialog_title_error_activate,
                        R.string.activate_error_408,
                        "-0x" + (Integer.parseInt(MyApplication.context().getResources().getString(R.string.error_code)) + 13408));
                break;

            case 13407:
                activateInterface.showActivateDialog(
                        R.drawable.error,
                        R.string.dialog_title_error_activate,
                        R.string.activate_error_407,
                        "-0x" + (Integer.parseInt(MyApplication.context().getResources().getString(R.string.error_code)) + 13407));
                break;
            case 13406:
                activateInterface.showActivateDialog(
                        R.drawable.error,
                        R.string.dialog_title_error_activate,
                        R.string.activate_error_406,
                        "-0x" + (Integer.parseInt(MyApplication.context().getResources().getString(R.string.error_code)) + 13406));
                break;
            case 13405:
                activateInterface.showActivateDialog(
                        R.drawable.error,
                        R.string.dialog_title_error_activate,
                        R.string.activate_error_405,
                        "-0x" + (Integer.parseInt(MyApplication.context().getResources().getString(R.string.error_code)) + 13405));
                break;
            case 13409:
                activateInterface.showActivateDialog(
                        R.drawable.error,
                        R.string.dialog_title_error_activate,
                        R.string.activate_error_409,
                        "-0x" + (Integer.parseInt(MyApplication.context().getResources().getString(R.string.error_code)) + 13409));
                break;
            case 13411:
                activateInterface.showActivateDialog(
                        R.drawable.error,
                        R.string.dialog_title_error_activate,
                        R.string.activate_error_411,
                        "-0x" + (Integer.parseInt(MyApplication.context().getResources().getString(R.string.error_code)) + 13411));
                break;


            case 13501:
                activateInterface.showActivateDialog(
                        R.drawable.error,
                        R.string.dialog_title_error_activate,
                        R.string.activate_error_501,
                        "-0x" + (Integer.parseInt(MyApplication.context().getResources().getString(R.string.error_code)) + 13501));
                break;


            default:
                // Any code without its own case lands here. arg2 is compared with the number of
                // URLs returned by Contant.getHttpPostUrlTrue(), and while it is below that
                // length, toActiveAgain(arg1, arg2) asks for another request. For example, with
                // three URLs, arg2 = 2 retries while arg2 = 3 falls through to the final error
                // switch. Because "" + an int is never empty, the length comparison alone decides.
                if (!StringUtils.isEmpty("" + msg.arg2) && Integer.parseInt("" + msg.arg2) < Contant.getHttpPostUrlTrue().length) {
                    //还有未请求的地址，重新请求
                    activateInterface.toActiveAgain(msg.arg1, msg.arg2);
                } else {


                    // Reached only once arg2 is no longer below the URL count. A code not listed
                    // here shows nothing, since the dialog was already hidden.
                    switch (msg.what) {
                        // 11203, 11204, 12203 and 13203 all show activate_error_203 with their own
                        // value as fixed code text, not the resource-based sum used by the outer
                        // cases.
                        case 11203:
                            activateInterface.showActivateDialog(
                                    R.drawable.error,
                                    R.string.dialog_title_error_activate,
                                    R.string.activate_error_203,
                                    "-0x11203");
                            break;

                        case 11204:
                            activateInterface.showActivateDialog(
                                    R.drawable.error,
                                    R.string.dialog_title_error_activate,
                                    R.string.activate_error_203,
                                    "-0x11204");
                            break;

                        case 11205:
                            // For the 205 codes, the code text comes from msg.obj converted to a
                            // string, so the sender must put the code there. A null obj yields
                            // "-0xnull" through string concatenation.
                            activateInterface.showActivateDialog(
                                    R.drawable.error,
                                    R.string.dialog_title_error_activate,
                                    R.string.activate_error_205,
                                    "-0x" + msg.obj);
                            break;

                        case 12203:
                            activateInterface.showActivateDialog(
                                    R.drawable.error,
                                    R.string.dialog_title_error_activate,
                                    R.string.activate_error_203,
                                    "-0x12203");
                            break;
                        case 12205:
                            activateInterface.showActivateDialog(
                                    R.drawable.error,
                                    R.string.dialog_title_error_activate,
                                    R.string.activate_error_205,
                                    "-0x" + msg.obj);
                            break;
                        case 13203:
                            activateInterface.showActivateDialog(
                                    R.drawable.error,
                                    R.string.dialog_title_error_activate,
                                    R.string.activate_error_203,
                                    "-0x13203");
                            break;
                        case 13205:
                            activateInterface.showActivateDialog(
                                    R.drawable.error,
                                    R.string.dialog_title_error_activate,
                                    R.string.activate_error_205,
                                    "-0x" + msg.obj);
                            break;

                        // 1110 uses the generic exception message and a fixed code string instead
                        // of one derived from the case value.
                        case 1110:
                            activateInterface.showActivateDialog(
                                    R.drawable.error,
                                    R.string.dialog_title_error_activate,
                                    R.string.error_activate_exception,
                                    "-0x0000001");
                            break;

                    }
                }
                break;

        }
    }

}
