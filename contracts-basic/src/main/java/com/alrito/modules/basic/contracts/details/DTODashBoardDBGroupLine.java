/*
 * Carries one dashBoardGroup reference on top of the inherited detail line fields, bound to XML by
 * property access.
 */
package com.alrito.modules.basic.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTODashBoardDBGroupLine extends DTODetailLineWithAdditional implements Serializable {

	/**
	 * Because the access type is PROPERTY, JAXB reaches this field only through getDashBoardGroup
	 * and setDashBoardGroup, so renaming those accessors renames the XML element.
	 */
	private EntityReferenceData dashBoardGroup;

	public EntityReferenceData getDashBoardGroup() {
		return dashBoardGroup;
	}

	public void setDashBoardGroup(EntityReferenceData dashBoardGroup) {
		this.dashBoardGroup = dashBoardGroup;
	}
}
