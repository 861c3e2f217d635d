package com.alrito.modules.frm.enums;

/**
 * Two quantity calculation options; declaration order fixes their ordinal values.
 */
public enum FRMENSQtyCalcMethod {
    NumberOfContainers,
    FixedOne,;
}
