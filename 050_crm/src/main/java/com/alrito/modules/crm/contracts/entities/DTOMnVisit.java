/*
 * Adapts the generated visit to IMobileDocWithSignature and to the maintenance-document hooks it
 * overrides. It exposes the base's maintenance groups and orders, creates visit-specific blank
 * lines, and maps the client and employee signatures onto the two attachment slots.
 */
package com.alrito.modules.crm.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTOLargeData;
import com.alrito.contracts.common.dtos.IMobileDocWithSignature;
import com.alrito.modules.crm.contracts.details.DTOAbsMnOrdersLine;
import com.alrito.modules.crm.contracts.details.DTOMnAbsMaintenanceGroupLine;
import com.alrito.modules.crm.contracts.details.DTOMnSrvAbsLine;
import com.alrito.modules.crm.contracts.details.DTOMnVisitMaintenanceGroupLine;
import com.alrito.modules.crm.contracts.details.DTOMnVisitOrders;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOMnVisit extends GeneratedDTOMnVisit implements Serializable, IMobileDocWithSignature {

    @Override
    public List<? extends DTOMnAbsMaintenanceGroupLine> fetchMaintenanceGroupLines() {
        return getMaintenanceGroups();
    }

    @Override
    public DTOAbsMnOrdersLine createBasicOrderLine() {
        // Returns a fresh DTOMnVisitOrders on each call and does not add it to the orders list.
        return new DTOMnVisitOrders();
    }

    @Override
    public DTOMnAbsMaintenanceGroupLine createBasicMaintenanceGroupLine() {
        return new DTOMnVisitMaintenanceGroupLine();
    }

    @Override
    public EntityReferenceData fetchSrvService() {
        return null;
    }

    @Override
    public List<? extends DTOMnSrvAbsLine> fetchMachinesOrServices() {
        return null;
    }

    /**
     * The client signature lives in attachment and the employee signature in attachment1, so the
     * two slots must not be swapped.
     */
    public void updateClientSignature(DTOLargeData clientSignature) {
        setAttachment(clientSignature);
    }

    public DTOLargeData fetchClientSignature() {
        return getAttachment();
    }

    public void updateEmployeeSignature(DTOLargeData employeeSignature) {
        setAttachment1(employeeSignature);
    }

    public DTOLargeData fetchEmployeeSignature() {
        return getAttachment1();
    }

    /**
     * Casts through List<?> to return the same list under the caller's chosen element type.
     * Nothing is checked at runtime, so reading an element as a type it is not throws
     * ClassCastException at the caller.
     */
    @Override
    @SuppressWarnings("unchecked")
    public <T extends DTOAbsMnOrdersLine> List<T> fetchOrders() {
        return (List<T>) (List<?>) getOrders();
    }
}
