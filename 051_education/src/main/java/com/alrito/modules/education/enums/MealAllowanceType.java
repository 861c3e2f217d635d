/*
 * Enum of three constants: NotApplicable, MealAllowance and Meal, with ordinals zero to two.
 */
package com.alrito.modules.education.enums;

public enum MealAllowanceType {
    NotApplicable, MealAllowance, Meal
}
