/*
 * Sends text fields as a multipart/form-data POST over HttpURLConnection and collects the reply as
 * lines of text. The calls must come in order: the constructor sets up the request and opens its
 * body stream, addFormField may follow any number of times, and finish() writes the closing
 * boundary, reads the reply and disconnects. The writer and the connection are shared by those
 * calls, and finish() closes the writer, so it has to be the last call.
 */
package com.veldavex.sdk.server;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

/**
 * A multipart/form-data POST: the constructor opens the request, addFormField writes a field,
 * finish() ends the body and returns the response lines. A host that cannot be resolved or
 * connected to throws UnknownHostException.
 */
public class MultipartUtility {

    private static final String LINE_FEED = "\r\n";
    private final String boundary;
    private final String charset;
    private HttpURLConnection httpConn;
    private PrintWriter writer;

    public MultipartUtility(String requestURL, String charset) throws IOException {
        this.charset = charset;
        // A time-based marker that the server uses to split the body into parts.
        boundary = "===" + System.currentTimeMillis() + "===";

        httpConn = (HttpURLConnection) new URL(requestURL).openConnection();
        httpConn.setConnectTimeout(15000);
        httpConn.setReadTimeout(30000);
        httpConn.setUseCaches(false);
        httpConn.setDoOutput(true);
        httpConn.setDoInput(true);
        httpConn.setRequestMethod("POST");
        httpConn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
        OutputStream outputStream;
        try {
            // getOutputStream makes the connection. A refused connection is rethrown as
            // UnknownHostException, the same type thrown for a host that cannot be resolved.
            outputStream = httpConn.getOutputStream();
        } catch (ConnectException e) {
            throw new UnknownHostException(e.getMessage());
        }
        writer = new PrintWriter(new OutputStreamWriter(outputStream, charset), true);
    }

    public void addFormField(String name, String value) {
        // Each part is written as a boundary line, its headers, a blank line and then the value,
        // with every line ending in CRLF as the multipart format requires.
        writer.append("--").append(boundary).append(LINE_FEED);
        writer.append("Content-Disposition: form-data; name=\"").append(name).append("\"").append(LINE_FEED);
        writer.append("Content-Type: text/plain; charset=").append(charset).append(LINE_FEED);
        writer.append(LINE_FEED);
        writer.append(value).append(LINE_FEED);
        // append never triggers the PrintWriter's auto-flush, which only println, printf and
        // format do, so each field is flushed here.
        writer.flush();
    }

    /**
     * Ends the body and reads the response line by line; the body of an error status is read
     * too.
     */
    public List<String> finish() throws IOException {
        List<String> response = new ArrayList<>();

        // The closing boundary has a trailing "--". Without it the server gets a body that never
        // ends its last part.
        writer.append("--").append(boundary).append("--").append(LINE_FEED);
        writer.close();

        try {
            int status = httpConn.getResponseCode();
            // A status of 400 or higher is read from getErrorStream. That stream may be null when
            // there is no body, and then an empty list is returned.
            InputStream in = status >= 400 ? httpConn.getErrorStream() : httpConn.getInputStream();
            if (in != null) {
                BufferedReader reader = new BufferedReader(new InputStreamReader(in, charset));
                String line;
                while ((line = reader.readLine()) != null) {
                    response.add(line);
                }
                reader.close();
            }
        } finally {
            // In the finally block, so the connection is released even when reading the reply
            // throws.
            httpConn.disconnect();
        }
        return response;
    }
}
