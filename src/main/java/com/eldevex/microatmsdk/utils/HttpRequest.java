/*
 * Sends requests to the SDK's backend and carries session state from one call to the next. Each of
 * the three request methods first resets the default TLS settings, then sets a shared group of
 * headers: timestamp, device IMEI, the stored session id and token, SDK version details, app name
 * and super-merchant id, with the stored values read through DataSource. The two POST methods
 * encrypt the body with a fresh session key and send that key, wrapped by EncrptionMethodV2, in
 * "eskey", plus a Base64 SHA-256 of the plaintext in "hash". On HTTP 200, getInputStreamFromUrl
 * and postData store any returned token and JSESSIONID and return the raw stream, while
 * postTransactionData parses the stream into a requested type. Other statuses set
 * Globals.lastErrMsg and return null, and exceptions are rethrown as EldeVexException.
 */
package com.eldevex.microatmsdk.utils;

import android.content.Context;

import com.eldevex.microatmsdk.R;
import com.eldevex.microatmsdk.datacache.DataSource;
import com.google.gson.Gson;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.UnknownHostException;
import java.security.SecureRandom;
import java.util.Date;
import java.util.concurrent.TimeoutException;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

import org.bouncycastle.util.encoders.Base64;

public class HttpRequest {

    private static final String CONTENT_TYPE = "application/json";
    private static Gson gson = new Gson();
    /**
     * Captured once at class load, before any call replaces the defaults, so
     * useTlsWithPlatformChecks can reinstall the platform verifier on every request.
     */
    private static final HostnameVerifier PLATFORM_HOSTNAME_VERIFIER = HttpsURLConnection.getDefaultHostnameVerifier();

    /**
     * Performs a GET, the default method of HttpURLConnection, with no timeouts set, so platform
     * defaults apply. Returns the response stream on 200, which the caller must read and close,
     * and returns null with Globals.lastErrMsg set for any other status.
     */
    public static InputStream getInputStreamFromUrl(String restApiPath, Context context, String deviceIMEI, String superMerchantId) throws EldeVexException {
        Utils.logD(restApiPath);
        InputStream input = null;
        try {
            URL url = new URL(restApiPath);
            // Must run before openConnection, because an HttpsURLConnection takes the default
            // socket factory when it is created.
            useTlsWithPlatformChecks();
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            DataSource dataSource = new DataSource(context);

            if (Utils.isValidString(deviceIMEI)) {
                conn.setRequestProperty("deviceIMEI", deviceIMEI);
            }

            // Session id and token are the values that an earlier 200 response stored in
            // preferences; they are sent back so the server can tie this request to that session.
            String session = dataSource.shardPreferences.getValue("SESSION_ID");

            if (Utils.isValidString(session)) {
                conn.setRequestProperty("JSESSIONID", session);
            }

            String token = dataSource.shardPreferences.getValue("TOKEN");
            if (Utils.isValidString(token)) {
                conn.setRequestProperty("token", token);
            }
            // Day/month/year with a 24-hour clock and seconds, taken from the device clock at send
            // time.
            String trnTimestamp = Utils.getDate(new Date(), "dd/MM/yyyy HH:mm:ss");
            conn.setRequestProperty("trnTimestamp", trnTimestamp);
            Utils.logD("Time : " + trnTimestamp);

            String sdKVersionCode = Utils.getVersion(context);
            if (Utils.isValidString(sdKVersionCode)) {
                conn.setRequestProperty("sdKVersionCode", sdKVersionCode);
                Utils.logD("Version : " + sdKVersionCode);
            }
            conn.setRequestProperty("sdkType", "Android-SDK");

            String sdkVersion = Utils.getVersionName(context);
            if (Utils.isValidString(sdkVersion)) {
                conn.setRequestProperty("sdkVersion", sdkVersion);
            }

            conn.setRequestProperty("appName", context.getString(R.string.app_name));
            // Sent unconditionally, unlike the optional headers above, which are added only when
            // Utils.isValidString accepts them.
            conn.setRequestProperty("superMerchantId", superMerchantId);

            // Reading the status is what actually sends the request and waits for the reply.
            int responseCode = conn.getResponseCode();
            Utils.logD("Status Code : " + responseCode);


            if (responseCode == 200) {
                // The server may return a renewed token in a header; it is stored so that the next
                // request from any of these methods sends it.
                String tokenVal = conn.getHeaderField("token");
                if (Utils.isValidString(tokenVal)) {
                    dataSource.shardPreferences.set("TOKEN", tokenVal);
                    Utils.logD("Token Val received");
                }

                String setCookieValue = conn.getHeaderField("Set-Cookie");
                if (Utils.isValidString(setCookieValue)) {
                    // Keeps only the cookie value: "JSESSIONID=abc123; Path=/" splits into
                    // "JSESSIONID=abc123", which becomes "abc123". If several Set-Cookie headers
                    // arrive, getHeaderField returns only the last one.
                    String[] cookieArray = setCookieValue.split(";");
                    String sessVal = cookieArray[0].replace("JSESSIONID=", "");
                    dataSource.shardPreferences.set("SESSION_ID", sessVal);
                    Utils.logD("Sess received");
                }

                input = conn.getInputStream();
            } else if (responseCode == 400) {
                Globals.lastErrMsg = context.getString(R.string.bad_req);
            } else if (responseCode == 500) {
                Globals.lastErrMsg = context.getString(R.string.internal_error);
            } else {
                Globals.lastErrMsg = context.getString(R.string.server_issue);
            }
        } catch (UnknownHostException e) {
            Globals.lastErrMsg = context.getString(R.string.device_connectivity);
            throw new EldeVexException(Globals.lastErrMsg, "");
        } catch (Exception e) {
            // Falls back to the generic network message when the exception carries no usable text.
            String message = e.getMessage();
            if (!Utils.isValidString(message)) {
                message = context.getString(R.string.network_error);
            }
            Globals.lastErrMsg = message;
            throw new EldeVexException(Globals.lastErrMsg, "");
        }
        return input;
    }

