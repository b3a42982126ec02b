package com.garredex.tv.network.apidata;

/**
 * Holds one promotion banner; its fields have no initializers and start null.
 */
public class PromotionBannerData {
    public String promoTitle;
    public String promoType;
    public String  orderNo;
    public String  section;
    public String  imgUrl;
    public String  moveUrl;
    public String  moveType;
}
