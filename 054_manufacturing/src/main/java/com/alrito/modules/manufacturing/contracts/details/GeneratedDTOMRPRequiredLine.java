/*
 * Holds the data of one MRP required line as a plain property bag: the item and its dimensions,
 * routing and BOM references, a group of analysis-prefixed quantities and dates, their edited
 * counterparts, predicted sales, predicted purchase and total-available figures, and free-text
 * remarks. Each getter returns its field unchanged and each setter overwrites it, with no checks,
 * defaults or derivation. Whatever fills the line must therefore keep the figures consistent with
 * one another. With property access, JAXB reads and writes each value through its getter and
 * setter pair.
 */
package com.alrito.modules.manufacturing.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;
import com.alrito.modules.manufacturing.contracts.valueobjects.DTOMRPQtyUnit;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOItemSpecificDimensions;
import com.alrito.modules.supplychain.contracts.valueobjects.DTORawQuantity;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * The class is abstract, so JAXB cannot instantiate it and unmarshalling needs a concrete
 * subclass. Under PROPERTY access, element names follow the accessor names, so renaming a getter
 * or setter changes the XML.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOMRPRequiredLine extends DTODetailLineWithAdditional implements Serializable {

	/**
	 * Every field is a wrapper or reference type with no initialiser, so each value is null until
	 * its setter is called.
	 */
	private DTORawQuantity requiredQty;
	private EntityReferenceData invItem;
	private DTOItemSpecificDimensions dimensions;
	private EntityReferenceData routing;
	private EntityReferenceData bom;
	private BigDecimal analysisAvailable;
	private BigDecimal analysisRemaining;
	private BigDecimal analysisBatchSize;
	private BigDecimal analysisNetRequired;
	private BigDecimal analysisPotentialAvailable;
	private BigDecimal analysisSafetyStock;
	private BigDecimal analysisTotalRequired;
	private Date analysisRequiredOn;
	private Date analysisOrderOn;
	private Integer analysisBatchesCount;
	/**
	 * The edited values are stored independently of the analysis values and of
	 * netRequiredAfterEdit. Nothing here recalculates one from another, so setting
	 * editedNetRequired leaves netRequiredAfterEdit exactly as it was.
	 */
	private BigDecimal editedNetRequired;
	private Integer editedBatchesCount;
	private BigDecimal netRequiredAfterEdit;
	private Date requiredOn;
	/**
	 * These three are quantity-with-unit values held as DTOMRPQtyUnit, unlike the bare BigDecimal
	 * analysis figures above.
	 */
	private DTOMRPQtyUnit predictedSales;
	private DTOMRPQtyUnit predictedPurchase;
	private DTOMRPQtyUnit totalAvailable;
	/**
	 * manual holds a number rather than a Boolean flag.
	 */
	private BigDecimal manual;
	/**
	 * sourceLineId is a plain String, not an EntityReferenceData, so nothing here resolves it to
	 * an entity or checks that it exists.
	 */
	private String sourceLineId;
	private String remarks;

	public BigDecimal getAnalysisAvailable() {
		return analysisAvailable;
	}

	public BigDecimal getAnalysisBatchSize() {
		return analysisBatchSize;
	}

	public BigDecimal getAnalysisNetRequired() {
		return analysisNetRequired;
	}

	public BigDecimal getAnalysisPotentialAvailable() {
		return analysisPotentialAvailable;
	}

	public BigDecimal getAnalysisRemaining() {
		return analysisRemaining;
	}

	public BigDecimal getAnalysisSafetyStock() {
		return analysisSafetyStock;
	}

	public BigDecimal getAnalysisTotalRequired() {
		return analysisTotalRequired;
	}

	public BigDecimal getEditedNetRequired() {
		return editedNetRequired;
	}

	public BigDecimal getManual() {
		return manual;
	}

	public BigDecimal getNetRequiredAfterEdit() {
		return netRequiredAfterEdit;
	}

	public DTOItemSpecificDimensions getDimensions() {
		return dimensions;
	}

	public DTOMRPQtyUnit getPredictedPurchase() {
		return predictedPurchase;
	}

	public DTOMRPQtyUnit getPredictedSales() {
		return predictedSales;
	}

	public DTOMRPQtyUnit getTotalAvailable() {
		return totalAvailable;
	}

	public DTORawQuantity getRequiredQty() {
		return requiredQty;
	}

	/**
	 * The Date getters hand out the stored instance itself, so a caller that changes a returned
	 * Date also changes this line.
	 */
	public Date getAnalysisOrderOn() {
		return analysisOrderOn;
	}

	public Date getAnalysisRequiredOn() {
		return analysisRequiredOn;
	}

	public Date getRequiredOn() {
		return requiredOn;
	}

	public EntityReferenceData getBom() {
		return bom;
	}

	public EntityReferenceData getInvItem() {
		return invItem;
	}

	public EntityReferenceData getRouting() {
		return routing;
	}

	public Integer getAnalysisBatchesCount() {
		return analysisBatchesCount;
	}

	public Integer getEditedBatchesCount() {
		return editedBatchesCount;
	}

	public String getRemarks() {
		return remarks;
	}

	public String getSourceLineId() {
		return sourceLineId;
	}

	/**
	 * Setters accept null and replace the field outright. There is no range check, so zero or
	 * negative quantities pass through unchanged.
	 */
	public void setAnalysisAvailable(BigDecimal analysisAvailable) {
		this.analysisAvailable = analysisAvailable;
	}

	public void setAnalysisBatchSize(BigDecimal analysisBatchSize) {
		this.analysisBatchSize = analysisBatchSize;
	}

	/**
	 * Batch counts are Integer, so an unset count (null) stays distinct from a count of zero.
	 */
	public void setAnalysisBatchesCount(Integer analysisBatchesCount) {
		this.analysisBatchesCount = analysisBatchesCount;
	}

	public void setAnalysisNetRequired(BigDecimal analysisNetRequired) {
		this.analysisNetRequired = analysisNetRequired;
	}

	public void setAnalysisOrderOn(Date analysisOrderOn) {
		this.analysisOrderOn = analysisOrderOn;
	}

	public void setAnalysisPotentialAvailable(BigDecimal analysisPotentialAvailable) {
		this.analysisPotentialAvailable = analysisPotentialAvailable;
	}

	public void setAnalysisRemaining(BigDecimal analysisRemaining) {
		this.analysisRemaining = analysisRemaining;
	}

	public void setAnalysisRequiredOn(Date analysisRequiredOn) {
		this.analysisRequiredOn = analysisRequiredOn;
	}

	public void setAnalysisSafetyStock(BigDecimal analysisSafetyStock) {
		this.analysisSafetyStock = analysisSafetyStock;
	}

	public void setAnalysisTotalRequired(BigDecimal analysisTotalRequired) {
		this.analysisTotalRequired = analysisTotalRequired;
	}

	public void setBom(EntityReferenceData bom) {
		this.bom = bom;
	}

	public void setDimensions(DTOItemSpecificDimensions dimensions) {
		this.dimensions = dimensions;
	}

	public void setEditedBatchesCount(Integer editedBatchesCount) {
		this.editedBatchesCount = editedBatchesCount;
	}

	public void setEditedNetRequired(BigDecimal editedNetRequired) {
		this.editedNetRequired = editedNetRequired;
	}

	public void setInvItem(EntityReferenceData invItem) {
		this.invItem = invItem;
	}

	public void setManual(BigDecimal manual) {
		this.manual = manual;
	}

	public void setNetRequiredAfterEdit(BigDecimal netRequiredAfterEdit) {
		this.netRequiredAfterEdit = netRequiredAfterEdit;
	}

	public void setPredictedPurchase(DTOMRPQtyUnit predictedPurchase) {
		this.predictedPurchase = predictedPurchase;
	}

	public void setPredictedSales(DTOMRPQtyUnit predictedSales) {
		this.predictedSales = predictedSales;
	}

	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}

	public void setRequiredOn(Date requiredOn) {
		this.requiredOn = requiredOn;
	}

	public void setRequiredQty(DTORawQuantity requiredQty) {
		this.requiredQty = requiredQty;
	}

	public void setRouting(EntityReferenceData routing) {
		this.routing = routing;
	}

	public void setSourceLineId(String sourceLineId) {
		this.sourceLineId = sourceLineId;
	}

	public void setTotalAvailable(DTOMRPQtyUnit totalAvailable) {
		this.totalAvailable = totalAvailable;
	}
}
