/*
 * Timesheet-request DTO with no members of its own; it binds its inherited properties to XML and
 * supports Java serialization.
 */
package com.alrito.modules.ecpa.contracts.entities;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOCPATimeSheetRequest extends GeneratedDTOCPATimeSheetRequest implements Serializable {

}
