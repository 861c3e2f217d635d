/*
 * A document with two signatures, the client's and the employee's, each read and replaced as large
 * data through paired fetch and update methods.
 */
package com.alrito.contracts.common.dtos;

public interface IMobileDocWithSignature {

    DTOLargeData fetchClientSignature();

    DTOLargeData fetchEmployeeSignature();

    void updateClientSignature(DTOLargeData arg0);

    void updateEmployeeSignature(DTOLargeData arg0);
}
