/*
 * Entity service contract with no operations of its own beyond EntityService.
 */
package com.alrito.modules.accounting.contracts;

public interface IPInvestmentFundWS extends com.alrito.contracts.common.services.base.EntityService {
}
