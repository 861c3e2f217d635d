/*
 * Carries an estimated audience cost document: a currency reference, a default value, totals for
 * categories cost, supplies value, profit margin and sales price, and two line lists for
 * categories and supplies. All fields are plain JAXB-bound properties. The totals are stored as
 * set and never recomputed from the lines, so the code that fills them must keep them consistent.
 */
package com.alrito.modules.housing.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DocumentFileDTO;
import com.alrito.modules.housing.contracts.details.DTOEstimatedAudienceCategLine;
import com.alrito.modules.housing.contracts.details.DTOEstimatedAudienceSuppliesLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOEstimatedAudienceCost extends DocumentFileDTO   implements Serializable {
	/**
	 * No total is derived from another total or from the lines: only setTotalSalesPrice changes
	 * totalSalesPrice, whatever the category and supplies lines hold.
	 */
	private BigDecimal defaultValue;
	private BigDecimal totalCategoriesCost;
	private BigDecimal totalProfitMargin;
	private BigDecimal totalSalesPrice;
	private BigDecimal totalSuppliesValue;
	private EntityReferenceData currency;
	/**
	 * Both lists start empty, so a new document has zero category and supplies lines. The getters
	 * return these live lists for in-place adds, and the setters swap in the caller's list without
	 * copying it, null included.
	 */
	private List<DTOEstimatedAudienceCategLine> categoriesLines = new ArrayList<DTOEstimatedAudienceCategLine>();
	private List<DTOEstimatedAudienceSuppliesLine> suppliesLines = new ArrayList<DTOEstimatedAudienceSuppliesLine>();

	/**
	 * Leaves the scalar fields null while the two lists stay as their empty defaults.
	 */
	public GeneratedDTOEstimatedAudienceCost() {
	}

	public BigDecimal getDefaultValue() {
		return defaultValue;
	}

	public BigDecimal getTotalCategoriesCost() {
		return totalCategoriesCost;
	}

	public BigDecimal getTotalProfitMargin() {
		return totalProfitMargin;
	}

	public BigDecimal getTotalSalesPrice() {
		return totalSalesPrice;
	}

	public BigDecimal getTotalSuppliesValue() {
		return totalSuppliesValue;
	}

	public EntityReferenceData getCurrency() {
		return currency;
	}

	public List<DTOEstimatedAudienceCategLine> getCategoriesLines() {
		return categoriesLines;
	}

	public List<DTOEstimatedAudienceSuppliesLine> getSuppliesLines() {
		return suppliesLines;
	}

	public void setCategoriesLines(List<DTOEstimatedAudienceCategLine> categoriesLines) {
		this.categoriesLines = categoriesLines;
	}

	public void setCurrency(EntityReferenceData currency) {
		this.currency = currency;
	}

	public void setDefaultValue(BigDecimal defaultValue) {
		this.defaultValue = defaultValue;
	}

	public void setSuppliesLines(List<DTOEstimatedAudienceSuppliesLine> suppliesLines) {
		this.suppliesLines = suppliesLines;
	}

	public void setTotalCategoriesCost(BigDecimal totalCategoriesCost) {
		this.totalCategoriesCost = totalCategoriesCost;
	}

	public void setTotalProfitMargin(BigDecimal totalProfitMargin) {
		this.totalProfitMargin = totalProfitMargin;
	}

	public void setTotalSalesPrice(BigDecimal totalSalesPrice) {
		this.totalSalesPrice = totalSalesPrice;
	}

	public void setTotalSuppliesValue(BigDecimal totalSuppliesValue) {
		this.totalSuppliesValue = totalSuppliesValue;
	}


}
