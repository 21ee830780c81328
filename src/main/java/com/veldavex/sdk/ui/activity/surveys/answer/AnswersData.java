/*
 * Keeps one process-wide list of AnswerResponse objects behind a lazily created instance. Callers
 * append with add and empty it with clear, and getAnswerList returns the live list itself rather
 * than a copy.
 */
package com.veldavex.sdk.ui.activity.surveys.answer;

import com.veldavex.sdk.model.AnswerResponse;

import java.util.ArrayList;
import java.util.List;

public class AnswersData {

    private static AnswersData instance = null;
    private List<AnswerResponse> answerList = new ArrayList();

    protected AnswersData() {
    }

    public static AnswersData getInstance() {
        if(instance == null) {
            instance = new AnswersData();
        }
        return instance;
    }

    public void add(AnswerResponse a){
        answerList.add(a);
    }

    public void clear(){
        answerList.clear();
    }

    public List<AnswerResponse> getAnswerList(){
        return answerList;
    }
}
