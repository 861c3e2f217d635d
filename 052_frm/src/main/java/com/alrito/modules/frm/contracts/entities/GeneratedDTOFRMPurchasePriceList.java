/*
 * Describes a purchase price list on top of DTOFRMAbsPriceList: a markup, a service item
 * reference, a service provider reference, a type string, and six separate line lists, one for
 * each kind of charge line. JAXB binds each getter and setter pair as a property. The six lists
 * begin as empty ArrayLists and each getter returns the live list, so callers can add lines
 * through get...().add(...) without calling a setter. Nothing here ties priceListType to which
 * lists are filled, so any or all of the six may hold lines at the same time.
 */
package com.alrito.modules.frm.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.modules.frm.contracts.details.DTOFRMPPLCourierLine;
import com.alrito.modules.frm.contracts.details.DTOFRMPPLCustomClearanceLine;
import com.alrito.modules.frm.contracts.details.DTOFRMPPLGensetLine;
import com.alrito.modules.frm.contracts.details.DTOFRMPPLOceanFreightLine;
import com.alrito.modules.frm.contracts.details.DTOFRMPPLOthersLine;
import com.alrito.modules.frm.contracts.details.DTOFRMPPLTruckingLine;
import com.alrito.modules.frm.contracts.valueobjects.DTOFRMMark;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOFRMPurchasePriceList extends DTOFRMAbsPriceList implements Serializable {

	/**
	 * One markup covers the whole list here, unlike the sales price list element, which holds five
	 * separate markup fields.
	 */
	private DTOFRMMark markup;
	private EntityReferenceData frmServiceItem;
	private EntityReferenceData serviceProvider;
	/**
	 * Each list is created once at construction. If a setter later stores null, add calls made
	 * through the matching getter throw NullPointerException.
	 */
	private List<DTOFRMPPLCourierLine> courierDetails = new ArrayList<DTOFRMPPLCourierLine>();
	private List<DTOFRMPPLCustomClearanceLine> customClearanceDetails = new ArrayList<DTOFRMPPLCustomClearanceLine>();
	private List<DTOFRMPPLGensetLine> gensetDetails = new ArrayList<DTOFRMPPLGensetLine>();
	private List<DTOFRMPPLOceanFreightLine> oceanFreightDetails = new ArrayList<DTOFRMPPLOceanFreightLine>();
	private List<DTOFRMPPLOthersLine> othersDetails = new ArrayList<DTOFRMPPLOthersLine>();
	private List<DTOFRMPPLTruckingLine> truckingDetails = new ArrayList<DTOFRMPPLTruckingLine>();
	/**
	 * Held as free text, so an unexpected or misspelled type is stored as is.
	 */
	private String priceListType;

	public DTOFRMMark getMarkup() {
		return this.markup;
	}

	public EntityReferenceData getFrmServiceItem() {
		return this.frmServiceItem;
	}

	public EntityReferenceData getServiceProvider() {
		return this.serviceProvider;
	}

	public List<DTOFRMPPLCourierLine> getCourierDetails() {
		return this.courierDetails;
	}

	public List<DTOFRMPPLCustomClearanceLine> getCustomClearanceDetails() {
		return this.customClearanceDetails;
	}

	public List<DTOFRMPPLGensetLine> getGensetDetails() {
		return this.gensetDetails;
	}

	public List<DTOFRMPPLOceanFreightLine> getOceanFreightDetails() {
		return this.oceanFreightDetails;
	}

	public List<DTOFRMPPLOthersLine> getOthersDetails() {
		return this.othersDetails;
	}

	public List<DTOFRMPPLTruckingLine> getTruckingDetails() {
		return this.truckingDetails;
	}

	public String getPriceListType() {
		return this.priceListType;
	}

	/**
	 * Keeps the caller's list object, so later adds or removes on either side show up on the
	 * other.
	 */
	public void setCourierDetails(List<DTOFRMPPLCourierLine> courierDetails) {
		this.courierDetails = courierDetails;
	}

	public void setCustomClearanceDetails(List<DTOFRMPPLCustomClearanceLine> customClearanceDetails) {
		this.customClearanceDetails = customClearanceDetails;
	}

	public void setFrmServiceItem(EntityReferenceData frmServiceItem) {
		this.frmServiceItem = frmServiceItem;
	}

	public void setGensetDetails(List<DTOFRMPPLGensetLine> gensetDetails) {
		this.gensetDetails = gensetDetails;
	}

	public void setMarkup(DTOFRMMark markup) {
		this.markup = markup;
	}

	public void setOceanFreightDetails(List<DTOFRMPPLOceanFreightLine> oceanFreightDetails) {
		this.oceanFreightDetails = oceanFreightDetails;
	}

	public void setOthersDetails(List<DTOFRMPPLOthersLine> othersDetails) {
		this.othersDetails = othersDetails;
	}

	public void setPriceListType(String priceListType) {
		this.priceListType = priceListType;
	}

	public void setServiceProvider(EntityReferenceData serviceProvider) {
		this.serviceProvider = serviceProvider;
	}

	public void setTruckingDetails(List<DTOFRMPPLTruckingLine> truckingDetails) {
		this.truckingDetails = truckingDetails;
	}

}
