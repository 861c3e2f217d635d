package com.alrito.common.constants;

public class CommonConstants {
    public static final String DEFAULT_ROUNDING_MODE = "DEFAULT_ROUNDING_MODE";
    public static final String HMS_INVOICE_TYPES = "HMS_INVOICE_TYPES";
}
