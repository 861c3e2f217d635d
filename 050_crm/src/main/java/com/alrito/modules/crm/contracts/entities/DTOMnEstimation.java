/*
 * Adapts the estimation data held by its superclass to a shared maintenance-document contract.
 * Each fetch method returns a superclass getter's value unchanged, and each createBasic method
 * returns a new estimation-specific line object. Together they let generic maintenance code read
 * and build lines without knowing the concrete document class. The class is also
 * Java-serializable.
 */
package com.alrito.modules.crm.contracts.entities;

import com.alrito.contracts.common.dtos.DTOTimePeriod;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceMoney;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOLegalDoc;
import com.alrito.modules.crm.contracts.details.DTOAbsMnOrdersLine;
import com.alrito.modules.crm.contracts.details.DTOMnAbsDysfunctionLine;
import com.alrito.modules.crm.contracts.details.DTOMnAbsMachineLine;
import com.alrito.modules.crm.contracts.details.DTOMnAbsMaintenanceGroupLine;
import com.alrito.modules.crm.contracts.details.DTOMnAbsServiceLine;
import com.alrito.modules.crm.contracts.details.DTOMnAbsTechincianLine;
import com.alrito.modules.crm.contracts.details.DTOMnAbsToolLine;
import com.alrito.modules.crm.contracts.details.DTOMnAbstractSparePartsLine;
import com.alrito.modules.crm.contracts.details.DTOMnEstimationDysfunction;
import com.alrito.modules.crm.contracts.details.DTOMnEstimationGroup;
import com.alrito.modules.crm.contracts.details.DTOMnEstimationMachine;
import com.alrito.modules.crm.contracts.details.DTOMnEstimationOrders;
import com.alrito.modules.crm.contracts.details.DTOMnEstimationSerivce;
import com.alrito.modules.crm.contracts.details.DTOMnEstimationSparePart;
import com.alrito.modules.crm.contracts.details.DTOMnEstimationTechnician;
import com.alrito.modules.crm.contracts.details.DTOMnEstimationTool;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.List;

/**
 * Property access makes JAXB map bean getter/setter pairs; the fetch and create methods below
 * don't follow bean naming, so they don't become XML properties.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOMnEstimation extends GeneratedDTOMnEstimation implements Serializable{
    
    
    
    /**
     * Exposes the technician list only as the abstract technician line type; the upper-bounded
     * wildcard lets the concrete list pass without a cast but forbids adding non-null elements
     * through this reference.
     */
    @Override
    public List<? extends DTOMnAbsTechincianLine> fetchTechnicianLines() {
        return getTechnicians();
    }

    @Override
    public List<? extends DTOMnAbsToolLine> fetchToolLines() {
        return getTools();
    }

    @Override
    public List<? extends DTOMnAbsServiceLine> fetchServiceLines() {
        return getServices();
    }

    @Override
    public List<? extends DTOMnAbsDysfunctionLine> fetchDysfunctionLines() {
        return getDysfunctions();
    }

    /**
     * Callers that need the estimation spare-part element type must cast, because this signature
     * only promises the abstract spare-parts line.
     */
    @Override
    public List<? extends DTOMnAbstractSparePartsLine> fetchSparePartLines() {
        return getSpareParts();
    }

    
    @Override
    public List< ? extends DTOMnAbsMaintenanceGroupLine> fetchMaintenanceGroupLines() {
        return getMaintenanceGroups();
    }

    /**
     * Reads getMachines, the same getter fetchMachinesOrServices uses further down, so for an
     * estimation the machine lines serve as the machine-or-service lines.
     */
    @Override
    public List<? extends DTOMnAbsMachineLine> fetchMachineOrServiceLines() {
        return getMachines();
    }
    
    
    /**
     * Each call builds a new estimation tool line, so code creating several lines never shares one
     * instance across them.
     */
    @Override
    public DTOMnAbsToolLine createBasicToolLine() {
        return new DTOMnEstimationTool();
    }

    @Override
    public DTOMnAbsTechincianLine createBasicTechnicianLine() {
        return new DTOMnEstimationTechnician();
    }

    /**
     * Order lines get a factory here, although the list fetch for orders is the generic
     * fetchOrders at the end of the class.
     */
    @Override
    public DTOAbsMnOrdersLine createBasicOrderLine() {
        return new DTOMnEstimationOrders();
    }
    
    @Override
    public DTOMnAbsMaintenanceGroupLine createBasicMaintenanceGroupLine() {
        return new DTOMnEstimationGroup();
    }

    @Override
    public DTOMnAbsMachineLine createBasicMachineLine() {
        return new DTOMnEstimationMachine();
    }
    
    @Override
    public DTOMnAbsDysfunctionLine createBasicMnDysfunctionLine() {
        return new DTOMnEstimationDysfunction();
    }

    @Override
    public DTOMnAbstractSparePartsLine createBasicSparePartsLine() {
        return new DTOMnEstimationSparePart();
    }

    @Override
    public DTOMnAbsServiceLine createBasicServiceLine() {
        return new DTOMnEstimationSerivce();
    }


   


    // <editor-fold desc="fetch" >
    @Override
    public java.lang.Integer fetchNumberOfPeriodicMaintenance() {
        // Returns an Integer object, so the value can be null and unboxing it into an int would
        // then throw NullPointerException.
        return getNumberOfPeriodicMaintenance();
    }
    @Override
    public com.alrito.common.flatobjects.EntityReferenceData fetchWarrantyContract() {
        return getWarrantyContract();
    }
    @Override
    public DTOLegalDoc fetchWarrantyDoc() {
        return getWarrantyDoc();
    }
    @Override
    public DTOTimePeriod fetchWarrantyPeriod() {
        return getWarrantyPeriod();
    }
    /**
     * fetchMoney, fetchSpMoney and fetchSrvMoney each return a separate DTOInvoiceMoney property;
     * none is derived from the others here.
     */
    @Override
    public DTOInvoiceMoney fetchMoney() {
        return getMoney();
    }
    @Override
    public DTOInvoiceMoney fetchSpMoney() {
        return getSpMoney();
    }
    
    @Override
    public DTOInvoiceMoney fetchSrvMoney() {
        return getSrvMoney();
    }

    @Override
    public java.math.BigDecimal fetchTechniciansReward() {
        return getTechniciansReward();
    }
    
    
    /**
     * Always returns null, so code reading the service reference through this contract must handle
     * null for an estimation.
     */
    @Override
    public com.alrito.common.flatobjects.EntityReferenceData fetchSrvService() {
        return null;
    }
    // </editor-fold>
    @Override
    public com.alrito.common.flatobjects.EntityReferenceData fetchCurrentStatus() {
        return getCurrentStatus();
    }

    @Override
    public String fetchStatusType() {
        return getStatusType();
    }
    @Override
    public String fetchOrderType() {
        return getOrderType();
    }

    /**
     * Returns the same getMachines result as fetchMachineOrServiceLines above.
     */
    @Override
    public List<? extends DTOMnAbsMachineLine> fetchMachinesOrServices() {
        return getMachines();
    }
    
    /**
     * The caller chooses T; the cast through List<?> drops the compile-time element type, and
     * erasure means no runtime check. If T doesn't match the real order-line class, a
     * ClassCastException appears only when an element is read as T.
     */
    @Override
    public <T extends DTOAbsMnOrdersLine>  List<T> fetchOrders() {
        return (List<T>) (List<?>) getOrders();
    }

}
