/*
 * Holds four strings set once in the constructor; only id and category name can be read back, and
 * CatListFilter lowercases the name to match typed text, so it must not be null when filtering.
 */
package com.fenvorix.knowyourcity.Model;

/**
 * One main category from getAllBusinessCategories.
 */
public class AllListByCategoriesModel {

    private String id;
    private String category_name;
    private String main_category;
    private String isEditable;

    public AllListByCategoriesModel(String id, String category_name, String main_category, String isEditable) {
        this.id = id;
        this.category_name = category_name;
        this.main_category = main_category;
        this.isEditable = isEditable;
    }

    public String getId() {
        return id;
    }

    public String getCategory_name() {
        return category_name;
    }
}
