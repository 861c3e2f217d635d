/*
 * Pairs an allowDisallow string with an applicableFor reference on one detail line.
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
public class DTOReportSecurityLine extends DTODetailLineWithAdditional implements Serializable {

	/**
	 * Plain String, not an enum or boolean, so any text, including unexpected values or null, is
	 * accepted and passed to XML unchanged.
	 */
	private String allowDisallow;
	private EntityReferenceData applicableFor;

	public String getAllowDisallow() {
		return allowDisallow;
	}

	public void setAllowDisallow(String allowDisallow) {
		this.allowDisallow = allowDisallow;
	}

	public EntityReferenceData getApplicableFor() {
		return applicableFor;
	}

	public void setApplicableFor(EntityReferenceData applicableFor) {
		this.applicableFor = applicableFor;
	}
}
