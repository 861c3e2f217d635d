/*
 * Master record that adds a single entity reference to the MasterFileDTO base. The reference is
 * stored and returned as given and bound by JAXB through its accessor pair.
 */
package com.alrito.modules.basic.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.MasterFileDTO;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOCarModel extends MasterFileDTO implements Serializable {

	private EntityReferenceData carBrand;

	public EntityReferenceData getCarBrand() {
		return carBrand;
	}

	public void setCarBrand(EntityReferenceData carBrand) {
		this.carBrand = carBrand;
	}
}
