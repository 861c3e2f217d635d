/*
 * Request describing a stock quantity preview. It carries a value date, a warehouse and a locator,
 * generic dimensions, item filters by section, ten item class slots and explicit item ids, and
 * settings tied to an end stock taking. JAXB binds every property through the accessors. The two
 * id lists start empty while every other field starts null, so the list getters return null only
 * if a caller has set null.
 */
package com.alrito.modules.supplychain.contracts.valueobjects;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOGenericDimensions;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOPreviewOnDateStockQtiesReq implements Serializable {

	/**
	 * Dimension filter object from the common basic module; null when no dimensions are given.
	 */
	private DTOGenericDimensions dimensions;
	/**
	 * Ids of end stock taking lines, kept as plain strings; empty by default rather than null.
	 */
	private List<String> endStockLinesIds = new ArrayList<>();
	/**
	 * Id of an end stock taking, held as a string and paired with endStockLinesIds. Nothing here
	 * checks that those lines belong to it.
	 */
	private String endStockTakingId;
	/**
	 * Three-state flag: null is distinct from false, so readers should check for null before
	 * unboxing.
	 */
	private Boolean forceUsingNormalEndLines;
	/**
	 * Another three-state flag, null when the caller has not set it.
	 */
	private Boolean includeDayTransactions;
	/**
	 * Ten item class slots run from itemClass1 to itemClass10. itemClass10 is declared right after
	 * itemClass1 because the fields are in alphabetical order, not numeric order.
	 */
	private EntityReferenceData itemClass1;
	private EntityReferenceData itemClass10;
	private EntityReferenceData itemClass2;
	private EntityReferenceData itemClass3;
	private EntityReferenceData itemClass4;
	private EntityReferenceData itemClass5;
	private EntityReferenceData itemClass6;
	private EntityReferenceData itemClass7;
	private EntityReferenceData itemClass8;
	private EntityReferenceData itemClass9;
	/**
	 * Item section reference, separate from the item class slots.
	 */
	private EntityReferenceData itemSection;
	/**
	 * Item ids as strings. The list starts empty, so callers can add to getLimitToItemIds()
	 * without first setting a list.
	 */
	private List<String> limitToItemIds = new ArrayList<>();
	/**
	 * Locator reference. It may be null whether or not warehouse is set, since no link between the
	 * two is checked here.
	 */
	private EntityReferenceData locator;
	/**
	 * Reference to a start document; null when not set.
	 */
	private EntityReferenceData startDoc;
	/**
	 * Stock calculation choice held as a free string, with no allowed values enforced here.
	 */
	private String stockCalculation;
	/**
	 * Held as java.util.Date, so it carries a time of day as well as the date.
	 */
	private Date valueDate;
	/**
	 * Warehouse reference, null until set.
	 */
	private EntityReferenceData warehouse;

	public DTOGenericDimensions getDimensions() {
		return dimensions;
	}

	public void setDimensions(DTOGenericDimensions dimensions) {
		this.dimensions = dimensions;
	}

	/**
	 * Returns the live list, not a copy, so additions made through the returned list change this
	 * request.
	 */
	public List<String> getEndStockLinesIds() {
		return endStockLinesIds;
	}

	/**
	 * Replaces the list reference with the one given. A null argument makes getEndStockLinesIds
	 * return null from then on.
	 */
	public void setEndStockLinesIds(List<String> endStockLinesIds) {
		this.endStockLinesIds = endStockLinesIds;
	}

	public String getEndStockTakingId() {
		return endStockTakingId;
	}

	public void setEndStockTakingId(String endStockTakingId) {
		this.endStockTakingId = endStockTakingId;
	}

	public Boolean getForceUsingNormalEndLines() {
		return forceUsingNormalEndLines;
	}

	public void setForceUsingNormalEndLines(Boolean forceUsingNormalEndLines) {
		this.forceUsingNormalEndLines = forceUsingNormalEndLines;
	}

	public Boolean getIncludeDayTransactions() {
		return includeDayTransactions;
	}

	public void setIncludeDayTransactions(Boolean includeDayTransactions) {
		this.includeDayTransactions = includeDayTransactions;
	}

	public EntityReferenceData getItemClass1() {
		return itemClass1;
	}

	public void setItemClass1(EntityReferenceData itemClass1) {
		this.itemClass1 = itemClass1;
	}

	public EntityReferenceData getItemClass10() {
		return itemClass10;
	}

	public void setItemClass10(EntityReferenceData itemClass10) {
		this.itemClass10 = itemClass10;
	}

	public EntityReferenceData getItemClass2() {
		return itemClass2;
	}

	public void setItemClass2(EntityReferenceData itemClass2) {
		this.itemClass2 = itemClass2;
	}

	public EntityReferenceData getItemClass3() {
		return itemClass3;
	}

	public void setItemClass3(EntityReferenceData itemClass3) {
		this.itemClass3 = itemClass3;
	}

	public EntityReferenceData getItemClass4() {
		return itemClass4;
	}

	public void setItemClass4(EntityReferenceData itemClass4) {
		this.itemClass4 = itemClass4;
	}

	public EntityReferenceData getItemClass5() {
		return itemClass5;
	}

	public void setItemClass5(EntityReferenceData itemClass5) {
		this.itemClass5 = itemClass5;
	}

	public EntityReferenceData getItemClass6() {
		return itemClass6;
	}

	public void setItemClass6(EntityReferenceData itemClass6) {
		this.itemClass6 = itemClass6;
	}

	public EntityReferenceData getItemClass7() {
		return itemClass7;
	}

	public void setItemClass7(EntityReferenceData itemClass7) {
		this.itemClass7 = itemClass7;
	}

	public EntityReferenceData getItemClass8() {
		return itemClass8;
	}

	public void setItemClass8(EntityReferenceData itemClass8) {
		this.itemClass8 = itemClass8;
	}

	public EntityReferenceData getItemClass9() {
		return itemClass9;
	}

	public void setItemClass9(EntityReferenceData itemClass9) {
		this.itemClass9 = itemClass9;
	}

	public EntityReferenceData getItemSection() {
		return itemSection;
	}

	public void setItemSection(EntityReferenceData itemSection) {
		this.itemSection = itemSection;
	}

	public List<String> getLimitToItemIds() {
		return limitToItemIds;
	}

	/**
	 * Works like setEndStockLinesIds: it stores the reference as given, and null replaces the
	 * empty default.
	 */
	public void setLimitToItemIds(List<String> limitToItemIds) {
		this.limitToItemIds = limitToItemIds;
	}

	public EntityReferenceData getLocator() {
		return locator;
	}

	public void setLocator(EntityReferenceData locator) {
		this.locator = locator;
	}

	public EntityReferenceData getStartDoc() {
		return startDoc;
	}

	public void setStartDoc(EntityReferenceData startDoc) {
		this.startDoc = startDoc;
	}

	public String getStockCalculation() {
		return stockCalculation;
	}

	public void setStockCalculation(String stockCalculation) {
		this.stockCalculation = stockCalculation;
	}

	public Date getValueDate() {
		return valueDate;
	}

	public void setValueDate(Date valueDate) {
		this.valueDate = valueDate;
	}

	public EntityReferenceData getWarehouse() {
		return warehouse;
	}

	public void setWarehouse(EntityReferenceData warehouse) {
		this.warehouse = warehouse;
	}
}
