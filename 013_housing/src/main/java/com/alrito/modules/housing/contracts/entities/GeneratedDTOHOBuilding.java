/*
 * Carries one building record as a mutable bean that JAXB can bind to XML and Java serialization
 * can write out. On top of what DTOBasicHousingFile holds, it adds decimal amounts, nested
 * address, dimension and rent objects, an attachment, four legal-document slots, three entity
 * references, nine unit counts and an ownership-type string. Each accessor only reads or writes
 * its own field, so no field is derived from another and no call order is needed. Nothing is
 * checked. The class is abstract, so only a concrete subclass can be instantiated, whether by JAXB
 * or by hand.
 */
package com.alrito.modules.housing.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTOAddress;
import com.alrito.contracts.common.dtos.DTOLargeData;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOLegalDoc;
import com.alrito.modules.housing.contracts.valueobjects.DTODimensionSet;
import com.alrito.modules.housing.contracts.valueobjects.DTOHORentDetail;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * With PROPERTY access JAXB binds each public getter/setter pair rather than the fields. XML names
 * therefore follow the accessor names, and a property loses its binding if either half of its pair
 * is removed.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("unused")
public abstract class GeneratedDTOHOBuilding extends DTOBasicHousingFile implements Serializable{

	/**
	 * BigDecimal keeps amounts exact, so 120.50 stays 120.50 rather than a binary approximation.
	 * The four amounts are stored independently, so nothing here keeps the detailed area
	 * consistent with the total area. Price carries no currency of its own; read it together with
	 * getCurrency.
	 */
	private BigDecimal area;
	private BigDecimal detailedBuildingArea;
	private BigDecimal dropArea;
	private BigDecimal price;

	private DTOAddress address;
	private DTODimensionSet dimension;
	private DTOHORentDetail rentDetail;

	private DTOLargeData attachment;

	/**
	 * Capitalised field names never reach the XML under PROPERTY access, because the name comes
	 * from the getter: getCivDefStatement gives the property civDefStatement.
	 */
	private DTOLegalDoc CivDefStatement;
	private DTOLegalDoc CommercialRecord;	
	private DTOLegalDoc constructionLicense;
	private DTOLegalDoc municipalLicense;

	private EntityReferenceData currency;
	private EntityReferenceData owner;
	private EntityReferenceData type;

	/**
	 * Counts are boxed Integers, so null means "not given" and stays distinct from 0. Unboxing an
	 * unset value, for example int n = getNumOfFloors(), throws NullPointerException. Setters
	 * store negatives or null exactly as given.
	 */
	private Integer numOfBathrooms;
	private Integer numOfExhibitions;
	private Integer numOfFlats;
	private Integer numOfFloors;
	private Integer numOfHalls;
	private Integer numOfKitchens;
	private Integer numOfOffRooms;
	private Integer numOfRooms;
	private Integer numOfStores;

	/**
	 * Free text: any String, including null or empty, is stored, and no list of allowed values is
	 * enforced.
	 */
	private String OwnerShipType;

	public BigDecimal getArea() {
		return area;
	}

	public BigDecimal getDetailedBuildingArea() {
		return detailedBuildingArea;
	}

	public BigDecimal getDropArea() {
		return dropArea;
	}

	public BigDecimal getPrice() {
		return price;
	}

	public DTOAddress getAddress() {
		return address;
	}

	public DTODimensionSet getDimension() {
		return dimension;
	}

	public DTOHORentDetail getRentDetail() {
		return rentDetail;
	}

	public DTOLargeData getAttachment() {
		return attachment;
	}

	public DTOLegalDoc getCivDefStatement() {
		return CivDefStatement;
	}

	public DTOLegalDoc getCommercialRecord() {
		return CommercialRecord;
	}

	public DTOLegalDoc getConstructionLicense() {
		return constructionLicense;
	}

	public DTOLegalDoc getMunicipalLicense() {
		return municipalLicense;
	}

	public EntityReferenceData getCurrency() {
		return currency;
	}

	public EntityReferenceData getOwner() {
		return owner;
	}

	public EntityReferenceData getType() {
		return type;
	}

	public Integer getNumOfBathrooms() {
		return numOfBathrooms;
	}

	public Integer getNumOfExhibitions() {
		return numOfExhibitions;
	}

	public Integer getNumOfFlats() {
		return numOfFlats;
	}

	public Integer getNumOfFloors() {
		return numOfFloors;
	}

	public Integer getNumOfHalls() {
		return numOfHalls;
	}

	public Integer getNumOfKitchens() {
		return numOfKitchens;
	}

	public Integer getNumOfOffRooms() {
		return numOfOffRooms;
	}

	public Integer getNumOfRooms() {
		return numOfRooms;
	}

	public Integer getNumOfStores() {
		return numOfStores;
	}

	public String getOwnerShipType() {
		return OwnerShipType;
	}

	/**
	 * Each setter stores the reference it receives, not a copy. Any later change made through that
	 * same address, dimension or legal-document object therefore shows up in this DTO too.
	 */
	public void setAddress(DTOAddress address){
		this.address=address;
	}

	public void setArea(BigDecimal area){
		this.area=area;
	}

	public void setAttachment(DTOLargeData attachment){
		this.attachment=attachment;
	}

	public void setCivDefStatement(DTOLegalDoc CivDefStatement){
		this.CivDefStatement=CivDefStatement;
	}

	public void setCommercialRecord(DTOLegalDoc CommercialRecord){
		this.CommercialRecord=CommercialRecord;
	}

	public void setConstructionLicense(DTOLegalDoc constructionLicense){
		this.constructionLicense=constructionLicense;
	}

	public void setCurrency(EntityReferenceData currency){
		this.currency=currency;
	}

	public void setDetailedBuildingArea(BigDecimal detailedBuildingArea){
		this.detailedBuildingArea=detailedBuildingArea;
	}

	public void setDimension(DTODimensionSet dimension){
		this.dimension=dimension;
	}

	public void setDropArea(BigDecimal dropArea){
		this.dropArea=dropArea;
	}

	public void setMunicipalLicense(DTOLegalDoc municipalLicense){
		this.municipalLicense=municipalLicense;
	}

	public void setNumOfBathrooms(Integer numOfBathrooms){
		this.numOfBathrooms=numOfBathrooms;
	}

	public void setNumOfExhibitions(Integer numOfExhibitions){
		this.numOfExhibitions=numOfExhibitions;
	}

	public void setNumOfFlats(Integer numOfFlats){
		this.numOfFlats=numOfFlats;
	}

	public void setNumOfFloors(Integer numOfFloors){
		this.numOfFloors=numOfFloors;
	}

	public void setNumOfHalls(Integer numOfHalls){
		this.numOfHalls=numOfHalls;
	}

	public void setNumOfKitchens(Integer numOfKitchens){
		this.numOfKitchens=numOfKitchens;
	}

	public void setNumOfOffRooms(Integer numOfOffRooms){
		this.numOfOffRooms=numOfOffRooms;
	}

	public void setNumOfRooms(Integer numOfRooms){
		this.numOfRooms=numOfRooms;
	}

	public void setNumOfStores(Integer numOfStores){
		this.numOfStores=numOfStores;
	}

	public void setOwner(EntityReferenceData owner){
		this.owner=owner;
	}

	public void setOwnerShipType(String OwnerShipType){
		this.OwnerShipType=OwnerShipType;
	}

	public void setPrice(BigDecimal price){
		this.price=price;
	}

	public void setRentDetail(DTOHORentDetail rentDetail){
		this.rentDetail=rentDetail;
	}

	public void setType(EntityReferenceData type){
		this.type=type;
	}

}
