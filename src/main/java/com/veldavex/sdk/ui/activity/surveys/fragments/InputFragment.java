/*
 * Shows one question as an EditText and turns the typed text into an AnswerResponse. create puts
 * the question and a numeric flag into the arguments bundle. onCreateView rebuilds the question
 * and a fresh AnswerResponse from that bundle, and onViewCreated binds the views and sets the
 * keyboard type. getAnswer depends on both of those steps having run; it hides the keyboard and
 * stores the trimmed text.
 */
package com.veldavex.sdk.ui.activity.surveys.fragments;

import android.content.Context;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.veldavex.sdk.R;
import com.veldavex.sdk.model.AnswerResponse;
import com.veldavex.sdk.model.Questions;

public class InputFragment extends BaseFragment {

    public static String QUESTION_KEY = "input_question_key";
    public static String NUMERIC_TYPE_KEY = "input_question_key";
    private static final String QUESTION_OBJECT_KEY = "input_question_object_key";
    /**
     * This fragment's question, which onCreateView reads from the arguments bundle.
     */
    Questions question;
    private EditText editText;
    private AnswerResponse answer;

    /**
     * Data goes through setArguments instead of constructor parameters, so the framework can
     * restore it when it recreates the fragment.
     */
    public static InputFragment create(Questions question, boolean isNumeric) {
        InputFragment f = new InputFragment();
        Bundle args = new Bundle();

        args.putString(QUESTION_KEY, question.getQuestionText());
        args.putBoolean(NUMERIC_TYPE_KEY, isNumeric);
        args.putSerializable(QUESTION_OBJECT_KEY, question);
        f.setArguments(args);

        return f;
    }

    @Override
    public AnswerResponse getAnswer() {
        // Hides the soft keyboard from whichever view has focus; if nothing is focused, this step
        // is skipped.
        View view = getActivity().getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService (Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }

        String textAnswer = editText.getText().toString().trim();

        // The trimmed text is always stored, but answered is set to true only when it is
        // non-empty. For example, input of three spaces trims to "" and is not marked answered.
        answer.setAnswer(textAnswer);

        if(!textAnswer.isEmpty()){
            answer.setAnswered(true);
        }

        return answer;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        question = (Questions) getArguments().getSerializable(QUESTION_OBJECT_KEY);
        // A new AnswerResponse is created each time the view is created, keyed by the question's
        // id and type.
        answer = new AnswerResponse(question.getQuestionId(), question.getType());

        return inflater.inflate(R.layout.ot_input_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        boolean numericType = getArguments().getBoolean(NUMERIC_TYPE_KEY);
        TextView questionTxt = (TextView) view.findViewById(R.id.input_question_txt);
        editText = (EditText) view.findViewById(R.id.input_answer_edit);

        // Number-class input limits the soft keyboard to digits; otherwise a plain text keyboard
        // is used.
        if(numericType){
            editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        }else{
            editText.setInputType(InputType.TYPE_CLASS_TEXT);
        }

        questionTxt.setText(question.getQuestionText());
    }
}
