package com.alrito.common.constants;

public class OutputFormat {
    public static final String TXT = "TXT";
}
