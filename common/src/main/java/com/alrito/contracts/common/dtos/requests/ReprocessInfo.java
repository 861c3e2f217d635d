package com.alrito.contracts.common.dtos.requests;

import java.util.List;

public class ReprocessInfo extends ServiceRequest {

    public ReprocessInfo() {
    }

    public ReprocessInfo(List<String> ids) {
    }

    public ReprocessInfo(List<String> ids, String arg1) {
    }
}
