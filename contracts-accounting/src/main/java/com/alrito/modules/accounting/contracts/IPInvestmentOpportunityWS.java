/*
 * Names an entity service contract; every operation comes from EntityService.
 */
package com.alrito.modules.accounting.contracts;

public interface IPInvestmentOpportunityWS extends com.alrito.contracts.common.services.base.EntityService {
}
