package com.alrito.contracts.basic.dtos;

import com.alrito.contracts.common.dtos.MasterFileDTO;

public class DTOLegalEntity extends MasterFileDTO {
    private Object ledger;
    private String info;

    public Object getLedger() {
        return ledger;
    }

    public String getInfo() {
        return info;
    }
}
