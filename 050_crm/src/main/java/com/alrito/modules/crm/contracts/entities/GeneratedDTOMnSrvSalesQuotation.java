/*
 * Holds the data of a service sales quotation as a plain bean for JAXB XML binding and Java
 * serialization, on top of the document state it inherits from DTOMnSrvAbsDocument. Each private
 * field is reached through a getter and setter pair, and because the access type is PROPERTY, JAXB
 * reads and writes through those pairs rather than the fields. The class is abstract, so a
 * concrete subclass is what gets created. No method validates, derives or cross-checks values;
 * every field starts null except the four line lists, which start empty.
 */
package com.alrito.modules.crm.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceMoney;
import com.alrito.modules.crm.contracts.details.DTOMnSrvSalesQuotationLine;
import com.alrito.modules.crm.contracts.details.DTOMnSrvSalesQuotationSpareLine;
import com.alrito.modules.crm.contracts.details.DTOMnSrvSalesQuotationTermLine;
import com.alrito.modules.crm.contracts.details.DTOMnSrvSalesQuotationVisitSchedule;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOMnSrvSalesQuotation extends DTOMnSrvAbsDocument implements Serializable {

    /**
     * Three separate money holders; nothing in this class sums spMoney and srvMoney into money or
     * otherwise ties them together, so changing one leaves the others as they were.
     */
    private DTOInvoiceMoney money;
    private DTOInvoiceMoney spMoney;
    private DTOInvoiceMoney srvMoney;
    private EntityReferenceData subsidiary;
    /**
     * Boxed Integers stay null until set; unboxing an unset count into an int throws
     * NullPointerException.
     */
    private Integer numberOfPerformedVisits;
    private Integer numberOfPeriodicMaintenance;
    /**
     * Each list starts as an empty ArrayList, so a fresh instance hands a non-null list to callers
     * that add lines without first calling the setter.
     */
    private List<DTOMnSrvSalesQuotationLine> srvServices = new ArrayList<DTOMnSrvSalesQuotationLine>();
    private List<DTOMnSrvSalesQuotationSpareLine> spareParts = new ArrayList<DTOMnSrvSalesQuotationSpareLine>();
    private List<DTOMnSrvSalesQuotationTermLine> contractTerms = new ArrayList<DTOMnSrvSalesQuotationTermLine>();
    private List<DTOMnSrvSalesQuotationVisitSchedule> visits = new ArrayList<DTOMnSrvSalesQuotationVisitSchedule>();
    private String contractType;
    private String ledgerTransReqId;
    private String serviceName;
    private String workPlanGenerateType;

    public DTOInvoiceMoney getMoney() {
        return this.money;
    }

    public DTOInvoiceMoney getSpMoney() {
        return this.spMoney;
    }

    public DTOInvoiceMoney getSrvMoney() {
        return this.srvMoney;
    }

    public EntityReferenceData getSubsidiary() {
        return this.subsidiary;
    }

    public Integer getNumberOfPerformedVisits() {
        return this.numberOfPerformedVisits;
    }

    public Integer getNumberOfPeriodicMaintenance() {
        return this.numberOfPeriodicMaintenance;
    }

    /**
     * Returns the live list, not a copy: adding or removing lines through it changes this
     * quotation directly.
     */
    public List<DTOMnSrvSalesQuotationLine> getSrvServices() {
        return this.srvServices;
    }

    public List<DTOMnSrvSalesQuotationSpareLine> getSpareParts() {
        return this.spareParts;
    }

    public List<DTOMnSrvSalesQuotationTermLine> getContractTerms() {
        return this.contractTerms;
    }

    public List<DTOMnSrvSalesQuotationVisitSchedule> getVisits() {
        return this.visits;
    }

    public String getContractType() {
        return this.contractType;
    }

    public String getLedgerTransReqId() {
        return this.ledgerTransReqId;
    }

    public String getServiceName() {
        return this.serviceName;
    }

    public String getWorkPlanGenerateType() {
        return this.workPlanGenerateType;
    }

    /**
     * Stores the given reference as is, so the caller's list becomes shared with this object;
     * passing null replaces the initial empty list, and later getter calls then return null.
     */
    public void setContractTerms(List<DTOMnSrvSalesQuotationTermLine> contractTerms) {
        this.contractTerms = contractTerms;
    }

    public void setContractType(String contractType) {
        this.contractType = contractType;
    }

    public void setLedgerTransReqId(String ledgerTransReqId) {
        this.ledgerTransReqId = ledgerTransReqId;
    }

    public void setMoney(DTOInvoiceMoney money) {
        this.money = money;
    }

    public void setNumberOfPerformedVisits(Integer numberOfPerformedVisits) {
        this.numberOfPerformedVisits = numberOfPerformedVisits;
    }

    public void setNumberOfPeriodicMaintenance(Integer numberOfPeriodicMaintenance) {
        this.numberOfPeriodicMaintenance = numberOfPeriodicMaintenance;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public void setSpMoney(DTOInvoiceMoney spMoney) {
        this.spMoney = spMoney;
    }

    public void setSpareParts(List<DTOMnSrvSalesQuotationSpareLine> spareParts) {
        this.spareParts = spareParts;
    }

    public void setSrvMoney(DTOInvoiceMoney srvMoney) {
        this.srvMoney = srvMoney;
    }

    public void setSrvServices(List<DTOMnSrvSalesQuotationLine> srvServices) {
        this.srvServices = srvServices;
    }

    public void setSubsidiary(EntityReferenceData subsidiary) {
        this.subsidiary = subsidiary;
    }

    public void setVisits(List<DTOMnSrvSalesQuotationVisitSchedule> visits) {
        this.visits = visits;
    }

    public void setWorkPlanGenerateType(String workPlanGenerateType) {
        this.workPlanGenerateType = workPlanGenerateType;
    }
}
