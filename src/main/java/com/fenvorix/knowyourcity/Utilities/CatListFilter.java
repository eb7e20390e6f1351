package com.fenvorix.knowyourcity.Utilities;

import android.widget.Filter;

import com.fenvorix.knowyourcity.Adapter.AllListByCategoriesAdapter;
import com.fenvorix.knowyourcity.Model.AllListByCategoriesModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the items whose category name contains the typed text, ignoring case; empty text keeps
 * them all. The adapter gets a new list, so the full list given here stays intact.
 */
public class CatListFilter extends Filter {

    List<AllListByCategoriesModel> filterList;
    AllListByCategoriesAdapter adapter;

    public CatListFilter(List<AllListByCategoriesModel> filterList, AllListByCategoriesAdapter adapter) {
        this.filterList = filterList;
        this.adapter = adapter;
    }

    @Override
    protected FilterResults performFiltering(CharSequence constraint) {
        String search = constraint.toString().toLowerCase();
        List<AllListByCategoriesModel> filteredList = new ArrayList<>();
        for (AllListByCategoriesModel model : filterList) {
            if (model.getCategory_name().toLowerCase().contains(search)) {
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
        adapter.allListByCategoriesModelList = (List<AllListByCategoriesModel>) results.values;
        adapter.notifyDataSetChanged();
    }
}
