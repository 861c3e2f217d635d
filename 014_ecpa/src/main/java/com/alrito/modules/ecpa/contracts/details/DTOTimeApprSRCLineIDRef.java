/*
 * Makes GeneratedDTOTimeApprSRCLineIDRef a concrete, serializable JAXB root element whose
 * properties are all inherited getter/setter pairs.
 */
package com.alrito.modules.ecpa.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOTimeApprSRCLineIDRef extends GeneratedDTOTimeApprSRCLineIDRef implements Serializable {

}
