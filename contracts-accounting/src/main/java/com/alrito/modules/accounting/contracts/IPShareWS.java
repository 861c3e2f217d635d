/*
 * An empty extension of EntityService, typing a distinct entity service contract.
 */
package com.alrito.modules.accounting.contracts;

public interface IPShareWS extends com.alrito.contracts.common.services.base.EntityService {
}
