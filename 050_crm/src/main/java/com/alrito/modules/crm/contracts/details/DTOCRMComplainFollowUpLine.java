/*
 * Concrete DTO declaring no members, so GeneratedDTOCRMComplainFollowUpLine supplies every field
 * and accessor it has.
 */
package com.alrito.modules.crm.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement

@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOCRMComplainFollowUpLine extends GeneratedDTOCRMComplainFollowUpLine implements Serializable {

}
