/*
 * Carries the task and employee references that the CPAUtilityWS actual-time lookups take, and it
 * is bound to XML as a root element through its getters and setters.
 */
package com.alrito.modules.ecpa.contracts;

import com.alrito.common.NaMaDTO;
import com.alrito.common.flatobjects.EntityReferenceData;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOFindActualTaskTime extends NaMaDTO {

    private EntityReferenceData task;
    private EntityReferenceData employee;

    public EntityReferenceData getTask() {
        return task;
    }

    public void setTask(EntityReferenceData task) {
        this.task = task;
    }

    public EntityReferenceData getEmployee() {
        return employee;
    }

    public void setEmployee(EntityReferenceData employee) {
        this.employee = employee;
    }

    /**
     * The argument order is employee first and task second, the reverse of the field order, so
     * check callers when changing it.
     */
    public DTOFindActualTaskTime(EntityReferenceData employee, EntityReferenceData task) {
        this.task = task;
        this.employee = employee;
    }

    /**
     * JAXB needs this no-argument constructor to create the object when unmarshalling.
     */
    public DTOFindActualTaskTime() {
    }
}
