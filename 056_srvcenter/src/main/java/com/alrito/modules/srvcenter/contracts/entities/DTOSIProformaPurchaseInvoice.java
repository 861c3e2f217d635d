/*
 * Marshallable, serializable DTO whose only addition to its parent is choosing which concrete
 * payment-schedule line class the parent's factory method produces.
 */
package com.alrito.modules.srvcenter.contracts.entities;

import com.alrito.common.flatobjects.IDTOPaymentScheduleLine;
import com.alrito.modules.srvcenter.contracts.details.DTOSIProformaPurchaseInvPaySchedule;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(value = XmlAccessType.PROPERTY)
public class DTOSIProformaPurchaseInvoice extends GeneratedDTOSIProformaPurchaseInvoice implements Serializable {

    /**
     * Overrides the parent factory so that each call returns a new
     * DTOSIProformaPurchaseInvPaySchedule, exposed only through the IDTOPaymentScheduleLine
     * interface.
     */
    @Override
    public IDTOPaymentScheduleLine createPaymentScheduleLine() {
        return new DTOSIProformaPurchaseInvPaySchedule();
    }

}
