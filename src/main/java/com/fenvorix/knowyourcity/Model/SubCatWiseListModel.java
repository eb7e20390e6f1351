/*
 * Holds a sub-category's four strings set once in the constructor; only id and name can be read
 * back, and SubCatListFilter lowercases the name to match typed text, so it must not be null.
 */
package com.fenvorix.knowyourcity.Model;

/**
 * One sub-category from getBusinessSubCategories.
 */
public class SubCatWiseListModel {

    private String id;
    private String categoryName;
    private String mainCategory;
    private String isEditable;

    public SubCatWiseListModel(String id, String categoryName, String mainCategory, String isEditable) {
        this.id = id;
        this.categoryName = categoryName;
        this.mainCategory = mainCategory;
        this.isEditable = isEditable;
    }

    public String getId() {
        return id;
    }

    public String getCategoryName() {
        return categoryName;
    }
}
