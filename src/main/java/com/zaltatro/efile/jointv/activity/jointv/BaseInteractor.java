package com.zaltatro.efile.jointv.activity.jointv;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public  abstract class BaseInteractor {
    /**
     * The value -1 matches the code KidsListInteractor passes on failure.
     */
    public final static int HTTP_ERROR_EXCEPTION = -1;
    public final static int HTTP_ERROR_NO_DATA = -2;

    private String ascii2native(String str) {
        List<String> unicodeJavaList = new ArrayList<>();
        Pattern pattern = Pattern.compile("\\\\u[0-9,a-f,A-F]{4}");
        Matcher matcher = pattern.matcher(str);
        while (matcher.find()) {
            unicodeJavaList.add(matcher.group());
        }
        for (int i = 0; i < unicodeJavaList.size(); i++) {
            String hex = unicodeJavaList.get(i);
            int index = Integer.parseInt(hex.substring(2), 16);
            str = str.replace(unicodeJavaList.get(i), ((char) index) + "");
        }
        return str;
    }
    String formatStr(String str) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < str.length(); i++) {
            char tempchar = str.charAt(i);
            boolean isUnicode = false;
            if ('u' == tempchar && str.length() > (i + 4)) {
                if (i == 0 || (i != 0 && '\\' != str.charAt(i - 1))) {
                    try {
                        Integer.parseInt(str.substring(i + 1, i + 5), 16);
                        isUnicode = true;
                    } catch (Exception ex) {
                    }
                }
            }
            if (isUnicode) {
                sb.append("\\" + tempchar);
            } else {
                sb.append(str.charAt(i));
            }
        }
        return ascii2native(sb.toString());
    }
    void getJsonFromRequest(String url, Callback callback) {
        OkHttpClient client = new OkHttpClient();
        client.newBuilder().connectTimeout(5, TimeUnit.SECONDS).
                readTimeout(3, TimeUnit.MINUTES).
                writeTimeout(3, TimeUnit.MINUTES).build();
        // enqueue returns at once; OkHttp runs the request and calls the callback on its own
        // worker thread.
        client.newCall(new Request.Builder()
                .url(url)//请求接口。如果需要传参拼接到接口后面。
                .build())//创建Request 对象
                .enqueue(callback);
    }
}
