package com.alrito.contracts.common.dtos;

public interface DTOHasSubsidiaryAccounts {

    boolean getSubsidiaryAccounts();
}
