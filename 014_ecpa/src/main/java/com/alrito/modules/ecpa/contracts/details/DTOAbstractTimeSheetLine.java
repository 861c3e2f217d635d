/*
 * Concrete JAXB root that takes its whole shape from GeneratedDTOCPATimeSheetApprLine and adds no
 * members.
 */
package com.alrito.modules.ecpa.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOAbstractTimeSheetLine extends GeneratedDTOCPATimeSheetApprLine implements Serializable {

}
