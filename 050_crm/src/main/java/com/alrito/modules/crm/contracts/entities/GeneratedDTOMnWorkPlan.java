/*
 * Carries the data of a work plan on top of DTOMnAbsDocument for JAXB XML binding and Java
 * serialization, with the same subsidiary, visit count and type fields as
 * GeneratedDTOMnSrvWorkPlan but holding its lines as DTOMnWorkPlanMachineLine entries under
 * machines. JAXB binds through the getter and setter pairs because the access type is PROPERTY;
 * the class is abstract and checks nothing.
 */
package com.alrito.modules.crm.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.modules.crm.contracts.details.DTOMnWorkPlanMachineLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOMnWorkPlan extends DTOMnAbsDocument implements Serializable {

    private EntityReferenceData subsidiary;
    /**
     * Null until set; unboxing an unset count throws NullPointerException, and nothing relates the
     * two counts to each other.
     */
    private Integer numberOfPerformedVisits;
    private Integer numberOfPeriodicMaintenance;
    /**
     * Starts empty, so new instances can be filled through getMachines; setMachines stores the
     * given list by reference, null included, and the caller then shares it.
     */
    private List<DTOMnWorkPlanMachineLine> machines = new ArrayList<DTOMnWorkPlanMachineLine>();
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

    public List<DTOMnWorkPlanMachineLine> getMachines() {
        return this.machines;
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

    public void setMachines(List<DTOMnWorkPlanMachineLine> machines) {
        this.machines = machines;
    }

    public void setNumberOfPerformedVisits(Integer numberOfPerformedVisits) {
        this.numberOfPerformedVisits = numberOfPerformedVisits;
    }

    public void setNumberOfPeriodicMaintenance(Integer numberOfPeriodicMaintenance) {
        this.numberOfPeriodicMaintenance = numberOfPeriodicMaintenance;
    }

    public void setSubsidiary(EntityReferenceData subsidiary) {
        this.subsidiary = subsidiary;
    }

    public void setVisitType(String visitType) {
        this.visitType = visitType;
    }
}
