/*
 * Feeds hand-written JSON strings to SurveyJsonParser's two entry points, parseSurvey and
 * parseOfferSurvey, and checks the models they build. These cover survey lists with icon fallback,
 * intros, questions given as an array or as one object, answer-type mapping, redirects, and the
 * coded errors. The small error helper turns each failure into a comparable string.
 */
package com.veldavex.sdk.server.parser;

import static org.junit.Assert.*;

import com.veldavex.sdk.exception.OTException;
import com.veldavex.sdk.model.Questionnaire;
import com.veldavex.sdk.model.Questions;
import com.veldavex.sdk.model.Survey;
import com.veldavex.sdk.model.enums.AnswerType;
import com.veldavex.sdk.server.rest.RestGetOfferIdSurveyIml.SurveyOffer;

import org.json.JSONException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * The Robolectric runner provides the Android runtime, including its org.json classes, for a plain
 * JVM test.
 */
@RunWith(RobolectricTestRunner.class)
public class SurveyJsonParserTest {

    /**
     * org.json's tokener accepts single-quoted strings, which lets the fixtures avoid escaped
     * double quotes.
     */
    private static final String TEXT = "{'questionId':'1','questionText':'Name?','answerType':4}";
    private static final String MULTI = "{'questionId':'2','questionText':'Own?','answerType':2,"
            + "'answer':[{'answerId':'41','answerText':'Phone'},{'answerId':'42','answerText':'Tablet'}]}";
    /**
     * Five questions with answerType 4, 2, 1, 3 and 9. The test expects TEXT, MULTI_PUNCH,
     * NUMERIC, SINGLE_PUNCH and null, so 9 stands for a type the parser does not map.
     */
    private static final String QUESTIONS = "[" + TEXT + "," + MULTI + ",{'questionId':'3','questionText':'Age?','answerType':1},"
            + "{'questionId':'4','questionText':'Often?','answerType':3},{'questionId':'5','questionText':'?','answerType':9}]";

    private final SurveyJsonParser parser = new SurveyJsonParser();

    /** The OTException's code and message, or "JSONException". */
    private static String error(Callable<?> call) throws Exception {
        try {
            call.call();
            return "no error";
        } catch (OTException e) {
            return e.getCode() + " " + e.getMessage();
        } catch (JSONException e) {
            return "JSONException";
        }
    }

    // Surveys, each with its own icon or else default_icon.
    @Test
    public void surveysFallBackToDefaultIcon() throws Exception {
        // The first survey has no offer_custom_icon, so its icon URL falls back to the top-level
        // default_icon. The second survey keeps its own.
        Questionnaire q = parser.parseSurvey("{'currency':'Coins','default_icon':'d.png','surveys':["
                + "{'offer_id':'101','offer_name':'Daily','offer_desc':'Day','payout':'150'},"
                + "{'offer_id':'102','offer_name':'Poll','offer_desc':'One','payout':'50','offer_custom_icon':'p.png'}]}");
        assertEquals("Coins", q.getSurveyEntity().getCurrency());
        List<Survey> surveys = q.getSurveyEntity().getSurveys();
        Survey first = surveys.get(0);
        assertEquals("101 Daily Day 150 d.png", first.getOfferId() + " " + first.getOfferName() + " "
                + first.getOfferDesc() + " " + first.getPayout() + " " + first.getIconUrl());
        assertEquals("p.png", surveys.get(1).getIconUrl());
        // A response without a questions key gives an empty list, not null.
        assertTrue(q.getQuestions().isEmpty());
    }

