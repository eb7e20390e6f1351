package com.fenvorix.knowyourcity.Model;

/**
 * Element type of the details screen's banner list; the pager itself works from a String array.
 */
public class SubCatSpecificDetailsBannerModel {
}
