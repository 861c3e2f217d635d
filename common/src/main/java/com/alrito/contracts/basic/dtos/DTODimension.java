package com.alrito.contracts.basic.dtos;

import com.alrito.contracts.common.dtos.MasterFileDTO;

public class DTODimension extends MasterFileDTO {
    private boolean composite;

    public boolean getComposite() {
        return composite;
    }

    public DTODimension readSubDimensions() {
        return this;
    }

    public DTODimension stream() {
        return this;
    }

    public DTODimension map(Object arg0) {
        return this;
    }
}
