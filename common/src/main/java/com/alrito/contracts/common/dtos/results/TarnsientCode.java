/*
 * Carries a single code, typed Object, in a ServiceResponse.
 */
package com.alrito.contracts.common.dtos.results;

import com.alrito.common.ServiceResponse;

public class TarnsientCode extends ServiceResponse {
    private Object code;

    public Object getCode() {
        return code;
    }
}
