package com.belleria.models.config.app;

import java.io.Serializable;

/**
 * A monthly turnover band that a business can pick, with its bounds in rupees.
 */
public class MonthlyTurnover implements Serializable {

  private String label;
  private Double min;
  private Double max;

  public MonthlyTurnover() {
  }

  public MonthlyTurnover(Double min, Double max) {
    this.min = min;
    this.max = max;
  }

  public String getLabel() {
    return label;
  }

  public Double getMin() {
    return min;
  }

  public Double getMax() {
    return max;
  }
}
