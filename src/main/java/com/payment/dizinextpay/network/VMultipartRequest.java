/*
 * Builds a Volley multipart/form-data request. getBody writes every pair from getParams as a text
 * part and every entry from getByteData as a file part, all separated by one per-instance
 * boundary. It then ends the body with a closing delimiter. The reply is not parsed; the raw
 * NetworkResponse, with cache metadata from its headers, goes to the listener. Subclasses supply
 * the text fields by overriding getParams and the files by overriding getByteData.
 */
package com.payment.dizinextpay.network;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * A multipart/form-data request: the text fields of getParams() and the files of getByteData()
 * as parts, the raw response handed back.
 */
public class VMultipartRequest extends Request<NetworkResponse> {

    /**
     * Fixed when the request is constructed because getBodyContentType and every delimiter in
     * getBody must carry exactly the same string.
     */
    private final String boundary = "apiclient-" + System.currentTimeMillis();
    private final Response.Listener<NetworkResponse> mListener;

    public VMultipartRequest(int method, String url, Response.Listener<NetworkResponse> listener,
                             Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.mListener = listener;
    }

    /**
     * The file parts, by field name.
     */
    protected Map<String, DataPart> getByteData() throws AuthFailureError {
        // The default of null means no file parts, and getBody skips a null map. Subclasses
        // override this to attach files, keyed by form field name.
        return null;
    }

    @Override
    public String getBodyContentType() {
        return "multipart/form-data;boundary=" + boundary;
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        try {
            // Volley's default getParams returns null, so without an override no text parts are
            // written. For {"name":"A"} this loop writes --boundary, CRLF, Content-Disposition:
            // form-data; name="name", a blank line, then A and CRLF.
            Map<String, String> params = getParams();
            if (params != null) {
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    write(bos, "--" + boundary + "\r\n"
                            + "Content-Disposition: form-data; name=\"" + entry.getKey() + "\"\r\n\r\n"
                            + entry.getValue() + "\r\n");
                }
            }
            Map<String, DataPart> data = getByteData();
            if (data != null) {
                for (Map.Entry<String, DataPart> entry : data.entrySet()) {
                    DataPart part = entry.getValue();
                    write(bos, "--" + boundary + "\r\n"
                            + "Content-Disposition: form-data; name=\"" + entry.getKey() + "\"; filename=\""
                            + part.getFileName() + "\"\r\n"
                            + "Content-Type: " + part.getType() + "\r\n\r\n");
                    // The file bytes go in unchanged between the part header's blank line and the
                    // trailing CRLF written next, so binary content is never put through the UTF-8
                    // conversion.
                    bos.write(part.getContent());
                    write(bos, "\r\n");
                }
            }
            // Always written, so a request with no text fields and no files still sends a body
            // made only of this closing delimiter.
            write(bos, "--" + boundary + "--\r\n");
        } catch (IOException e) {
            // Wrapped because getBody may only declare AuthFailureError. Volley then treats a
            // write failure like any other failure to build the body.
            throw new AuthFailureError("Multipart body could not be written", e);
        }
        return bos.toByteArray();
    }

    private static void write(ByteArrayOutputStream bos, String s) throws IOException {
        bos.write(s.getBytes(StandardCharsets.UTF_8));
    }

    @Override
    protected Response<NetworkResponse> parseNetworkResponse(NetworkResponse response) {
        try {
            // Hands back the raw response together with a cache entry derived from its headers.
            // Any exception during that step becomes a ParseError, which goes to the error
            // listener instead.
            return Response.success(response, HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception e) {
            return Response.error(new ParseError(e));
        }
    }

    @Override
    protected void deliverResponse(NetworkResponse response) {
        // Calls the listener without a null check, so the listener given to the constructor must
        // not be null.
        mListener.onResponse(response);
    }

    /**
     * One file part: its name, bytes and MIME type.
     */
    public static class DataPart {
        /**
         * The fields hold the values passed in; the byte array is kept as given, not copied, so
         * changes made to it before the body is built appear in the request.
         */
        private final String fileName;
        private final byte[] content;
        private final String type;

        public DataPart(String fileName, byte[] content, String type) {
            this.fileName = fileName;
            this.content = content;
            this.type = type;
        }

        public String getFileName() {
            return fileName;
        }

        public byte[] getContent() {
            return content;
        }

        public String getType() {
            return type;
        }
    }
}
