package org.renvivel.ohs.phrs.common;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Rounds to a fixed number of decimals, halves up: with 2, 1.005 gives 1.01.
 */
public class DecimalValue {

  private final int decimals_;

  public DecimalValue(int decimals) {
    decimals_ = decimals;
  }

  public double round(double value) {
    return BigDecimal.valueOf(value).setScale(decimals_, RoundingMode.HALF_UP).doubleValue();
  }
}
