/*
 * Lists sub-category names in a RecyclerView. Tapping a row opens SubCatDetailsListScreen with the
 * row's name and id, the city id read from SubCatWiseListScreen's static field, and type
 * "notHome". Search goes through getFilter, which lazily builds one SubCatListFilter from the
 * construction-time list and this adapter. Each new adapter also stores itself in a static field,
 * so the last one built can be reached from other classes.
 */
package com.fenvorix.knowyourcity.Adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.fenvorix.knowyourcity.Activity.SubCatDetailsListScreen;
import com.fenvorix.knowyourcity.Activity.SubCatWiseListScreen;
import com.fenvorix.knowyourcity.Model.SubCatWiseListModel;
import com.fenvorix.knowyourcity.R;
import com.fenvorix.knowyourcity.Utilities.SubCatListFilter;

import java.util.List;

public class SubCatWiseListAdapter extends RecyclerView.Adapter<SubCatWiseListAdapter.MyViewHolder> implements Filterable {

    public List<SubCatWiseListModel> subCatWiseListModelList;
    private Context mContext;

    SubCatListFilter filter;

    private List<SubCatWiseListModel> filterList;

    /**
     * Holds the most recently constructed adapter, and with it that adapter's context, until
     * another instance replaces it.
     */
    public static SubCatWiseListAdapter subCatWiseListAdapter = null;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView catName;

        public MyViewHolder(View view) {
            super(view);

            // Looks up the Name view in the home_cat_wise_adpater layout inflated in
            // onCreateViewHolder.
            catName = view.findViewById(R.id.Name);
        }
    }


    public SubCatWiseListAdapter(Context mContext, List<SubCatWiseListModel> subCatWiseListModelList) {
        this.subCatWiseListModelList = subCatWiseListModelList;
        this.mContext = mContext;
        subCatWiseListAdapter = SubCatWiseListAdapter.this;
        // list handed to the filter as its source
        this.filterList = subCatWiseListModelList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.home_cat_wise_adpater, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // The click listener captures this model, so a tap sends the data of the row as it was
        // when bound.
        final SubCatWiseListModel subCatWiseListModel = subCatWiseListModelList.get(position);

        holder.catName.setText(subCatWiseListModel.getCategoryName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // mContext is cast to Activity to start the screen, so this adapter must be built
                // with an Activity context.
                Intent intent = new Intent(mContext, SubCatDetailsListScreen.class);
                intent.putExtra("subCat", subCatWiseListModel.getCategoryName());
                intent.putExtra("catId", subCatWiseListModel.getId());
                // The city id is whatever SubCatWiseListScreen.cityId holds when the tap happens,
                // not a per-row value.
                intent.putExtra("cityId", SubCatWiseListScreen.cityId);
                intent.putExtra("type", "notHome");
                ((Activity) mContext).startActivity(intent);
            }
        });
    }

    public Filter getFilter() {
        // The filter is built once, so later calls return the same filter bound to the list given
        // at construction, even if subCatWiseListModelList is replaced afterwards.
        if (filter == null) {
            filter = new SubCatListFilter(filterList, this);
        }

        return filter;
    }

    @Override
    public int getItemCount() {
        // The row count follows subCatWiseListModelList, not filterList.
        return subCatWiseListModelList.size();
    }
}
