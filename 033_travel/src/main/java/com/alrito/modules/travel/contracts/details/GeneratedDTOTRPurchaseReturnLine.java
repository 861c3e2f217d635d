/*
 * Empty subclass of DTOAbsTRPurchaseLine, marked as an XML root element whose bound properties all
 * come from inherited accessors.
 */
package com.alrito.modules.travel.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOTRPurchaseReturnLine extends DTOAbsTRPurchaseLine implements Serializable {

}
