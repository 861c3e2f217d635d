package com.alrito.contracts.common.dtos.requests;

import java.util.List;

public class ScreenModifierDiffRequest extends ServiceRequest {

    public ScreenModifierDiffRequest() {
    }

    public ScreenModifierDiffRequest(List<String> types, String entityId) {
    }
}
