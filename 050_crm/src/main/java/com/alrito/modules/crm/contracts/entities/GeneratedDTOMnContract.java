/*
 * Holds a contract document as a plain bean: scalar fields for type, tax flags, counters and
 * money, references held as EntityReferenceData, and seven lists of detail lines for visits,
 * machines, spare parts, services, terms, external payments and scheduled payments. The
 * constructor fills every list with an empty ArrayList, so on a fresh instance each list getter
 * returns a live, empty list that callers can add to directly, while scalar fields start null.
 * Getters return the stored objects themselves and setters replace them without copying or
 * validation, so the lists stay shared with whoever passed or fetched them.
 */
package com.alrito.modules.crm.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceMoney;
import com.alrito.modules.crm.contracts.details.DTOMNContractVisitSchedule;
import com.alrito.modules.crm.contracts.details.DTOMnContractExternalPaymentLine;
import com.alrito.modules.crm.contracts.details.DTOMnContractMachine;
import com.alrito.modules.crm.contracts.details.DTOMnContractScheduledPayLine;
import com.alrito.modules.crm.contracts.details.DTOMnContractService;
import com.alrito.modules.crm.contracts.details.DTOMnContractSpareLine;
import com.alrito.modules.crm.contracts.details.DTOMnContractTermLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * With property access, JAXB binds the list properties through getVisits, getMachines and the
 * other list getters.
 */
