/*
 * Shows one question as a column of checkboxes and collects every checked option into an
 * AnswerResponse. create stores the question in the arguments bundle. onCreateView restores it,
 * creates the AnswerResponse and saves the container, and onViewCreated binds the views and builds
 * one checkbox per option. getAnswer reads the checkboxes back by position, so it relies on the
 * order in which setAnswers added them.
 */
package com.veldavex.sdk.ui.activity.surveys.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veldavex.sdk.R;
import com.veldavex.sdk.model.AnswerResponse;
import com.veldavex.sdk.model.Questions;
import com.veldavex.sdk.utils.SizeUtility;

import java.util.ArrayList;
import java.util.List;

public class MultiSelectFragment extends BaseFragment {

    public static String QUESTION_KEY = "multi_question_key";
    private static final String QUESTION_OBJECT_KEY = "multi_question_object_key";
    /**
     * This fragment's question, which onCreateView reads from the arguments bundle.
     */
    Questions question;
    private LinearLayout linearLayout;
    private ViewGroup container;
    private AnswerResponse answer;

    public static MultiSelectFragment create(Questions question) {
        MultiSelectFragment f = new MultiSelectFragment();

        Bundle args = new Bundle();
        args.putString(QUESTION_KEY, question.getQuestionText());
        args.putSerializable(QUESTION_OBJECT_KEY, question);

        f.setArguments(args);

        return f;
    }

    /**
     * Adds one checkbox per answer option, in list order, so child i of linearLayout always stands
     * for option i; getAnswer depends on that match.
     */
    private void setAnswers(View view){
        LayoutInflater inflater = (LayoutInflater) getActivity().getApplicationContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // A 5dp top gap is converted to pixels for the screen density.
        int marginTop = SizeUtility.dipToPixels(getActivity(), 5);

        for (int i = 0; i < question.getAnswer().size(); i++) {

            // Inflated against the saved container so layout attributes resolve, but not attached
            // (false). It is added to linearLayout explicitly below.
            CheckBox btn = (CheckBox) inflater.inflate(R.layout.ot_checkbox, container, false);
            btn.setText(question.getAnswer().get(i).getAnswerText());

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);

            params.setMargins(0, marginTop, 0, 0);
            btn.setLayoutParams(params);

            linearLayout.addView(btn);
        }
    }

    @Override
    public AnswerResponse getAnswer() {

        List<String> answerList = new ArrayList<>();

        // Walks the checkboxes by index and collects the ids of the checked ones. For example,
        // with options A, B and C and only A and C checked, it returns [A's id, C's id].
        for (int i = 0; i < linearLayout.getChildCount(); i++) {
            CheckBox checkBox = (CheckBox) linearLayout.getChildAt(i);
            if (checkBox.isChecked()) {
                answerList.add(question.getAnswer().get(i).getAnswerId());
            }
        }

        answer.setAnswers(answerList);
        // With nothing checked, the empty list is still stored but answered is not set to true.
        if(answerList.size() > 0) answer.setAnswered(true);

        return answer;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        question = (Questions) getArguments().getSerializable(QUESTION_OBJECT_KEY);
        answer = new AnswerResponse(question.getQuestionId(), question.getType());
        // Kept so setAnswers can inflate its checkboxes against the same parent.
        this.container = container;

        return inflater.inflate(R.layout.ot_multiselect_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        linearLayout = (LinearLayout) view.findViewById(R.id.checkbox_layout);
        TextView questionTxt = (TextView) view.findViewById(R.id.multiselect_question_txt);

        questionTxt.setText(question.getQuestionText());

        // Must run after linearLayout and question are set, which the lines above and onCreateView
        // guarantee.
        setAnswers(view);
    }
}
