/*
 * Shows FAQ entries in an expandable list. onCreate installs the toolbar with an up arrow and the
 * heading "FAQ", then makes each faq_body string the only child of its own group and hands the
 * nested list to FaqAdapter. Selecting home closes the activity.
 */
package telrerix.money.cash.ui.faq;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.BindView;

import java.util.ArrayList;

import telrerix.money.cash.R;
import telrerix.money.cash.ui.BaseActivity;

public class FaqActivity extends BaseActivity {

  @BindView(R.id.exListView)
  ExpandableListView listView;

  @BindView(R.id.toolbar_title)
  TextView title;


  @Override protected int getContentView() {
    return R.layout.activity_faq;
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
    setSupportActionBar(toolbar);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    // Blanks the action bar's own title, so that only the toolbar_title text shows.
    setTitle("");
    title.setText("FAQ");

    String[] bodies = getResources().getStringArray(R.array.faq_body);
    ArrayList<ArrayList<String>> data = new ArrayList<>();

    // Builds one group per body in array order, so three bodies give three one-string groups. An
    // empty array gives an empty data list.
    for (String body : bodies) {
      ArrayList<String> child = new ArrayList<>();
      child.add(body);
      data.add(child);
    }

    FaqAdapter adapter = new FaqAdapter(getApplicationContext(), data);
    listView.setAdapter(adapter);
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
      finish();
    }

    return super.onOptionsItemSelected(item);
  }
}
