package com.alrito.contracts.basic.dtos;

public class DTOLegalEntity {
    private Object ledger;
    private Object info;

    public Object getLedger() {
        return ledger;
    }

    public Object getInfo() {
        return info;
    }
}
