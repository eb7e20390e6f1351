/*
 * Shows one pager page per entry of an image-path array. Each page is a freshly inflated banner
 * layout whose ImageView is filled by Picasso from SubCatSpecificDetailsScreen.imgUrl followed by
 * that path. The pager calls instantiateItem to build and attach a page and destroyItem to detach
 * it. isViewFromObject can compare by identity because the page view itself is returned as the
 * page's key object.
 */
package com.fenvorix.knowyourcity.Adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.fenvorix.knowyourcity.Activity.SubCatSpecificDetailsScreen;
import com.fenvorix.knowyourcity.Model.SubCatSpecificDetailsBannerModel;
import com.fenvorix.knowyourcity.R;
import com.squareup.picasso.Picasso;

import java.util.List;

public class SubCatSpecificDetailsBannerAdapter extends PagerAdapter {

    Context context;

    String[] imagesArray;

    LayoutInflater layoutInflater;

    public List<SubCatSpecificDetailsBannerModel> subCatSpecificDetailsBannerModelList;

    public SubCatSpecificDetailsBannerAdapter(Context context,  String[] imagesArra) {
        this.context = context;
        this.imagesArray = imagesArra;
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // The page count is the array length, so an empty array gives a pager with no pages.
        return imagesArray.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The key object is the inflated page view, cast to LinearLayout here and in destroyItem,
        // so the layout's root must be a LinearLayout or this cast throws.
        return (view == (LinearLayout) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = layoutInflater.inflate(R.layout.subcat_specific_details_banner_adapter, container, false);
        ImageView imageView = view.findViewById(R.id.imageView);

        Log.d("BannerAdapter","::::::"+imagesArray[position]+"******");

        // The URL is plain string concatenation, so imgUrl must already end with whatever
        // separator the stored paths need.
        Picasso.with(context)
                .load(SubCatSpecificDetailsScreen.imgUrl + imagesArray[position])
                .into(imageView);

        // The layout was inflated with attachToRoot false, so the page only appears once it is
        // added here.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((LinearLayout) object);
    }
}
