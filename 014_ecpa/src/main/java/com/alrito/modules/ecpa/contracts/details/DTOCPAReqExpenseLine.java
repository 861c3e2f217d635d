/*
 * Wraps GeneratedDTOCPAReqExpenseLine as a JAXB root element with property access; the class body
 * is empty, so marshalling follows the inherited accessors.
 */
package com.alrito.modules.ecpa.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOCPAReqExpenseLine extends GeneratedDTOCPAReqExpenseLine implements Serializable {

}
