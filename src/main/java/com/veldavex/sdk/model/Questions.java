/*
 * One survey question as parsed from JSON, with its raw integer answerType code and its list of
 * Answer choices. The parser fills the enum type afterward by matching that code against
 * AnswerType values.
 */
package com.veldavex.sdk.model;

import com.veldavex.sdk.model.enums.AnswerType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * class for question objects.. Could be array in RestGetOfferIdSurveyIml
 */
public class Questions implements Serializable {
    private String questionId, questionText;
    /**
     * Raw code from JSON; the enum form lives in type.
     */
    private int answerType;
    /**
     * Empty by default, so questions parsed without an "answer" key still return a non-null list.
     */
    private List<Answer> answer = new ArrayList<>();
    /**
     * Null until setAnswerType in the parser finds a matching AnswerType; an unknown code leaves
     * it null.
     */
    private AnswerType type;

    public Questions(String questionId, String questionText, int answerType) {
        this.questionId = questionId;
        this.questionText = questionText;
        this.answerType = answerType;
    }

    public Questions(String questionId, String questionText, int answerType, List<Answer> answer) {
        this.questionId = questionId;
        this.questionText = questionText;
        this.answerType = answerType;
        // Replaces the default empty list with the caller's list.
        this.answer = answer;
    }

    public List<Answer> getAnswer() {
        return answer;
    }

    public int getAnswerType() {
        return answerType;
    }

    public String getQuestionId() {
        return questionId;
    }

    public String getQuestionText() {
        return questionText;
    }

    public void setType(AnswerType type) {
        this.type = type;
    }

    public AnswerType getType() {
        return type;
    }

    /**
     * Omits the answer list and enum type.
     */
    @Override
    public String toString() {
        return "ClassPojo [questionId = " + questionId + ", questionText = " + questionText + ", answerType = " + answerType + "]";
    }
}
