package com.alrito.contracts.common.services;

public interface AccountBalanceUtilityWS {

    Object getListOfAccBalance(Object arg0);
}
