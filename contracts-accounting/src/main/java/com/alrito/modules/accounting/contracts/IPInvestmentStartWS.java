/*
 * Declares no operations itself; everything this service offers comes from EntityService.
 */
package com.alrito.modules.accounting.contracts;

public interface IPInvestmentStartWS extends com.alrito.contracts.common.services.base.EntityService {
}
