/*
 * Describes where an install came from (source, type, partners, products, salary categories) and
 * picks the product to show first. The preferred product comes from the products list only when it
 * holds exactly one entry that is in the supported list. Every other case falls back to CASH_LINE
 * through getDefaultProduct.
 */
package com.zalridex.belleria.app.libs.base.model;

import com.zalridex.common.framework.model.DomainModel;
import com.zalridex.belleria.app.application.Build;

import java.util.Arrays;
import java.util.List;

public class InstallSource implements DomainModel {
  
  public static final String PARTNER_UNKNOWN = "UNKNOWN";
  public static final String SALARY_CATEGORY_25K = "25k";
  public static final String SALARY_CATEGORY_50K = "50k";
  public List<String> partners;
  public List<String> products;
  public List<String> salaryCategories;
  public String source;
  public String type;
  
  /**
   * Lists the product names that getPreferredProduct accepts. Identifier codes such as "PL" are
   * not in it.
   */
  private List<String> mSupportedProducts = Arrays
  		.asList(Product.CREDIT_CARD, Product.PERSONAL_LOAN, Product.CASH_LINE, Product.CONSUMER_FINANCE);
  
  
  /**
   * Flavors other than BelleRia report the BelleRia brand ("BELLERIA") as the partner. The
   * BelleRia flavor itself reports UNKNOWN.
   */
  public static List<String> getDefaultPartners() {
    if (!Build.isBelleRiaFlavor())
    {
      return Arrays.asList("belleria".toUpperCase());
    }
    else {
      return Arrays.asList(PARTNER_UNKNOWN);
    }
  }
  
  public List<String> getPartners() {
    return this.partners;
  }
  
  /**
   * Traces: ["PERSONAL_LOAN"] gives PERSONAL_LOAN; ["PL"] is not supported and gives CASH_LINE; a
   * null, empty or two-item list gives CASH_LINE.
   */
  public String getPreferredProduct() {
    if(!hasPreferredProduct())
    {
      return getDefaultProduct();
    }
    String product = getProducts().get(0);
    return mSupportedProducts.contains(product)?product:getDefaultProduct();
  }
  
  /**
   * Translates a short code to a product name, so "CF" gives CONSUMER_FINANCE and an unknown code
   * such as "XX" gives CASH_LINE. Switching on a null String throws NullPointerException, so
   * identifier must not be null.
   */
  public String getProductTypeByIdentifier(final String identifier) {
    switch (identifier) {
      case ProductIdentifier.CASH_LINE:
        return Product.CASH_LINE;
      case ProductIdentifier.PERSONAL_LOAN:
        return Product.PERSONAL_LOAN;
      case ProductIdentifier.CREDIT_CARD:
        return Product.CREDIT_CARD;
      case ProductIdentifier.CONSUMER_FINANCE:
        return Product.CONSUMER_FINANCE;
    }
    return getDefaultProduct();
  }
  
  public List<String> getProducts() {
    return this.products;
  }
  
  public List<String> getSalaryCategories() {
    return this.salaryCategories;
  }
  
  public String getSource() {
    return this.source;
  }
  
  public String getType() {
    return this.type;
  }
  
  public boolean hasPartners() {
    return (getPartners() != null) && !getPartners().isEmpty();
  }
  
  /**
   * True only for a list with exactly one entry; the size check rules out several products.
   */
  public boolean hasPreferredProduct() {
    return (getProducts() != null) && !getProducts().isEmpty() && (getProducts().size() <= 1);
  }
  
  public void setProducts(final List<String> products) {
    this.products = products;
  }

  /**
   * The Product, ProductIdentifier and SalaryCategory annotations only group string constants or
   * tag values; they declare no members that the compiler checks.
   */
  public @interface Product {
    String CREDIT_CARD = "CREDIT_CARD";
    String PERSONAL_LOAN = "PERSONAL_LOAN";
    String CASH_LINE = "CASH_LINE";
    String CONSUMER_FINANCE = "CONSUMER_FINANCE";
  }

  public @interface ProductIdentifier {
    String CREDIT_CARD = "CC";
    String PERSONAL_LOAN = "PL";
    String CASH_LINE = "CL";
    String CONSUMER_FINANCE ="CF";
  }
  
  public @interface SalaryCategory {
  }
  
  @Product
  public static String getDefaultProduct() {
    return Product.CASH_LINE;
  }
  
}
