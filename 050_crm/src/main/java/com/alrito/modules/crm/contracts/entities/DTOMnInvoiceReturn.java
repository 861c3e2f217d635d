/*
 * Adapts the invoice-return data held by its superclass to the shared maintenance-document
 * contract. Fetch methods return superclass getter values, and createBasic methods return new
 * invoice-return line objects. Most list fetches are generic methods that cast the stored list to
 * a caller-chosen element type, so the caller's choice of T is not checked. The class is
 * Java-serializable.
 */
package com.alrito.modules.crm.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.modules.crm.contracts.details.DTOAbsMnOrdersLine;
import com.alrito.modules.crm.contracts.details.DTOAbstractSparePartsLine;
import com.alrito.modules.crm.contracts.details.DTOMnAbsDysfunctionLine;
import com.alrito.modules.crm.contracts.details.DTOMnAbsMachineLine;
import com.alrito.modules.crm.contracts.details.DTOMnAbsMaintenanceGroupLine;
import com.alrito.modules.crm.contracts.details.DTOMnAbsServiceLine;
import com.alrito.modules.crm.contracts.details.DTOMnAbsTechincianLine;
import com.alrito.modules.crm.contracts.details.DTOMnAbsToolLine;
import com.alrito.modules.crm.contracts.details.DTOMnAbstractSparePartsLine;
import com.alrito.modules.crm.contracts.details.DTOMnInvoiceReturnDysfunction;
import com.alrito.modules.crm.contracts.details.DTOMnInvoiceReturnGroup;
import com.alrito.modules.crm.contracts.details.DTOMnInvoiceReturnMachine;
import com.alrito.modules.crm.contracts.details.DTOMnInvoiceReturnOrders;
import com.alrito.modules.crm.contracts.details.DTOMnInvoiceReturnSerivce;
import com.alrito.modules.crm.contracts.details.DTOMnInvoiceReturnSparePart;
import com.alrito.modules.crm.contracts.details.DTOMnInvoiceReturnTechnician;
import com.alrito.modules.crm.contracts.details.DTOMnInvoiceReturnTool;
import com.alrito.modules.crm.contracts.details.DTOMnSrvAbstractLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOMnInvoiceReturn extends GeneratedDTOMnInvoiceReturn implements Serializable {

    /**
     * T comes from the caller's context; the cast through List<?> is unchecked, so a T unlike the
     * real machine-line class surfaces as ClassCastException only when an element is read as T.
     */
    @Override
    public <T extends DTOMnSrvAbstractLine> List<T> fetchMachineOrServiceLines() {
        return (List<T>) (List<?>) getMachines();
    }

    @Override
    public DTOMnAbsMachineLine createBasicMachineLine() {
        return new DTOMnInvoiceReturnMachine();
    }

    @Override
    public DTOAbsMnOrdersLine createBasicOrderLine() {
        return new DTOMnInvoiceReturnOrders();
    }

    @Override
    public <T extends DTOMnAbsDysfunctionLine> List<T> fetchDysfunctionLines() {
        return (List<T>) (List<?>) getDysfunctions();
    }

    @Override
    public DTOMnAbsDysfunctionLine createBasicMnDysfunctionLine() {
        return new DTOMnInvoiceReturnDysfunction();
    }

    /**
     * T is bounded by DTOAbstractSparePartsLine here, while the factory below returns
     * DTOMnAbstractSparePartsLine; both are used as written.
     */
    @Override
    public <T extends DTOAbstractSparePartsLine> List<T> fetchSparePartLines() {
        return (List<T>) (List<?>) getSpareParts();
    }

    @Override
    public DTOMnAbstractSparePartsLine createBasicSparePartsLine() {
        return new DTOMnInvoiceReturnSparePart();
    }

    @Override
    public <T extends DTOMnAbsServiceLine> List<T> fetchServiceLines() {
        return (List<T>) (List<?>) getServices();
    }

    @Override
    public DTOMnAbsServiceLine createBasicServiceLine() {
        return new DTOMnInvoiceReturnSerivce();
    }

    /**
     * Unlike the neighbouring list fetches, this one returns a plain wildcard list with no cast,
     * so callers see only the abstract group line type.
     */
    @Override
    public List<? extends DTOMnAbsMaintenanceGroupLine> fetchMaintenanceGroupLines() {
        return getMaintenanceGroups();
    }

    @Override
    public DTOMnAbsMaintenanceGroupLine createBasicMaintenanceGroupLine() {
        return new DTOMnInvoiceReturnGroup();
    }

    @Override
    public <T extends DTOMnAbsToolLine> List<T> fetchToolLines() {
        return (List<T>) (List<?>) getTools();
    }

    @Override
    public DTOMnAbsToolLine createBasicToolLine() {
        return new DTOMnInvoiceReturnTool();
    }

    @Override
    public <T extends DTOMnAbsTechincianLine> List<T> fetchTechnicianLines() {
        return (List<T>) (List<?>) getTechnicians();
    }

    @Override
    public DTOMnAbsTechincianLine createBasicTechnicianLine() {
        return new DTOMnInvoiceReturnTechnician();
    }

    /**
     * Always returns null; callers reading the service reference for an invoice return must handle
     * that.
     */
    @Override
    public EntityReferenceData fetchSrvService() {
        return null;
    }

    /**
     * Returns the same getMachines result as the generic fetchMachineOrServiceLines at the top of
     * the class.
     */
    @Override
    public List<? extends DTOMnSrvAbstractLine> fetchMachinesOrServices() {
        return getMachines();
    }

    /**
     * Same unchecked double cast as the other generic fetches, applied to the orders list.
     */
    @Override
    public <T extends DTOAbsMnOrdersLine> List<T> fetchOrders() {
        return (List<T>) (List<?>) getOrders();
    }

}
