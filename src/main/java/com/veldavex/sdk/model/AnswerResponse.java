/*
 * Records a user's reply to one question: the question id, its AnswerType, and either a single
 * answer string or a list of answers, plus an answered flag.
 */
package com.veldavex.sdk.model;

import com.veldavex.sdk.model.enums.AnswerType;

import java.util.List;

public class AnswerResponse {
    private String questionId;
    private String answer;
    private AnswerType answerType;
    private List<String> answers;
    /**
     * Starts false and changes only through setAnswered.
     */
    private boolean isAnswered;

    public AnswerResponse() {
    }

    /**
     * Leaves answer, answers and isAnswered unset; the caller fills them once the user replies.
     */
    public AnswerResponse(String questionId, AnswerType answerType) {
        this.questionId = questionId;
        this.answerType = answerType;
    }

    public String getAnswer() {
        return answer;
    }

    public AnswerType getAnswerType() {
        return answerType;
    }

    public List<String> getAnswers() {
        return answers;
    }

    public String getQuestionId() {
        return questionId;
    }

    public boolean isAnswered() {
        return isAnswered;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setAnswered(boolean answered) {
        isAnswered = answered;
    }

    /**
     * Stores the list reference given.
     */
    public void setAnswers(List<String> answers) {
        this.answers = answers;
    }
}
