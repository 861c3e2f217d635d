/*
 * Abstract, JAXB-bound delivery line that adds no fields or methods and takes all its properties
 * from DTOAbsJODeliveryWarehouseLine.
 */
package com.alrito.modules.joborder.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOJOCustomerDeliveryLine extends DTOAbsJODeliveryWarehouseLine
		implements Serializable {

}
