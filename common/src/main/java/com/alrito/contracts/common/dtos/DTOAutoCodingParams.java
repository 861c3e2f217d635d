/*
 * Read-only auto-coding parameters: an untyped prefix, a nullable suffix length and an auto-code
 * flag that starts false.
 */
package com.alrito.contracts.common.dtos;

public class DTOAutoCodingParams {
    private Object prefix;
    private Integer suffixLength;
    private boolean autoCode;

    public Object getPrefix() {
        return prefix;
    }

    public Integer getSuffixLength() {
        return suffixLength;
    }

    public boolean getAutoCode() {
        return autoCode;
    }
}
