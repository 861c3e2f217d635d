/*
 * Holds one item revision on top of DTODetailLineWithAdditional: codes and names, defaults for
 * price, revision, supplier and unit, a date range, a lead time, quantity bounds and a file
 * reference. Every member is a getter/setter pair that JAXB binds as an XML element, and none of
 * them validates or derives a value.
 */
package com.alrito.modules.supplychain.contracts.details;

import com.alrito.contracts.common.dtos.DTOTimePeriod;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTORequestItemRevision extends DTODetailLineWithAdditional implements Serializable {

	private String altCode;
	private String code;
	private BigDecimal defaultPrice;
	private EntityReferenceData defaultRevision;
	private EntityReferenceData defaultSupplier;
	private EntityReferenceData defaultUOM;
	/**
	 * fromDate and toDate are independent, so a toDate before fromDate is accepted. Each setter
	 * keeps the caller's mutable Date, so changing that object afterwards changes this line.
	 */
	private Date fromDate;
	/**
	 * A DTOTimePeriod, unlike the Date used for leadTime in DTOReqManufacturerItemCode, so lead
	 * time values cannot be passed directly between the two classes.
	 */
	private DTOTimePeriod leadTime;
	/**
	 * maxQuantity and minQuantity carry no ordering check; a minimum of 20 with a maximum of 10 is
	 * stored as given.
	 */
	private BigDecimal maxQuantity;
	private BigDecimal minQuantity;
	private String name1;
	private String name2;
	private EntityReferenceData orderLimit;
	/**
	 * Refers to the file entity rather than carrying its content.
	 */
	private EntityReferenceData revisionFile;
	/**
	 * Plain text kept beside the defaultRevision reference; nothing here ties one to the other.
	 */
	private String revisionId;
	private String revisionName;
	private Date toDate;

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

	public BigDecimal getDefaultPrice() {
		return defaultPrice;
	}

	public void setDefaultPrice(BigDecimal defaultPrice) {
		this.defaultPrice = defaultPrice;
	}

	public EntityReferenceData getDefaultRevision() {
		return defaultRevision;
	}

	public void setDefaultRevision(EntityReferenceData defaultRevision) {
		this.defaultRevision = defaultRevision;
	}

	public EntityReferenceData getDefaultSupplier() {
		return defaultSupplier;
	}

	public void setDefaultSupplier(EntityReferenceData defaultSupplier) {
		this.defaultSupplier = defaultSupplier;
	}

	public EntityReferenceData getDefaultUOM() {
		return defaultUOM;
	}

	public void setDefaultUOM(EntityReferenceData defaultUOM) {
		this.defaultUOM = defaultUOM;
	}

	public Date getFromDate() {
		return fromDate;
	}

	public void setFromDate(Date fromDate) {
		this.fromDate = fromDate;
	}

	public DTOTimePeriod getLeadTime() {
		return leadTime;
	}

	public void setLeadTime(DTOTimePeriod leadTime) {
		this.leadTime = leadTime;
	}

	public BigDecimal getMaxQuantity() {
		return maxQuantity;
	}

	public void setMaxQuantity(BigDecimal maxQuantity) {
		this.maxQuantity = maxQuantity;
	}

	public BigDecimal getMinQuantity() {
		return minQuantity;
	}

	public void setMinQuantity(BigDecimal minQuantity) {
		this.minQuantity = minQuantity;
	}

	public String getName1() {
		return name1;
	}

	public void setName1(String name1) {
		this.name1 = name1;
	}

	public String getName2() {
		return name2;
	}

	public void setName2(String name2) {
		this.name2 = name2;
	}

	public EntityReferenceData getOrderLimit() {
		return orderLimit;
	}

	public void setOrderLimit(EntityReferenceData orderLimit) {
		this.orderLimit = orderLimit;
	}

	public EntityReferenceData getRevisionFile() {
		return revisionFile;
	}

	public void setRevisionFile(EntityReferenceData revisionFile) {
		this.revisionFile = revisionFile;
	}

	public String getRevisionId() {
		return revisionId;
	}

	public void setRevisionId(String revisionId) {
		this.revisionId = revisionId;
	}

	public String getRevisionName() {
		return revisionName;
	}

	public void setRevisionName(String revisionName) {
		this.revisionName = revisionName;
	}

	public Date getToDate() {
		return toDate;
	}

	public void setToDate(Date toDate) {
		this.toDate = toDate;
	}
}
