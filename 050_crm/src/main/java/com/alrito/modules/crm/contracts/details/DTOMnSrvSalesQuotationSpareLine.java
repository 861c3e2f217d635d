/*
 * Makes GeneratedDTOMnSrvSalesQuotationSpareLine usable as a top-level XML element bound by
 * property, and serializable, without adding any code.
 */
package com.alrito.modules.crm.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOMnSrvSalesQuotationSpareLine extends GeneratedDTOMnSrvSalesQuotationSpareLine implements Serializable {

}
