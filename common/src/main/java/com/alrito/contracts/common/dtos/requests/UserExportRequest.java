package com.alrito.contracts.common.dtos.requests;

import java.util.List;

public class UserExportRequest extends ServiceRequest {
    private String exportedEntityType;
    private List<String> ids;

    public String getExportedEntityType() {
        return exportedEntityType;
    }

    public void setExportedEntityType(String exportedEntityType) {
        this.exportedEntityType = exportedEntityType;
    }

    public List<String> getIds() {
        return ids;
    }

    public void setIds(List<String> ids) {
        this.ids = ids;
    }
}
