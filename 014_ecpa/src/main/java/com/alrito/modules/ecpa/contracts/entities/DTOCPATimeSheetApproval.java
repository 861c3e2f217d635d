/*
 * Timesheet-approval DTO that adds nothing to its generated base and exposes it as an XML root
 * element bound by properties.
 */
package com.alrito.modules.ecpa.contracts.entities;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOCPATimeSheetApproval extends GeneratedDTOCPATimeSheetApproval implements Serializable {

}
