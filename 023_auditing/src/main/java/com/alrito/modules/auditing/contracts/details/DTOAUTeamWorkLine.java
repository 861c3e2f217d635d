/*
 * Empty concrete subclass of GeneratedDTOAUTeamWorkLine whose annotations make it a JAXB root
 * element bound through its inherited accessor pairs.
 */
package com.alrito.modules.auditing.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOAUTeamWorkLine extends GeneratedDTOAUTeamWorkLine implements Serializable {

}