@SuppressWarnings("all")
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOMnContract extends DTOMnAbsDocument implements Serializable {

    private String contractType;
    private String workPlanGenerateType;
    private Boolean taxable;
    /**
     * The two Integer counters are kept apart from the visits list and nothing here updates them,
     * so visits may hold 4 entries while numberOfPerformedVisits is still null or 0.
     */
    private Integer numberOfPeriodicMaintenance;
    private DTOInvoiceMoney money;
    private EntityReferenceData paymentTemplate;
    /**
     * Held as a plain String; nothing here checks its form.
     */
    private String ledgerTransReqId;
    private List<DTOMNContractVisitSchedule> visits;
    private Integer numberOfPerformedVisits;
    private List<DTOMnContractMachine> machines;
    private List<DTOMnContractSpareLine> spareParts;
    private List<DTOMnContractService> services;
    private Boolean allowEditingHdrTaxInDetails;
    private List<DTOMnContractTermLine> contractTerms;
    /**
     * taxPlan and subsidiary are references stored as given; nothing here relates them to the
     * taxable or modifiableTax flags.
     */
    private EntityReferenceData taxPlan;
    private Boolean modifiableTax;
    private List<DTOMnContractExternalPaymentLine> externalPaymentLines;
    private EntityReferenceData subsidiary;
    private List<DTOMnContractScheduledPayLine> scheduleLines;
    private DTOInvoiceMoney spMoney;
    private DTOInvoiceMoney srvMoney;

    public GeneratedDTOMnContract() {
        super();
        // Creating all seven lists here means no list getter returns null until a setter passes
        // null, and each instance gets its own lists, so two DTOs never share one by default.
        visits = new ArrayList<DTOMNContractVisitSchedule>();
        externalPaymentLines = new ArrayList<DTOMnContractExternalPaymentLine>();
        machines = new ArrayList<DTOMnContractMachine>();
        scheduleLines = new ArrayList<DTOMnContractScheduledPayLine>();
        services = new ArrayList<DTOMnContractService>();
        spareParts = new ArrayList<DTOMnContractSpareLine>();
        contractTerms = new ArrayList<DTOMnContractTermLine>();
    }

    public Boolean getAllowEditingHdrTaxInDetails() {
        return allowEditingHdrTaxInDetails;
    }

    public Boolean getModifiableTax() {
        return modifiableTax;
    }

    public Boolean getTaxable() {
        return taxable;
    }

    /**
     * Returns null unless set; unboxing it to int without a check throws NullPointerException.
     */
    public Integer getNumberOfPerformedVisits() {
        return numberOfPerformedVisits;
    }

    public Integer getNumberOfPeriodicMaintenance() {
        return numberOfPeriodicMaintenance;
    }

    public DTOInvoiceMoney getMoney() {
        return money;
    }

    public DTOInvoiceMoney getSpMoney() {
        return spMoney;
    }

    public DTOInvoiceMoney getSrvMoney() {
        return srvMoney;
    }

    public String getContractType() {
        return contractType;
    }

    public String getLedgerTransReqId() {
        return ledgerTransReqId;
    }

    public String getWorkPlanGenerateType() {
        return workPlanGenerateType;
    }

    public EntityReferenceData getPaymentTemplate() {
        return paymentTemplate;
    }

    public EntityReferenceData getSubsidiary() {
        return subsidiary;
    }

    public EntityReferenceData getTaxPlan() {
        return taxPlan;
    }

    /**
     * Returns the live list, not a copy, so getVisits().add(v) changes this DTO's visits directly.
     */
    public List<DTOMNContractVisitSchedule> getVisits() {
        return visits;
    }

    public List<DTOMnContractExternalPaymentLine> getExternalPaymentLines() {
        return externalPaymentLines;
    }

    public List<DTOMnContractMachine> getMachines() {
        return machines;
    }

    public List<DTOMnContractScheduledPayLine> getScheduleLines() {
        return scheduleLines;
    }

    public List<DTOMnContractService> getServices() {
        return services;
    }

    public List<DTOMnContractSpareLine> getSpareParts() {
        return spareParts;
    }

    public List<DTOMnContractTermLine> getContractTerms() {
        return contractTerms;
    }

    public void setAllowEditingHdrTaxInDetails(Boolean allowEditingHdrTaxInDetails) {
        this.allowEditingHdrTaxInDetails = allowEditingHdrTaxInDetails;
    }

    /**
     * Replaces the list reference, so the DTO then shares the caller's list, and passing null
     * makes getContractTerms() return null afterwards.
     */
    public void setContractTerms(List<DTOMnContractTermLine> contractTerms) {
        this.contractTerms = contractTerms;
    }

    public void setContractType(String contractType) {
        this.contractType = contractType;
    }

    public void setExternalPaymentLines(List<DTOMnContractExternalPaymentLine> externalPaymentLines) {
        this.externalPaymentLines = externalPaymentLines;
    }

    public void setLedgerTransReqId(String ledgerTransReqId) {
        this.ledgerTransReqId = ledgerTransReqId;
    }

    public void setMachines(List<DTOMnContractMachine> machines) {
        this.machines = machines;
    }

    public void setModifiableTax(Boolean modifiableTax) {
        this.modifiableTax = modifiableTax;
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

    public void setPaymentTemplate(EntityReferenceData paymentTemplate) {
        this.paymentTemplate = paymentTemplate;
    }

    public void setScheduleLines(List<DTOMnContractScheduledPayLine> scheduleLines) {
        this.scheduleLines = scheduleLines;
    }

    public void setServices(List<DTOMnContractService> services) {
        this.services = services;
    }

    public void setSpMoney(DTOInvoiceMoney spMoney) {
        this.spMoney = spMoney;
    }

    public void setSpareParts(List<DTOMnContractSpareLine> spareParts) {
        this.spareParts = spareParts;
    }

    public void setSrvMoney(DTOInvoiceMoney srvMoney) {
        this.srvMoney = srvMoney;
    }

    public void setSubsidiary(EntityReferenceData subsidiary) {
        this.subsidiary = subsidiary;
    }

    public void setTaxPlan(EntityReferenceData taxPlan) {
        this.taxPlan = taxPlan;
    }

    public void setTaxable(Boolean taxable) {
        this.taxable = taxable;
    }

    /**
     * No copy is made, so later edits to the passed list show up in this DTO.
     */
    public void setVisits(List<DTOMNContractVisitSchedule> visits) {
        this.visits = visits;
    }

    /**
     * Any string, including null, is stored unchanged.
     */
    public void setWorkPlanGenerateType(String workPlanGenerateType) {
        this.workPlanGenerateType = workPlanGenerateType;
    }
}
