/*
 * An empty subclass of DTOFRMAbsOperationLine that adds no state, unlike the courier line, which
 * adds a country reference.
 */
package com.alrito.modules.frm.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOFRMOOGensetLine extends DTOFRMAbsOperationLine implements Serializable {

}
