package com.alrito.contracts.common.dtos;

public interface IMobileDocWithSignature {

    DTOLargeData fetchClientSignature();

    DTOLargeData fetchEmployeeSignature();

    Object updateClientSignature(DTOLargeData arg0);

    Object updateEmployeeSignature(DTOLargeData arg0);
}
