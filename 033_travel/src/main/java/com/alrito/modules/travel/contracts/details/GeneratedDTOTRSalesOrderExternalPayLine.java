/*
 * Serializable XML root type over DTOAbsTRExternalPaymentLine that declares nothing new, so every
 * bound property is inherited from the parent.
 */
package com.alrito.modules.travel.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOTRSalesOrderExternalPayLine extends DTOAbsTRExternalPaymentLine implements Serializable {

}
