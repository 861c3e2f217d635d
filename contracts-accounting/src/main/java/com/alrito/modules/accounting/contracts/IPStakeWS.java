/*
 * Adds no members to EntityService; it only gives this service its own type.
 */
package com.alrito.modules.accounting.contracts;

public interface IPStakeWS extends com.alrito.contracts.common.services.base.EntityService {
}
