/*
 * Stock-taking details document built on DocumentFileDTO. It adds two line collections, warehouse,
 * locator and subsidiary references, a generated document code, satisfied and unsatisfied quantity
 * totals, and further entity references. Every member is a stored value with a getter and setter;
 * nothing is computed, so totals hold only what the last setter call put there. Check declared
 * types before use: totalQties, hadOverdraft, searchText1 and searchText2 are EntityReferenceData,
 * and only totalSatisfiedQty and totalUnsatisfiedQty are BigDecimal.
 */
package com.alrito.modules.supplychain.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DocumentFileDTO;
import com.alrito.modules.supplychain.contracts.details.DTOStockTakingDetailsElecLine;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOStockTakingDetails extends DocumentFileDTO implements Serializable {

	private EntityReferenceData cancelReservation;
	private EntityReferenceData destDimensions;
	/**
	 * A raw Collection with no element type and no initializer. It is null on a new instance, and
	 * anything read from it comes back as Object, so callers must null-check and cast.
	 */
	private Collection details;
	/**
	 * Unlike details above, this starts as an empty list, so lines can be appended directly
	 * through the getter.
	 */
	private List<DTOStockTakingDetailsElecLine> detailsElecLines = new ArrayList<>();
	/**
	 * A plain String set from outside; nothing in this class fills it.
	 */
	private String generatedDocCode;
	private EntityReferenceData hadOverdraft;
	private EntityReferenceData hadOverdraftWithReserv;
	private EntityReferenceData locator;
	/**
	 * ref6 through ref10 are five separate references with no link between them here. Each stays
	 * null until its own setter runs.
	 */
	private EntityReferenceData ref10;
	private EntityReferenceData ref6;
	private EntityReferenceData ref7;
	private EntityReferenceData ref8;
	private EntityReferenceData ref9;
	private EntityReferenceData returnDoc;
	private EntityReferenceData searchText1;
	private EntityReferenceData searchText2;
	private EntityReferenceData subsidiary;
	private EntityReferenceData totalQties;
	/**
	 * The totals come in pairs: the BigDecimal field holds a number, and the matching field ending
	 * in 2 holds an EntityReferenceData. Nothing here keeps the pair in step or derives one from
	 * the other or from the lines.
	 */
	private BigDecimal totalSatisfiedQty;
	private EntityReferenceData totalSatisfiedQty2;
	private BigDecimal totalUnsatisfiedQty;
	private EntityReferenceData totalUnsatisfiedQty2;
	private EntityReferenceData warehouse;

	public EntityReferenceData getCancelReservation() {
		return cancelReservation;
	}

	public void setCancelReservation(EntityReferenceData cancelReservation) {
		this.cancelReservation = cancelReservation;
	}

	public EntityReferenceData getDestDimensions() {
		return destDimensions;
	}

	public void setDestDimensions(EntityReferenceData destDimensions) {
		this.destDimensions = destDimensions;
	}

	/**
	 * Returns the raw collection exactly as stored, which may be null.
	 */
	public Collection getDetails() {
		return details;
	}

	/**
	 * Accepts any Collection implementation. Whether order is kept or duplicates are allowed
	 * depends on the object the caller passes in.
	 */
	public void setDetails(Collection details) {
		this.details = details;
	}

	public List<DTOStockTakingDetailsElecLine> getDetailsElecLines() {
		return detailsElecLines;
	}

	public void setDetailsElecLines(List<DTOStockTakingDetailsElecLine> detailsElecLines) {
		this.detailsElecLines = detailsElecLines;
	}

	public String getGeneratedDocCode() {
		return generatedDocCode;
	}

	public void setGeneratedDocCode(String generatedDocCode) {
		this.generatedDocCode = generatedDocCode;
	}

	public EntityReferenceData getHadOverdraft() {
		return hadOverdraft;
	}

	public void setHadOverdraft(EntityReferenceData hadOverdraft) {
		this.hadOverdraft = hadOverdraft;
	}

	public EntityReferenceData getHadOverdraftWithReserv() {
		return hadOverdraftWithReserv;
	}

	public void setHadOverdraftWithReserv(EntityReferenceData hadOverdraftWithReserv) {
		this.hadOverdraftWithReserv = hadOverdraftWithReserv;
	}

	public EntityReferenceData getLocator() {
		return locator;
	}

	public void setLocator(EntityReferenceData locator) {
		this.locator = locator;
	}

	public EntityReferenceData getRef10() {
		return ref10;
	}

	public void setRef10(EntityReferenceData ref10) {
		this.ref10 = ref10;
	}

	public EntityReferenceData getRef6() {
		return ref6;
	}

	public void setRef6(EntityReferenceData ref6) {
		this.ref6 = ref6;
	}

	public EntityReferenceData getRef7() {
		return ref7;
	}

	public void setRef7(EntityReferenceData ref7) {
		this.ref7 = ref7;
	}

	public EntityReferenceData getRef8() {
		return ref8;
	}

	public void setRef8(EntityReferenceData ref8) {
		this.ref8 = ref8;
	}

	public EntityReferenceData getRef9() {
		return ref9;
	}

	public void setRef9(EntityReferenceData ref9) {
		this.ref9 = ref9;
	}

	public EntityReferenceData getReturnDoc() {
		return returnDoc;
	}

	public void setReturnDoc(EntityReferenceData returnDoc) {
		this.returnDoc = returnDoc;
	}

	public EntityReferenceData getSearchText1() {
		return searchText1;
	}

	public void setSearchText1(EntityReferenceData searchText1) {
		this.searchText1 = searchText1;
	}

	public EntityReferenceData getSearchText2() {
		return searchText2;
	}

	public void setSearchText2(EntityReferenceData searchText2) {
		this.searchText2 = searchText2;
	}

	public EntityReferenceData getSubsidiary() {
		return subsidiary;
	}

	public void setSubsidiary(EntityReferenceData subsidiary) {
		this.subsidiary = subsidiary;
	}

	public EntityReferenceData getTotalQties() {
		return totalQties;
	}

	public void setTotalQties(EntityReferenceData totalQties) {
		this.totalQties = totalQties;
	}

	/**
	 * May return null. It is not recomputed from the lines, so after lines change it still holds
	 * the last value set.
	 */
	public BigDecimal getTotalSatisfiedQty() {
		return totalSatisfiedQty;
	}

	public void setTotalSatisfiedQty(BigDecimal totalSatisfiedQty) {
		this.totalSatisfiedQty = totalSatisfiedQty;
	}

	public EntityReferenceData getTotalSatisfiedQty2() {
		return totalSatisfiedQty2;
	}

	public void setTotalSatisfiedQty2(EntityReferenceData totalSatisfiedQty2) {
		this.totalSatisfiedQty2 = totalSatisfiedQty2;
	}

	public BigDecimal getTotalUnsatisfiedQty() {
		return totalUnsatisfiedQty;
	}

	public void setTotalUnsatisfiedQty(BigDecimal totalUnsatisfiedQty) {
		this.totalUnsatisfiedQty = totalUnsatisfiedQty;
	}

	public EntityReferenceData getTotalUnsatisfiedQty2() {
		return totalUnsatisfiedQty2;
	}

	public void setTotalUnsatisfiedQty2(EntityReferenceData totalUnsatisfiedQty2) {
		this.totalUnsatisfiedQty2 = totalUnsatisfiedQty2;
	}

	public EntityReferenceData getWarehouse() {
		return warehouse;
	}

	public void setWarehouse(EntityReferenceData warehouse) {
		this.warehouse = warehouse;
	}
}
