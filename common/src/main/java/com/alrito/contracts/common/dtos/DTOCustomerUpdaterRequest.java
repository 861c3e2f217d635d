package com.alrito.contracts.common.dtos;

public class DTOCustomerUpdaterRequest {

    public DTOCustomerUpdaterRequest() {
    }

    public DTOCustomerUpdaterRequest(Object customer, String customerCalculatedFields) {
    }
}
