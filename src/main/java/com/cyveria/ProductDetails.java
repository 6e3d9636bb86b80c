/*
 * Plain holder for one product's name, code, category, image, price and extras.
 */
package com.cyveria;

import org.json.JSONObject;

public class ProductDetails {
    public String productName, productCode, productCategory, productImgUrl;
    public int productPrice;
    public JSONObject extraInfo;
}
