package com.alrito.modules.mc.contracts.entities;

import com.alrito.contracts.common.dtos.MasterFileDTO;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

/**
 * Abstract field holder on top of MasterFileDTO. The concrete subclass is the type that gets
 * instantiated and bound.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOMCAdditionDeduction extends MasterFileDTO implements Serializable {
	/**
	 * Boxed Boolean, so an unset value reads as null rather than false.
	 */
	private Boolean returnable;
	private String type;

	
	public Boolean getReturnable() {
		return this.returnable;
	}

	public void setReturnable(Boolean value) {
		this.returnable = value;
	}
	
	public String getType() {
		return this.type;
	}

	public void setType(String value) {
		this.type = value;
	}
	

	

}
