/*
 * Shows a list of price rates. newInstance stores a title in the arguments, and onCreateView binds
 * a PricingListAdapter to the fragment's own list. setPricingArrayList replaces that list's
 * contents in place, so rates given before the view exists show once it is built.
 */
package mobiledev.g1userapp.ui.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import java.util.ArrayList;

import mobiledev.g1userapp.R;
import mobiledev.g1userapp.domain.models.trip.Pricing;
import mobiledev.g1userapp.ui.adapters.PricingListAdapter;

/**
 * Lists the price rates through PricingListAdapter.
 */
public class FragmentPricingList extends Fragment {
    private static final String ARG_TITLE = "title";

    /**
     * The one list the adapter reads; it is cleared and refilled, never replaced.
     */
    private ArrayList<Pricing> pricingArrayList = new ArrayList<>();
    private PricingListAdapter pricingListAdapter;

    /**
     * The title is stored under ARG_TITLE; nothing here reads it back.
     */
    public static FragmentPricingList newInstance(String title) {
        FragmentPricingList fragment = new FragmentPricingList();
        Bundle args = new Bundle();
        args.putString(ARG_TITLE, title);
        fragment.setArguments(args);
        return fragment;
    }

    public FragmentPricingList() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pricing_list, container, false);
        ListView lstPricingList = (ListView) view.findViewById(R.id.pricing_list_listview);
        // Each new view gets a fresh adapter over the same list, so data set earlier is kept.
        pricingListAdapter = new PricingListAdapter(view.getContext(), pricingArrayList);
        lstPricingList.setAdapter(pricingListAdapter);
        return view;
    }

    /**
     * Shows the given price rates in place of the ones listed.
     */
    public void setPricingArrayList(ArrayList<Pricing> list) {
        pricingArrayList.clear();
        pricingArrayList.addAll(list);
        // Before onCreateView the adapter is null, so only the list is filled.
        if (pricingListAdapter != null) {
            pricingListAdapter.notifyDataSetChanged();
        }
    }
}
