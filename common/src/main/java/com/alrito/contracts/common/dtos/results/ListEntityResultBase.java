/*
 * Declares an empty ServiceResponse subtype that ListEntityResult and FlatListEntityResult both
 * extend.
 */
package com.alrito.contracts.common.dtos.results;

public class ListEntityResultBase extends com.alrito.common.ServiceResponse {
}
