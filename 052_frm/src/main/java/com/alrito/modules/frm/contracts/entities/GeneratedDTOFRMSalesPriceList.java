/*
 * Holds the data of a sales price list as a DTO: flags and amounts for the whole list, the
 * customer, commodity and salesman references, and five service groups. The groups are custom
 * clearance, genset, ocean freight, trucking and others, and each carries its own list of lines, a
 * markup and, except for others, a conditions text. Every member is a plain getter or setter over
 * a private field, with no checks or computation. Any rule that ties a flag to its lines, or
 * isAllIn to allInRate, must be kept by the callers. The class is abstract, so its instances are
 * always concrete subclasses that also carry the fields inherited from DTOFRMAbsPriceList.
 */
package com.alrito.modules.frm.contracts.entities;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * PROPERTY access makes JAXB read and write each value through its public getter and setter pair
 * rather than through the private fields, so renaming or removing one accessor of a pair changes
 * or drops that XML element.
 */
@XmlAccessorType(XmlAccessType.PROPERTY)
@XmlRootElement
public abstract class GeneratedDTOFRMSalesPriceList extends DTOFRMAbsPriceList implements Serializable {
	/**
	 * Nullable BigDecimal with no scale or sign enforced here, so an unset fee stays null rather
	 * than zero and callers must handle that before doing arithmetic.
	 */
	private BigDecimal agencyFees;
	/**
	 * Nothing here links this rate to isAllIn: the rate can be set while the flag is false or
	 * null, and the flag can be true with no rate.
	 */
	private BigDecimal allInRate;
	private com.alrito.common.flatobjects.EntityReferenceData commodity;
	private String customClearanceConditions;
	/**
	 * Each detail list starts as an empty ArrayList, so on a fresh instance its getter returns an
	 * empty list rather than null and callers can add lines straight away.
	 */
	private List    <com.alrito.modules.frm.contracts.details.DTOFRMSPLCustomClearanceLine> customClearanceDetails = new java.util.ArrayList<com.alrito.modules.frm.contracts.details.DTOFRMSPLCustomClearanceLine>();
	/**
	 * One markup object per service group, each held independently of that group's lines list; it
	 * may be null.
	 */
	private com.alrito.modules.frm.contracts.valueobjects.DTOFRMMark customClearanceMarkup;
	private com.alrito.common.flatobjects.EntityReferenceData customer;
	private String gensetConditions;
	private List    <com.alrito.modules.frm.contracts.details.DTOFRMSPLGensetLine> gensetDetails = new java.util.ArrayList<com.alrito.modules.frm.contracts.details.DTOFRMSPLGensetLine>();
	/**
	 * Java serialization of an instance succeeds only if every non-null referenced object,
	 * including the DTOFRMMark, EntityReferenceData and line values in these fields and lists, is
	 * itself serializable.
	 */
	private com.alrito.modules.frm.contracts.valueobjects.DTOFRMMark gensetMarkup;
	/**
	 * The flags are Boolean wrappers, so each has a third state, null, besides true and false;
	 * unboxing an unset flag into a boolean throws NullPointerException, so test it with
	 * Boolean.TRUE.equals or a null check.
	 */
	private java.lang.Boolean isAllIn;
	private java.lang.Boolean isCollect;
	private java.lang.Boolean isCustomClearance;
	/**
	 * isImport and isExport are separate fields, and so are isPrepaid and isCollect; nothing here
	 * stops both of a pair from being true or both from being null.
	 */
	private java.lang.Boolean isExport;
	private java.lang.Boolean isGenset;
	private java.lang.Boolean isImport;
	private java.lang.Boolean isOceanFreight;
	private java.lang.Boolean isOther;
	private java.lang.Boolean isPrepaid;
	private java.lang.Boolean isTrucking;
	private String oceanFreightConditions;
	private List    <com.alrito.modules.frm.contracts.details.DTOFRMSPLOceanFreightLine> oceanFreightDetails = new java.util.ArrayList<com.alrito.modules.frm.contracts.details.DTOFRMSPLOceanFreightLine>();
	private com.alrito.modules.frm.contracts.valueobjects.DTOFRMMark oceanFreightMarkup;
	/**
	 * The others group has no conditions text, unlike the other four groups, and its flag is
	 * isOther in the singular.
	 */
	private List    <com.alrito.modules.frm.contracts.details.DTOFRMSPLOthersLine> othersDetails = new java.util.ArrayList<com.alrito.modules.frm.contracts.details.DTOFRMSPLOthersLine>();
	private com.alrito.modules.frm.contracts.valueobjects.DTOFRMMark othersMarkup;
	private com.alrito.common.flatobjects.EntityReferenceData salesMan;
	private String truckingConditions;
	private List    <com.alrito.modules.frm.contracts.details.DTOFRMSPLTruckingLine> truckingDetails = new java.util.ArrayList<com.alrito.modules.frm.contracts.details.DTOFRMSPLTruckingLine>();
	private com.alrito.modules.frm.contracts.valueobjects.DTOFRMMark truckingMarkup;
	/**
	 * Calls the DTOFRMAbsPriceList constructor first, so inherited state is set up before the
	 * detail lists above are initialised to empty lists.
	 */
	public GeneratedDTOFRMSalesPriceList() {
		super();
	}
	public java.math.BigDecimal getAgencyFees() {
        return this.agencyFees;
    }
	public java.math.BigDecimal getAllInRate() {
        return this.allInRate;
    }
	public java.lang.Boolean getIsAllIn() {
        return this.isAllIn;
    }
	public java.lang.Boolean getIsCollect() {
        return this.isCollect;
    }
	public java.lang.Boolean getIsCustomClearance() {
        return this.isCustomClearance;
    }
	public java.lang.Boolean getIsExport() {
        return this.isExport;
    }
	public java.lang.Boolean getIsGenset() {
        return this.isGenset;
    }
	public java.lang.Boolean getIsImport() {
        return this.isImport;
    }
	public java.lang.Boolean getIsOceanFreight() {
        return this.isOceanFreight;
    }
	public java.lang.Boolean getIsOther() {
        return this.isOther;
    }
	public java.lang.Boolean getIsPrepaid() {
        return this.isPrepaid;
    }
	public java.lang.Boolean getIsTrucking() {
        return this.isTrucking;
    }
	public com.alrito.common.flatobjects.EntityReferenceData getCommodity() {
        return this.commodity;
    }
	public com.alrito.common.flatobjects.EntityReferenceData getCustomer() {
        return this.customer;
    }
	public com.alrito.common.flatobjects.EntityReferenceData getSalesMan() {
        return this.salesMan;
    }
	public java.lang.String getCustomClearanceConditions() {
        return this.customClearanceConditions;
    }
	public java.lang.String getGensetConditions() {
        return this.gensetConditions;
    }
	public java.lang.String getOceanFreightConditions() {
        return this.oceanFreightConditions;
    }
	public java.lang.String getTruckingConditions() {
        return this.truckingConditions;
    }
	/**
	 * The detail getters return the stored list itself, so adding to or removing from the returned
	 * list changes this DTO directly.
	 */
	public java.util.List <com.alrito.modules.frm.contracts.details.DTOFRMSPLCustomClearanceLine> getCustomClearanceDetails() {
        return this.customClearanceDetails;
    }
	public java.util.List <com.alrito.modules.frm.contracts.details.DTOFRMSPLGensetLine> getGensetDetails() {
        return this.gensetDetails;
    }
	public java.util.List <com.alrito.modules.frm.contracts.details.DTOFRMSPLOceanFreightLine> getOceanFreightDetails() {
        return this.oceanFreightDetails;
    }
	public java.util.List <com.alrito.modules.frm.contracts.details.DTOFRMSPLOthersLine> getOthersDetails() {
        return this.othersDetails;
    }
	public java.util.List <com.alrito.modules.frm.contracts.details.DTOFRMSPLTruckingLine> getTruckingDetails() {
        return this.truckingDetails;
    }
	public com.alrito.modules.frm.contracts.valueobjects.DTOFRMMark getCustomClearanceMarkup() {
        return this.customClearanceMarkup;
    }
	public com.alrito.modules.frm.contracts.valueobjects.DTOFRMMark getGensetMarkup() {
        return this.gensetMarkup;
    }
	public com.alrito.modules.frm.contracts.valueobjects.DTOFRMMark getOceanFreightMarkup() {
        return this.oceanFreightMarkup;
    }
	public com.alrito.modules.frm.contracts.valueobjects.DTOFRMMark getOthersMarkup() {
        return this.othersMarkup;
    }
	public com.alrito.modules.frm.contracts.valueobjects.DTOFRMMark getTruckingMarkup() {
        return this.truckingMarkup;
    }
	public void setAgencyFees(java.math.BigDecimal value) {
        this.agencyFees = value;
    }
	public void setAllInRate(java.math.BigDecimal value) {
        this.allInRate = value;
    }
	public void setIsAllIn(java.lang.Boolean value) {
        this.isAllIn = value;
    }
	public void setIsCollect(java.lang.Boolean value) {
        this.isCollect = value;
    }
	public void setIsCustomClearance(java.lang.Boolean value) {
        this.isCustomClearance = value;
    }
	public void setIsExport(java.lang.Boolean value) {
        this.isExport = value;
    }
	public void setIsGenset(java.lang.Boolean value) {
        this.isGenset = value;
    }
	public void setIsImport(java.lang.Boolean value) {
        this.isImport = value;
    }
	public void setIsOceanFreight(java.lang.Boolean value) {
        this.isOceanFreight = value;
    }
	public void setIsOther(java.lang.Boolean value) {
        this.isOther = value;
    }
	public void setIsPrepaid(java.lang.Boolean value) {
        this.isPrepaid = value;
    }
	public void setIsTrucking(java.lang.Boolean value) {
        this.isTrucking = value;
    }
	public void setCommodity(com.alrito.common.flatobjects.EntityReferenceData value) {
        this.commodity = value;
    }
	public void setCustomClearanceConditions(java.lang.String value) {
        this.customClearanceConditions = value;
    }
	public void setCustomer(com.alrito.common.flatobjects.EntityReferenceData value) {
        this.customer = value;
    }
	public void setGensetConditions(java.lang.String value) {
        this.gensetConditions = value;
    }
	public void setOceanFreightConditions(java.lang.String value) {
        this.oceanFreightConditions = value;
    }
	public void setSalesMan(com.alrito.common.flatobjects.EntityReferenceData value) {
        this.salesMan = value;
    }
	public void setTruckingConditions(java.lang.String value) {
        this.truckingConditions = value;
    }
	/**
	 * Each list setter stores the given reference as it is; passing null makes the matching getter
	 * return null afterwards, and a list still held by the caller stays shared with this object.
	 */
	public void setCustomClearanceDetails(java.util.List <com.alrito.modules.frm.contracts.details.DTOFRMSPLCustomClearanceLine> value) {
        this.customClearanceDetails = value;
    }
	public void setGensetDetails(java.util.List <com.alrito.modules.frm.contracts.details.DTOFRMSPLGensetLine> value) {
        this.gensetDetails = value;
    }
	public void setOceanFreightDetails(java.util.List <com.alrito.modules.frm.contracts.details.DTOFRMSPLOceanFreightLine> value) {
        this.oceanFreightDetails = value;
    }
	public void setOthersDetails(java.util.List <com.alrito.modules.frm.contracts.details.DTOFRMSPLOthersLine> value) {
        this.othersDetails = value;
    }
	public void setTruckingDetails(java.util.List <com.alrito.modules.frm.contracts.details.DTOFRMSPLTruckingLine> value) {
        this.truckingDetails = value;
    }
	public void setCustomClearanceMarkup(com.alrito.modules.frm.contracts.valueobjects.DTOFRMMark value) {
        this.customClearanceMarkup = value;
    }
	public void setGensetMarkup(com.alrito.modules.frm.contracts.valueobjects.DTOFRMMark value) {
        this.gensetMarkup = value;
    }
	public void setOceanFreightMarkup(com.alrito.modules.frm.contracts.valueobjects.DTOFRMMark value) {
        this.oceanFreightMarkup = value;
    }
	public void setOthersMarkup(com.alrito.modules.frm.contracts.valueobjects.DTOFRMMark value) {
        this.othersMarkup = value;
    }
	public void setTruckingMarkup(com.alrito.modules.frm.contracts.valueobjects.DTOFRMMark value) {
        this.truckingMarkup = value;
    }
}
