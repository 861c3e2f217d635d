/*
 * Entity request that adds no members to what EntityServiceRequest holds.
 */
package com.alrito.contracts.common.dtos.requests;

public class ChangeCapabilitiesRequest extends EntityServiceRequest {

}
