/*
 * An abstract master-data configuration type that adds no fields to MasterFileDTO. It declares
 * only a public no-argument constructor and the JAXB binding annotations.
 */
package com.alrito.modules.integrations.contracts.entities;

import com.alrito.contracts.common.dtos.MasterFileDTO;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOAlwataniaDistConfig extends MasterFileDTO implements Serializable {

	public GeneratedDTOAlwataniaDistConfig() {
	}

}
