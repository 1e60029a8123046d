/*
 * Fills a list with a single fixed row reading "No result yet.", built from Android's stock
 * one-line layout. A row the list passes back is reused.
 */
package mobiledev.g1userapp.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * A list of one row saying there is nothing to show yet.
 */
public class NoResultAdapter extends BaseAdapter {

    private Context context;

    public NoResultAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        // Always one row, whatever the data, so the list is never empty.
        return 1;
    }

    @Override
    public Object getItem(int i) {
        // The position itself; no data backs the row.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;
        if (v == null) {
            // Inflated against parent without attaching, since the list adds the row itself.
            v = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        ((TextView) v.findViewById(android.R.id.text1)).setText("No result yet.");
        return v;
    }
}
