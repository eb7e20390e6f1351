package com.fenvorix.knowyourcity.Utilities;

import android.widget.Filter;

import com.fenvorix.knowyourcity.Adapter.SubCatDetailsListAdapter;
import com.fenvorix.knowyourcity.Model.SubCatDetailsListModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the items whose firm name contains the typed text, ignoring case; empty text keeps
 * them all. The adapter gets a new list, so the full list given here stays intact.
 */
public class SubCatDetailListFilter extends Filter {

    List<SubCatDetailsListModel> filterList;
    SubCatDetailsListAdapter adapter;

    public SubCatDetailListFilter(List<SubCatDetailsListModel> filterList, SubCatDetailsListAdapter adapter) {
        this.filterList = filterList;
        this.adapter = adapter;
    }

    @Override
    protected FilterResults performFiltering(CharSequence constraint) {
        String search = constraint.toString().toLowerCase();
        List<SubCatDetailsListModel> filteredList = new ArrayList<>();
        for (SubCatDetailsListModel model : filterList) {
            if (model.getFirmName().toLowerCase().contains(search)) {
                filteredList.add(model);
            }
        }
        FilterResults results = new FilterResults();
        results.count = filteredList.size();
        results.values = filteredList;
        return results;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void publishResults(CharSequence constraint, FilterResults results) {
        adapter.subCatDetailsListModelList = (List<SubCatDetailsListModel>) results.values;
        adapter.notifyDataSetChanged();
    }
}
