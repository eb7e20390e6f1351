package com.fenvorix.knowyourcity.Model;

/**
 * One home banner from getBannerInCity. getUserId returns the banner's businessOwnerId, which
 * AdBannerAdapter sends to the details screen.
 */
public class HomeBannerModel {

    private String id;
    private String banner;
    private String cityId;
    private String businessOwnerId;
    private String username;
    private String name;

    public HomeBannerModel(String id, String banner, String cityId, String businessOwnerId, String username, String name) {
        this.id = id;
        this.banner = banner;
        this.cityId = cityId;
        this.businessOwnerId = businessOwnerId;
        this.username = username;
        this.name = name;
    }

    public String getBanner() {
        return banner;
    }

    public String getUserId() {
        return businessOwnerId;
    }
}
