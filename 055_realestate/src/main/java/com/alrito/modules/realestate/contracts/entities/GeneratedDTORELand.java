/*
 * Holds a land estate on top of the inherited estate fields. It adds dimensions, a level, two
 * status strings, a usage type, a price, a list of owner group lines, sale-state flags and
 * references to related documents. JAXB with property access binds each field through its getter
 * and setter pair. No method derives one value from another or checks consistency, so the class
 * stores whatever combination it is given.
 */
package com.alrito.modules.realestate.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTOMoney;
import com.alrito.modules.realestate.contracts.details.DTORELandOwnerGroupLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTORELand extends DTOAbsREEstate implements Serializable {

	public GeneratedDTORELand() {
		super();
	}

	/**
	 * area is not computed from length and width: a length of 20 and a width of 15 can sit beside
	 * an area of 250, because each setter stores its own value alone.
	 */
	private BigDecimal area;
	private EntityReferenceData cancelContractReq;
	private BigDecimal length;
	/**
	 * landStatus and userLandStatus are separate free strings. Setting one leaves the other
	 * unchanged, and no allowed set of values is enforced.
	 */
	private String landStatus;
	private String landUsageType;
	/**
	 * Integer, so null is possible and distinct from zero.
	 */
	private Integer level;
	private EntityReferenceData openingSalesDoc;
	/**
	 * Starts empty. getOwnerDetails returns this live list, and setOwnerDetails swaps in the
	 * caller's list itself, so a null passed in is returned later.
	 */
	private List<DTORELandOwnerGroupLine> ownerDetails = new ArrayList<DTORELandOwnerGroupLine>();
	/**
	 * Stored as the same object passed to setPrice; no copy is taken.
	 */
	private DTOMoney price;
	private EntityReferenceData reservationDoc;
	private EntityReferenceData salesDoc;
	/**
	 * sold and waivered are Boolean wrappers not tied to salesDoc or waiverDoc, so either flag may
	 * be true while its reference is null.
	 */
	private Boolean sold;
	private String userLandStatus;
	private EntityReferenceData waiverDoc;
	private Boolean waivered;
	private BigDecimal width;

	public BigDecimal getArea() {
		return area;
	}

	public EntityReferenceData getCancelContractReq() {
		return cancelContractReq;
	}

	public BigDecimal getLength() {
		return length;
	}

	public String getLandStatus() {
		return landStatus;
	}

	public String getLandUsageType() {
		return landUsageType;
	}

	public Integer getLevel() {
		return level;
	}

	public EntityReferenceData getOpeningSalesDoc() {
		return openingSalesDoc;
	}

	public List<DTORELandOwnerGroupLine> getOwnerDetails() {
		return ownerDetails;
	}

	public DTOMoney getPrice() {
		return price;
	}

	public EntityReferenceData getReservationDoc() {
		return reservationDoc;
	}

	public EntityReferenceData getSalesDoc() {
		return salesDoc;
	}

	public Boolean getSold() {
		return sold;
	}

	public String getUserLandStatus() {
		return userLandStatus;
	}

	public EntityReferenceData getWaiverDoc() {
		return waiverDoc;
	}

	public Boolean getWaivered() {
		return waivered;
	}

	public BigDecimal getWidth() {
		return width;
	}

	public void setArea(BigDecimal area) {
		this.area = area;
	}

	public void setCancelContractReq(EntityReferenceData cancelContractReq) {
		this.cancelContractReq = cancelContractReq;
	}

	public void setLandStatus(String landStatus) {
		this.landStatus = landStatus;
	}

	public void setLandUsageType(String landUsageType) {
		this.landUsageType = landUsageType;
	}

	public void setLength(BigDecimal length) {
		this.length = length;
	}

	public void setLevel(Integer level) {
		this.level = level;
	}

	public void setOpeningSalesDoc(EntityReferenceData openingSalesDoc) {
		this.openingSalesDoc = openingSalesDoc;
	}

	public void setOwnerDetails(List<DTORELandOwnerGroupLine> ownerDetails) {
		this.ownerDetails = ownerDetails;
	}

	public void setPrice(DTOMoney price) {
		this.price = price;
	}

	public void setReservationDoc(EntityReferenceData reservationDoc) {
		this.reservationDoc = reservationDoc;
	}

	public void setSalesDoc(EntityReferenceData salesDoc) {
		this.salesDoc = salesDoc;
	}

	public void setSold(Boolean sold) {
		this.sold = sold;
	}

	public void setUserLandStatus(String userLandStatus) {
		this.userLandStatus = userLandStatus;
	}

	public void setWaiverDoc(EntityReferenceData waiverDoc) {
		this.waiverDoc = waiverDoc;
	}

	public void setWaivered(Boolean waivered) {
		this.waivered = waivered;
	}

	public void setWidth(BigDecimal width) {
		this.width = width;
	}

}
