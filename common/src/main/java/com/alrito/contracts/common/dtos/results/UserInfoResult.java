/*
 * Declares a ServiceResponse subtype that adds no members of its own.
 */
package com.alrito.contracts.common.dtos.results;

import com.alrito.common.ServiceResponse;

public class UserInfoResult extends ServiceResponse {

}
