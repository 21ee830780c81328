/*
 * Looks up exListView and toolbar_title in source and stores them in FaqActivity's listView and
 * title fields, failing if either view is missing or of the wrong type. unbind nulls both fields
 * and can succeed only once.
 */
package telrerix.money.cash.ui.faq;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import telrerix.money.cash.R;

public class FaqActivity_ViewBinding<T extends FaqActivity> implements Unbinder {
  protected T target;

  public FaqActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.exListView, "field 'listView'", ExpandableListView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listView = null;
    target.title = null;

    this.target = null;
  }
}
