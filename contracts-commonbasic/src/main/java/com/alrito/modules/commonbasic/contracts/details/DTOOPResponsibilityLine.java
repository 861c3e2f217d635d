/*
 * Responsibility line carrying a responsibility reference and a doNotCopyResponsibility flag; it
 * has the plain responsibility line's field plus that flag, yet extends the detail-line base
 * directly rather than that class.
 */
package com.alrito.modules.commonbasic.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOOPResponsibilityLine extends DTODetailLineWithAdditional implements Serializable {

	/**
	 * Boxed Boolean; null is neither true nor false, so readers must decide how to treat it before
	 * unboxing.
	 */
	private Boolean doNotCopyResponsibility;
	private EntityReferenceData responsibility;

	public Boolean getDoNotCopyResponsibility() {
		return doNotCopyResponsibility;
	}

	public void setDoNotCopyResponsibility(Boolean doNotCopyResponsibility) {
		this.doNotCopyResponsibility = doNotCopyResponsibility;
	}

	public EntityReferenceData getResponsibility() {
		return responsibility;
	}

	public void setResponsibility(EntityReferenceData responsibility) {
		this.responsibility = responsibility;
	}
}
