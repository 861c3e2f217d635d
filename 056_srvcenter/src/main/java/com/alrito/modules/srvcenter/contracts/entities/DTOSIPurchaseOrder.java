/*
 * Root-element JAXB DTO for its parent class. It adds only the choice of concrete payment-schedule
 * line returned by the inherited factory method.
 */
package com.alrito.modules.srvcenter.contracts.entities;

import com.alrito.common.flatobjects.IDTOPaymentScheduleLine;
import com.alrito.modules.srvcenter.contracts.details.DTOSIPurchaseOrderPaySchedule;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(value = XmlAccessType.PROPERTY)
public class DTOSIPurchaseOrder extends GeneratedDTOSIPurchaseOrder implements Serializable {

    /**
     * Overrides the parent factory; every call yields a new DTOSIPurchaseOrderPaySchedule typed as
     * IDTOPaymentScheduleLine.
     */
    @Override
    public IDTOPaymentScheduleLine createPaymentScheduleLine() {
        return new DTOSIPurchaseOrderPaySchedule();
    }

}
