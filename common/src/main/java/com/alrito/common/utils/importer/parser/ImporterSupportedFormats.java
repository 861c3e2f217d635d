package com.alrito.common.utils.importer.parser;

public class ImporterSupportedFormats {
    public static final String json = "json";
    public static final String zip = "zip";
    public static final String xls = "xls";
    public static final String xlsx = "xlsx";
    public static final String xml = "xml";

    public static Object typeOf(String arg0) {
        return null;
    }
}
