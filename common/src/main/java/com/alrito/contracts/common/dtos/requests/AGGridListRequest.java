/*
 * List request type that adds no members to the inherited ServiceRequest state.
 */
package com.alrito.contracts.common.dtos.requests;

public class AGGridListRequest extends ServiceRequest {

}
