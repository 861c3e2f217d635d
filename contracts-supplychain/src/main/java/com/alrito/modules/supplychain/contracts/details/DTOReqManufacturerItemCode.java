/*
 * Holds a manufacturer item code with the same code, altCode, owner and ownerGroup properties as
 * DTOReqCustomerItemCode, plus a leadTime. All of them are bound to XML through getter/setter
 * pairs.
 */
package com.alrito.modules.supplychain.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;
import java.util.Date;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOReqManufacturerItemCode extends DTODetailLineWithAdditional implements Serializable {

	private String altCode;
	private String code;
	/**
	 * A java.util.Date, which marks a point in time rather than a duration. The setter keeps the
	 * caller's mutable Date object, so later changes to that object change this field.
	 */
	private Date leadTime;
	private EntityReferenceData owner;
	private EntityReferenceData ownerGroup;

	public String getAltCode() {
		return altCode;
	}

	public void setAltCode(String altCode) {
		this.altCode = altCode;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public Date getLeadTime() {
		return leadTime;
	}

	public void setLeadTime(Date leadTime) {
		this.leadTime = leadTime;
	}

	public EntityReferenceData getOwner() {
		return owner;
	}

	public void setOwner(EntityReferenceData owner) {
		this.owner = owner;
	}

	public EntityReferenceData getOwnerGroup() {
		return ownerGroup;
	}

	public void setOwnerGroup(EntityReferenceData ownerGroup) {
		this.ownerGroup = ownerGroup;
	}
}
