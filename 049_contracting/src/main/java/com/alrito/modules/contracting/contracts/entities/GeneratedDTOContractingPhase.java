/*
 * Adds nothing of its own: an abstract, serializable, XML-bound subtype of MasterFileDTO whose
 * data is whatever that base type carries.
 */
package com.alrito.modules.contracting.contracts.entities;

import com.alrito.contracts.common.dtos.MasterFileDTO;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement 
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOContractingPhase extends MasterFileDTO implements Serializable {

}
