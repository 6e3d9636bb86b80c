package com.zalridex.belleria.app.business.model;

import com.zalridex.common.framework.callback.Entity;
import com.zalridex.belleria.app.MTApplication;

import java.util.Arrays;
import java.util.List;

public class InstallSource implements Entity {

    public static final String PARTNER_UNKNOWN = "UNKNOWN";
    public static final String SALARY_CATEGORY_25K = "25k";
    public static final String SALARY_CATEGORY_50K = "50k";

    public static final String PRODUCT_CREDIT_LINE = "CREDIT_LINE";
    public static final String PRODUCT_CREDIT_CARD = "CREDIT_CARD";
    public static final String PRODUCT_PERSONAL_LOAN = "PERSONAL_LOAN";

    public String type;

    public String source;

    public List<String> partners;

    public List<String> salaryCategories;

    public List<String> products;

    public List<String> getPartners() {
        return partners;
    }

    public String getInferredProduct() {
        // Returns the listed product only when exactly one exists. Null, empty or several fall
        // back to the default, e.g. [PERSONAL_LOAN, CREDIT_CARD] yields CREDIT_LINE.
        if (getProducts() == null || getProducts().isEmpty() || getProducts().size() > 1) {
            return getDefaultProduct();
        }

        return getProducts().get(0);
    }

    public List<String> getProducts() {
        return products;
    }

    public List<String> getSalaryCategories() {
        return salaryCategories;
    }

    public String getSource() {
        return source;
    }

    public String getType() {
        return type;
    }

    /**
     * False for a null list as well as an empty one.
     */
    public boolean hasPartners() {
        return getPartners() != null && !getPartners().isEmpty();
    }

    @Product
    public static String getDefaultProduct() {
        return PRODUCT_CREDIT_LINE;
    }

    public static List<String> getDefaultPartners() {
        // Arrays.asList gives a fixed-size one-element list, so add or remove throws. The flavor
        // check picks UNKNOWN or the upper-cased lender name.
        return Arrays.asList(MTApplication.isBelleRiaFlavor() ? PARTNER_UNKNOWN :
                "samplelender".toUpperCase());
    }

    @interface Product {
    }

    @interface SalaryCategory {
    }
}
