/*
 * Abstract, empty layer over GeneratedDTOAbsJOSalesQuotationTermConfig, extended by the generated
 * customer-delivery, damage-document and job-order term configs.
 */
package com.alrito.modules.joborder.contracts.valueobjects;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class DTOAbsJOSalesQuotationTermConfig extends GeneratedDTOAbsJOSalesQuotationTermConfig implements Serializable {

}
