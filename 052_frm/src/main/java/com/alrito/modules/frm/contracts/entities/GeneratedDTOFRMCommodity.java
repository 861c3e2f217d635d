/*
 * An abstract master-data type with no fields of its own. All of its data comes from
 * MasterFileDTO, and it is bound by JAXB through property accessors.
 */
package com.alrito.modules.frm.contracts.entities;

import com.alrito.contracts.common.dtos.MasterFileDTO;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOFRMCommodity extends MasterFileDTO implements Serializable {

	public GeneratedDTOFRMCommodity() {
	}

}
