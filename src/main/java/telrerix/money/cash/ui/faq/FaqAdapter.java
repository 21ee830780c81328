/*
 * Expandable list adapter in which a group position indexes both the outer data list and the
 * faq_title string array, and each child is one string of that group's inner list. Group rows and
 * child rows both use built-in platform layouts and set their text1 TextView through one helper,
 * which reuses convertView when one is given.
 */
package telrerix.money.cash.ui.faq;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import telrerix.money.cash.R;

/**
 * One group per FAQ entry, titled from faq_title, expanding to that entry's texts.
 */
public class FaqAdapter extends BaseExpandableListAdapter {

  private final Context context;
  private final ArrayList<ArrayList<String>> data;
  private final String[] titles;

  public FaqAdapter(Context context, ArrayList<ArrayList<String>> data) {
    this.context = context;
    this.data = data;
    // The title array needs at least data.size() entries. getGroup indexes it by group position,
    // so a shorter array throws ArrayIndexOutOfBoundsException when that group is drawn.
    titles = context.getResources().getStringArray(R.array.faq_title);
  }

  @Override public int getGroupCount() {
    return data.size();
  }

  @Override public int getChildrenCount(int groupPosition) {
    return data.get(groupPosition).size();
  }

  @Override public Object getGroup(int groupPosition) {
    return titles[groupPosition];
  }

  @Override public Object getChild(int groupPosition, int childPosition) {
    return data.get(groupPosition).get(childPosition);
  }

  /**
   * Ids are just positions, and hasStableIds returning false tells the list not to rely on them
   * across data changes.
   */
  @Override public long getGroupId(int groupPosition) {
    return groupPosition;
  }

  @Override public long getChildId(int groupPosition, int childPosition) {
    return childPosition;
  }

  @Override public boolean hasStableIds() {
    return false;
  }

  @Override public View getGroupView(int groupPosition, boolean isExpanded, View convertView,
      ViewGroup parent) {
    return text(convertView, parent, android.R.layout.simple_expandable_list_item_1,
        (String) getGroup(groupPosition));
  }

  @Override public View getChildView(int groupPosition, int childPosition, boolean isLastChild,
      View convertView, ViewGroup parent) {
    return text(convertView, parent, android.R.layout.simple_list_item_1,
        (String) getChild(groupPosition, childPosition));
  }

  /**
   * Child rows are plain text that cannot be selected.
   */
  @Override public boolean isChildSelectable(int groupPosition, int childPosition) {
    return false;
  }

  /**
   * Inflates a row only when there is nothing to recycle. Both layouts contain android.R.id.text1,
   * so a recycled row of either kind can have its text set here.
   */
  private View text(View convertView, ViewGroup parent, int layout, String text) {
    if (convertView == null) {
      convertView = LayoutInflater.from(context).inflate(layout, parent, false);
    }
    ((TextView) convertView.findViewById(android.R.id.text1)).setText(text);
    return convertView;
  }
}
