/*
 * A serializable JAXB root course type that also declares DTOHasSubsidiaryAccounts. Any methods
 * that interface requires must come from GeneratedDTOEDCourse or from defaults, since this class
 * declares none.
 */
package com.alrito.modules.education.contracts.entities;

import com.alrito.contracts.common.dtos.DTOHasSubsidiaryAccounts;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOEDCourse extends GeneratedDTOEDCourse  implements Serializable, DTOHasSubsidiaryAccounts {

}
