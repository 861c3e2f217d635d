/*
 * Three risk levels; the declared order gives ordinal() values High 0, Medium 1, Low 2.
 */
package com.alrito.modules.auditing.enums;

public enum AURiskType {
    High,
    Medium,
    Low;
}
