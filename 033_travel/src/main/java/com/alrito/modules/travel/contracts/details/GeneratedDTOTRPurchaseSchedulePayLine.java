/*
 * Holds nothing beyond DTOAbsTRSchedulePaymentLine; being abstract, it is instantiated only
 * through subclasses, with XML mapping by property access.
 */
package com.alrito.modules.travel.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOTRPurchaseSchedulePayLine extends DTOAbsTRSchedulePaymentLine implements Serializable {

}
