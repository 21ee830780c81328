// Stand-in for the Veldavex survey server, which cannot be had here: a small HTTP server on
// loopback (details below).
package com.veldavex.sdk.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * STAND-IN for the Veldavex survey server, which cannot be had here. A small HTTP server on
 * loopback that answers the URLs com.veldavex.sdk.server.url.ServerUrl builds (point the System
 * property veldavex.server at http://127.0.0.1:PORT) with the JSON that SurveyJsonParser reads.
 * It keeps two surveys and, per app_id and pub_id, the answers it was sent:
 * <ul>
 * <li>GET /surveys?app_id&amp;pub_id: the surveys this user has not completed
 * ({"status","currency","default_icon","surveys":[{offer_id,offer_name,offer_desc,payout[,offer_custom_icon]}]});
 * none left gives {"status":"Success","error":{"message":"No surveys available"}}.</li>
 * <li>GET /surveys/{id}?app_id&amp;pub_id: {"status","intro":{entry_text,entry_title,entry_body,entry_footer},
 * "questions":[{questionId,questionText,answerType[,answer:[{answerId,answerText}]]}]} (a single
 * question is sent as an object); a completed survey gives {"status","redirect_url"}; an unknown id
 * gives {"status":"Success","error":{"message":"Survey {id} not found"}}.</li>
 * <li>POST /surveys/{id}/answers?app_id&amp;pub_id, multipart field data = {"questionId":["value",..],..}:
 * every question must be answered (a number for NUMERIC, known answer ids for the punches, one
 * for SINGLE_PUNCH); then the answers are kept and {"status","redirect_url"} comes back, else
 * {"status":"Error","error_desc":"..."}; an unknown id gives the error message as above.</li>
 * <li>GET /icons/{name}.png: a 1x1 PNG; GET /complete/{id}: a thank-you page.</li>
 * <li>Anything else, or a request without app_id or pub_id: 404/400 with a plain-text body.</li>
 * </ul>
 */
public class SurveyServer {

    // The answerType codes, as AnswerType.getValue() gives them.
    static final int NUMERIC = 1;
    static final int MULTI_PUNCH = 2;
    static final int SINGLE_PUNCH = 3;
    static final int TEXT = 4;

    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAQAAAC1HAwCAAAAC0lEQVR42mNkYAAAAAYAAjCB0C8AAAAASUVORK5CYII=");

    private final Map<String, SurveyData> surveys = new LinkedHashMap<>();
    /** app_id|pub_id|offer id of each completed survey, with the data sent for it. */
    private final Map<String, String> answers = new HashMap<>();
    private HttpServer server;

    public SurveyServer() {
        SurveyData daily = new SurveyData("101", "Daily habits", "Tell us about your <b>day</b>", "150", null);
        daily.questions.add(new Question("1011", "How old are you?", NUMERIC));
        daily.questions.add(new Question("1012", "What is your favourite app?", TEXT));
        daily.questions.add(new Question("1013", "How often do you play?", SINGLE_PUNCH,
                "31", "Every day", "32", "Every week", "33", "Rarely"));
        daily.questions.add(new Question("1014", "Which devices do you own?", MULTI_PUNCH,
                "41", "Phone", "42", "Tablet", "43", "Laptop"));
        surveys.put(daily.id, daily);

        SurveyData poll = new SurveyData("102", "Quick poll", "One question only", "50", "poll.png");
        poll.questions.add(new Question("1021", "Would you take another survey?", SINGLE_PUNCH,
                "51", "Yes", "52", "No"));
        surveys.put(poll.id, poll);
    }

    /**
     * Listens on 127.0.0.1:port (0 picks a free port) and returns the port it got.
     */
    public synchronized int start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                try {
                    answer(exchange);
                } catch (Exception e) {
                    send(exchange, 500, "text/plain", ("Server error: " + e).getBytes(StandardCharsets.UTF_8));
                } finally {
                    exchange.close();
                }
            }
        });
        server.start();
        return server.getAddress().getPort();
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /**
     * The data field sent for a completed survey, or null.
     */
    public synchronized String getAnswers(String appId, String pubId, String offerId) {
        return answers.get(appId + "|" + pubId + "|" + offerId);
    }

    private void answer(HttpExchange exchange) throws IOException, JSONException {
        String method = exchange.getRequestMethod();
        String[] path = exchange.getRequestURI().getPath().replaceAll("^/+|/+$", "").split("/");
        Map<String, String> params = parseQuery(exchange.getRequestURI().getRawQuery());
        String base = "http://" + exchange.getRequestHeaders().getFirst("Host");

        if (method.equals("GET") && path.length == 2 && path[0].equals("icons")) {
            send(exchange, 200, "image/png", PNG);
            return;
        }
        if (method.equals("GET") && path.length == 2 && path[0].equals("complete")) {
            sendText(exchange, 200, "text/html", "<html><body>Thank you for completing survey " + path[1] + "</body></html>");
            return;
        }
        if (!path[0].equals("surveys") || path.length > 3 || (path.length == 3 && !path[2].equals("answers"))) {
            sendText(exchange, 404, "text/plain", "Not found");
            return;
        }
        boolean post = path.length == 3;
        if (!method.equals(post ? "POST" : "GET")) {
            sendText(exchange, 405, "text/plain", "Method not allowed");
            return;
        }
        String appId = params.get("app_id");
        String pubId = params.get("pub_id");
        if (appId == null || appId.isEmpty() || pubId == null || pubId.isEmpty()) {
            sendText(exchange, 400, "text/plain", "app_id and pub_id are required");
            return;
        }
        String user = appId + "|" + pubId + "|";

        JSONObject reply = new JSONObject().put("status", "Success");
        if (path.length == 1) {
            JSONArray list = new JSONArray();
            synchronized (this) {
                for (SurveyData survey : surveys.values()) {
                    if (!answers.containsKey(user + survey.id)) {
                        list.put(survey.toListJson(base));
                    }
                }
            }
            if (list.length() == 0) {
                reply.put("error", new JSONObject().put("message", "No surveys available"));
            } else {
                reply.put("currency", "Coins").put("default_icon", base + "/icons/default.png").put("surveys", list);
            }
        } else {
            SurveyData survey = surveys.get(path[1]);
            if (survey == null) {
                reply.put("error", new JSONObject().put("message", "Survey " + path[1] + " not found"));
            } else if (!post) {
                if (getAnswers(appId, pubId, survey.id) != null) {
                    reply.put("redirect_url", redirect(base, survey, pubId));
                } else {
                    survey.putQuestionnaire(reply);
                }
            } else {
                String data = formField(exchange, "data");
                String problem = survey.check(data);
                if (problem != null) {
                    reply = new JSONObject().put("status", "Error").put("error_desc", problem);
                } else {
                    synchronized (this) {
                        answers.put(user + survey.id, data);
                    }
                    reply.put("redirect_url", redirect(base, survey, pubId));
                }
            }
        }
        sendText(exchange, 200, "application/json; charset=utf-8", reply.toString());
    }

    private static String redirect(String base, SurveyData survey, String pubId) throws UnsupportedEncodingException {
        return base + "/complete/" + survey.id + "?pub_id=" + java.net.URLEncoder.encode(pubId, "UTF-8");
    }

    private static Map<String, String> parseQuery(String query) throws UnsupportedEncodingException {
        Map<String, String> params = new HashMap<>();
        if (query != null) {
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
        }
        return params;
    }

    /**
     * The value of one field of a multipart/form-data body, or null.
     */
    private static String formField(HttpExchange exchange, String name) throws IOException {
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        String body = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
        if (type == null || !type.contains("boundary=")) {
            return null;
        }
        String boundary = type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
        for (String part : body.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split >= 0 && part.substring(0, split).contains("name=\"" + name + "\"")) {
                String value = part.substring(split + 4);
                return value.endsWith("\r\n") ? value.substring(0, value.length() - 2) : value;
            }
        }
        return null;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void sendText(HttpExchange exchange, int status, String type, String body) throws IOException {
        send(exchange, status, type, body.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }

    static class Question {
        final String id, text;
        final int type;
        /** answer id to answer text, in order. */
        final Map<String, String> choices = new LinkedHashMap<>();

        Question(String id, String text, int type, String... idTextPairs) {
            this.id = id;
            this.text = text;
            this.type = type;
            for (int i = 0; i + 1 < idTextPairs.length; i += 2) {
                choices.put(idTextPairs[i], idTextPairs[i + 1]);
            }
        }

        JSONObject toJson() throws JSONException {
            JSONObject json = new JSONObject().put("questionId", id).put("questionText", text).put("answerType", type);
            if (!choices.isEmpty()) {
                JSONArray answer = new JSONArray();
                for (Map.Entry<String, String> choice : choices.entrySet()) {
                    answer.put(new JSONObject().put("answerId", choice.getKey()).put("answerText", choice.getValue()));
                }
                json.put("answer", answer);
            }
            return json;
        }

        /**
         * Why the values do not answer this question, or null when they do.
         */
        String check(JSONArray values) {
            if (values == null || values.length() == 0) {
                return "Question " + id + " is not answered";
            }
            if (type == SINGLE_PUNCH && values.length() != 1) {
                return "Question " + id + " takes one answer";
            }
            Set<String> seen = new HashSet<>();
            for (int i = 0; i < values.length(); i++) {
                String value = values.optString(i).trim();
                if (type == NUMERIC) {
                    try {
                        Double.parseDouble(value);
                    } catch (NumberFormatException e) {
                        return "Question " + id + " needs a number";
                    }
                } else if (type == TEXT) {
                    if (value.isEmpty()) {
                        return "Question " + id + " is not answered";
                    }
                } else if (!choices.containsKey(value) || !seen.add(value)) {
                    return "Question " + id + " has no answer " + value;
                }
            }
            return null;
        }
    }

    static class SurveyData {
        final String id, name, description, payout, icon;
        final List<Question> questions = new ArrayList<>();

        SurveyData(String id, String name, String description, String payout, String icon) {
            this.id = id;
            this.name = name;
            this.description = description;
            this.payout = payout;
            this.icon = icon;
        }

        JSONObject toListJson(String base) throws JSONException {
            JSONObject json = new JSONObject().put("offer_id", id).put("offer_name", name)
                    .put("offer_desc", description).put("payout", payout);
            if (icon != null) {
                json.put("offer_custom_icon", base + "/icons/" + icon);
            }
            return json;
        }

        void putQuestionnaire(JSONObject reply) throws JSONException {
            reply.put("intro", new JSONObject()
                    .put("entry_text", "Survey " + id)
                    .put("entry_title", name)
                    .put("entry_body", description)
                    .put("entry_footer", "Complete it to earn " + payout + " Coins"));
            if (questions.size() == 1) {
                reply.put("questions", questions.get(0).toJson());
            } else {
                JSONArray list = new JSONArray();
                for (Question question : questions) {
                    list.put(question.toJson());
                }
                reply.put("questions", list);
            }
        }

        /**
         * Why data does not answer this survey, or null when it does.
         */
        String check(String data) {
            JSONObject json;
            try {
                json = new JSONObject(data == null ? "" : data);
            } catch (JSONException e) {
                return "Invalid answers data";
            }
            for (Question question : questions) {
                String problem = question.check(json.optJSONArray(question.id));
                if (problem != null) {
                    return problem;
                }
            }
            return null;
        }
    }
}
