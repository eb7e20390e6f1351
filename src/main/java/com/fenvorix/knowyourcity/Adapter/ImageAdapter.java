/*
 * Backs an AdapterView of home-screen category tiles from two arrays used index for index: names
 * in result and drawable resource ids in imageId. Tapping a tile whose name is "more" opens
 * AllListByCategoriesScreen. Any other name is mapped through a fixed table to a category id and
 * opens SubCatWiseListScreen. Both intents carry HomeScreen.cityId.
 */
package com.fenvorix.knowyourcity.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvorix.knowyourcity.Activity.AllListByCategoriesScreen;
import com.fenvorix.knowyourcity.Activity.HomeScreen;
import com.fenvorix.knowyourcity.Activity.SubCatWiseListScreen;
import com.fenvorix.knowyourcity.R;

public class ImageAdapter extends BaseAdapter{
    String [] result;
    Context context;
    int [] imageId;
    /**
     * The field is static, so each new ImageAdapter replaces the inflater that every instance
     * uses. It comes from the HomeScreen passed in.
     */
    private static LayoutInflater inflater=null;
    public ImageAdapter(HomeScreen homeScreen, String[] prgmNameList, int[] prgmImages) {
        result=prgmNameList;
        context=homeScreen;
        imageId=prgmImages;
        inflater = ( LayoutInflater )context.
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }
    public class Holder
    {
        TextView text;
        ImageView img;
    }
    @Override
    public int getCount() {
        // The row count comes from the names array only. imageId needs at least as many entries,
        // or getView throws ArrayIndexOutOfBoundsException.
        return result.length;
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, since there is no model object. The data lives in the two
        // arrays.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        Holder holder=new Holder();
        View rowView;
        // Inflates a new row on every call and never reuses convertView. Passing null as the root
        // means the parent is not used to build the row's LayoutParams.
        rowView = inflater.inflate(R.layout.homecat_adapter, null);
        holder.text=rowView.findViewById(R.id.texts);
        holder.img=rowView.findViewById(R.id.images);
        holder.text.setText(result[position]);
        holder.img.setImageResource(imageId[position]);
        rowView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String categoryId = "";
                // The tile's name, not its position, decides where a tap goes, so renaming a tile
                // changes its target.
                String categoryName = result[position];

                // Matching ignores case, so "More" and "MORE" also open the full category list.
                if (categoryName.equalsIgnoreCase("more")) {
                    Intent intent = new Intent(context, AllListByCategoriesScreen.class);
                    intent.putExtra("name", "Categories");
                    intent.putExtra("cityId", HomeScreen.cityId);
                    context.startActivity(intent);
                } else {
                    // Fixed table from name to id, for example "hotel" gives "5". A name not in
                    // the table leaves categoryId as the empty string, and that empty id is still
                    // sent.
                    if (categoryName.equalsIgnoreCase("Doctor")) {
                        categoryId = "1";
                    } else if (categoryName.equalsIgnoreCase("Wholesaler")) {
                        categoryId = "2";
                    } else if (categoryName.equalsIgnoreCase("Real Estate")) {
                        categoryId = "3";
                    } else if (categoryName.equalsIgnoreCase("Delivery Boy")) {
                        categoryId = "4";
                    } else if (categoryName.equalsIgnoreCase("Hotel")) {
                        categoryId = "5";
                    } else if (categoryName.equalsIgnoreCase("Marriage Plan")) {
                        categoryId = "6";
                    } else if (categoryName.equalsIgnoreCase("Mall")) {
                        categoryId = "7";
                    } else if (categoryName.equalsIgnoreCase("Retailer")) {
                        categoryId = "8";
                    } else if (categoryName.equalsIgnoreCase("Banks")) {
                        categoryId = "9";
                    } else if (categoryName.equalsIgnoreCase("Car Dealers")) {
                        categoryId = "10";
                    } else if (categoryName.equalsIgnoreCase("Petrol Pumps")) {
                        categoryId = "11";
                    }

                    // Uses the same id, cityId and catName extra keys that
                    // AllListByCategoriesAdapter sends to this screen.
                    Intent intent = new Intent(context, SubCatWiseListScreen.class);
                    intent.putExtra("id", categoryId);
                    intent.putExtra("cityId", HomeScreen.cityId);
                    intent.putExtra("catName", categoryName);
                    context.startActivity(intent);
                }
            }
        });
        return rowView;
    }
}
