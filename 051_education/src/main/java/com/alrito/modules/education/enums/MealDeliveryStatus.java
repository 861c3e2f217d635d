/*
 * Enum of three constants; the trailing comma after Canceled adds no further constant.
 */
package com.alrito.modules.education.enums;

public enum MealDeliveryStatus {
    Meal,
    MealAllowance,
    Canceled,
}
