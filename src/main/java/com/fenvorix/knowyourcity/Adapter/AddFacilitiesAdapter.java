/*
 * Shows one checkable row per facility model and keeps the checked ones in two public static
 * lists, facelitiesId and facelitiesName. The constructor empties both lists, then checks the
 * models whose ids appear in AddFacilitiesScreen.getFacelitiesId, so each new adapter starts the
 * selection again. Models not named there keep whatever selected flag they already had. Clicking a
 * checkbox flips the model's flag and adds its id and name to both lists, or removes them.
 */
package com.fenvorix.knowyourcity.Adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.fenvorix.knowyourcity.Activity.AddFacilitiesScreen;
import com.fenvorix.knowyourcity.Model.AddFacilitiesModel;
import com.fenvorix.knowyourcity.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AddFacilitiesAdapter extends RecyclerView.Adapter<AddFacilitiesAdapter.MyViewHolder> {

    public List<AddFacilitiesModel> addFacilitiesModelList;
    /**
     * Static handle to the most recently built adapter. Each construction overwrites it.
     */
    public static AddFacilitiesAdapter addFacilitiesAdapter;
    /**
     * Ids and names are appended together, one pair per checked facility.
     */
    public static ArrayList<String> facelitiesId = new ArrayList<>();
    public static ArrayList<String> facelitiesName = new ArrayList<>();

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView name;
        public CheckBox checkBox;

        public MyViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.name);
            checkBox = view.findViewById(R.id.checked_text_view);

        }
    }


    public AddFacilitiesAdapter(List<AddFacilitiesModel> addFacilitiesModelList) {
        this.addFacilitiesModelList = addFacilitiesModelList;
        addFacilitiesAdapter=this;
        // Both lists are cleared before pre-checking, so entries left by an earlier adapter do not
        // carry over.
        facelitiesId.clear();
        facelitiesName.clear();
        // getFacelitiesId is a comma-separated list of ids whose rows start checked. For example,
        // "3,7" checks the rows with id "3" and "7". Parts are not trimmed, so "3, 7" would not
        // match id "7". Every row is pre-checked here, shown on screen or not.
        if (AddFacilitiesScreen.getFacelitiesId != null) {
            List<String> facelitiesIds = Arrays.asList(AddFacilitiesScreen.getFacelitiesId.split(","));
            for (AddFacilitiesModel addFacilitiesModel : addFacilitiesModelList) {
                if (facelitiesIds.contains(addFacilitiesModel.getId())) {
                    facelitiesId.add(addFacilitiesModel.getId());
                    facelitiesName.add(addFacilitiesModel.getName());
                    addFacilitiesModel.setSelected(true);
                }
            }
        }
        notifyDataSetChanged();

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.add_facilities_adapter, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        final AddFacilitiesModel addFacilitiesModel = addFacilitiesModelList.get(position);
        holder.name.setText(addFacilitiesModel.getName());


        // The box is set from the model on every bind, because a recycled holder still shows the
        // previous row's state.
        holder.checkBox.setChecked(addFacilitiesModel.isSelected());

        // This is a click listener rather than a change listener, so the setChecked call above
        // does not fire it during binding.
        holder.checkBox.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                // The toggle follows the model's flag, not the box. The box has already flipped by
                // the time onClick runs, and the two agree because the bind set the box from the
                // flag.
                if (addFacilitiesModel.isSelected()) {
                    addFacilitiesModel.setSelected(false);
                    // ArrayList.remove(Object) removes the first entry that is equal to the
                    // argument. Strings compare by content, so an id added at construction is
                    // still found here.
                    facelitiesId.remove(addFacilitiesModel.getId());
                    facelitiesName.remove(addFacilitiesModel.getName());


                } else {
                    addFacilitiesModel.setSelected(true);
                    // The contains check stops the same id, and its name, from being added twice.
                    if (!facelitiesId.contains(addFacilitiesModel.getId())) {
                        facelitiesId.add(addFacilitiesModel.getId());
                        facelitiesName.add(addFacilitiesModel.getName());
                    }
                }
            }
        });

    }


    @Override
    public int getItemCount() {
        return addFacilitiesModelList.size();
    }
}
