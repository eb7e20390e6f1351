/*
 * Lists business entries with firm name, firm address, category and a photo, and opens
 * SubCatSpecificDetailsScreen for the tapped entry, passing its business owner id. Real photos
 * load through Picasso and the fallback picture through Glide, so both libraries can target the
 * same recycled ImageView. Filtering is handed to a SubCatDetailListFilter that is created once
 * from filterList and this adapter. onBindViewHolder and getItemCount both read
 * subCatDetailsListModelList, so rows change only when that public field is reassigned or changed
 * and the adapter is notified.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.fenvorix.knowyourcity.Activity.SubCatDetailsListScreen;
import com.fenvorix.knowyourcity.Activity.SubCatSpecificDetailsScreen;
import com.fenvorix.knowyourcity.Model.SubCatDetailsListModel;
import com.fenvorix.knowyourcity.R;
import com.fenvorix.knowyourcity.Utilities.SubCatDetailListFilter;
import com.squareup.picasso.Picasso;

import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

public class SubCatDetailsListAdapter extends RecyclerView.Adapter<SubCatDetailsListAdapter.MyViewHolder> implements Filterable {

    public List<SubCatDetailsListModel> subCatDetailsListModelList;
    private Context mContext;
    /**
     * Static handle to the most recently constructed adapter, overwritten each time.
     */
    public static SubCatDetailsListAdapter subCatDetailsListAdapter;
    SubCatDetailListFilter filter;

    /**
     * Keeps pointing at the constructor's list even if subCatDetailsListModelList is reassigned
     * later.
     */
    private List<SubCatDetailsListModel> filterList;


    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView catName, mobile, cat;
        public ImageView img;

        public MyViewHolder(View view) {
            super(view);

            catName = view.findViewById(R.id.Name);
            mobile = view.findViewById(R.id.mobile);
            cat = view.findViewById(R.id.cat);
            img = view.findViewById(R.id.img);


        }
    }


    public SubCatDetailsListAdapter(Context mContext, List<SubCatDetailsListModel> subCatDetailsListModelList) {
        this.subCatDetailsListModelList = subCatDetailsListModelList;
        this.mContext = mContext;
        subCatDetailsListAdapter = this;

        // filterList is the same list object as subCatDetailsListModelList at construction, not a
        // copy. The filter is built from it.
        this.filterList = subCatDetailsListModelList;

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.sub_cat_wise_adpater, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // The public list is read at bind time, so whatever list is currently assigned is what the
        // rows show.
        final SubCatDetailsListModel subCatDetailsListModel = subCatDetailsListModelList.get(position);
        holder.catName.setText(subCatDetailsListModel.getFirmName());
        // The view named mobile shows the firm address, not a phone number.
        holder.mobile.setText(subCatDetailsListModel.getFirmAddress());
        // Adds a fixed label, so a category "Hotel" shows as "Category : Hotel".
        holder.cat.setText("Category : " + subCatDetailsListModel.getCategory());


        // A null or empty photo shows the default picture through Glide. Otherwise the URL is
        // SubCatDetailsListScreen.imgUrl followed by the photo file name. A recycled row may still
        // wait for the other library's load, which is cancelled first.
        if (subCatDetailsListModel.getPhoto() != null && !subCatDetailsListModel.getPhoto().isEmpty()) {
            if (!subCatDetailsListModel.getPhoto().isEmpty()) {
                Glide.with(mContext).clear(holder.img);
                Picasso.with(mContext)
                        .load(SubCatDetailsListScreen.imgUrl + subCatDetailsListModel.getPhoto())
                        .into(holder.img);
            }
        } else {
            // No photo: show the default profile picture cropped to a circle
            Picasso.with(mContext).cancelRequest(holder.img);
            Glide.with(mContext).load(R.drawable.profile_pic)
                    .apply(RequestOptions.bitmapTransform(new CropCircleTransformation()))
                    .into(holder.img);
        }

        // The listener is replaced on every bind, capturing the final model, so a recycled row
        // opens its current entry.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // mContext must be an Activity for the cast when the activity is started. The
                // businessOwnerId key is the same one AdBannerAdapter uses to open this screen.
                Intent intent = new Intent(mContext, SubCatSpecificDetailsScreen.class);
                intent.putExtra("businessOwnerId", subCatDetailsListModel.getBusinessOwnerId());
                ((Activity) mContext).startActivity(intent);
            }
        });

    }


    @Override
    public Filter getFilter() {
        // Created on the first call, and later calls return this same filter, still bound to the
        // original filterList.
        if (filter == null) {
            filter = new SubCatDetailListFilter(filterList, this);
        }
        return filter;
    }

    @Override
    public int getItemCount() {
        // Counts the same list that onBindViewHolder reads, so every bound position is in range.
        return subCatDetailsListModelList.size();
    }
}
