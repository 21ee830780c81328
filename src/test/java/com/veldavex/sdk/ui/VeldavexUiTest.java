/*
 * Hosts each question fragment in a real support activity under Robolectric and checks its views
 * and the AnswerResponse from getAnswer. It also checks the shared AnswersData list and the two
 * list adapters, including rows reused through convertView. The helpers build questions with
 * predictable ids, for example answer ids a0, a1 and question id qTEXT, and find views by resource
 * id.
 */
package com.veldavex.sdk.ui;

import static org.junit.Assert.*;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.veldavex.sdk.R;
import com.veldavex.sdk.model.Answer;
import com.veldavex.sdk.model.AnswerResponse;
import com.veldavex.sdk.model.Offer;
import com.veldavex.sdk.model.Questions;
import com.veldavex.sdk.model.Survey;
import com.veldavex.sdk.model.enums.AnswerType;
import com.veldavex.sdk.ui.activity.surveys.answer.AnswersData;
import com.veldavex.sdk.ui.activity.surveys.fragments.BaseFragment;
import com.veldavex.sdk.ui.activity.surveys.fragments.InputFragment;
import com.veldavex.sdk.ui.activity.surveys.fragments.MultiSelectFragment;
import com.veldavex.sdk.ui.activity.surveys.fragments.SwitchGroupFragment;
import com.veldavex.sdk.ui.adapter.NonIncentWallAdapter;
import com.veldavex.sdk.ui.adapter.SurveyWallAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class VeldavexUiTest {

    /**
     * Serves as the parent view group that the adapters' getView inflates rows against.
     */
    private final ViewGroup parent = new FrameLayout(RuntimeEnvironment.getApplication());

    /**
     * Answer ids are "a" plus the index and the question id is "q" plus the enum name. The type is
     * passed both as its value and through setType.
     */
    private static Questions question(AnswerType type, String... texts) {
        Answer[] answers = new Answer[texts.length];
        for (int i = 0; i < texts.length; i++) answers[i] = new Answer("a" + i, texts[i]);
        Questions q = new Questions("q" + type, "Question?", type.getValue(), Arrays.asList(answers));
        q.setType(type);
        return q;
    }

    /** Shows the fragment in a support FragmentActivity and returns its view. */
    private static View host(Fragment fragment) {
        // setup() drives the activity through its lifecycle, and commitNow adds the fragment at
        // once, so getView() is already non-null on return.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment.getView();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static CompoundButton button(View view, int group, int i) {
        // Returns the i-th child of the given group. The test expects every child to be a checkbox
        // or radio button.
        return (CompoundButton) ((ViewGroup) view.findViewById(group)).getChildAt(i);
    }

    // The input fragment shows its question, text or number keyboard, and gives the trimmed text, answered when not blank.
    @Test
    public void inputFragmentGivesTypedAnswer() {
        InputFragment fragment = InputFragment.create(question(AnswerType.TEXT), false);
        View view = host(fragment);
        assertEquals("Question?", text(view, R.id.input_question_txt));
        EditText edit = (EditText) view.findViewById(R.id.input_answer_edit);
        assertEquals(InputType.TYPE_CLASS_TEXT, edit.getInputType());
        edit.setText("   ");
        // Text made only of spaces does not count as answered.
        assertFalse(fragment.getAnswer().isAnswered());
        edit.setText(" Cats ");
        AnswerResponse answer = fragment.getAnswer();
        assertTrue(answer.isAnswered());
        // The answer is trimmed, so " Cats " gives Cats, tagged with the question's id and type.
        assertEquals("qTEXT Cats TEXT", answer.getQuestionId() + " " + answer.getAnswer() + " " + answer.getAnswerType());
        view = host(InputFragment.create(question(AnswerType.NUMERIC), true));
        // A NUMERIC question gets a number keyboard instead of plain text.
        assertEquals(InputType.TYPE_CLASS_NUMBER, ((EditText) view.findViewById(R.id.input_answer_edit)).getInputType());
    }

    // One checkbox per answer; the checked answer ids, in order, make the answer.
    @Test
    public void multiSelectGivesCheckedIds() {
        MultiSelectFragment fragment = MultiSelectFragment.create(question(AnswerType.MULTI_PUNCH, "Phone", "Tablet", "Laptop"));
        View view = host(fragment);
        assertEquals("Question?", text(view, R.id.multiselect_question_txt));
        // There is one checkbox per answer, in the order of the answers.
        assertEquals(3, ((ViewGroup) view.findViewById(R.id.checkbox_layout)).getChildCount());
        assertEquals("Tablet", button(view, R.id.checkbox_layout, 1).getText().toString());
        assertFalse(fragment.getAnswer().isAnswered());
        button(view, R.id.checkbox_layout, 2).setChecked(true);
        button(view, R.id.checkbox_layout, 0).setChecked(true);
        assertTrue(fragment.getAnswer().isAnswered());
        // Boxes are checked in the order 2, then 0, but the ids come back in view order, a0 then
        // a2.
        assertEquals(Arrays.asList("a0", "a2"), fragment.getAnswer().getAnswers());
    }

    // Radios with the first checked, so an answer is given at once; AnswersData holds answers.
    @Test
    public void switchGroupChecksFirstAndGivesSelectedId() {
        SwitchGroupFragment fragment = SwitchGroupFragment.create(question(AnswerType.SINGLE_PUNCH, "Daily", "Weekly", "Rarely"));
        View view = host(fragment);
        assertEquals("Question?", text(view, R.id.switch_question_txt));
        assertEquals("Rarely", button(view, R.id.radio_group, 2).getText().toString());
        AnswerResponse first = fragment.getAnswer();
        // The first radio is checked when the view is built, so the question counts as answered
        // before any tap.
        assertTrue(first.isAnswered());
        assertEquals("a0", first.getAnswer());
        button(view, R.id.radio_group, 2).setChecked(true);
        // Checking the third radio unchecks the first, so exactly one id is selected at a time.
        assertFalse(button(view, R.id.radio_group, 0).isChecked());
        assertEquals("a2", fragment.getAnswer().getAnswer());

        // AnswersData is a singleton shared by all tests, so it is cleared before its contents are
        // checked.
        AnswersData.getInstance().clear();
        AnswersData.getInstance().add(first);
        assertEquals(List.of(first), AnswersData.getInstance().getAnswerList());
    }

    // Question fragments made before their views each show and answer their own question.
    @Test
    public void fragmentsMadeAheadKeepTheirQuestions() {
        // Three fragments are created before any is shown. Each then has its view built and is
        // read back in turn.
        BaseFragment[] made = {InputFragment.create(question(AnswerType.TEXT), false),
                MultiSelectFragment.create(question(AnswerType.MULTI_PUNCH, "Phone")),
                SwitchGroupFragment.create(question(AnswerType.SINGLE_PUNCH, "Daily"))};
        // More create calls with other questions come before any view exists. If create left its
        // question in shared state, the earlier fragments would show these instead.
        InputFragment.create(question(AnswerType.NUMERIC), true);
        MultiSelectFragment.create(question(AnswerType.NUMERIC, "Never"));
        SwitchGroupFragment.create(question(AnswerType.NUMERIC, "Never"));
        String ids = "";
        for (BaseFragment fragment : made) {
            host(fragment);
            ids += fragment.getAnswer().getQuestionId() + " ";
        }
        // Each fragment reports its own question's id, in creation order.
        assertEquals("qTEXT qMULTI_PUNCH qSINGLE_PUNCH ", ids);
    }

    // Survey rows show name and description (HTML rendered), payout and currency; a tap reports the row's survey, recycled rows too.
    @Test
    public void surveyWallAdapterFillsRowsAndReportsTaps() {
        AtomicReference<Survey> tapped = new AtomicReference<>();
        SurveyWallAdapter adapter = new SurveyWallAdapter(RuntimeEnvironment.getApplication(), tapped::set);
        // From the assertions below, the arguments are description, offer id, name, payout and
        // icon.
        Survey daily = new Survey("About your <b>day</b>", "101", "Daily", "150", "");
        Survey poll = new Survey("One question", "102", "Poll", "50", "");
        adapter.setCurrencyName("Coins");
        adapter.setItems(Arrays.asList(daily, poll));
        View row = adapter.getView(0, null, parent);
        // The description is rendered from HTML, so the <b> tag is dropped and only its text
        // remains.
        assertEquals("Daily|About your day|150|Coins", text(row, R.id.name) + "|" + text(row, R.id.description)
                + "|" + text(row, R.id.amount) + "|" + text(row, R.id.currency_name));
        row.performClick();
        assertSame(daily, tapped.get());
        // Passing a row back as convertView reuses that same view and refills it for position 1.
        assertSame(row, adapter.getView(1, row, parent));
        assertEquals("Poll|50", text(row, R.id.name) + "|" + text(row, R.id.amount));
        row.performClick();
        // After reuse a tap reports poll, so the click handler follows the row's current item and
        // not the one it was first bound to.
        assertSame(poll, tapped.get());
    }

    // Offer rows show name and call to action (HTML rendered); a tap reports the row's offer, recycled rows too.
    @Test
    public void nonIncentWallAdapterFillsRowsAndReportsTaps() {
        AtomicReference<Offer> tapped = new AtomicReference<>();
        NonIncentWallAdapter adapter = new NonIncentWallAdapter(RuntimeEnvironment.getApplication(), tapped::set);
        // The first argument is rendered from HTML as the row name, and the second is the call to
        // action shown as the description.
        Offer game = new Offer("Play <i>Game</i>", "Install now", "");
        Offer app = new Offer("App", "Open it", "");
        adapter.setItems(Arrays.asList(game, app));
        // Position 1 is built first, and a reused row then shows position 0.
        View row = adapter.getView(1, null, parent);
        assertEquals("App|Open it", text(row, R.id.name) + "|" + text(row, R.id.description));
        row.performClick();
        assertSame(app, tapped.get());
        assertSame(row, adapter.getView(0, row, parent));
        // The <i> tag is removed, leaving Play Game.
        assertEquals("Play Game|Install now", text(row, R.id.name) + "|" + text(row, R.id.description));
        row.performClick();
        assertSame(game, tapped.get());
    }
}
