package com.alrito.contracts.common.dtos.requests;

public class IListOrTabularRequest extends ServiceRequest {
    private String searchInsideEntity;
    private String searchInsideFieldId;

    public String getSearchInsideEntity() {
        return searchInsideEntity;
    }

    public void setSearchInsideEntity(String searchInsideEntity) {
        this.searchInsideEntity = searchInsideEntity;
    }

    public String getSearchInsideFieldId() {
        return searchInsideFieldId;
    }

    public void setSearchInsideFieldId(String searchInsideFieldId) {
        this.searchInsideFieldId = searchInsideFieldId;
    }
}
