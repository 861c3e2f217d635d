/*
 * A ServiceRequest subtype with no fields of its own and two constructors.
 */
package com.alrito.contracts.common.dtos.requests;

import java.util.List;

public class ScreenModifierDiffRequest extends ServiceRequest {

    public ScreenModifierDiffRequest() {
    }

    public ScreenModifierDiffRequest(List<String> arg0, String arg1) {
    }
}
