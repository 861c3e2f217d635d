/*
 * Holds one shareholder line as a share percentage and a shareholder name, bound to XML through
 * its two getter/setter pairs.
 */
package com.alrito.modules.auditing.contracts.details;

import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOAUShareholdersLine extends DTODetailLineWithAdditional
		implements Serializable {

	/**
	 * Any BigDecimal is accepted, including negatives or values over 100. Compare with compareTo,
	 * since equals treats 25 and 25.00 as different.
	 */
	private java.math.BigDecimal sharePercentage;

	private String shareholder;

	public java.math.BigDecimal getSharePercentage() {
		return sharePercentage;
	}

	public String getShareholder() {
		return shareholder;
	}

	public void setSharePercentage(java.math.BigDecimal sharePercentage) {
		this.sharePercentage = sharePercentage;
	}

	public void setShareholder(String shareholder) {
		this.shareholder = shareholder;
	}

}
