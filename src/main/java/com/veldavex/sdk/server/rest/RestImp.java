package com.veldavex.sdk.server.rest;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;

/**
 * Base of the REST calls: the plain HTTP GET they share.
 */
public class RestImp {

    static final int CONNECT_TIMEOUT = 15000;
    static final int READ_TIMEOUT = 30000;

    /**
     * GETs url and returns the response body as UTF-8 text. The body of an error status is
     * returned as well, so the server's error JSON reaches the parser. A host that cannot be
     * resolved or connected to throws UnknownHostException; a slow server SocketTimeoutException.
     */
    public String callGetRequestURL(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestMethod("GET");
        connection.setConnectTimeout(CONNECT_TIMEOUT);
        connection.setReadTimeout(READ_TIMEOUT);
        connection.setRequestProperty("Accept", "application/json");
        try {
            int status;
            try {
                status = connection.getResponseCode();
            } catch (ConnectException e) {
                throw new UnknownHostException(e.getMessage());
            }
            InputStream in = status >= 400 ? connection.getErrorStream() : connection.getInputStream();
            return in == null ? "" : readAll(in);
        } finally {
            connection.disconnect();
        }
    }

    static String readAll(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } finally {
            in.close();
        }
    }
}
