package com.alrito.common.utilities;

import java.math.BigDecimal;
import java.util.List;

public class SafeBigDecimal {

    public static List n(BigDecimal arg0) {
        return null;
    }

    public static Object totalize(List<?> arg0, Object arg1) {
        return null;
    }

    public static Object zero() {
        return null;
    }
}
