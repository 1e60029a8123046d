/*
 * A small stand-in written for this project for the "endless" list adapter library, which no
 * package registry serves. It has only the members the app calls or overrides.
 */
package com.commonsware.cwac.endless;

import android.content.Context;
import android.database.DataSetObserver;
import android.os.AsyncTask;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;

/**
 * Wraps a ListAdapter and shows a pending row after its rows. When the pending row is shown,
 * cacheInBackground runs off the UI thread; if it returns true, appendCachedData runs on the UI
 * thread and the pending row is shown again. If it returns false or throws, the pending row goes
 * away for good.
 */
public abstract class EndlessAdapter extends BaseAdapter {

    private Context context;
    private ListAdapter wrapped;
    private int pendingResource;
    private View pendingView;
    private boolean keepOnAppending = true;
    private boolean isLoading = false;

    public EndlessAdapter(Context context, ListAdapter wrapped, int pendingResource) {
        this.context = context;
        this.wrapped = wrapped;
        this.pendingResource = pendingResource;
        wrapped.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onInvalidated() {
                notifyDataSetInvalidated();
            }
        });
    }

    /**
     * Called off the UI thread. Returns true if there is more data to append.
     */
    protected abstract boolean cacheInBackground() throws Exception;

    /**
     * Called on the UI thread after cacheInBackground returned true.
     */
    protected abstract void appendCachedData();

    protected ListAdapter getWrappedAdapter() {
        return wrapped;
    }

    @Override
    public int getCount() {
        if (keepOnAppending) {
            return wrapped.getCount() + 1;
        }
        return wrapped.getCount();
    }

    @Override
    public Object getItem(int position) {
        if (position >= wrapped.getCount()) {
            return null;
        }
        return wrapped.getItem(position);
    }

    @Override
    public long getItemId(int position) {
        if (position >= wrapped.getCount()) {
            return -1;
        }
        return wrapped.getItemId(position);
    }

    @Override
    public boolean hasStableIds() {
        return wrapped.hasStableIds();
    }

    @Override
    public int getViewTypeCount() {
        return wrapped.getViewTypeCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (position == wrapped.getCount()) {
            return IGNORE_ITEM_VIEW_TYPE;
        }
        return wrapped.getItemViewType(position);
    }

    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    @Override
    public boolean isEnabled(int position) {
        if (position >= wrapped.getCount()) {
            return false;
        }
        return wrapped.isEnabled(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (position == wrapped.getCount() && keepOnAppending) {
            if (pendingView == null) {
                pendingView = LayoutInflater.from(context).inflate(pendingResource, parent, false);
            }
            if (!isLoading) {
                isLoading = true;
                new AppendTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
            return pendingView;
        }
        return wrapped.getView(position, convertView, parent);
    }

    private class AppendTask extends AsyncTask<Void, Void, Boolean> {
        @Override
        protected Boolean doInBackground(Void... params) {
            try {
                return cacheInBackground();
            } catch (Exception e) {
                Log.e("EndlessAdapter", "Exception in cacheInBackground()", e);
                return false;
            }
        }

        @Override
        protected void onPostExecute(Boolean more) {
            if (more) {
                appendCachedData();
            } else {
                keepOnAppending = false;
            }
            isLoading = false;
            notifyDataSetChanged();
        }
    }
}