    /**
     * Sends an encrypted POST and returns the raw response stream on 200, or null with
     * Globals.lastErrMsg set otherwise. When data is rejected by Utils.isValidString, the body is
     * empty and no hash or eskey header is sent.
     */
    public static InputStream postData(String restApiPath, String data, Context context, String deviceIMEI, String superMerchantId) throws EldeVexException {
        Utils.logD(restApiPath);
        Utils.logD(data);
        InputStream input = null;
        try {
            URL url = new URL(restApiPath);
            useTlsWithPlatformChecks();
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Content-Type", CONTENT_TYPE);
            DataSource dataSource = new DataSource(context);
            String base64Data = "";
            String deviceMac;
            if (Utils.isValidString(data)) {
                String eskey = "";
                // A new session key is generated for each request, so the server must unwrap eskey
                // to decrypt this particular body.
                final byte[] sessionKey = EncrptionMethodV2.generateSessionKey();

                base64Data = EncrptionMethodV2.encryptUsingSessionKey(sessionKey, data.getBytes());
                HashGenerator hashGenerator = new HashGenerator();
                // The hash covers the plaintext bytes, in the platform default charset, not the
                // encrypted body, so the server checks it after decrypting.
                byte[] hash = hashGenerator.generateSha256Hash(data.getBytes());
                String hashString = new String(Base64.encode(hash));
                conn.setRequestProperty("hash", hashString);
                eskey = EncrptionMethodV2.encryptUsingPublicKey(sessionKey, context);
                conn.setRequestProperty("eskey", eskey);
            }
            String trnTimestamp = Utils.getDate(new Date(), "dd/MM/yyyy HH:mm:ss");
            conn.setRequestProperty("trnTimestamp", trnTimestamp);
            deviceMac = Utils.getUniqueDeviceId(context);
            conn.setRequestProperty("deviceMac", deviceMac);
            Utils.logD("imei: "+deviceIMEI);
            if (Utils.isValidString(deviceIMEI)) {
                conn.setRequestProperty("deviceIMEI", deviceIMEI);
            }

            String session = dataSource.shardPreferences.getValue("SESSION_ID");

            if (Utils.isValidString(session)) {
                conn.setRequestProperty("JSESSIONID", session);
            }

            String token = dataSource.shardPreferences.getValue("TOKEN");
            if (Utils.isValidString(token)) {
                Utils.logD("Token present");
                conn.setRequestProperty("token", token);
            }

            String sdKVersionCode = Utils.getVersion(context);
            if (Utils.isValidString(sdKVersionCode)) {
                conn.setRequestProperty("sdKVersionCode", sdKVersionCode);
            }
            conn.setRequestProperty("sdkType", "Android-SDK");

            String sdkVersion = Utils.getVersionName(context);
            if (Utils.isValidString(sdkVersion)) {
                conn.setRequestProperty("sdkVersion", sdkVersion);
            }

            conn.setRequestProperty("appName", context.getString(R.string.app_name));
            conn.setRequestProperty("superMerchantId", superMerchantId);

            conn.setDoInput(true);
            conn.setDoOutput(true);
            // The encrypted string is written as UTF-8; setDoOutput above is needed before
            // getOutputStream can be used.
            byte[] outputBytes = base64Data.getBytes("UTF-8");
            OutputStream os = conn.getOutputStream();
            os.write(outputBytes);
            // The body must be fully written and the stream closed before getResponseCode sends
            // the request.
            os.close();

            int responseCode = conn.getResponseCode();
            Utils.logD("Status Code " + responseCode);

            if (responseCode == 200) {
                String tokenVal = conn.getHeaderField("token");
                if (Utils.isValidString(tokenVal)) {
                    dataSource.shardPreferences.set("TOKEN", tokenVal);
                    Utils.logD("Renewed Token Val received");
                }

                String setCookieValue = conn.getHeaderField("Set-Cookie");
                if (Utils.isValidString(setCookieValue)) {
                    String[] cookieArray = setCookieValue.split(";");
                    String sessVal = cookieArray[0].replace("JSESSIONID=", "");
                    dataSource.shardPreferences.set("SESSION_ID", sessVal);
                    Utils.logD("Sess received");
                }

                input = conn.getInputStream();
            } else if (responseCode == 400) {
                Globals.lastErrMsg = context.getString(R.string.bad_req);
            } else if (responseCode == 500) {
                Globals.lastErrMsg = context.getString(R.string.internal_error);
            } else {
                Globals.lastErrMsg = context.getString(R.string.server_issue);
            }
        } catch (UnknownHostException e) {
            // Here Globals.lastErrMsg gets the network message while the thrown exception carries
            // the connectivity message, so the two differ for callers that read both.
            Utils.logE(e);
            Globals.lastErrMsg = context.getString(R.string.network_error);
            throw new EldeVexException(context.getString(R.string.device_connectivity), "");
        } catch (Exception e) {
            Utils.logE(e);
            String message = e.getMessage();
            if (!Utils.isValidString(message)) {
                message = context.getString(R.string.network_error);
            }
            Globals.lastErrMsg = message;
            throw new EldeVexException(Globals.lastErrMsg, "");
        }
        return input;
    }

