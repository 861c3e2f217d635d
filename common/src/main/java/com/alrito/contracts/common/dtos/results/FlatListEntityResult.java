/*
 * Declares a ListEntityResultBase subtype that adds no members of its own.
 */
package com.alrito.contracts.common.dtos.results;

import com.alrito.common.ServiceResponse;

public class FlatListEntityResult extends ListEntityResultBase {

}
