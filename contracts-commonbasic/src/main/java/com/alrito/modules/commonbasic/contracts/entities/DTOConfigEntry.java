/*
 * Holds a single key and value configuration entry as a master-file DTO with property-based XML
 * binding.
 */
package com.alrito.modules.commonbasic.contracts.entities;

import com.alrito.contracts.common.dtos.MasterFileDTO;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;

/** A module's configuration record: propertyName names the module, value holds its configuration. */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOConfigEntry extends MasterFileDTO implements Serializable {

	private String propertyName;
	/**
	 * Typed as Object, so any value type can be stored and callers must cast after reading it.
	 * Nothing here checks what is put in.
	 */
	private Object value;

	public String getPropertyName() {
		return propertyName;
	}

	public void setPropertyName(String propertyName) {
		this.propertyName = propertyName;
	}

	public Object getValue() {
		return value;
	}

	public void setValue(Object value) {
		this.value = value;
	}
}