    /**
     * Encrypts and POSTs transaction data, then parses a 200 response into valueType through
     * Utils.parseResponse. Returns null for any other status. Unlike the other two methods, it
     * sends the stored token and session id but does not store renewed ones from the response.
     */
    public static Object postTransactionData(String restApiPath, String data, Context context, Class valueType, String deviceIMEI, String superMerchantId) throws EldeVexException{
        try {
            Utils.logD1("restAPIPath at request headers : " + restApiPath);
            Utils.logD(restApiPath);
            Utils.logD1("data at request headers : " + data);
            Utils.logD(data);
            URL url = new URL(restApiPath);

            useTlsWithPlatformChecks();

            HttpURLConnection conn;

            conn = (HttpURLConnection) url.openConnection();

            // Connect timeout is 5000 ms; the read timeout is 1 * 100 * 1000 = 100000 ms, that is
            // 100 seconds to wait for the transaction reply.
            conn.setConnectTimeout(5000);
            conn.setReadTimeout(1 * 100 * 1000);
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Content-Type", CONTENT_TYPE);

            //Send request
            String strEskey;
            final byte[] sessionKey = EncrptionMethodV2.generateSessionKey();
            // Data is not checked first: a null value throws here and ends up in the last catch as
            // an EldeVexException.
            String encryptedData = EncrptionMethodV2.encryptUsingSessionKey(sessionKey, data.getBytes());

            strEskey = EncrptionMethodV2.encryptUsingPublicKey(sessionKey, context);
            conn.setRequestProperty("eskey", strEskey);

            HashGenerator hashGenerator = new HashGenerator();
            byte[] hash = hashGenerator.generateSha256Hash(data.getBytes());
            String hashString = new String(Base64.encode(hash));
            conn.setRequestProperty("hash", hashString);
            conn.setRequestProperty("trnTimestamp", Utils.getDate(new Date(), "dd/MM/yyyy HH:mm:ss"));
            conn.setRequestProperty("deviceMac", Utils.getUniqueDeviceId(context));

            DataSource dataSource = new DataSource(context);

            if (Utils.isValidString(deviceIMEI)) {
                conn.setRequestProperty("deviceIMEI", deviceIMEI);
            }

            String session = dataSource.shardPreferences.getValue("SESSION_ID");

            if (Utils.isValidString(session)) {
                conn.setRequestProperty("JSESSIONID", session);
                Utils.logD("JSESSIONID present");
            }

            String token = dataSource.shardPreferences.getValue("TOKEN");
            if (Utils.isValidString(token)) {
                conn.setRequestProperty("token", token);
                Utils.logD("token present");
            }

            String sdKVersionCode = Utils.getVersion(context);
            if (Utils.isValidString(sdKVersionCode)) {
                conn.setRequestProperty("sdKVersionCode", sdKVersionCode);
            }
            conn.setRequestProperty("sdkType", "Android-SDK");

            String sdkVersion = Utils.getVersionName(context);
            if (Utils.isValidString(sdkVersion)) {
                conn.setRequestProperty("sdkVersion", sdkVersion);
            }

            conn.setRequestProperty("appName", context.getString(R.string.app_name));
            conn.setRequestProperty("superMerchantId", superMerchantId);

            conn.setDoInput(true);
            conn.setDoOutput(true);
            byte[] outputBytes = encryptedData.getBytes("UTF-8");
            Utils.logD("Output bytes : " + outputBytes);

            Utils.logD("" + conn.getConnectTimeout());
            OutputStream os = conn.getOutputStream();
            os.write(outputBytes);
            os.close();

            Utils.logD("After execute");
            int responseCode = conn.getResponseCode();
            Utils.logD("Status Code " + responseCode);

            if (responseCode == 200) {
                Utils.logD("200 status code");
                InputStream input = conn.getInputStream();
                return Utils.parseResponse(input, valueType, context);
            } else if (responseCode == 400) {
                Globals.lastErrMsg = context.getString(R.string.bad_req);
            } else if (responseCode == 500) {
                Globals.lastErrMsg = context.getString(R.string.internal_error);
            } else if (responseCode == 504) {
                Globals.lastErrMsg = context.getString(R.string.timeout);
            } else {
                Globals.lastErrMsg = context.getString(R.string.server_issue);
            }
        } catch (SocketTimeoutException ex) {
            Utils.logE(ex.toString());
            Globals.lastErrMsg = context.getString(R.string.timeout);
            throw new EldeVexException(Globals.lastErrMsg, "");
        } catch (UnknownHostException e) {
            Utils.logE(e.toString());
            throw new EldeVexException(context.getString(R.string.device_connectivity), "");
        } catch (TimeoutException e) {
            Utils.logE(e.toString());
            Globals.lastErrMsg = context.getString(R.string.timeout);
            throw new EldeVexException(Globals.lastErrMsg, "");
        } catch (Exception e) {
            Utils.logE(e.toString());
            String message = e.getMessage();
            if (!Utils.isValidString(message)) {
                message = context.getString(R.string.network_error);
            }
            Globals.lastErrMsg = message;
            throw new EldeVexException(Globals.lastErrMsg, "");
        }
        // Reached only after a non-200 status, with Globals.lastErrMsg already set.
        return null;
    }

    /**
     * Replaces the process-wide default SSL socket factory with a TLSv1.2 context and puts the
     * saved platform hostname verifier back. This affects every HttpsURLConnection created
     * afterwards in the app, not just this class. If setup fails, the error is logged and the
     * previous defaults stay in place.
     */
    public static void useTlsWithPlatformChecks() {
        try {
            SSLContext sc = SSLContext.getInstance("TLSv1.2");
            // Null key and trust managers make the context use the default ones from the installed
            // providers, so certificates are checked against the platform trust store.
            sc.init(null, null, new SecureRandom());
            HttpsURLConnection.setDefaultSSLSocketFactory(sc.getSocketFactory());
            HttpsURLConnection.setDefaultHostnameVerifier(PLATFORM_HOSTNAME_VERIFIER);
        } catch (Exception e) {
            Utils.logE(e);
        }
    }

}
