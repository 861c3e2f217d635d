/*
 * Detail line pairing an entity type name with an enabled flag, both bound to XML through their
 * accessors.
 */
package com.alrito.modules.commonbasic.contracts.details;

import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOAvailableEntitiesLine extends DTODetailLineWithAdditional implements Serializable {

	/**
	 * Boxed Boolean, so there are three states: true, false and null when the element is absent;
	 * callers must handle null before unboxing.
	 */
	private Boolean enabled;
	private String entityType;

	public Boolean getEnabled() {
		return enabled;
	}

	public void setEnabled(Boolean enabled) {
		this.enabled = enabled;
	}

	public String getEntityType() {
		return entityType;
	}

	public void setEntityType(String entityType) {
		this.entityType = entityType;
	}
}
