package com.zaltatro.efile.controls.okhttp;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import stubs.backend.BackendStub;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ScratchAccountTest {
    @Test
    public void scratch() throws Exception {
        BackendStub.start();
        Request r = new Request.Builder().url(BackendStub.baseUrl() + "/api/v1/account/register/sn")
                .post(RequestBody.create(MediaType.parse("application/json"), "{}")).build();
        try (Response resp = OkHttpUtils.getInstance().getOkHttpClient().newCall(r).execute()) {
            assertEquals(431, resp.code());
        }
        BackendStub.stop();
    }
}
