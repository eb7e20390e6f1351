/*
 * Holds a facility's id and name, fixed at construction, plus a selected flag that starts false as
 * a field default and is the only value that can change afterwards.
 */
package com.fenvorix.knowyourcity.Model;

/**
 * One facility from getFacilities. selected tracks the row's checkbox in AddFacilitiesAdapter.
 */
public class AddFacilitiesModel {

    private String id;
    private String name;
    private boolean selected;

    public AddFacilitiesModel(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
