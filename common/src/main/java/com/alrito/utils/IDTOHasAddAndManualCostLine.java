package com.alrito.utils;

import com.alrito.common.flatobjects.EntityReferenceData;

public class IDTOHasAddAndManualCostLine {
    private EntityReferenceData expenseItem;
    private Object tax1;
    private Object tax2;
    private Object tax3;
    private Object tax4;
    private String creditSide;
    private EntityReferenceData account;
    private EntityReferenceData subsidiary;

    public EntityReferenceData getExpenseItem() {
        return expenseItem;
    }

    public Object getTax1() {
        return tax1;
    }

    public Object getTax2() {
        return tax2;
    }

    public Object getTax3() {
        return tax3;
    }

    public Object getTax4() {
        return tax4;
    }

    public String getCreditSide() {
        return creditSide;
    }

    public EntityReferenceData getAccount() {
        return account;
    }

    public EntityReferenceData getSubsidiary() {
        return subsidiary;
    }

    public void updateNulls() {
    }

    public Object fetchTotal() {
        return null;
    }
}
