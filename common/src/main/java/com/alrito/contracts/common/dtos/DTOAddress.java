package com.alrito.contracts.common.dtos;

public class DTOAddress {
    private boolean region;

    public boolean getRegion() {
        return region;
    }
}