    // A questionnaire with intro, questions as an array, answers read and types mapped (unknown: null).
    @Test
    public void questionnaireWithIntroAndQuestionArray() throws Exception {
        Questionnaire q = parser.parseSurvey("{'intro':{'entry_text':'T','entry_title':'Ti','entry_body':'B','entry_footer':'F'},"
                + "'questions':" + QUESTIONS + "}");
        assertEquals("T Ti B F", q.getSurveyIntro().getEntryText() + " " + q.getSurveyIntro().getEntryTitle() + " "
                + q.getSurveyIntro().getEntryBody() + " " + q.getSurveyIntro().getEntryFooter());
        AnswerType[] types = {AnswerType.TEXT, AnswerType.MULTI_PUNCH, AnswerType.NUMERIC, AnswerType.SINGLE_PUNCH, null};
        // Both entry points parse the same questions array and must agree on count, types, texts
        // and answers.
        for (List<Questions> list : List.of(q.getQuestions(), parser.parseOfferSurvey("{'questions':" + QUESTIONS + "}").getQuestionsList())) {
            assertEquals(5, list.size());
            for (int i = 0; i < 5; i++) assertEquals(types[i], list.get(i).getType());
            assertEquals("Name?", list.get(0).getQuestionText());
            // The TEXT question has no answer key, and the parser gives it an empty answer list.
            assertTrue(list.get(0).getAnswer().isEmpty());
            // Answers keep their array order, so index 1 is the second entry, 42 Tablet.
            assertEquals("42 Tablet", list.get(1).getAnswer().get(1).getAnswerId() + " " + list.get(1).getAnswer().get(1).getAnswerText());
        }
    }

    // A single question object; redirects; questions win over a redirect.
    @Test
    public void singleQuestionObjectAndRedirects() throws Exception {
        // Here questions is a single object, not an array, and the parser wraps it as a
        // one-element list.
        Questionnaire single = parser.parseSurvey("{'questions':" + MULTI + "}");
        assertNull(single.getSurveyIntro());
        assertEquals("2", single.getQuestions().get(0).getQuestionId());
        assertEquals(AnswerType.MULTI_PUNCH, single.getQuestions().get(0).getType());
        assertEquals(1, parser.parseOfferSurvey("{'questions':" + TEXT + "}").getQuestionsList().size());

        Questionnaire redirect = parser.parseSurvey("{'redirect_url':'http://x/done'}");
        assertEquals("http://x/done", redirect.getRedirectUrl());
        // A redirect-only response builds no survey entity.
        assertNull(redirect.getSurveyEntity());
        SurveyOffer offerRedirect = parser.parseOfferSurvey("{'redirect_url':'http://x/done'}");
        assertEquals("http://x/done", offerRedirect.getRedirectUrl());
        // A redirect-only offer response leaves the question list null, while parseSurvey gave an
        // empty list for a missing key.
        assertNull(offerRedirect.getQuestionsList());
        // When questions are present the redirect_url is ignored by both parsers, so the redirect
        // is only set on question-less responses.
        assertNull(parser.parseOfferSurvey("{'redirect_url':'u','questions':" + TEXT + "}").getRedirectUrl());
        assertNull(parser.parseSurvey("{'redirect_url':'u','questions':" + TEXT + "}").getRedirectUrl());
    }

    // The error answers: error.message gives 1010 (parseSurvey only with status Success), error_desc 1008, else JSONException.
    @Test
    public void errorAnswers() throws Exception {
        String message = "{'status':'Success','error':{'message':'No surveys'}}";
        String failed = "{'status':'Error','error':{'message':'No surveys'}}";
        String desc = "{'status':'Error','error_desc':'Bad answer'}";
        assertEquals("1010 No surveys", error(() -> parser.parseSurvey(message)));
        // parseSurvey reports error.message only when status is Success. With status Error the
        // parse continues and ends in a JSONException.
        assertEquals("JSONException", error(() -> parser.parseSurvey(failed)));
        assertEquals("1008 Bad answer", error(() -> parser.parseSurvey(desc)));
        assertEquals("JSONException", error(() -> parser.parseSurvey("Not found")));
        assertEquals("1010 No surveys", error(() -> parser.parseOfferSurvey(message)));
        // parseOfferSurvey reports error.message as 1010 whatever the status.
        assertEquals("1010 No surveys", error(() -> parser.parseOfferSurvey(failed)));
        assertEquals("1008 Bad answer", error(() -> parser.parseOfferSurvey(desc)));
        // An empty error_desc is not reported as 1008, so parsing falls through to a
        // JSONException.
        assertEquals("JSONException", error(() -> parser.parseOfferSurvey("{'status':'Error','error_desc':''}")));
        // A question without its text or answer type cannot be built and raises JSONException, not
        // an OTException.
        assertEquals("JSONException", error(() -> parser.parseOfferSurvey("{'questions':[{'questionId':'1'}]}")));
    }
}
