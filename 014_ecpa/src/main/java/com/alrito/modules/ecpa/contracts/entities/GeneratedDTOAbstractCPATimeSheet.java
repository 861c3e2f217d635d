/*
 * Holds the references a timesheet document points to, namely project, task, discipline,
 * subsidiary, employee and milestone, on top of the inherited document fields, as a JAXB-bindable
 * bean. Each reference is a plain field with a getter and setter and no checks, so any of them may
 * be null.
 */
package com.alrito.modules.ecpa.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DocumentFileDTO;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOAbstractCPATimeSheet extends DocumentFileDTO implements Serializable  {

    /**
     * Each EntityReferenceData is kept by reference: the setters store and the getters return the
     * same object without copying.
     */
    private EntityReferenceData cpaProject;
    private EntityReferenceData cpaTask;
    private EntityReferenceData discipline;
    private EntityReferenceData documentSubsidiary;
    private EntityReferenceData employee;
    private EntityReferenceData mileStone;

    /**
     * JAXB requires this no-argument constructor to instantiate subclasses; all six references
     * start null.
     */
    public GeneratedDTOAbstractCPATimeSheet() {
    }

    public EntityReferenceData getCpaProject() {
        return this.cpaProject;
    }

    public EntityReferenceData getCpaTask() {
        return this.cpaTask;
    }

    public EntityReferenceData getDiscipline() {
        return this.discipline;
    }

    public EntityReferenceData getDocumentSubsidiary() {
        return this.documentSubsidiary;
    }

    public EntityReferenceData getEmployee() {
        return this.employee;
    }

    public EntityReferenceData getMileStone() {
        return this.mileStone;
    }

    /**
     * Setters accept null, which clears the link. Nothing here checks that task, milestone or
     * discipline belong to the chosen project.
     */
    public void setCpaProject(EntityReferenceData cpaProject) {
        this.cpaProject = cpaProject;
    }

    public void setCpaTask(EntityReferenceData cpaTask) {
        this.cpaTask = cpaTask;
    }

    public void setDiscipline(EntityReferenceData discipline) {
        this.discipline = discipline;
    }

    public void setDocumentSubsidiary(EntityReferenceData documentSubsidiary) {
        this.documentSubsidiary = documentSubsidiary;
    }

    public void setEmployee(EntityReferenceData employee) {
        this.employee = employee;
    }

    public void setMileStone(EntityReferenceData mileStone) {
        this.mileStone = mileStone;
    }

}
