/*
 * Relays the result of a token-exchange request to an ITokenExchange listener held weakly: 0 is a
 * network error, 200 is success with no payload read, and any other code is a failure passed on
 * with its code and indexUrl.
 */
package com.zaltatro.efile.controls.handler;

import android.os.Handler;
import android.os.Message;

import com.zaltatro.efile.controls.interfaces.ITokenExchange;
import com.zaltatro.efile.utils.DtvMsgWhat;
import com.zaltatro.efile.utils.LogsOut;

import java.lang.ref.WeakReference;

/**
 * @Description: 更换token服务Handler
 */
public class TokenExchangeHandler extends Handler implements DtvMsgWhat {
    private final static String TAG = "TokenExchangeHandler";
    private WeakReference<ITokenExchange> mWeakReference ;

    /**
     * Built without a Looper argument, so it runs messages on the thread that constructs it.
     */
    public TokenExchangeHandler(ITokenExchange mITokenExchange) {
        mWeakReference = new WeakReference<>(mITokenExchange);
    }

    @Override
    public void handleMessage(Message msg) {
        ITokenExchange iTokenExchange = mWeakReference.get();
        LogsOut.v(TAG, "更换token：" + msg.what);
        switch (msg.what) {
            case 0:
                if (iTokenExchange != null) {
                    iTokenExchange.networkError();
                }
                break;
            case 200:
                if (iTokenExchange != null) {
                    iTokenExchange.iTokenExchangeSuccess();
                }
                break;
            default:
                if (iTokenExchange != null) {
                    // indexUrl is 0 when none was set.
                    iTokenExchange.iTokenExchangeFail(msg.getData().getInt("indexUrl"), msg.what);
                }
                break;
        }
    }
}
