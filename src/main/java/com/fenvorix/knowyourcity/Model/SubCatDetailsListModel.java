/*
 * Holds the five strings of one business, set once in the constructor and returned unchanged by
 * the getters; nothing here checks or converts them, so null or empty values pass straight
 * through. SubCatDetailListFilter lowercases getFirmName to match typed text, so the firm name
 * must not be null when the list is filtered.
 */
package com.fenvorix.knowyourcity.Model;

/**
 * One business row from getAllBusinessList, getBusinessUnderCategory or searchKeywords.
 */
public class SubCatDetailsListModel {

    private String firmName;
    private String firmAddress;
    private String photo;
    private String businessOwnerId;
    private String category;

    public SubCatDetailsListModel(String firmName, String firmAddress, String photo, String businessOwnerId, String category) {
        this.firmName = firmName;
        this.firmAddress = firmAddress;
        this.photo = photo;
        this.businessOwnerId = businessOwnerId;
        this.category = category;
    }

    public String getFirmName() {
        return firmName;
    }

    public String getFirmAddress() {
        return firmAddress;
    }

    public String getPhoto() {
        return photo;
    }

    public String getBusinessOwnerId() {
        return businessOwnerId;
    }

    public String getCategory() {
        return category;
    }
}
