/*
 * Carries the data of a service work plan for JAXB XML binding and Java serialization, adding a
 * subsidiary reference, visit counts, type strings and a list of DTOMnSrvWorkPlanLine entries to
 * what DTOMnSrvAbsDocument provides. JAXB goes through the getter and setter pairs because the
 * access type is PROPERTY. The class is abstract and performs no checks.
 */
package com.alrito.modules.crm.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.modules.crm.contracts.details.DTOMnSrvWorkPlanLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOMnSrvWorkPlan extends DTOMnSrvAbsDocument implements Serializable {

    private EntityReferenceData subsidiary;
    /**
     * Counts are boxed, so null means never set; no relation between performed visits and periodic
     * maintenance is enforced here.
     */
    private Integer numberOfPerformedVisits;
    private Integer numberOfPeriodicMaintenance;
    /**
     * Starts empty rather than null; getSrvServices hands back this same list, and setSrvServices
     * swaps in the caller's list without copying, null included.
     */
    private List<DTOMnSrvWorkPlanLine> srvServices = new ArrayList<DTOMnSrvWorkPlanLine>();
    private String contractType;
    private String visitType;

    public EntityReferenceData getSubsidiary() {
        return this.subsidiary;
    }

    public Integer getNumberOfPerformedVisits() {
        return this.numberOfPerformedVisits;
    }

    public Integer getNumberOfPeriodicMaintenance() {
        return this.numberOfPeriodicMaintenance;
    }

    public List<DTOMnSrvWorkPlanLine> getSrvServices() {
        return this.srvServices;
    }

    public String getContractType() {
        return this.contractType;
    }

    public String getVisitType() {
        return this.visitType;
    }

    public void setContractType(String contractType) {
        this.contractType = contractType;
    }

    public void setNumberOfPerformedVisits(Integer numberOfPerformedVisits) {
        this.numberOfPerformedVisits = numberOfPerformedVisits;
    }

    public void setNumberOfPeriodicMaintenance(Integer numberOfPeriodicMaintenance) {
        this.numberOfPeriodicMaintenance = numberOfPeriodicMaintenance;
    }

    public void setSrvServices(List<DTOMnSrvWorkPlanLine> srvServices) {
        this.srvServices = srvServices;
    }

    public void setSubsidiary(EntityReferenceData subsidiary) {
        this.subsidiary = subsidiary;
    }

    public void setVisitType(String visitType) {
        this.visitType = visitType;
    }
}
