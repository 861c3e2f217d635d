/*
 * Detail line for a purchase forecast: an item with its specific dimensions, a selection flag, and
 * two suggested order quantities, one based on coverage and one on adjusted coverage. The class
 * only stores these values. The suggestions arrive already computed, and nothing here derives one
 * from the other.
 */
package com.alrito.modules.supplychain.contracts.details;

import java.math.BigDecimal;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOInvItemRef;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOItemSpecificDimensions;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class GeneratedDTONewPurchaseForecastLine extends DTODetailLineWithAdditional implements Serializable {

	private DTOInvItemRef item;
	/**
	 * A Boolean, so it can be null as well as true or false, and testing it with an unboxing if
	 * throws NullPointerException when it is null.
	 */
	private Boolean selectedLine;
	private DTOItemSpecificDimensions specificDimensions;
	/**
	 * Both suggestions are plain BigDecimal amounts with no unit. They are independent fields, so
	 * setting one leaves the other unchanged.
	 */
	private BigDecimal suggestedOrderBasedOnAdjustedCoverage;
	private BigDecimal suggestedOrderBasedOnCoverage;

	public DTOInvItemRef getItem() {
		return item;
	}

	public void setItem(DTOInvItemRef item) {
		this.item = item;
	}

	public Boolean getSelectedLine() {
		return selectedLine;
	}

	public void setSelectedLine(Boolean selectedLine) {
		this.selectedLine = selectedLine;
	}

	public DTOItemSpecificDimensions getSpecificDimensions() {
		return specificDimensions;
	}

	public void setSpecificDimensions(DTOItemSpecificDimensions specificDimensions) {
		this.specificDimensions = specificDimensions;
	}

	public BigDecimal getSuggestedOrderBasedOnAdjustedCoverage() {
		return suggestedOrderBasedOnAdjustedCoverage;
	}

	public void setSuggestedOrderBasedOnAdjustedCoverage(BigDecimal suggestedOrderBasedOnAdjustedCoverage) {
		this.suggestedOrderBasedOnAdjustedCoverage = suggestedOrderBasedOnAdjustedCoverage;
	}

	public BigDecimal getSuggestedOrderBasedOnCoverage() {
		return suggestedOrderBasedOnCoverage;
	}

	public void setSuggestedOrderBasedOnCoverage(BigDecimal suggestedOrderBasedOnCoverage) {
		this.suggestedOrderBasedOnCoverage = suggestedOrderBasedOnCoverage;
	}
}
