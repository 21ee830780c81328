/*
 * Runs the three REST clients against a SurveyServer stub that is started on a free local port for
 * each test. The SDK finds that server through a system property. Each client answers through a
 * listener. await idles the main looper until that answer arrives, so callbacks posted to the main
 * thread get to run. The tests cover the full list, load and answer flow, the error codes for GET
 * and send, and sends that are queued before either runs.
 */
package com.veldavex.sdk.server.rest;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.veldavex.sdk.OTOfferWallSettings;
import com.veldavex.sdk.exception.OTException;
import com.veldavex.sdk.model.AnswerResponse;
import com.veldavex.sdk.model.Questionnaire;
import com.veldavex.sdk.model.enums.AnswerType;
import com.veldavex.sdk.server.rest.RestGetOfferIdSurveyIml.SurveyOffer;
import com.veldavex.sdk.stub.SurveyServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class VeldavexRestTest {

    private final SurveyServer server = new SurveyServer();
    /**
     * A random publisher id keeps the answers that the server stores under app and pub id apart
     * for each test instance.
     */
    private final String pubId = "pub-" + UUID.randomUUID();
    private String base;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system choose a free port, and start returns the port actually bound,
        // which forms the base URL.
        base = "http://127.0.0.1:" + server.start(0);
        System.setProperty("veldavex.server", base);
        // The app key "app" and pubId configured here are the keys later used to read stored
        // answers back from the server.
        OTOfferWallSettings.getInstance().configInit("app", "secret", pubId);
    }

    @After
    public void tearDown() {
        server.stop();
        // The property is cleared so that a later test cannot reach this test's stopped server or
        // a bad URL that was set during it.
        System.clearProperty("veldavex.server");
    }

    /** Idles the main looper until the task's listener has answered; an error comes back as "code message". */
    private static Object await(AtomicReference<Object> answer) throws InterruptedException {
        // Polls for at most 10 seconds. Idling the main looper delivers any listener callback
        // posted there, and the short sleep gives background work time to finish.
        for (long end = System.currentTimeMillis() + 10_000; answer.get() == null && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        Object result = answer.get();
        // If the deadline passes, the result is null. An OTException becomes "code message", for
        // example "1010 No surveys available".
        return result instanceof OTException ? ((OTException) result).getCode() + " " + ((OTException) result).getMessage() : result;
    }

    private Object surveys() throws Exception {
        AtomicReference<Object> answer = new AtomicReference<>();
        new RestGetSurveyIml().loadSurvey(new RestGetSurveyIml.Listener() {
            public void onSuccessful(Questionnaire q) { answer.set(q); }
            public void onError(OTException e) { answer.set(e); }
        });
        return await(answer);
    }

    private Object offer(String offerId) throws Exception {
        AtomicReference<Object> answer = new AtomicReference<>();
        new RestGetOfferIdSurveyIml().loadSurvey(new RestGetOfferIdSurveyIml.Listener() {
            public void onSuccessful(SurveyOffer offer) { answer.set(offer); }
            public void onError(OTException e) { answer.set(e); }
        }, offerId);
        return await(answer);
    }

    private Object send(String offerId, AnswerResponse... answers) throws Exception {
        AtomicReference<Object> answer = new AtomicReference<>();
        new RestSendSurveysIml().send(Arrays.asList(answers), offerId, new RestSendSurveysIml.Listener() {
            public void onSuccessful(Questionnaire q) { answer.set(q); }
            public void onError(OTException e) { answer.set(e); }
        });
        return await(answer);
    }

    private static AnswerResponse answer(String id, AnswerType type, String... values) {
        AnswerResponse a = new AnswerResponse(id, type);
        // A MULTI_PUNCH answer carries all values as a list. Every other type takes only
        // values[0], so at least one value is required.
        if (type == AnswerType.MULTI_PUNCH) a.setAnswers(Arrays.asList(values)); else a.setAnswer(values[0]);
        return a;
    }

    private static String error(Object result) {
        // Keeps the four-digit code of an error string. A successful result is not a String, so
        // the cast fails.
        return ((String) result).substring(0, 4);
    }

    // List the surveys, load one, send its answers; then it redirects and is listed no more.
    @Test
    public void listLoadAndAnswerASurvey() throws Exception {
        assertEquals(2, ((Questionnaire) surveys()).getSurveyEntity().getSurveys().size());
        // Offer 101's fourth question (index 3) must be multi-punch, which is the question the
        // send below answers with two ids.
        assertEquals(AnswerType.MULTI_PUNCH, ((SurveyOffer) offer("101")).getQuestionsList().get(3).getType());

        Questionnaire sent = (Questionnaire) send("101", answer("1011", AnswerType.NUMERIC, "30"),
                answer("1012", AnswerType.TEXT, "Say \"hi\""), answer("1013", AnswerType.SINGLE_PUNCH, "31"),
                answer("1014", AnswerType.MULTI_PUNCH, "41", "43"));
        // A completed survey redirects to /complete/<offer>?pub_id=<pub id> on the configured
        // server.
        assertEquals(base + "/complete/101?pub_id=" + pubId, sent.getRedirectUrl());
        JSONObject data = new JSONObject(server.getAnswers("app", pubId, "101"));
        // The server stores every answer as a JSON array. The text answer keeps its quotes, which
        // are escaped once in the stored JSON.
        assertEquals("[\"Say \\\"hi\\\"\"]", data.getJSONArray("1012").toString());
        assertEquals("[\"41\",\"43\"]", data.getJSONArray("1014").toString());

        // Loading the completed offer again now returns the same redirect instead of questions,
        // and 101 drops out of the list, leaving 102 first.
        assertEquals(sent.getRedirectUrl(), ((SurveyOffer) offer("101")).getRedirectUrl());
        assertEquals("102", ((Questionnaire) surveys()).getSurveyEntity().getSurveys().get(0).getOfferId());
    }

    // GET errors: 1010 with the server's message, 1007 bad body, 1005 closed port, 1000 anything else.
    @Test
    public void getCallsReportCodedErrors() throws Exception {
        assertEquals("1010 Survey 999 not found", offer("999"));
        send("102", answer("1021", AnswerType.SINGLE_PUNCH, "51"));
        send("101", answer("1011", AnswerType.NUMERIC, "1"), answer("1012", AnswerType.TEXT, "x"),
                answer("1013", AnswerType.SINGLE_PUNCH, "32"), answer("1014", AnswerType.MULTI_PUNCH, "42"));
        // Once both surveys are answered, the list request reports the server's message with code
        // 1010.
        assertEquals("1010 No surveys available", surveys());
        // Each case points the client at a different bad server: a path whose body cannot be
        // parsed (1007), a closed port (1005), and an unsupported scheme (1000).
        String[][] cases = {{base + "/nowhere", "1007"}, {"http://127.0.0.1:1", "1005"}, {"bogus://127.0.0.1", "1000"}};
        for (String[] c : cases) {
            System.setProperty("veldavex.server", c[0]);
            // The URL serves as the assertion message, so a failure names the case.
            assertEquals(c[0], c[1], error(surveys()));
            assertEquals(c[0], c[1], error(offer("101")));
        }
    }

    // Two sends on one instance, queued before either runs, each post to their own survey.
    @Test
    public void queuedSendsKeepTheirOwnOffer() throws Exception {
        List<Runnable> queued = new ArrayList<>();
        // Overriding the executor collects the tasks instead of running them, so both sends are
        // queued on the same instance before either executes.
        ShadowPausedAsyncTask.overrideExecutor(queued::add);
        RestSendSurveysIml rest = new RestSendSurveysIml();
        AtomicReference<Object> answer = new AtomicReference<>();
        RestSendSurveysIml.Listener listener = new RestSendSurveysIml.Listener() {
            // compareAndSet keeps only the first answer. The tasks run in order, so that answer
            // comes from the 102 send.
            public void onSuccessful(Questionnaire q) { answer.compareAndSet(null, q.getRedirectUrl()); }
            public void onError(OTException e) { answer.compareAndSet(null, e); }
        };
        rest.send(Arrays.asList(answer("1021", AnswerType.SINGLE_PUNCH, "51")), "102", listener);
        rest.send(Arrays.asList(answer("1", AnswerType.TEXT, "x")), "999", listener);
        queued.forEach(Runnable::run);
        // 102's redirect shows the first task posted to its own offer and was not switched to the
        // 999 set by the later send.
        assertEquals(base + "/complete/102?pub_id=" + pubId, await(answer));
    }

    // Sending reports refused answers and an unknown survey as 1010 with the server's text, 1007, 1005.
    @Test
    public void sendReportsCodedErrors() throws Exception {
        assertEquals("1010 Question 1021 has no answer 99", send("102", answer("1021", AnswerType.SINGLE_PUNCH, "99")));
        // A refused answer stores nothing on the server.
        assertNull(server.getAnswers("app", pubId, "102"));
        assertEquals("1010 Survey 999 not found", send("999", answer("1", AnswerType.TEXT, "x")));
        System.setProperty("veldavex.server", base + "/nowhere");
        assertEquals("1007", error(send("102", answer("1021", AnswerType.SINGLE_PUNCH, "51"))));
        System.setProperty("veldavex.server", "http://127.0.0.1:1");
        assertEquals("1005", error(send("102", answer("1021", AnswerType.SINGLE_PUNCH, "51"))));
    }
}
