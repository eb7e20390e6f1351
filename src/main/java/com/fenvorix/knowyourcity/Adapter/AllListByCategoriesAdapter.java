/*
 * Lists category names and opens SubCatWiseListScreen for the tapped category, passing its id, its
 * name and AllListByCategoriesScreen.cityId. Filtering is handed to a CatListFilter that is built
 * once from filterList and this adapter. onBindViewHolder and getItemCount both read
 * allListByCategoriesModelList, so the rows on screen change only when that public field is
 * reassigned or changed and the adapter is notified.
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

import com.fenvorix.knowyourcity.Activity.AllListByCategoriesScreen;
import com.fenvorix.knowyourcity.Activity.SubCatWiseListScreen;
import com.fenvorix.knowyourcity.Model.AllListByCategoriesModel;
import com.fenvorix.knowyourcity.R;
import com.fenvorix.knowyourcity.Utilities.CatListFilter;

import java.util.List;

public class AllListByCategoriesAdapter extends RecyclerView.Adapter<AllListByCategoriesAdapter.MyViewHolder> implements Filterable {

    public List<AllListByCategoriesModel> allListByCategoriesModelList;
    private Context mContext;
    /**
     * Static handle to the most recently constructed adapter, overwritten each time.
     */
    public static AllListByCategoriesAdapter allListByCategoriesAdapter;
    CatListFilter filter;

    private List<AllListByCategoriesModel> filterList;


    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView catName;

        public MyViewHolder(View view) {
            super(view);

            catName = view.findViewById(R.id.Name);

        }
    }


    public AllListByCategoriesAdapter(Context mContext, List<AllListByCategoriesModel> allListByCategoriesModelList) {
        this.allListByCategoriesModelList = allListByCategoriesModelList;
        this.mContext = mContext;
        allListByCategoriesAdapter = this;

        // filterList is the very list given to the constructor, not a copy. If the public field is
        // later reassigned, filterList still points to the original list, and that original is
        // what the filter is built from.
        this.filterList = allListByCategoriesModelList;

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.all_cat_wise_adpater, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        final AllListByCategoriesModel allListByCategoriesModel = allListByCategoriesModelList.get(position);
        // Only the category name is shown. The id travels in the click intent.
        holder.catName.setText(allListByCategoriesModel.getCategory_name());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // mContext must be an Activity, or the cast when the activity is started throws
                // ClassCastException. The id, catName and cityId extras use the same keys
                // ImageAdapter uses to open this screen.
                Intent intent = new Intent(mContext, SubCatWiseListScreen.class);
                intent.putExtra("id", allListByCategoriesModel.getId());
                intent.putExtra("catName", allListByCategoriesModel.getCategory_name());
                intent.putExtra("cityId", AllListByCategoriesScreen.cityId);
                ((Activity) mContext).startActivity(intent);

            }
        });

    }


    @Override
    public Filter getFilter() {
        // The filter is created on the first call and then reused, so it keeps the filterList and
        // adapter it was given the first time.
        if (filter == null) {
            filter = new CatListFilter(filterList, this);
        }
        return filter;
    }

    @Override
    public int getItemCount() {
        // Counts the same list that onBindViewHolder reads, so bound positions stay in range
        // whichever list is assigned.
        return allListByCategoriesModelList.size();
    }
}
