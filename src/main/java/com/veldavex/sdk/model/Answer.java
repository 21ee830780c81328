/*
 * Immutable pair of answer id and display text, built by SurveyJsonParser from each "answer"
 * element; Serializable so it can be serialized together with the Questions that hold it.
 */
package com.veldavex.sdk.model;

import java.io.Serializable;

/**
 * Class for answer object inside questions array inside Survey
 */
public class Answer implements Serializable {
    private String answerId, answerText;

    /**
     * Arguments are id first, then text, even though fields are assigned in the other order.
     */
    public Answer(String answerId, String answerText) {
        this.answerText = answerText;
        this.answerId = answerId;
    }

    public String getAnswerId() {
        return answerId;
    }

    public String getAnswerText() {
        return answerText;
    }

    @Override
    public String toString() {
        return "ClassPojo [answerText = " + answerText + ", answerId = " + answerId + "]";
    }
}
