/*
 * Serializable JAXB root element for an installment quotation line; its shape and accessors are
 * defined in GeneratedDTOSIInstallmentQuotationLine, since this class is empty.
 */
package com.alrito.modules.srvcenter.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOSIInstallmentQuotationLine extends GeneratedDTOSIInstallmentQuotationLine implements Serializable {

}
