/*
 * Gives DTOAbsTRSchedulePaymentLine a separate serializable type with no extra members, mapped to
 * XML by way of its inherited accessors.
 */
package com.alrito.modules.travel.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOTRPurchaseOrderSchedulePayLine extends DTOAbsTRSchedulePaymentLine implements Serializable {

}
