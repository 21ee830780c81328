/*
 * Result of SurveyJsonParser.parseSurvey: at most one of questions (with an optional intro), a
 * survey list wrapped in SurveyEntity, or a redirect URL carries data. That parser always sets
 * questions to a list, possibly empty.
 */
package com.veldavex.sdk.model;

import java.util.ArrayList;

public class Questionnaire {
    private SurveyIntroduction surveyIntro;
    private ArrayList<Questions> questions;
    private String redirectUrl;
    /**
     * Null unless the response had a "surveys" key.
     */
    private SurveyEntity surveyEntity;

    public ArrayList<Questions> getQuestions() {
        return questions;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public SurveyEntity getSurveyEntity() {
        return surveyEntity;
    }

    public SurveyIntroduction getSurveyIntro() {
        return surveyIntro;
    }

    public void setQuestions(ArrayList<Questions> questions) {
        this.questions = questions;
    }

    public void setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }

    public void setSurveyEntity(SurveyEntity surveyEntity) {
        this.surveyEntity = surveyEntity;
    }

    public void setSurveyIntro(SurveyIntroduction surveyIntro) {
        this.surveyIntro = surveyIntro;
    }
}
