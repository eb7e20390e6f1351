/*
 * Supplies one page per banner model to a ViewPager through PagerAdapter. Each page shows the
 * banner image loaded by Picasso and, when tapped, opens SubCatSpecificDetailsScreen for that
 * banner's user. instantiateItem adds each page to the container and destroyItem removes it. The
 * page view itself is the key object the pager tracks, and isViewFromObject matches it by
 * identity.
 */
package com.fenvorix.knowyourcity.Adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.fenvorix.knowyourcity.Activity.HomeScreen;
import com.fenvorix.knowyourcity.Activity.SubCatSpecificDetailsScreen;
import com.fenvorix.knowyourcity.Model.HomeBannerModel;
import com.fenvorix.knowyourcity.R;
import com.fenvorix.knowyourcity.Utilities.Constants;
import com.squareup.picasso.Picasso;

import java.util.List;

public class AdBannerAdapter extends PagerAdapter {

    Context context;
    LayoutInflater layoutInflater;
    int[] images;
    public List<HomeBannerModel> homeBannerModelList;

    public AdBannerAdapter(Context context, List<HomeBannerModel> homeBannerModelList) {
        this.context = context;
        this.homeBannerModelList=homeBannerModelList;
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return homeBannerModelList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // The object returned by instantiateItem must be a LinearLayout, so the root of
        // add_banner_adapter has to be one or this cast throws ClassCastException.
        return view == ((LinearLayout) o);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        final HomeBannerModel homeBannerModel = homeBannerModelList.get(position);

        // Inflated with attach set to false and then added explicitly below, so the view joins the
        // container only when the pager asks for this page.
        View itemView = layoutInflater.inflate(R.layout.add_banner_adapter, container, false);
        ImageView imageView = itemView.findViewById(R.id.imageView);
        Log.d("devtag", homeBannerModel.getBanner());

        // The URL is Constants.siteUrl, then HomeScreen.imgUrl, then the banner file name, joined
        // with no separator added. For example, a banner named "a.jpg" loads siteUrl + imgUrl +
        // "a.jpg".
        Picasso.with(context)
                .load(Constants.siteUrl + HomeScreen.imgUrl + homeBannerModel.getBanner())
                .into(imageView);

        container.addView(itemView);

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, SubCatSpecificDetailsScreen.class);
                // The banner's user id is sent under the businessOwnerId key, the same key
                // SubCatDetailsListAdapter uses to open this screen.
                intent.putExtra("businessOwnerId", homeBannerModel.getUserId());
                context.startActivity(intent);
            }
        });

        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Uses the same LinearLayout cast as isViewFromObject, so the same layout requirement
        // applies.
        container.removeView((LinearLayout) object);

    }
}
