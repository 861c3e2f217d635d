/*
 * Concrete sales invoice line that adds nothing to its generated parent except JAXB root and
 * property annotations.
 */
package com.alrito.modules.travel.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOTRSalesInvoiceLine extends GeneratedDTOTRSalesInvoiceLine  implements Serializable {

}
