package com.alrito.contracts.common.dtos;

public class DTOTimePeriod {
    private Object value;
    private Object uom;

    public Object getValue() {
        return value;
    }

    public Object getUom() {
        return uom;
    }
}
