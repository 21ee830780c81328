/*
 * Shows one single-choice question as a RadioGroup and reports the selected option's id in an
 * AnswerResponse. create stores the question in the arguments bundle. onCreateView restores it and
 * creates the AnswerResponse, and onViewCreated fills the group through setAnswers. getAnswer maps
 * the checked button's position back to the option list, so buttons must stay in the same order as
 * the options.
 */
package com.veldavex.sdk.ui.activity.surveys.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.veldavex.sdk.R;
import com.veldavex.sdk.model.AnswerResponse;
import com.veldavex.sdk.model.Questions;
import com.veldavex.sdk.utils.SizeUtility;

public class SwitchGroupFragment extends BaseFragment {

    public static String QUESTION_KEY = "switch_question_key";
    private static final String QUESTION_OBJECT_KEY = "switch_question_object_key";
    /**
     * This fragment's question, which onCreateView reads from the arguments bundle.
     */
    Questions question;
    private ViewGroup container;
    private AnswerResponse answer;
    private RadioGroup radioGroup;

    public static SwitchGroupFragment create(Questions question) {
        SwitchGroupFragment f = new SwitchGroupFragment();

        Bundle args = new Bundle();
        args.putString(QUESTION_KEY, question.getQuestionText());
        args.putSerializable(QUESTION_OBJECT_KEY, question);

        f.setArguments(args);

        return f;
    }

    private void setAnswers(View view){
        int marginTop = SizeUtility.dipToPixels(getActivity(), 5);
        // The group is looked up here because setAnswers is the first code that needs it;
        // getAnswer uses it afterwards.
        radioGroup = (RadioGroup) view.findViewById(R.id.radio_group);

        LayoutInflater inflater = (LayoutInflater) getActivity().getApplicationContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        for (int i = 0; i < question.getAnswer().size(); i++) {

            // Inflated without attaching, then added to the group with RadioGroup.LayoutParams
            // that carry a 5dp top margin.
            RadioButton btn = (RadioButton) inflater.inflate(R.layout.ot_radio_button, container, false);
            btn.setText(question.getAnswer().get(i).getAnswerText());

            RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(
                    RadioGroup.LayoutParams.WRAP_CONTENT,
                    RadioGroup.LayoutParams.WRAP_CONTENT);

            params.setMargins(0, marginTop, 0, 0);
            btn.setLayoutParams(params);

            radioGroup.addView(btn);
        }

        // The first option is checked from the start, so the group always has a selection.
        RadioButton radioButton = (RadioButton) radioGroup.getChildAt(0);
        radioButton.setChecked(true);
    }

    @Override
    public AnswerResponse getAnswer() {

        // Finds the checked button by index and records the id of the option at that position. For
        // example, checking the third button stores the id of the third option.
        for (int i = 0; i < radioGroup.getChildCount(); i++) {
            RadioButton radioButton = (RadioButton) radioGroup.getChildAt(i);
            if (radioButton.isChecked()) {
                answer.setAnswer(question.getAnswer().get(i).getAnswerId());
            }
        }

        // Always marked answered, because setAnswers preselects the first option and a radio group
        // cannot be left empty by the user.
        answer.setAnswered(true);

        return answer;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        question = (Questions) getArguments().getSerializable(QUESTION_OBJECT_KEY);
        answer = new AnswerResponse(question.getQuestionId(), question.getType());
        // Saved so setAnswers can inflate buttons against this parent.
        this.container = container;

        return inflater.inflate(R.layout.ot_switch_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        TextView questionTxt = (TextView) view.findViewById(R.id.switch_question_txt);

        questionTxt.setText(question.getQuestionText());

        setAnswers(view);
    }
}
