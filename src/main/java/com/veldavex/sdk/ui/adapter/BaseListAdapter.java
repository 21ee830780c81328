/*
 * Gives an Android list adapter both a full item list and a shown item list, with case-insensitive
 * substring filtering on toString(). setItems resets both lists. The Filter builds a new list from
 * the full one and swaps it in as the shown list, so getCount and getItem follow the filter while
 * the full list stays as it was. Subclasses still have to supply getView and getItemId.
 */
package com.veldavex.sdk.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.Filter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * List adapter over a list of items. getFilter() narrows the shown items to those whose
 * toString() contains the constraint, ignoring case; an empty constraint shows them all.
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {

    protected Context context;
    /**
     * The unfiltered items; every filter pass starts from this list.
     */
    private List<T> allItems = new ArrayList<>();
    /**
     * The items currently shown. It is the same list object as allItems until a filter publishes
     * its result.
     */
    private List<T> items = new ArrayList<>();
    private Filter filter;

    public BaseListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Replaces the items (a copy is kept) and shows all of them.
     */
    public void setItems(List<T> newItems) {
        allItems = new ArrayList<>(newItems);
        // Shows everything again. This drops any earlier filter result, and the last constraint is
        // not applied to the new items.
        items = allItems;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @SuppressWarnings("unchecked")
    protected <V extends View> V findViewById(View view, int id) {
        return (V) view.findViewById(id);
    }

    public Filter getFilter() {
        if (filter == null) {
            filter = new Filter() {
                @Override
                protected FilterResults performFiltering(CharSequence constraint) {
                    // performFiltering runs on the Filter's worker thread. The reference is read
                    // once here, so a setItems call made during the loop does not swap the list
                    // being iterated.
                    List<T> source = allItems;
                    List<T> result = new ArrayList<>();
                    // Locale.ROOT keeps lowercasing the same whatever the device language is. For
                    // example, the constraint "Ab" becomes "ab" and matches an item whose
                    // toString() is "Cab".
                    String query = constraint == null ? "" : constraint.toString().toLowerCase(Locale.ROOT);
                    for (T item : source) {
                        if (query.isEmpty() || String.valueOf(item).toLowerCase(Locale.ROOT).contains(query)) {
                            result.add(item);
                        }
                    }
                    FilterResults results = new FilterResults();
                    results.values = result;
                    results.count = result.size();
                    return results;
                }

                @Override
                @SuppressWarnings("unchecked")
                protected void publishResults(CharSequence constraint, FilterResults results) {
                    // publishResults runs on the UI thread, so the shown list is replaced there
                    // before the view is told to refresh.
                    items = (List<T>) results.values;
                    notifyDataSetChanged();
                }
            };
        }
        return filter;
    }
}
