/*
 * A serializable JAXB root type that declares DTOHasSubsidiaryAccounts. Any methods that interface
 * requires must come from GeneratedDTOEDCourseDefinition or from defaults, since this class adds
 * none.
 */
package com.alrito.modules.education.contracts.entities;

import com.alrito.contracts.common.dtos.DTOHasSubsidiaryAccounts;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOEDCourseDefinition extends GeneratedDTOEDCourseDefinition  implements Serializable, DTOHasSubsidiaryAccounts {

}
