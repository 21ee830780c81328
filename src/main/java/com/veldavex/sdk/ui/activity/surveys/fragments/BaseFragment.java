package com.veldavex.sdk.ui.activity.surveys.fragments;

import android.support.v4.app.Fragment;

import com.veldavex.sdk.model.AnswerResponse;

/**
 * A screen showing one survey question.
 */
public abstract class BaseFragment extends Fragment {

    /**
     * The answer as the user has given it so far; isAnswered() tells whether it is complete.
     */
    public abstract AnswerResponse getAnswer();
}
