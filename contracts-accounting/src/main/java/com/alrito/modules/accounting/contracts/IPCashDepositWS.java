/*
 * Declares an entity service contract that adds nothing beyond EntityService.
 */
package com.alrito.modules.accounting.contracts;

public interface IPCashDepositWS extends com.alrito.contracts.common.services.base.EntityService {
}
