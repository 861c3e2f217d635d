/*
 * Has no members of its own: every property comes from DTOFRMAbsDimensionsLine and is bound
 * through its getters and setters.
 */
package com.alrito.modules.frm.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOFRMOODimensionsLine extends DTOFRMAbsDimensionsLine implements Serializable {

}
