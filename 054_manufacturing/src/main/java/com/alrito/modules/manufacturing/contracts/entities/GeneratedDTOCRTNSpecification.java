/*
 * Describes a specification as a serializable data object that JAXB reads and writes through its
 * getter and setter pairs. To the MasterFileDTO state it adds measurements and quantities, a badge
 * flag, a packaged-product value object, many references to other entities, five detail line lists
 * and four text fields. It performs no calculation or validation: each setter stores its argument
 * as given, and each getter returns the stored field. Among its own fields, the five lists are the
 * only ones that read non-null on a fresh instance; everything else starts as null.
 */
package com.alrito.modules.manufacturing.contracts.entities;

import com.alrito.contracts.common.dtos.MasterFileDTO;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

/**
 * Abstract, so instances come from subclasses. PROPERTY access means the accessor names, not the
 * field names, define the XML properties.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOCRTNSpecification extends MasterFileDTO

    implements Serializable {

	/**
	 * Each BigDecimal keeps the scale it was given, so 10 and 10.00 are stored as passed.
	 * compareTo treats them as the same amount, but equals does not.
	 */
	private java.math.BigDecimal bct;
	/**
	 * Counts per package and per pallet are BigDecimal, not integers, so fractional values such as
	 * 12.5 are accepted. Nothing links the pallet count to the package count.
	 */
	private java.math.BigDecimal countOfCRTNInPackage;
	private java.math.BigDecimal countOfCRTNInPallet;
	private java.math.BigDecimal ect;
	private java.math.BigDecimal flapValue;
	/**
	 * Height, length and width are stored independently of sheetLength and sheetWidth. The class
	 * never derives sheet size from box size, so all five must be set by the caller.
	 */
	private java.math.BigDecimal height;
	private java.math.BigDecimal length;
	/**
	 * The two multiplication values are not applied to any dimension here; for example, setting
	 * multiplicationLength to 2 leaves getSheetLength() unchanged.
	 */
	private java.math.BigDecimal multiplicationLength;
	private java.math.BigDecimal multiplicationWidth;
	/**
	 * No range is enforced, so a percentage of 150 or -5 is kept as given.
	 */
	private java.math.BigDecimal permittedPercentage;
	/**
	 * Price and quantity sit side by side, but no total is computed from them in this class.
	 */
	private java.math.BigDecimal price;
	private java.math.BigDecimal quantity;
	private java.math.BigDecimal sheetLength;
	private java.math.BigDecimal sheetWidth;
	private java.math.BigDecimal starchLevel;
	private java.math.BigDecimal weight;
	private java.math.BigDecimal width;
	/**
	 * A Boolean wrapper, so there are three states: true, false, and null for unset. if
	 * (getHasBadge()) unboxes the value and throws NullPointerException when it is null.
	 */
	private java.lang.Boolean hasBadge;
	/**
	 * The getter returns this stored instance itself, not a copy.
	 */
	private com.alrito.modules.manufacturing.contracts.valueobjects.DTOPackagedProductInformation packagedProductInfo;
	/**
	 * Each related entity is held as an EntityReferenceData rather than as that entity's own DTO
	 * type, and any of these references may be null.
	 */
	private com.alrito.common.flatobjects.EntityReferenceData cartonSpecs;
	private com.alrito.common.flatobjects.EntityReferenceData creaseMold;
	private com.alrito.common.flatobjects.EntityReferenceData customer;
	private com.alrito.common.flatobjects.EntityReferenceData fluting;
	private com.alrito.common.flatobjects.EntityReferenceData item;
	private com.alrito.common.flatobjects.EntityReferenceData joinType;
	private com.alrito.common.flatobjects.EntityReferenceData loadingType;
	/**
	 * Refers to another specification through a reference only, so no nested copy of the parent is
	 * carried and no chain of parents is followed here.
	 */
	private com.alrito.common.flatobjects.EntityReferenceData manufacturingParentSpecification;
	private com.alrito.common.flatobjects.EntityReferenceData pattern;
	private com.alrito.common.flatobjects.EntityReferenceData printingMold;
	private com.alrito.common.flatobjects.EntityReferenceData printingType;
	private com.alrito.common.flatobjects.EntityReferenceData salesMan;
	private com.alrito.common.flatobjects.EntityReferenceData slottingType;
	/**
	 * A reference, separate from the free-text specificationType and manufacturingType fields
	 * below; this class does not keep the three consistent with each other.
	 */
	private com.alrito.common.flatobjects.EntityReferenceData type;
	/**
	 * Five detail collections, each starting as an empty ArrayList, so a new specification reads
	 * back with no lines instead of null.
	 */
	private java.util.List<com.alrito.modules.manufacturing.contracts.details.DTOCRTNSpecificationChildCartonLine> childCartonLines = new java.util.ArrayList<>();
	/**
	 * The three stage lists are separate fields; this class enforces no ordering or link between
	 * them, so a second-stage line needs no matching first-stage line.
	 */
	private java.util.List<com.alrito.modules.manufacturing.contracts.details.DTOCRTNSpecificationFirstProductionStage> firstProductionStage = new java.util.ArrayList<>();
	private java.util.List<com.alrito.modules.manufacturing.contracts.details.DTOCRTNSpecificationRouting> routings = new java.util.ArrayList<>();
	private java.util.List<com.alrito.modules.manufacturing.contracts.details.DTOCRTNSpecificationSecondProductionStage> secondProductionStage = new java.util.ArrayList<>();
	private java.util.List<com.alrito.modules.manufacturing.contracts.details.DTOCRTNSpecificationThirdProductionStage> thirdProductionStage = new java.util.ArrayList<>();
	/**
	 * Plain strings, not enums, so any text is accepted without being checked against a fixed set
	 * of values.
	 */
	private java.lang.String manufacturingType;
	private java.lang.String remarks1;
	private java.lang.String remarks2;
	private java.lang.String specificationType;



    /**
     * Getters return the stored fields directly. BigDecimal and String values are immutable, so
     * callers cannot change this object through those getters.
     */
    public java.math.BigDecimal getBct(){
		return this.bct;
	}
	
    public java.math.BigDecimal getCountOfCRTNInPackage(){
		return this.countOfCRTNInPackage;
	}
	
    public java.math.BigDecimal getCountOfCRTNInPallet(){
		return this.countOfCRTNInPallet;
	}
	
    public java.math.BigDecimal getEct(){
		return this.ect;
	}
	
    public java.math.BigDecimal getFlapValue(){
		return this.flapValue;
	}
	
    public java.math.BigDecimal getHeight(){
		return this.height;
	}
	
    public java.math.BigDecimal getLength(){
		return this.length;
	}
	
    public java.math.BigDecimal getMultiplicationLength(){
		return this.multiplicationLength;
	}
	
    public java.math.BigDecimal getMultiplicationWidth(){
		return this.multiplicationWidth;
	}
	
    public java.math.BigDecimal getPermittedPercentage(){
		return this.permittedPercentage;
	}
	
    public java.math.BigDecimal getPrice(){
		return this.price;
	}
	
    public java.math.BigDecimal getQuantity(){
		return this.quantity;
	}
	
    public java.math.BigDecimal getSheetLength(){
		return this.sheetLength;
	}
	
    public java.math.BigDecimal getSheetWidth(){
		return this.sheetWidth;
	}
	
    public java.math.BigDecimal getStarchLevel(){
		return this.starchLevel;
	}
	
    public java.math.BigDecimal getWeight(){
		return this.weight;
	}
	
    public java.math.BigDecimal getWidth(){
		return this.width;
	}
	
    /**
     * Uses the get prefix because the type is the Boolean wrapper. JavaBeans accepts is-prefixed
     * accessors only for primitive boolean, so getHasBadge and setHasBadge together define the
     * hasBadge property.
     */
    public java.lang.Boolean getHasBadge(){
		return this.hasBadge;
	}
	
    public com.alrito.modules.manufacturing.contracts.valueobjects.DTOPackagedProductInformation getPackagedProductInfo(){
		return this.packagedProductInfo;
	}
	
    public com.alrito.common.flatobjects.EntityReferenceData getCartonSpecs(){
		return this.cartonSpecs;
	}
	
    public com.alrito.common.flatobjects.EntityReferenceData getCreaseMold(){
		return this.creaseMold;
	}
	
    public com.alrito.common.flatobjects.EntityReferenceData getCustomer(){
		return this.customer;
	}
	
    public com.alrito.common.flatobjects.EntityReferenceData getFluting(){
		return this.fluting;
	}
	
    public com.alrito.common.flatobjects.EntityReferenceData getItem(){
		return this.item;
	}
	
    public com.alrito.common.flatobjects.EntityReferenceData getJoinType(){
		return this.joinType;
	}
	
    public com.alrito.common.flatobjects.EntityReferenceData getLoadingType(){
		return this.loadingType;
	}
	
    public com.alrito.common.flatobjects.EntityReferenceData getManufacturingParentSpecification(){
		return this.manufacturingParentSpecification;
	}
	
    public com.alrito.common.flatobjects.EntityReferenceData getPattern(){
		return this.pattern;
	}
	
    public com.alrito.common.flatobjects.EntityReferenceData getPrintingMold(){
		return this.printingMold;
	}
	
    public com.alrito.common.flatobjects.EntityReferenceData getPrintingType(){
		return this.printingType;
	}
	
    public com.alrito.common.flatobjects.EntityReferenceData getSalesMan(){
		return this.salesMan;
	}
	
    public com.alrito.common.flatobjects.EntityReferenceData getSlottingType(){
		return this.slottingType;
	}
	
    public com.alrito.common.flatobjects.EntityReferenceData getType(){
		return this.type;
	}
	
    /**
     * Returns the stored list itself: getChildCartonLines().add(line) changes this specification
     * without a setter call.
     */
    public java.util.List<com.alrito.modules.manufacturing.contracts.details.DTOCRTNSpecificationChildCartonLine> getChildCartonLines(){
		return this.childCartonLines;
	}
	
    public java.util.List<com.alrito.modules.manufacturing.contracts.details.DTOCRTNSpecificationFirstProductionStage> getFirstProductionStage(){
		return this.firstProductionStage;
	}
	
    public java.util.List<com.alrito.modules.manufacturing.contracts.details.DTOCRTNSpecificationRouting> getRoutings(){
		return this.routings;
	}
	
    public java.util.List<com.alrito.modules.manufacturing.contracts.details.DTOCRTNSpecificationSecondProductionStage> getSecondProductionStage(){
		return this.secondProductionStage;
	}
	
    public java.util.List<com.alrito.modules.manufacturing.contracts.details.DTOCRTNSpecificationThirdProductionStage> getThirdProductionStage(){
		return this.thirdProductionStage;
	}
	
    public java.lang.String getManufacturingType(){
		return this.manufacturingType;
	}
	
    public java.lang.String getRemarks1(){
		return this.remarks1;
	}
	
    public java.lang.String getRemarks2(){
		return this.remarks2;
	}
	
    public java.lang.String getSpecificationType(){
		return this.specificationType;
	}
	
	
	/**
	 * Each setter assigns without checks: setBct(null) clears the value, and setBct(new
	 * BigDecimal("-1")) stores minus one.
	 */
	public void setBct(java.math.BigDecimal bct){
		this.bct = bct;
	}
	
	
	public void setCartonSpecs(com.alrito.common.flatobjects.EntityReferenceData cartonSpecs){
		this.cartonSpecs = cartonSpecs;
	}
	
	
	/**
	 * Stores the caller's list without copying. A null argument makes getChildCartonLines() return
	 * null from then on, losing the empty-list default.
	 */
	public void setChildCartonLines(java.util.List<com.alrito.modules.manufacturing.contracts.details.DTOCRTNSpecificationChildCartonLine> childCartonLines){
		this.childCartonLines = childCartonLines;
	}
	
	
	public void setCountOfCRTNInPackage(java.math.BigDecimal countOfCRTNInPackage){
		this.countOfCRTNInPackage = countOfCRTNInPackage;
	}
	
	
	public void setCountOfCRTNInPallet(java.math.BigDecimal countOfCRTNInPallet){
		this.countOfCRTNInPallet = countOfCRTNInPallet;
	}
	
	
	public void setCreaseMold(com.alrito.common.flatobjects.EntityReferenceData creaseMold){
		this.creaseMold = creaseMold;
	}
	
	
	public void setCustomer(com.alrito.common.flatobjects.EntityReferenceData customer){
		this.customer = customer;
	}
	
	
	public void setEct(java.math.BigDecimal ect){
		this.ect = ect;
	}
	
	
	public void setFirstProductionStage(java.util.List<com.alrito.modules.manufacturing.contracts.details.DTOCRTNSpecificationFirstProductionStage> firstProductionStage){
		this.firstProductionStage = firstProductionStage;
	}
	
	
	public void setFlapValue(java.math.BigDecimal flapValue){
		this.flapValue = flapValue;
	}
	
	
	public void setFluting(com.alrito.common.flatobjects.EntityReferenceData fluting){
		this.fluting = fluting;
	}
	
	
	/**
	 * Passing null returns the flag to the unset state; it does not mean false.
	 */
	public void setHasBadge(java.lang.Boolean hasBadge){
		this.hasBadge = hasBadge;
	}
	
	
	public void setHeight(java.math.BigDecimal height){
		this.height = height;
	}
	
	
	public void setItem(com.alrito.common.flatobjects.EntityReferenceData item){
		this.item = item;
	}
	
	
	public void setJoinType(com.alrito.common.flatobjects.EntityReferenceData joinType){
		this.joinType = joinType;
	}
	
	
	public void setLength(java.math.BigDecimal length){
		this.length = length;
	}
	
	
	public void setLoadingType(com.alrito.common.flatobjects.EntityReferenceData loadingType){
		this.loadingType = loadingType;
	}
	
	
	public void setManufacturingParentSpecification(com.alrito.common.flatobjects.EntityReferenceData manufacturingParentSpecification){
		this.manufacturingParentSpecification = manufacturingParentSpecification;
	}
	
	
	public void setManufacturingType(java.lang.String manufacturingType){
		this.manufacturingType = manufacturingType;
	}
	
	
	public void setMultiplicationLength(java.math.BigDecimal multiplicationLength){
		this.multiplicationLength = multiplicationLength;
	}
	
	
	public void setMultiplicationWidth(java.math.BigDecimal multiplicationWidth){
		this.multiplicationWidth = multiplicationWidth;
	}
	
	
	/**
	 * Stores the given object itself, so later changes the caller makes to it are seen here.
	 */
	public void setPackagedProductInfo(com.alrito.modules.manufacturing.contracts.valueobjects.DTOPackagedProductInformation packagedProductInfo){
		this.packagedProductInfo = packagedProductInfo;
	}
	
	
	public void setPattern(com.alrito.common.flatobjects.EntityReferenceData pattern){
		this.pattern = pattern;
	}
	
	
	public void setPermittedPercentage(java.math.BigDecimal permittedPercentage){
		this.permittedPercentage = permittedPercentage;
	}
	
	
	public void setPrice(java.math.BigDecimal price){
		this.price = price;
	}
	
	
	public void setPrintingMold(com.alrito.common.flatobjects.EntityReferenceData printingMold){
		this.printingMold = printingMold;
	}
	
	
	public void setPrintingType(com.alrito.common.flatobjects.EntityReferenceData printingType){
		this.printingType = printingType;
	}
	
	
	public void setQuantity(java.math.BigDecimal quantity){
		this.quantity = quantity;
	}
	
	
	public void setRemarks1(java.lang.String remarks1){
		this.remarks1 = remarks1;
	}
	
	
	public void setRemarks2(java.lang.String remarks2){
		this.remarks2 = remarks2;
	}
	
	
	public void setRoutings(java.util.List<com.alrito.modules.manufacturing.contracts.details.DTOCRTNSpecificationRouting> routings){
		this.routings = routings;
	}
	
	
	public void setSalesMan(com.alrito.common.flatobjects.EntityReferenceData salesMan){
		this.salesMan = salesMan;
	}
	
	
	public void setSecondProductionStage(java.util.List<com.alrito.modules.manufacturing.contracts.details.DTOCRTNSpecificationSecondProductionStage> secondProductionStage){
		this.secondProductionStage = secondProductionStage;
	}
	
	
	public void setSheetLength(java.math.BigDecimal sheetLength){
		this.sheetLength = sheetLength;
	}
	
	
	public void setSheetWidth(java.math.BigDecimal sheetWidth){
		this.sheetWidth = sheetWidth;
	}
	
	
	public void setSlottingType(com.alrito.common.flatobjects.EntityReferenceData slottingType){
		this.slottingType = slottingType;
	}
	
	
	/**
	 * Accepts any string; the value is not matched against type or manufacturingType.
	 */
	public void setSpecificationType(java.lang.String specificationType){
		this.specificationType = specificationType;
	}
	
	
	public void setStarchLevel(java.math.BigDecimal starchLevel){
		this.starchLevel = starchLevel;
	}
	
	
	public void setThirdProductionStage(java.util.List<com.alrito.modules.manufacturing.contracts.details.DTOCRTNSpecificationThirdProductionStage> thirdProductionStage){
		this.thirdProductionStage = thirdProductionStage;
	}
	
	
	public void setType(com.alrito.common.flatobjects.EntityReferenceData type){
		this.type = type;
	}
	
	
	public void setWeight(java.math.BigDecimal weight){
		this.weight = weight;
	}
	
	
	public void setWidth(java.math.BigDecimal width){
		this.width = width;
	}
	
	

}
