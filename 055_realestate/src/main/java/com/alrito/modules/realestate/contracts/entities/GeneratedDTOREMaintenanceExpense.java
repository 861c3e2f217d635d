/*
 * Adds to the shared maintenance expense base one list of DTOREMaintenanceLine rows, exposed
 * through a getter and setter that JAXB maps as a property.
 */
package com.alrito.modules.realestate.contracts.entities;

import com.alrito.modules.realestate.contracts.details.DTOREMaintenanceLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOREMaintenanceExpense extends DTOAbsREMaintenanceExpense implements Serializable {

    /**
     * Starts as an empty ArrayList, so getDetails gives a list callers can add to. setDetails
     * replaces the reference itself, so passing null makes getDetails return null.
     */
    private List<DTOREMaintenanceLine> details = new ArrayList<DTOREMaintenanceLine>();

    public List<DTOREMaintenanceLine> getDetails() {
        return this.details;
    }

    public void setDetails(List<DTOREMaintenanceLine> details) {
        this.details = details;
    }
}
