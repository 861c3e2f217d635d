/*
 * Holds a Hijri conversion table and two untyped objects behind getters; this class has no setter
 * or constructor that fills them.
 */
package com.alrito.common.hijri;

public class HijriInfo {
    private CmnHijrTable hijrTable;
    private Object hijriFields;
    private Object hijriFormatter;

    public CmnHijrTable getHijrTable() {
        return hijrTable;
    }

    public Object getHijriFields() {
        return hijriFields;
    }

    public Object getHijriFormatter() {
        return hijriFormatter;
    }
}
