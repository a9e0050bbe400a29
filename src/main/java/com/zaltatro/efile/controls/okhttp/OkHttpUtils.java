/*
 * Holds one lazily created, process-wide OkHttpClient and lets callers extend it. The constructor
 * builds the client with 60-second read, write and connect timeouts, TLS backed by the platform's
 * default X509 trust manager, hostname checks handed to the default HttpsURLConnection verifier, a
 * network interceptor that adds a close connection header, and retry on connection failure.
 * setCache and setInterceptor each replace mOkHttpClient with a rebuilt copy, so they must run
 * before getOkHttpClient is read; a client fetched earlier keeps its old configuration.
 */
package com.zaltatro.efile.controls.okhttp;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.X509Certificate;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;

public class OkHttpUtils {

    /**
     * All three timeouts are 60 000 ms, so the constants give the same value whichever builder
     * call each one feeds.
     */
    private static final long DEFAULT_CONNECT_TIMEOUT_MILLIS = 60000L;
    private static final long DEFAULT_READ_TIMEOUT_MILLIS = 60000L;
    private static final long DEFAULT_WRITE_TIMEOUT_MILLIS = 60000L;
    /**
     * 响应缓存大小
     **/
    private static final long HTTP_RESPONSE_DISK_CACHE_MAX_SIZE = 60 * 1024 * 1024;

    /**
     * Not final because setCache and setInterceptor swap in a rebuilt client.
     */
    private OkHttpClient mOkHttpClient;
    /**
     * Volatile so the double-checked lock in getInstance never hands another thread a partly
     * constructed instance.
     */
    private static volatile OkHttpUtils sInstance;

    private OkHttpUtils() {
        // The same trust manager goes to both the SSLContext and the builder, because OkHttp's
        // sslSocketFactory(factory, trustManager) expects the manager that the factory was built
        // with.
        X509TrustManager trustManager = defaultTrustManager();

        OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder()
                .readTimeout(DEFAULT_CONNECT_TIMEOUT_MILLIS, TimeUnit.MILLISECONDS)
                .writeTimeout(DEFAULT_READ_TIMEOUT_MILLIS, TimeUnit.MILLISECONDS)
                .connectTimeout(DEFAULT_WRITE_TIMEOUT_MILLIS, TimeUnit.MILLISECONDS)
                .sslSocketFactory(createSSLFactory(trustManager), trustManager)
                .hostnameVerifier(createTrustAllHostnameVerifier())
                .addNetworkInterceptor(new NetInterceptor())
                .retryOnConnectionFailure(true);

        mOkHttpClient = okHttpClientBuilder.build();
    }

    /**
     * The first null check skips the lock once the instance exists; the second, under the lock,
     * stops two racing threads from each building a client.
     */
    public static OkHttpUtils getInstance() {
        if (sInstance == null) {
            synchronized (OkHttpUtils.class) {
                if (sInstance == null) {
                    sInstance = new OkHttpUtils();
                }
            }
        }
        return sInstance;
    }

    /**
     * Initialising with a null KeyStore loads the system's default trust anchors; the first
     * X509TrustManager found is returned, and an IllegalStateException is thrown if lookup fails
     * or none exists.
     */
    private static X509TrustManager defaultTrustManager() {
        try {
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tmf.init((KeyStore) null);
            for (TrustManager tm : tmf.getTrustManagers()) {
                if (tm instanceof X509TrustManager) {
                    return (X509TrustManager) tm;
                }
            }
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
        throw new IllegalStateException("No default X509TrustManager");
    }

    /**
     * On any exception the stack trace is printed and null is returned instead of a factory.
     */
    private static SSLSocketFactory createSSLFactory(X509TrustManager trustManager) {
        SSLSocketFactory ssfFactory = null;
        try {
            SSLContext sc = SSLContext.getInstance("TLS");
            sc.init(null, new TrustManager[]{trustManager}, new SecureRandom());
            ssfFactory = sc.getSocketFactory();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ssfFactory;
    }

    /**
     * 创建SSL认证器
     */
    protected HostnameVerifier createTrustAllHostnameVerifier() {
        // The default verifier is looked up afresh on each verify call, so the result matches
        // HttpsURLConnection's current default.
        return new HostnameVerifier() {
            @Override
            public boolean verify(String s, SSLSession sslSession) {
                return HttpsURLConnection.getDefaultHostnameVerifier().verify(s, sslSession);
            }
        };
    }

    /**
     * 创建SSL认证器
     */
    protected SSLSocketFactory createTrustAllSSLFactory(TrustAllManager trustAllManager) {
        SSLSocketFactory ssfFactory = null;
        try {
            SSLContext sc = SSLContext.getInstance("TLS");
            sc.init(null, new TrustManager[]{trustAllManager}, new SecureRandom());
            ssfFactory = sc.getSocketFactory();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ssfFactory;
    }

    class TrustAllManager implements X509TrustManager {
        @Override
        public void checkClientTrusted(X509Certificate[] x509Certificates, String s) {

        }

        @Override
        public void checkServerTrusted(X509Certificate[] x509Certificates, String s) {

        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return new X509Certificate[0];
        }
    }

    class NetInterceptor implements Interceptor {

        @Override
        public Response intercept(Interceptor.Chain chain) throws IOException {
            // The close header asks the server not to keep the connection alive, so it is not
            // reused for later requests.
            return chain.proceed(chain.request().newBuilder().addHeader("Connection", "close")
                    .build());
        }
    }

    /**
     * Returns whichever client is current, which is a new instance after each setCache or
     * setInterceptor call.
     */
    public OkHttpClient getOkHttpClient() {
        return mOkHttpClient;
    }

    /**
     *  设置缓存
     */
    public void setCache(Context context){
        // The application context's cache directory is used, so the cache location does not depend
        // on which Context is passed.
        File cacheDir = context.getApplicationContext().getCacheDir();
        // With no cache directory the client stays unchanged.
        if (cacheDir != null){
            File outputDir = new File(cacheDir, "HttpResponseCache");
            // newBuilder keeps all existing settings and interceptors; each call attaches a new 60
            // MiB Cache on the same HttpResponseCache directory.
            mOkHttpClient = mOkHttpClient.newBuilder().cache(new Cache(outputDir,HTTP_RESPONSE_DISK_CACHE_MAX_SIZE)).build();
        }
    }

    /**
     *  设置过滤器
     */
    public void setInterceptor(final int startsPoint, final DownloadListener downloadListener){
        // An application interceptor that replaces each response body with a DownloadResponseBody
        // built from the response, startsPoint and the listener.
        Interceptor interceptor = new Interceptor() {
            @Override
            public Response intercept(Interceptor.Chain chain) throws IOException {
                Response originalResponse = chain.proceed(chain.request());
                return originalResponse.newBuilder().body(
                        new DownloadResponseBody(originalResponse,startsPoint,downloadListener))
                        .build();
            }
        };
        // addInterceptor appends, so calling this twice wraps every response body twice.
        mOkHttpClient = mOkHttpClient.newBuilder().addInterceptor(interceptor).build();
    }
}
