/*
 * Read-only holder for two parallel offer setups, bnpl and upi, each with a benefits list of
 * ProductFeature and a list of intro screens, plus the live and uat vmn strings. There are no
 * setters, and the getters return the stored lists themselves.
 */
package com.zalridex.belleria.app.libs.base.config.app.model;

import com.zalridex.belleria.app.libs.base.config.partnerbank.model.ProductFeature;

import java.util.ArrayList;
import java.util.List;

public class UpiConfig {
    private List<ProductFeature> bnplBenefits;

    private ArrayList<UpiBenefits> bnplIntroScreens;

    private String liveVmn;

    private String uatVmn;

    private List<ProductFeature> upiBenefits;

    private ArrayList<UpiBenefits> upiIntroScreens;

    public List<ProductFeature> getBnplBenefits() {
        return bnplBenefits;
    }

    public ArrayList<UpiBenefits> getBnplIntroScreens() {
        return bnplIntroScreens;
    }

    public String getLiveVmn() {
        return liveVmn;
    }

    public String getUatVmn() {
        return uatVmn;
    }

    public List<ProductFeature> getUpiBenefits() {
        return upiBenefits;
    }

    public ArrayList<UpiBenefits> getUpiIntroScreens() {
        return upiIntroScreens;
    }
}
