/*
 * One element of the list that genDocsCodingParams returns, adding entityType, prefix and
 * startFrom to DTODetailLineWithAdditional.
 */
package com.alrito.modules.namapos.contracts.details;

import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;
import java.util.Date;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOPOSRegisterDocsCodingParam extends DTODetailLineWithAdditional implements Serializable {

	private String entityType;
	private String prefix;
	/**
	 * java.util.Date is mutable and the accessors pass the same instance in and out, so a caller
	 * that changes the Date it gets or sets also changes this line.
	 */
	private Date startFrom;

	public String getEntityType() {
		return entityType;
	}

	public void setEntityType(String entityType) {
		this.entityType = entityType;
	}

	public String getPrefix() {
		return prefix;
	}

	public void setPrefix(String prefix) {
		this.prefix = prefix;
	}

	public Date getStartFrom() {
		return startFrom;
	}

	public void setStartFrom(Date startFrom) {
		this.startFrom = startFrom;
	}
}
