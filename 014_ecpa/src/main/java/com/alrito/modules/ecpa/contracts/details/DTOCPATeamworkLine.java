/*
 * Binds GeneratedDTOCPATeamworkLine as a serializable XML root element; its empty body means every
 * marshalled property is an inherited getter/setter pair.
 */
package com.alrito.modules.ecpa.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOCPATeamworkLine extends GeneratedDTOCPATeamworkLine implements Serializable {

}
