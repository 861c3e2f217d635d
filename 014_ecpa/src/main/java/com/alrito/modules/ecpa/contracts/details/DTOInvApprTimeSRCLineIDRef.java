/*
 * Concrete JAXB root element for GeneratedDTOInvApprTimeSRCLineIDRef; its body is empty, so all
 * marshalled state comes from the superclass accessors.
 */
package com.alrito.modules.ecpa.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOInvApprTimeSRCLineIDRef extends GeneratedDTOInvApprTimeSRCLineIDRef implements Serializable {

}
