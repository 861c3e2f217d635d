/*
 * Chooses whether a percentage is based on the first year's rent or on that same year's rent.
 */
package com.alrito.modules.realestate.enums;

public enum PercentBasis {
    FirstYearRent, TheSameYearRent, ;
}
