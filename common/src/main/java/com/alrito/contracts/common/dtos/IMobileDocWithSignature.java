package com.alrito.contracts.common.dtos;

public interface IMobileDocWithSignature {

    Object fetchClientSignature();

    Object fetchEmployeeSignature();
}
