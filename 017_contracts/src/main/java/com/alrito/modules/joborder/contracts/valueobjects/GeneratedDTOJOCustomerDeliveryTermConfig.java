/*
 * Abstract layer with no members of its own, placed between DTOAbsJOSalesQuotationTermConfig and
 * the concrete DTOJOCustomerDeliveryTermConfig.
 */
package com.alrito.modules.joborder.contracts.valueobjects;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOJOCustomerDeliveryTermConfig extends DTOAbsJOSalesQuotationTermConfig implements Serializable {

}
