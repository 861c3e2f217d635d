/*
 * Adds two things to the generated month-target DTO: a constructor that takes the planned and
 * actual counts, and a pass that fills empty counts with zero.
 */
package com.alrito.modules.crm.contracts.valueobjects;

import com.alrito.common.utilities.ObjectChecker;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOMonthTarget extends GeneratedDTOMonthTarget implements Serializable {
    public DTOMonthTarget() {
    }

    /**
     * Sets only planned and actual; actualDifference is left unset.
     */
    public DTOMonthTarget(Integer planned, Integer actual) {
        this();
        setPlanned(planned);
        setActual(actual);
    }

    /**
     * Stores ObjectChecker.getFirstNotEmptyObj(current, 0) back into planned, actual and
     * actualDifference, so a value that the check treats as empty becomes 0.
     */
    public void updateNulls() {
        setPlanned(ObjectChecker.getFirstNotEmptyObj(getPlanned(), 0));
        setActual(ObjectChecker.getFirstNotEmptyObj(getActual(), 0));
        setActualDifference(ObjectChecker.getFirstNotEmptyObj(getActualDifference(), 0));
    }

}
