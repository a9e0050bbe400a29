/*
 * Drives LoginS1Activity against BackendStub, with the account address in the preferences pointing
 * at the stub. Each test fills fields through the activity's data bindings and clicks. It then
 * waits for the refusal dialog or toast and checks both the request the stub logged and that no
 * login state was stored. setUp nulls the static login info, token and update info, so every test
 * starts with no account. tearDown destroys the activity before stopping the stub and clears the
 * port property.
 */
package com.zaltatro.efile.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import org.robolectric.RuntimeEnvironment;

import com.zaltatro.efile.R;
import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.controls.update.HttpPostUpdateCheck;
import com.zaltatro.efile.controls.update.UpdateInfo;
import com.zaltatro.efile.databinding.ActivityLoginMainBinding;
import com.zaltatro.efile.databinding.LoginingBinding;
import com.zaltatro.efile.utils.MySharedPreferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubs.backend.BackendStub;

/**
 * The login screen against the backend stand-in, from a start with no stored account: every licence request is
 * sent and its refusal shown with the message and code of the screen's table; field checks stop a request.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginS1ActivityTest {
    private Context context;
    private ActivityController<LoginS1Activity> controller;
    private LoginS1Activity activity;

    @Before
    public void setUp() throws Exception {
        // The stub must be running before its baseUrl is saved as the account address.
        BackendStub.start();
        context = RuntimeEnvironment.getApplication();
        MySharedPreferences.saveStringSec(context, "aaa_account_url", BackendStub.baseUrl());
        SeparateS1Product.setLoginSuccessInfo(null);
        SeparateS1Product.setToken(null);
        HttpPostUpdateCheck.setUpdateInfo(null);
        controller = Robolectric.buildActivity(LoginS1Activity.class,
                new Intent(context, LoginS1Activity.class).putExtra("isStartByUser", true)).setup();
        activity = controller.get();
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
        BackendStub.stop();
        // The port property set by one test is a JVM-wide system property, so it is cleared here
        // to keep it from carrying into later tests.
        System.clearProperty(BackendStub.PORT_PROPERTY);
        HttpPostUpdateCheck.setUpdateInfo(null);
    }

    /**
     * This waitFor differs from LiveTestSupport.waitFor. It fails the test with "timed out" after
     * 15 s, and idle() only runs tasks already due without moving the looper clock, so main-thread
     * tasks posted with a delay do not run here.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /**
     * Collects the text of every TextView under the view, depth-first, hidden ones included.
     */
    private static void texts(View view, List<String> out) {
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /**
     * Returns an empty string when no dialog exists or the latest one is dismissed, so the
     * callers' contains checks keep waiting instead of failing on null.
     */
    private static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) {
            return "";
        }
        List<String> shown = new ArrayList<>();
        texts(dialog.getWindow().getDecorView(), shown);
        return String.join("\n", shown);
    }

    /** Waits for the refusal dialog and checks that it shows the message and "-0x<code><error_code>". */
    private void assertRefusalShown(int message, int code) throws InterruptedException {
        waitFor(() -> dialogText().contains(context.getString(message)));
        String shown = dialogText();
        // The code is built as "-0x", then the number, then the error_code resource parsed as an
        // int, so leading zeros are dropped. With a resource text of "05" and code 431, the
        // expected text would be "-0x4315". The full dialog text is the assertion message.
        assertTrue(shown, shown.contains("-0x" + code + Integer.parseInt(context.getString(R.string.error_code))));
    }

    private String latestToast() {
        // The main looper is idled first so that a toast posted to it has been shown before it is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            // null when no toast appeared, which makes the callers' assertEquals fail with the
            // expected message.
            return null;
        }
        // A toast with its own view is read from that view's TextViews; otherwise its plain text
        // is used.
        if (toast.getView() != null) {
            List<String> shown = new ArrayList<>();
            texts(toast.getView(), shown);
            return String.join("\n", shown);
        }
        return ShadowToast.getTextOfLatestToast();
    }

    private ActivityLoginMainBinding openAccountScreen() {
        // The account screen's binding exists only after this click, which is why it is asserted
        // not null. executePendingBindings applies the data binding immediately, so visibility
        // checks read current values.
        activity.loginingBinding.btnLogin.performClick();
        assertNotNull(activity.binding);
        activity.binding.executePendingBindings();
        return activity.binding;
    }

    @Test
    public void activationCodeIsSentAndItsRefusalShownWithItsCode() throws Exception {
        LoginingBinding logining = activity.loginingBinding;
        logining.activeCodeEidt.setText("CODE-1234");
        logining.btnActivate.performClick();

        // The stub refuses the activation with code 431.
        assertRefusalShown(R.string.activecode_error_431, 431);
        BackendStub.Request sent = BackendStub.lastRequest("/api/v1/account/register/sn");
        assertTrue(sent.body, sent.body.contains("\"activeCode\":\"CODE-1234\""));
        // After the refusal, the entered code has not been kept in the preferences.
        assertEquals("", MySharedPreferences.getStringSec(context, "register_eidt1", ""));
        // No other screen is started after a refusal.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void trialOfferedByTheUpdateInfoIsRefusedAndShown() throws Exception {
        // The screen fetches the update info as it opens, from the update address in the resources (this port).
        controller.pause().stop().destroy();
        // The stub is restarted on a fixed port through the property. The account address is saved
        // again because baseUrl changed, and the activity is rebuilt without the isStartByUser
        // extra.
        BackendStub.stop();
        System.setProperty(BackendStub.PORT_PROPERTY, "18080");
        BackendStub.start();
        MySharedPreferences.saveStringSec(context, "aaa_account_url", BackendStub.baseUrl());
        controller = Robolectric.buildActivity(LoginS1Activity.class).setup();
        activity = controller.get();
        // The test waits for the update check that runs as the screen opens before it looks at the
        // trial button.
        waitFor(() -> HttpPostUpdateCheck.getUpdateInfo() != null);
        ActivityLoginMainBinding binding = openAccountScreen();
        assertEquals(View.VISIBLE, binding.btnTest.getVisibility());

        binding.btnTest.performClick();

        assertRefusalShown(R.string.deviceactive_error_431, 431);
        assertNotNull(BackendStub.lastRequest("/api/v1/account/register/device"));
        // A refused trial leaves no login time stored.
        assertEquals(0, MySharedPreferences.getLongValue(context, "login_timestamp", 0));
    }

    @Test
    public void emailLoginIsRefusedAndShown() throws Exception {
        ActivityLoginMainBinding binding = openAccountScreen();
        binding.etMailLoginName.setText("user@example.org");
        binding.etMailLoginPwd.setText("secret");

        binding.btEmailLoginLogin.performClick();

        assertRefusalShown(R.string.login_error_431, 431);
        BackendStub.Request sent = BackendStub.lastRequest("/api/v1/account/login");
        assertTrue(sent.body, sent.body.contains("user@example.org"));
        // A refused login leaves the token unset.
        assertNull(SeparateS1Product.getToken());
        // After a refused login the e-mail account can be renewed with a code.
        binding.executePendingBindings();
        assertEquals(View.VISIBLE, binding.btEmailTorenew.getVisibility());
    }

    @Test
    public void emailRegistrationAndItsVerificationCodeAreRefusedAndShown() throws Exception {
        ActivityLoginMainBinding binding = openAccountScreen();
        binding.btEmailToregister.performClick();
        binding.executePendingBindings();
        assertEquals(View.VISIBLE, binding.rlEmail.getVisibility());
        binding.etEmailName.setText("new@example.org");

        binding.btEmailVercode.performClick();
        assertRefusalShown(R.string.emailcode_error_453, 453);
        // The code request is sent with the register action.
        assertTrue(BackendStub.lastRequest("/api/v1/common/mailcode").body.contains("\"action\":\"register\""));
        // The send button is still disabled after the refusal.
        assertTrue(!binding.btEmailVercode.isEnabled());
        // Dismissed so that the next refusal check can only match a dialog opened by the
        // registration.
        ShadowDialog.getLatestDialog().dismiss();

        binding.etEmailPwd.setText("secret");
        binding.etEmailPwdCheck.setText("secret");
        binding.etEmailVercode.setText("123456");
        binding.btEmailRegist.performClick();
        assertRefusalShown(R.string.emailactive_error_451, 451);
        assertNotNull(BackendStub.lastRequest("/api/v1/account/register/email"));
    }

    @Test
    public void fieldChecksShowTheirMessageAndSendNothing() throws Exception {
        activity.loginingBinding.btnActivate.performClick();
        // An empty activation code is stopped by the field check with a toast.
        assertEquals(context.getString(R.string.email_toast_errorcode), latestToast());

        ActivityLoginMainBinding binding = openAccountScreen();
        binding.etMailLoginName.setText("not-an-email");
        binding.etMailLoginPwd.setText("secret");
        binding.btEmailLoginLogin.performClick();
        // A name without the e-mail form is refused before sending.
        assertEquals(context.getString(R.string.email_toast_erroremail), latestToast());

        binding.btEmailToregister.performClick();
        binding.etEmailName.setText("new@example.org");
        binding.etEmailPwd.setText("secret");
        binding.etEmailPwdCheck.setText("other");
        binding.etEmailVercode.setText("123456");
        binding.btEmailRegist.performClick();
        // Mismatched passwords are caught before registering.
        assertEquals(context.getString(R.string.email_toast_errorpwd), latestToast());

        // The 200 ms sleep gives any request thread time to reach the stub, so a late request
        // would still appear in the log below.
        Thread.sleep(200);
        assertTrue(BackendStub.requests().toString(), BackendStub.requests().isEmpty());
    }

    /**
     * QR before the update info (the screen's update address is not this stand-in's port): no code is drawn; once
     * the info is there, the next renewal draws it.
     */
    @Test
    public void qrScreenDrawsACodeOnceTheUpdateInfoIsThereAndItsTokenExchangeIsRefused() throws Exception {
        activity.loginingBinding.btQr.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        // The QR button starts QRCodeActivity; that intent is then used to build the screen by
        // hand.
        assertEquals(QRCodeActivity.class.getName(), started.getComponent().getClassName());

        ActivityController<QRCodeActivity> qr = Robolectric.buildActivity(QRCodeActivity.class, started).setup();
        TextView tips = qr.get().findViewById(R.id.tv_qrcode_tips);
        // The refused token exchange is shown in the tips line with code 461.
        waitFor(() -> tips.getText().toString().contains(context.getString(R.string.tokenexchange_error_461)));
        assertTrue(tips.getText().toString().contains("-0x461" + Integer.parseInt(context.getString(R.string.error_code))));
        ImageView code = qr.get().findViewById(R.id.iv_qrcode);
        assertNull(code.getDrawable());
        // the info arrives as the login screen's update check leaves it
        UpdateInfo info = new UpdateInfo();
        info.setQrurl(BackendStub.baseUrl() + "/qr");
        HttpPostUpdateCheck.setUpdateInfo(info);
        // Advancing the looper clock by 60 s lets the screen's scheduled renewal run now that the
        // update info holds a QR address.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        waitFor(() -> code.getDrawable() instanceof BitmapDrawable);
        assertNotNull(BackendStub.lastRequest("/api/v1/common/timestamp"));
        assertNotNull(BackendStub.lastRequest("/api/v1/account/token/exchange"));
        // The refused exchange leaves no QR token stored.
        assertEquals("", MySharedPreferences.getStringSec(context, "qr_token", ""));
        qr.pause().stop().destroy();
    }

    @Test
    public void eachAccountUrlIsTriedBeforeTheLastRefusalIsShown() throws Exception {
        // The first account URL does not answer (an exception, 1110, with its text), the second refuses.
        MySharedPreferences.saveStringSec(context, "aaa_account_url", "http://127.0.0.1:1;" + BackendStub.baseUrl());
        controller.pause().stop().destroy();
        controller = Robolectric.buildActivity(LoginS1Activity.class).setup();
        activity = controller.get();
        ActivityLoginMainBinding binding = openAccountScreen();
        binding.btEmailToregister.performClick();
        binding.etEmailName.setText("new@example.org");

        binding.btEmailVercode.performClick();

        assertRefusalShown(R.string.emailcode_error_453, 453);
        // Exactly one logged request shows that the first address never reached the stub and that
        // the refusal shown came from the second.
        assertEquals(1, BackendStub.requests().size());
    }

    @Test
    public void promoteCodeIsCheckedFirstAndItsRefusalShownWithItsCode() throws Exception {
        ActivityLoginMainBinding binding = openAccountScreen();
        binding.btEmailToregister.performClick();
        binding.etEmailName.setText("new@example.org");
        binding.etEmailPwd.setText("secret");
        binding.etEmailPwdCheck.setText("secret");
        binding.etEmailVercode.setText("123456");
        binding.etEmailPromotecode.setText("PROMO");

        binding.btEmailRegist.performClick();

        assertRefusalShown(R.string.promote_error_431, 431);
        assertTrue(BackendStub.lastRequest("/api/v1/account/promote").body.contains("PROMO"));
        // The promote refusal stops the flow, so the e-mail registration is never requested.
        assertNull(BackendStub.lastRequest("/api/v1/account/register/email"));
    }
}
