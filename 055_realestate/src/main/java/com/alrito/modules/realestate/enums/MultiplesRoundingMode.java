/*
 * Gives three rounding choices for multiples: ceiling, floor or half up.
 */
package com.alrito.modules.realestate.enums;

public enum MultiplesRoundingMode {

    CEILING, FLOOR, HALF_UP

}
