package com.alrito.contracts.common.dtos;

public interface DTOHasContactInfo {

    boolean getContactInfo();
}
