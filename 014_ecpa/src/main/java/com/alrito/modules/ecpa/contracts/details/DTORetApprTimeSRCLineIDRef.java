/*
 * Exposes GeneratedDTORetApprTimeSRCLineIDRef as a serializable XML root element with property
 * access, declaring no state of its own.
 */
package com.alrito.modules.ecpa.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTORetApprTimeSRCLineIDRef extends GeneratedDTORetApprTimeSRCLineIDRef implements Serializable {

}
