package com.alrito.common.constants;

import java.math.BigDecimal;

public enum TimePeriodType {
    Day, Hour, Year, Month, Week, Minute;

    public long inMs(BigDecimal arg0) {
        return 0;
    }
}
