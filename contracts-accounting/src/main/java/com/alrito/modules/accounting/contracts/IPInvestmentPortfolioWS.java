/*
 * Entity service contract whose operations are all inherited from EntityService.
 */
package com.alrito.modules.accounting.contracts;

public interface IPInvestmentPortfolioWS extends com.alrito.contracts.common.services.base.EntityService {
}
