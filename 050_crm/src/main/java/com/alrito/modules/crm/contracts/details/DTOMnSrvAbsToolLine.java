/*
 * Abstract tool line DTO that JAXB maps through its properties and that is also typed as
 * IDTOMnStockIssueLine; its members come from the generated parent.
 */
package com.alrito.modules.crm.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class DTOMnSrvAbsToolLine extends GeneratedDTOMnSrvAbsToolLine
		implements Serializable, IDTOMnStockIssueLine {

}
