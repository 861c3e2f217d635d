/*
 * Describes a time period as a BigDecimal value in a unit of measure held as text, both settable,
 * plus untyped issue and end values that are read-only.
 */
package com.alrito.contracts.common.dtos;

import com.alrito.common.flatobjects.EntityReferenceData;
import java.math.BigDecimal;

public class DTOTimePeriod {
    private BigDecimal value;
    private String uom;
    private Object issue;
    private Object end;

    public BigDecimal getValue() {
        return value;
    }

    public void setValue(BigDecimal value) {
        this.value = value;
    }

    public String getUom() {
        return uom;
    }

    public void setUom(String uom) {
        this.uom = uom;
    }

    public Object getIssue() {
        return issue;
    }

    public Object getEnd() {
        return end;
    }
}
