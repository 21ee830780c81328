/*
 * Turns server survey JSON into model objects: parseSurvey builds a Questionnaire, and
 * parseOfferSurvey builds a RestGetOfferIdSurveyIml.SurveyOffer. Both first check for an expected
 * content key and otherwise throw an OTException built from the server's error fields, or a
 * JSONException. Questions may arrive as a single object or an array, are handled by the
 * overloaded parseQuestions, and then get their enum type from setAnswerType. The parser keeps no
 * state, so one instance can be reused.
 */
package com.veldavex.sdk.server.parser;

import android.text.TextUtils;

import com.veldavex.sdk.exception.ErrorLevel;
import com.veldavex.sdk.exception.OTException;
import com.veldavex.sdk.model.Answer;
import com.veldavex.sdk.model.Questionnaire;
import com.veldavex.sdk.model.Questions;
import com.veldavex.sdk.model.Survey;
import com.veldavex.sdk.model.SurveyEntity;
import com.veldavex.sdk.model.SurveyIntroduction;
import com.veldavex.sdk.model.enums.AnswerType;
import com.veldavex.sdk.server.rest.RestGetOfferIdSurveyIml;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class SurveyJsonParser {

    public SurveyJsonParser() {
    }

    /**
     * Each of the four keys is required; getString throws JSONException if any is absent.
     */
    private SurveyIntroduction parseIntro(JSONObject introObj) throws JSONException {
        String entryText = introObj.getString("entry_text");
        String entryTitle = introObj.getString("entry_title");
        String entryBody = introObj.getString("entry_body");
        String entryFooter = introObj.getString("entry_footer");
        return new SurveyIntroduction(entryText, entryTitle, entryBody, entryFooter);
    }

    /**
     * parse questions given as a json array
     * @param questions array list of questions from json
     * @param questionArray json array of question objects
     * @throws JSONException
     */
    private void parseQuestions(ArrayList<Questions> questions, JSONArray questionArray) throws JSONException {
        // Every element must have questionId, questionText and an integer answerType; a missing
        // key throws and aborts the whole parse.
        for (int questionIterator = 0; questionIterator < questionArray.length(); questionIterator++) {
            JSONObject question = questionArray.getJSONObject(questionIterator);
            String questionId = question.getString("questionId");
            String questionText = question.getString("questionText");
            int answerType = question.getInt("answerType");

            // "answer" is optional; without it the question keeps its default empty choice list.
            if (question.has("answer")){
                JSONArray answersArray = question.getJSONArray("answer");
                ArrayList<Answer> answer = new ArrayList<>();
                for (int answerIterator = 0; answerIterator < answersArray.length(); answerIterator++){
                    JSONObject answerObj = answersArray.getJSONObject(answerIterator);
                    String answerId =  answerObj.getString("answerId");
                    String answerText = answerObj.getString("answerText");
                    answer.add(new Answer(answerId, answerText));
                }
                questions.add(new Questions(questionId, questionText, answerType, answer));
            } else {
                questions.add(new Questions(questionId, questionText, answerType));
            }

            // Runs over the whole list on every pass, so earlier questions are typed again; for 3
            // questions this visits 1+2+3=6 entries, with the same outcome as one call after the
            // loop.
            setAnswerType(questions);
        }
    }

    /**
     * parse a question given as a single json object
     * @param questions array list of questions from json
     * @param queObject single question from json
     * @throws JSONException
     */
    private void parseQuestions(ArrayList<Questions> questions, JSONObject queObject) throws JSONException {
        // Handles "questions" sent as a lone object, with the same required keys as the array
        // form.
        String questionId = queObject.getString("questionId");
        String questionText = queObject.getString("questionText");
        int answerType = queObject.getInt("answerType");

        if (queObject.has("answer")){
            JSONArray answersArray = queObject.getJSONArray("answer");
            ArrayList<Answer> answer = new ArrayList<>();
            for (int answerIterator = 0; answerIterator < answersArray.length(); answerIterator++){
                JSONObject answerObj = answersArray.getJSONObject(answerIterator);
                String answerId =  answerObj.getString("answerId");
                String answerText = answerObj.getString("answerText");
                answer.add(new Answer(answerId, answerText));
            }
            questions.add(new Questions(questionId, questionText, answerType, answer));
        } else {
            questions.add(new Questions(questionId, questionText, answerType));
        }

        // Callers pass a fresh list, so this types just the one question added.
        setAnswerType(questions);
    }

    /**
     * offer_desc, offer_id, offer_name and payout are required; payout is read with getString, so
     * a numeric payout comes back as its text.
     */
    private void parseSurveys(ArrayList<Survey> surveys, String defIcon, JSONArray surveyArray) throws JSONException {
        for (int surveyIterator = 0; surveyIterator < surveyArray.length(); surveyIterator++){
            JSONObject survey = surveyArray.getJSONObject(surveyIterator);
            String offerDesc = survey.getString("offer_desc");
            String offerId = survey.getString("offer_id");
            String offerName = survey.getString("offer_name");
            String payout = survey.getString("payout");
            // Falls back to the response's default_icon; for example, with no offer_custom_icon
            // the Survey gets the default_icon value.
            String offerCustomIcon = defIcon;
            if (survey.has("offer_custom_icon")) {
                offerCustomIcon = survey.getString("offer_custom_icon");
            }
            surveys.add(new Survey(offerDesc, offerId, offerName, payout, offerCustomIcon));
        }
    }


    /**
     * Compares each raw code to NUMERIC, MULTI_PUNCH, SINGLE_PUNCH and TEXT in that order; the
     * first match sets type, and no match leaves type unchanged.
     */
    private void setAnswerType(ArrayList<Questions> questions) {
        for (int convertIterator = 0; convertIterator < questions.size(); convertIterator++) {
            Questions question = questions.get(convertIterator);
            if(question.getAnswerType() == AnswerType.NUMERIC.getValue()) {
                question.setType(AnswerType.NUMERIC);

            } else if(question.getAnswerType() == AnswerType.MULTI_PUNCH.getValue()){
                question.setType(AnswerType.MULTI_PUNCH);

            } else if(question.getAnswerType() == AnswerType.SINGLE_PUNCH.getValue()){
                question.setType(AnswerType.SINGLE_PUNCH);

            } else if (question.getAnswerType() == AnswerType.TEXT.getValue()) {
                question.setType(AnswerType.TEXT);
            }
        }
    }

    public RestGetOfferIdSurveyIml.SurveyOffer parseOfferSurvey(String response) throws OTException, JSONException {
        // A malformed string fails here with JSONException before any key check.
        return parseOfferSurvey(new JSONObject(response));
    }

    public RestGetOfferIdSurveyIml.SurveyOffer parseOfferSurvey(JSONObject jsonResponse) throws OTException, JSONException {
        RestGetOfferIdSurveyIml.SurveyOffer surveyOffer = new RestGetOfferIdSurveyIml.SurveyOffer();

        // check if json has expected keys
        if (!jsonResponse.has("questions") && !jsonResponse.has("redirect_url")) {
            String message = jsonResponse.optString("error_desc");

            // A nested error.message takes priority over error_desc and yields code 1010.
            if (jsonResponse.has("error") && jsonResponse.getJSONObject("error").has("message")) {
                JSONObject errorObj = jsonResponse.getJSONObject("error");
                String error_message = errorObj.getString("message");
                throw new OTException(1010, error_message, ErrorLevel.ERROR);
            } else if (!TextUtils.isEmpty(message)) {
                throw new OTException(1008, message, ErrorLevel.ERROR);
            } else {
                throw new JSONException("Invalid JSON response");
            }
        }

        // Stays null when only redirect_url is present, unlike parseSurvey, which always supplies
        // a list.
        ArrayList<Questions> questions = null;

        if (jsonResponse.has("questions")) {
            questions = new ArrayList<>();
            // Re-reads the value as JSON text and tokenizes it only to learn whether it is an
            // object or an array; any other kind leaves the list empty.
            Object object = new JSONTokener(jsonResponse.getString("questions")).nextValue();

            if (object instanceof JSONObject) {
                JSONObject queObj = jsonResponse.getJSONObject("questions");
                parseQuestions(questions, queObj);
            } else if (object instanceof JSONArray) {
                JSONArray questionArray = jsonResponse.getJSONArray("questions");
                parseQuestions(questions, questionArray);
            }
        } else if (jsonResponse.has("redirect_url")) {
            surveyOffer.setRedirectUrl(jsonResponse.getString("redirect_url"));
        }

        surveyOffer.setQuestionsList(questions);

        return surveyOffer;
    }


    public Questionnaire parseSurvey(String response) throws OTException, JSONException {
        return parseSurvey(new JSONObject(response));
    }

    /**
     * this method is for parsing a survey server response
     * @param jsonResponse we pass here valid json response from server
     * @return Questionnaire object
     * @throws JSONException if parsing goes wrong
     * @throws OTException if the server response describes an error
     */
    public Questionnaire parseSurvey(JSONObject jsonResponse) throws OTException, JSONException {
        // Always non-null, so a Questionnaire without questions still carries an empty list.
        ArrayList<Questions> questions = new ArrayList<>();
        SurveyEntity surveyEntity = null;
        Questionnaire questionnaire = new Questionnaire();

        // check if json has expected keys
        if (!jsonResponse.has("questions") &&
                !jsonResponse.has("surveys") &&
                !jsonResponse.has("redirect_url")) {
            String message = jsonResponse.optString("error_desc");

            // Unlike parseOfferSurvey, this branch needs status equal to "Success" plus an error
            // key; then error.message must exist or getString throws. For example,
            // {"status":"Success","error":{"message":"x"}} yields OTException 1010 "x".
            if (jsonResponse.has("status") && jsonResponse.has("error") && jsonResponse.get("status").equals("Success")) {
                JSONObject errorObj = jsonResponse.getJSONObject("error");
                String error_message = errorObj.getString("message");
                throw new OTException(1010, error_message, ErrorLevel.ERROR);
            } else if (!TextUtils.isEmpty(message)) {
                throw new OTException(1008, message, ErrorLevel.ERROR);
            } else {
                throw new JSONException("Invalid JSON response");
            }
        }

        // Precedence is questions, then surveys, then redirect_url; only the first present key is
        // parsed.
        if (jsonResponse.has("questions")) {
            // The intro is read only alongside questions and is optional.
            if (jsonResponse.has("intro")) {
                JSONObject introObj = jsonResponse.getJSONObject("intro");
                questionnaire.setSurveyIntro(parseIntro(introObj));
            }
            Object object = new JSONTokener(jsonResponse.getString("questions")).nextValue();
            if (object instanceof JSONObject) {
                JSONObject queObj = jsonResponse.getJSONObject("questions");
                parseQuestions(questions, queObj);
            } else if (object instanceof JSONArray) {
                JSONArray questionArray = jsonResponse.getJSONArray("questions");
                parseQuestions(questions, questionArray);
            }
        } else if (jsonResponse.has("surveys")) {
            ArrayList<Survey> surveys = new ArrayList<>();
            JSONArray surveyArray = jsonResponse.getJSONArray("surveys");
            // currency and default_icon are required whenever surveys are present.
            String currency = jsonResponse.getString("currency");
            String defIcon = jsonResponse.getString("default_icon");

            parseSurveys(surveys, defIcon, surveyArray);

            surveyEntity = new SurveyEntity(surveys, currency, defIcon);
        } else if (jsonResponse.has("redirect_url")) {
            questionnaire.setRedirectUrl(jsonResponse.getString("redirect_url"));
        }

        // Set regardless of branch, so the surveys and redirect cases return an empty questions
        // list.
        questionnaire.setQuestions(questions);
        questionnaire.setSurveyEntity(surveyEntity);

        return questionnaire;
    }
}
