package com.alrito.common.constants;

import java.math.BigDecimal;

public enum TimePeriodType {
    Day;

    public long inMs(BigDecimal arg0) {
        return 0;
    }
}
