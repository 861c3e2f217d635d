/*
 * Holds an order-closing document as a plain bean, on top of the document fields it inherits from
 * DocumentFileDTO. It carries standard and actual product costs and their deviations, a closing
 * date and close type, references to the production order, currency and overhead records, five
 * large-data slots, and three line lists. Every value is reached only through its own getter and
 * setter. No method computes, checks or links one figure to another, so keeping the cost and
 * deviation amounts consistent is up to the code that fills the object.
 */
package com.alrito.modules.manufacturing.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTOLargeData;
import com.alrito.contracts.common.dtos.DocumentFileDTO;
import com.alrito.modules.manufacturing.contracts.details.DTOOrderCloseLine;
import com.alrito.modules.manufacturing.contracts.details.DTOOrderCloseMaterialDeviationLine;
import com.alrito.modules.manufacturing.contracts.details.DTOOrderCloseResourceDeviationLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * PROPERTY access makes JAXB bind the class through getter and setter pairs, so a new field is
 * written to and read from XML only once it has both a getter and a setter; a field without them
 * is not bound unless annotated.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOOrderCloseVoucher extends DocumentFileDTO implements Serializable {

	/**
	 * The class is abstract, so this runs only inside a subclass's construction; the field
	 * initializers below, which create the three empty line lists, run after super() returns.
	 */
	public GeneratedDTOOrderCloseVoucher() {
		super();
	}


	/**
	 * The eight BigDecimal amounts start as null and nothing here fills or checks them; compare
	 * them with compareTo rather than equals, since equals also compares scale and treats 1.0 and
	 * 1.00 as different.
	 */
	private BigDecimal actualProductCost;
	private BigDecimal actualProductTotalCost;
	private BigDecimal productQtyDeviation;
	private BigDecimal productUnitStandardCost;
	private BigDecimal standardCostDeviation;
	private BigDecimal standardProductTotalCost;
	private BigDecimal totalProductCostDeviation;
	private BigDecimal totalProductStandardDeviation;
	/**
	 * A Boolean rather than a boolean, so it starts as null and has three states; a condition such
	 * as if (dto.getActualCalculated()) unboxes it and throws NullPointerException until it is
	 * set.
	 */
	private Boolean actualCalculated;
	private DTOLargeData largeData1;
	private DTOLargeData largeData2;
	private DTOLargeData largeData3;
	private DTOLargeData largeData4;
	private DTOLargeData largeData5;
	/**
	 * Date is mutable and the getter returns the stored instance itself, so changing the returned
	 * Date changes this voucher's closing date.
	 */
	private Date closingDate;
	private EntityReferenceData actualProdOverhead;
	private EntityReferenceData currency;
	private EntityReferenceData overhead;
	private EntityReferenceData productionOrder;
	/**
	 * The three lists start empty rather than null, so lines can be added through the getters
	 * right away; each getter returns the live list, so adding to it changes this object.
	 */
	private List<DTOOrderCloseLine> details = new ArrayList<>();
	private List<DTOOrderCloseMaterialDeviationLine> materialDeviationLines = new ArrayList<>();
	private List<DTOOrderCloseResourceDeviationLine> resourceDeviationLines = new ArrayList<>();
	private String closeType;
	private String ledgerTransReqId;

	public BigDecimal getActualProductCost() {
		return actualProductCost;
	}


	public BigDecimal getActualProductTotalCost() {
		return actualProductTotalCost;
	}


	public BigDecimal getProductQtyDeviation() {
		return productQtyDeviation;
	}


	public BigDecimal getProductUnitStandardCost() {
		return productUnitStandardCost;
	}


	public BigDecimal getStandardCostDeviation() {
		return standardCostDeviation;
	}


	public BigDecimal getStandardProductTotalCost() {
		return standardProductTotalCost;
	}


	public BigDecimal getTotalProductCostDeviation() {
		return totalProductCostDeviation;
	}


	public BigDecimal getTotalProductStandardDeviation() {
		return totalProductStandardDeviation;
	}


	public Boolean getActualCalculated() {
		return actualCalculated;
	}


	public DTOLargeData getLargeData1() {
		return largeData1;
	}


	public DTOLargeData getLargeData2() {
		return largeData2;
	}


	public DTOLargeData getLargeData3() {
		return largeData3;
	}


	public DTOLargeData getLargeData4() {
		return largeData4;
	}


	public DTOLargeData getLargeData5() {
		return largeData5;
	}


	public Date getClosingDate() {
		return closingDate;
	}


	public EntityReferenceData getActualProdOverhead() {
		return actualProdOverhead;
	}


	public EntityReferenceData getCurrency() {
		return currency;
	}


	public EntityReferenceData getOverhead() {
		return overhead;
	}


	public EntityReferenceData getProductionOrder() {
		return productionOrder;
	}


	public List<DTOOrderCloseLine> getDetails() {
		return details;
	}


	public List<DTOOrderCloseMaterialDeviationLine> getMaterialDeviationLines() {
		return materialDeviationLines;
	}


	public List<DTOOrderCloseResourceDeviationLine> getResourceDeviationLines() {
		return resourceDeviationLines;
	}


	public String getCloseType() {
		return closeType;
	}


	public String getLedgerTransReqId() {
		return ledgerTransReqId;
	}


	public void setActualCalculated(Boolean actualCalculated) {
		this.actualCalculated = actualCalculated;
	}


	public void setActualProdOverhead(EntityReferenceData actualProdOverhead) {
		this.actualProdOverhead = actualProdOverhead;
	}


	public void setActualProductCost(BigDecimal actualProductCost) {
		this.actualProductCost = actualProductCost;
	}


	public void setActualProductTotalCost(BigDecimal actualProductTotalCost) {
		this.actualProductTotalCost = actualProductTotalCost;
	}


	public void setCloseType(String closeType) {
		this.closeType = closeType;
	}


	public void setClosingDate(Date closingDate) {
		this.closingDate = closingDate;
	}


	public void setCurrency(EntityReferenceData currency) {
		this.currency = currency;
	}


	/**
	 * Keeps the caller's list itself rather than a copy, so later changes by the caller show
	 * through getDetails; passing null replaces the empty default, and getDetails then returns
	 * null.
	 */
	public void setDetails(List<DTOOrderCloseLine> details) {
		this.details = details;
	}


	public void setLargeData1(DTOLargeData largeData1) {
		this.largeData1 = largeData1;
	}


	public void setLargeData2(DTOLargeData largeData2) {
		this.largeData2 = largeData2;
	}


	public void setLargeData3(DTOLargeData largeData3) {
		this.largeData3 = largeData3;
	}


	public void setLargeData4(DTOLargeData largeData4) {
		this.largeData4 = largeData4;
	}


	public void setLargeData5(DTOLargeData largeData5) {
		this.largeData5 = largeData5;
	}


	public void setLedgerTransReqId(String ledgerTransReqId) {
		this.ledgerTransReqId = ledgerTransReqId;
	}


	/**
	 * Same rule as setDetails: the list is kept by reference and null is stored as given.
	 */
	public void setMaterialDeviationLines(List<DTOOrderCloseMaterialDeviationLine> materialDeviationLines) {
		this.materialDeviationLines = materialDeviationLines;
	}


	public void setOverhead(EntityReferenceData overhead) {
		this.overhead = overhead;
	}


	public void setProductQtyDeviation(BigDecimal productQtyDeviation) {
		this.productQtyDeviation = productQtyDeviation;
	}


	public void setProductUnitStandardCost(BigDecimal productUnitStandardCost) {
		this.productUnitStandardCost = productUnitStandardCost;
	}


	public void setProductionOrder(EntityReferenceData productionOrder) {
		this.productionOrder = productionOrder;
	}


	/**
	 * The list is kept by reference and null replaces the empty default, as in setDetails.
	 */
	public void setResourceDeviationLines(List<DTOOrderCloseResourceDeviationLine> resourceDeviationLines) {
		this.resourceDeviationLines = resourceDeviationLines;
	}


	public void setStandardCostDeviation(BigDecimal standardCostDeviation) {
		this.standardCostDeviation = standardCostDeviation;
	}


	public void setStandardProductTotalCost(BigDecimal standardProductTotalCost) {
		this.standardProductTotalCost = standardProductTotalCost;
	}


	public void setTotalProductCostDeviation(BigDecimal totalProductCostDeviation) {
		this.totalProductCostDeviation = totalProductCostDeviation;
	}


	public void setTotalProductStandardDeviation(BigDecimal totalProductStandardDeviation) {
		this.totalProductStandardDeviation = totalProductStandardDeviation;
	}

}
