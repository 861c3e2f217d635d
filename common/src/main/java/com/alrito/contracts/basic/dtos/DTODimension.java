package com.alrito.contracts.basic.dtos;

public class DTODimension {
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
}
