package com.alrito.contracts.common.services;

import com.alrito.contracts.common.dtos.results.ListResult;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOBudgetCalculationResult;

public interface AccountBalanceUtilityWS {

    ListResult<DTOBudgetCalculationResult> getListOfAccBalance(Object request);
}
