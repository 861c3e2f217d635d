/*
 * Describes a task template as a master-file record: on top of MasterFileDTO state it links a
 * machine category, keeps a visit type string and holds a list of task lines, all exposed as
 * getter and setter pairs that JAXB binds with property access.
 */
package com.alrito.modules.crm.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.MasterFileDTO;
import com.alrito.modules.crm.contracts.details.DTOMnTaskTemplateLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOMnTaskTemplate extends MasterFileDTO implements Serializable {

    private EntityReferenceData machineCategory;
    /**
     * Initialised empty; the setter keeps the passed list by reference, so later changes to that
     * list show up here.
     */
    private List<DTOMnTaskTemplateLine> tasks = new ArrayList<DTOMnTaskTemplateLine>();
    private String visitType;

    public EntityReferenceData getMachineCategory() {
        return this.machineCategory;
    }

    public List<DTOMnTaskTemplateLine> getTasks() {
        return this.tasks;
    }

    public String getVisitType() {
        return this.visitType;
    }

    public void setMachineCategory(EntityReferenceData machineCategory) {
        this.machineCategory = machineCategory;
    }

    public void setTasks(List<DTOMnTaskTemplateLine> tasks) {
        this.tasks = tasks;
    }

    public void setVisitType(String visitType) {
        this.visitType = visitType;
    }
}
