package com.fenvorix.knowyourcity.Utilities;

import android.widget.Filter;

import com.fenvorix.knowyourcity.Adapter.SubCatWiseListAdapter;
import com.fenvorix.knowyourcity.Model.SubCatWiseListModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the items whose category name contains the typed text, ignoring case; empty text keeps
 * them all. The adapter gets a new list, so the full list given here stays intact.
 */
public class SubCatListFilter extends Filter {

    List<SubCatWiseListModel> filterList;
    SubCatWiseListAdapter adapter;

    public SubCatListFilter(List<SubCatWiseListModel> filterList, SubCatWiseListAdapter adapter) {
        this.filterList = filterList;
        this.adapter = adapter;
    }

    @Override
    protected FilterResults performFiltering(CharSequence constraint) {
        String search = constraint.toString().toLowerCase();
        List<SubCatWiseListModel> filteredList = new ArrayList<>();
        for (SubCatWiseListModel model : filterList) {
            if (model.getCategoryName().toLowerCase().contains(search)) {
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
        adapter.subCatWiseListModelList = (List<SubCatWiseListModel>) results.values;
        adapter.notifyDataSetChanged();
    }
}
