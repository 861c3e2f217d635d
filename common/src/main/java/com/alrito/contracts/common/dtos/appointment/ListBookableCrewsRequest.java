/*
 * Empty request type, with no fields to fill and no methods.
 */
package com.alrito.contracts.common.dtos.appointment;

public class ListBookableCrewsRequest {
}
