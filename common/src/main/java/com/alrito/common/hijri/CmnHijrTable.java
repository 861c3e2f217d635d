package com.alrito.common.hijri;

import java.util.Date;

public class CmnHijrTable {

    public HijriDate fromGregorian(Date arg0) {
        return null;
    }

    public Date toGregorian(HijriDate arg0) {
        return null;
    }
}
