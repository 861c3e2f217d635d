/*
 * Holds the state of one block estate on top of the estate base class: sale, waiver and
 * reservation links, a price and measurements, child counters, owner groups, and status and
 * hierarchy-path strings. Every accessor is a plain read or write of a private field, and none
 * derives a value. calculatedArea is stored beside length, width and area and is not computed from
 * them here. The counters are not kept in step with any list, and only ownerDetails is non-null on
 * a new instance.
 */
package com.alrito.modules.realestate.contracts.entities;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOREBlock extends DTOAbsREEstate implements Serializable {

	private com.alrito.common.flatobjects.EntityReferenceData openingSalesContract;
	/**
	 * These Boolean wrappers allow null as a third state, distinct from false. Unboxing a null, as
	 * in if (getSold()), throws NullPointerException.
	 */
	private Boolean waivered;
	private Boolean isLeaf;
	private Boolean sold;
	private Boolean isPriceCalculated;
	private com.alrito.contracts.common.dtos.DTOMoney price;
	/**
	 * length, width, area and calculatedArea are independent BigDecimal values. Setting length to
	 * 10 and width to 20 leaves area and calculatedArea untouched; neither becomes 200.
	 */
	private java.math.BigDecimal length;
	private java.math.BigDecimal calculatedArea;
	private java.math.BigDecimal width;
	private java.math.BigDecimal area;
	/**
	 * The Integer counters may be null. Nothing here limits them to non-negative values or ties
	 * soldChild, rentedChild or reservedChild to the size of ownerDetails.
	 */
	private Integer rentedChild;
	private Integer level;
	private Integer soldChild;
	private Integer reservedChild;
	private com.alrito.common.flatobjects.EntityReferenceData waiverDoc;
	private com.alrito.common.flatobjects.EntityReferenceData reservationDoc;
	private com.alrito.common.flatobjects.EntityReferenceData salesDoc;
	/**
	 * The list starts as an empty ArrayList, so a new block returns an empty list from
	 * getOwnerDetails rather than null.
	 */
	private java.util.List<com.alrito.modules.realestate.contracts.details.DTOREBlockOwnerGroupLine> ownerDetails = new java.util.ArrayList<>();
	private com.alrito.common.flatobjects.EntityReferenceData cancelContractReq;
	private String blockStatus;
	/**
	 * hierarchyPath and fullHierarchyPath are two separate strings, and updating one leaves the
	 * other as it was.
	 */
	private String hierarchyPath;
	/**
	 * blockStatus and userBlockStatus are stored separately, and no setter copies one into the
	 * other.
	 */
	private String userBlockStatus;
	private String fullHierarchyPath;

	public GeneratedDTOREBlock() {
	}

	public com.alrito.common.flatobjects.EntityReferenceData getOpeningSalesContract() {
		return openingSalesContract;
	}

	public Boolean getWaivered() {
		return waivered;
	}

	public Boolean getIsLeaf() {
		return isLeaf;
	}

	public Boolean getSold() {
		return sold;
	}

	public Boolean getIsPriceCalculated() {
		return isPriceCalculated;
	}

	public com.alrito.contracts.common.dtos.DTOMoney getPrice() {
		return price;
	}

	public java.math.BigDecimal getLength() {
		return length;
	}

	public java.math.BigDecimal getCalculatedArea() {
		return calculatedArea;
	}

	public java.math.BigDecimal getWidth() {
		return width;
	}

	public java.math.BigDecimal getArea() {
		return area;
	}

	public Integer getRentedChild() {
		return rentedChild;
	}

	public Integer getLevel() {
		return level;
	}

	public Integer getSoldChild() {
		return soldChild;
	}

	public Integer getReservedChild() {
		return reservedChild;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getWaiverDoc() {
		return waiverDoc;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getReservationDoc() {
		return reservationDoc;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getSalesDoc() {
		return salesDoc;
	}

	/**
	 * Returns the live list, so callers that add owner lines through it modify this block
	 * directly.
	 */
	public java.util.List<com.alrito.modules.realestate.contracts.details.DTOREBlockOwnerGroupLine> getOwnerDetails() {
		return ownerDetails;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getCancelContractReq() {
		return cancelContractReq;
	}

	public String getBlockStatus() {
		return blockStatus;
	}

	public String getHierarchyPath() {
		return hierarchyPath;
	}

	public String getUserBlockStatus() {
		return userBlockStatus;
	}

	public String getFullHierarchyPath() {
		return fullHierarchyPath;
	}

	public void setOpeningSalesContract(com.alrito.common.flatobjects.EntityReferenceData openingSalesContractParam) {
		this.openingSalesContract = openingSalesContractParam;
	}

	public void setWaivered(Boolean waiveredParam) {
		this.waivered = waiveredParam;
	}

	public void setIsLeaf(Boolean isLeafParam) {
		this.isLeaf = isLeafParam;
	}

	public void setSold(Boolean soldParam) {
		this.sold = soldParam;
	}

	/**
	 * The flag is stored on its own; setting it to true does not fill price, and setting price
	 * does not change the flag.
	 */
	public void setIsPriceCalculated(Boolean isPriceCalculatedParam) {
		this.isPriceCalculated = isPriceCalculatedParam;
	}

	public void setPrice(com.alrito.contracts.common.dtos.DTOMoney priceParam) {
		this.price = priceParam;
	}

	public void setLength(java.math.BigDecimal lengthParam) {
		this.length = lengthParam;
	}

	public void setCalculatedArea(java.math.BigDecimal calculatedAreaParam) {
		this.calculatedArea = calculatedAreaParam;
	}

	public void setWidth(java.math.BigDecimal widthParam) {
		this.width = widthParam;
	}

	public void setArea(java.math.BigDecimal areaParam) {
		this.area = areaParam;
	}

	public void setRentedChild(Integer rentedChildParam) {
		this.rentedChild = rentedChildParam;
	}

	public void setLevel(Integer levelParam) {
		this.level = levelParam;
	}

	public void setSoldChild(Integer soldChildParam) {
		this.soldChild = soldChildParam;
	}

	public void setReservedChild(Integer reservedChildParam) {
		this.reservedChild = reservedChildParam;
	}

	public void setWaiverDoc(com.alrito.common.flatobjects.EntityReferenceData waiverDocParam) {
		this.waiverDoc = waiverDocParam;
	}

	public void setReservationDoc(com.alrito.common.flatobjects.EntityReferenceData reservationDocParam) {
		this.reservationDoc = reservationDocParam;
	}

	public void setSalesDoc(com.alrito.common.flatobjects.EntityReferenceData salesDocParam) {
		this.salesDoc = salesDocParam;
	}

	/**
	 * Replaces the list with the caller's instance. A null argument makes getOwnerDetails return
	 * null from then on.
	 */
	public void setOwnerDetails(
			java.util.List<com.alrito.modules.realestate.contracts.details.DTOREBlockOwnerGroupLine> ownerDetailsParam) {
		this.ownerDetails = ownerDetailsParam;
	}

	public void setCancelContractReq(com.alrito.common.flatobjects.EntityReferenceData cancelContractReqParam) {
		this.cancelContractReq = cancelContractReqParam;
	}

	public void setBlockStatus(String blockStatusParam) {
		this.blockStatus = blockStatusParam;
	}

	public void setHierarchyPath(String hierarchyPathParam) {
		this.hierarchyPath = hierarchyPathParam;
	}

	public void setUserBlockStatus(String userBlockStatusParam) {
		this.userBlockStatus = userBlockStatusParam;
	}

	/**
	 * The path is stored as given, without checking that it contains hierarchyPath or matches
	 * level.
	 */
	public void setFullHierarchyPath(String fullHierarchyPathParam) {
		this.fullHierarchyPath = fullHierarchyPathParam;
	}

}
