package com.alrito.common.fieldids;

import com.alrito.common.flatobjects.FlatObject;
import java.util.Date;

public class Fields {

    public static String entityType(FlatObject arg0) {
        return null;
    }

    public static String id(FlatObject arg0) {
        return null;
    }

    public static Object analysisSet(FlatObject arg0) {
        return null;
    }

    public static Object branch(FlatObject arg0) {
        return null;
    }

    public static Object department(FlatObject arg0) {
        return null;
    }

    public static Object sector(FlatObject arg0) {
        return null;
    }

    public static Object book(FlatObject arg0) {
        return null;
    }

    public static Object term(FlatObject arg0) {
        return null;
    }

    public static Object group(FlatObject arg0) {
        return null;
    }

    public static Object fiscalYear(FlatObject arg0) {
        return null;
    }

    public static Object fiscalPeriod(FlatObject arg0) {
        return null;
    }

    public static Object legalEntity(FlatObject arg0) {
        return null;
    }

    public static Date valueDate(FlatObject arg0) {
        return null;
    }

    public static Date creationDate(FlatObject arg0) {
        return null;
    }

    public static String code(FlatObject arg0) {
        return null;
    }

    public static Boolean commitedBefore(FlatObject arg0) {
        return null;
    }

    public static String subId(String arg0, String arg1) {
        return null;
    }

    public static Object name1(FlatObject arg0) {
        return null;
    }

    public static Object name2(FlatObject arg0) {
        return null;
    }

    public static Object actualCode(FlatObject arg0) {
        return null;
    }

    public static String removeTermConfig(String arg0) {
        return null;
    }
}
