package com.bigkoo.pickerview.model;

/**
 * A wedding budget range (Order/getWedPrices inside HttpBaseData), shown as "low-height".
 */
public class PriceWedModel {
    private String height_price;
    private String low_price;

    public String getHeight_price() {
        return height_price;
    }

    public String getLow_price() {
        return low_price;
    }
}
