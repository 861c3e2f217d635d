/*
 * An entity-scoped request that adds no fields to EntityServiceRequest.
 */
package com.alrito.contracts.common.dtos.requests;

public class NavigationRequest extends EntityServiceRequest {

}
