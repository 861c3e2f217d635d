/*
 * Concrete JAXB root for CPA time sheet lines; all properties and accessors come from its
 * generated base class.
 */
package com.alrito.modules.ecpa.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOAbstractCPATimeSheetLine extends GeneratedDTOAbstractCPATimeSheetLine implements Serializable {

}
