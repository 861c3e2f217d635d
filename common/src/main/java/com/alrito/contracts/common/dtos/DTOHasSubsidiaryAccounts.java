package com.alrito.contracts.common.dtos;

public interface DTOHasSubsidiaryAccounts {

    Object getSubsidiaryAccounts();

    Object getId();
}
