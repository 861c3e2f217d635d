/*
 * Adds no members to MasterFileDTO, giving the sub level its own abstract JAXB root type whose
 * content comes wholly from the superclass.
 */
package com.alrito.modules.education.contracts.entities;

import com.alrito.contracts.common.dtos.MasterFileDTO;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@SuppressWarnings("serial")
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOEDSubLevel extends MasterFileDTO implements Serializable {

}
