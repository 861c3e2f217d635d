/*
 * Carries a menu group update by adding a root-group reference to the fields inherited from
 * DTOAbstractMenuGroup, with XML binding running through the getter and setter pair.
 */
package com.alrito.modules.commonbasic.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOUpdatedMenuGroup extends DTOAbstractMenuGroup implements Serializable {

	/**
	 * Holds a reference to the root group and is null until set; the setter stores the given
	 * object without copying it.
	 */
	private EntityReferenceData rootGroup;

	public EntityReferenceData getRootGroup() {
		return rootGroup;
	}

	public void setRootGroup(EntityReferenceData rootGroup) {
		this.rootGroup = rootGroup;
	}
}
