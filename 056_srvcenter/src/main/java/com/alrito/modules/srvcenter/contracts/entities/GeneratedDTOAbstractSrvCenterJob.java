/*
 * Holds the header of a service-center job as a flat JAXB-bound bean on DocumentFileDTO. It covers
 * odometer readings, material and task cost totals, tax flags, attachments, expected and
 * reservation dates, vehicle identifiers and seventeen entity references. Every getter returns its
 * field and every setter overwrites it with the caller's reference. No method computes, validates
 * or links one field to another, so totals, odometer differences and date ranges stay consistent
 * only if callers set each of them.
 */
package com.alrito.modules.srvcenter.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTOLargeData;
import com.alrito.contracts.common.dtos.DocumentFileDTO;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * PROPERTY access binds each get/set pair, including the separate attachment and attachment1
 * pairs, as its own XML property. Renaming a method changes the element it maps to.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOAbstractSrvCenterJob extends DocumentFileDTO implements Serializable{
  /**
   * This value is not derived from currentOdometer and lastOdometer: with readings of 12500 and
   * 12000 it stays null on a new object, not 500, until its setter is called.
   */
  private BigDecimal currentOdoVSLastOdoMeter;
  private BigDecimal currentOdometer;
  private BigDecimal insuranceKM;
  private BigDecimal km;
  private BigDecimal lastOdometer;
  /**
   * The materials figures are independent. A cost of 200 with discounts of 20 and 10 does not make
   * materialsTotalAfterDiscounts 170 unless a caller sets 170.
   */
  private BigDecimal materialsTotalAfterDiscounts;
  private BigDecimal materialsTotalCost;
  private BigDecimal materialsTotalDiscount1;
  private BigDecimal materialsTotalDiscount2;
  /**
   * Ten BigDecimal fields, n6 through n15, with no logic attached here. Each has its own get/set
   * pair and is null until set.
   */
  private BigDecimal n10;
  private BigDecimal n11;
  private BigDecimal n12;
  private BigDecimal n13;
  private BigDecimal n14;
  private BigDecimal n15;
  private BigDecimal n6;
  private BigDecimal n7;
  private BigDecimal n8;
  private BigDecimal n9;
  /**
   * The task figures follow the same rule as the materials ones: none of the four is computed from
   * the others.
   */
  private BigDecimal tasksTotalAfterDiscounts;
  private BigDecimal tasksTotalCost;
  private BigDecimal tasksTotalDiscount1;
  private BigDecimal tasksTotalDiscount2;
  /**
   * total, totalCost and totalCostAfterDiscounts are not summed from the task and material totals.
   * A tasksTotalCost of 300 and a materialsTotalCost of 200 leave totalCost null, not 500.
   */
  private BigDecimal total;
  private BigDecimal totalCost;
  private BigDecimal totalCostAfterDiscounts;
  /**
   * Nothing multiplies totalHours by workCenterHourPrice; both are stored only as given.
   */
  private BigDecimal totalHours;
  private BigDecimal workCenterHourPrice;
  /**
   * All three flags are Boolean wrappers that start as null, and unboxing a null one in a
   * condition throws NullPointerException.
   */
  private Boolean allowEditingHdrTaxInDetails;
  private Boolean modifiableTax;
  private Boolean taxable;
  private DTOLargeData attachment1;
  private DTOLargeData attachment;
  /**
   * insurancePeriod is held alongside insuranceStartDate and insuranceEndDate. Setting one does
   * not update the others.
   */
  private com.alrito.contracts.common.dtos.DTOTimePeriod insurancePeriod;
  /**
   * java.util.Date is mutable, and setters keep the caller's instance while getters hand the same
   * one out. Calling setTime on either side therefore changes the stored value; copy the Date if
   * it must stay independent.
   */
  private java.util.Date currentOdometerDate;
  private java.util.Date expectedCompletionDate;
  /**
   * Date and time parts are separate Date objects. expectedDeliveryDateTime is not built from
   * expectedDeliveryDate and expectedDeliveryTime, so callers must set it themselves.
   */
  private java.util.Date expectedCompletionTime;
  private java.util.Date expectedDeliveryDate;
  private java.util.Date expectedDeliveryDateTime;
  private java.util.Date expectedDeliveryTime;
  private java.util.Date insuranceEndDate;
  private java.util.Date insuranceStartDate;
  private java.util.Date lastOdometerDate;
  private java.util.Date reservationDate;
  private java.util.Date reservationTime;
  /**
   * Seventeen EntityReferenceData fields follow, each null until set.
   */
  private EntityReferenceData accessories;
  private EntityReferenceData brand;
  private EntityReferenceData currentContact;
  /**
   * currentOwner and initialOwner are independent: changing the current owner leaves initialOwner
   * as it was.
   */
  private EntityReferenceData currentOwner;
  private EntityReferenceData customer;
  private EntityReferenceData initialOwner;
  private EntityReferenceData insuranceCompany;
  private EntityReferenceData model;
  private EntityReferenceData product;
  private EntityReferenceData recallCampaign;
  private EntityReferenceData receptionEngineer;
  private EntityReferenceData taxPlan;
  private EntityReferenceData visitType;
  private EntityReferenceData warrantyCompany;
  private EntityReferenceData wipLocator;
  private EntityReferenceData wipWareHouse;
  private EntityReferenceData workCenter;
  /**
   * productionYear is an Integer with no range check, so 0, a negative number or null is stored as
   * given.
   */
  private Integer productionYear;
  /**
   * The identifier strings accept any value, including null or empty, and no format is enforced
   * here.
   */
  private String carPlateNum;
  private String chassisNo;
  private String color;
  private String description10;
  private String description6;
  private String description7;
  private String description8;
  private String description9;
  private String engineNo;
  private String gearBox;
  private String secondSerial;
  private String serialNumber;
  /**
   * status is a free String; no set of allowed values is checked in this class.
   */
  private String status;
  private String supplierCode;

  /**
   * Getters return the stored reference as is, and each returns null until its setter has run.
   */
  public BigDecimal getCurrentOdoVSLastOdoMeter(){
	return	this.currentOdoVSLastOdoMeter;
  }
  
  public BigDecimal getCurrentOdometer(){
	return	this.currentOdometer;
  }
  
  public BigDecimal getInsuranceKM(){
	return	this.insuranceKM;
  }
  
  public BigDecimal getKm(){
	return	this.km;
  }
  
  public BigDecimal getLastOdometer(){
	return	this.lastOdometer;
  }
  
  public BigDecimal getMaterialsTotalAfterDiscounts(){
	return	this.materialsTotalAfterDiscounts;
  }
  
  public BigDecimal getMaterialsTotalCost(){
	return	this.materialsTotalCost;
  }
  
  public BigDecimal getMaterialsTotalDiscount1(){
	return	this.materialsTotalDiscount1;
  }
  
  public BigDecimal getMaterialsTotalDiscount2(){
	return	this.materialsTotalDiscount2;
  }
  
  public BigDecimal getN10(){
	return	this.n10;
  }
  
  public BigDecimal getN11(){
	return	this.n11;
  }
  
  public BigDecimal getN12(){
	return	this.n12;
  }
  
  public BigDecimal getN13(){
	return	this.n13;
  }
  
  public BigDecimal getN14(){
	return	this.n14;
  }
  
  public BigDecimal getN15(){
	return	this.n15;
  }
  
  public BigDecimal getN6(){
	return	this.n6;
  }
  
  public BigDecimal getN7(){
	return	this.n7;
  }
  
  public BigDecimal getN8(){
	return	this.n8;
  }
  
  public BigDecimal getN9(){
	return	this.n9;
  }
  
  public BigDecimal getTasksTotalAfterDiscounts(){
	return	this.tasksTotalAfterDiscounts;
  }
  
  public BigDecimal getTasksTotalCost(){
	return	this.tasksTotalCost;
  }
  
  public BigDecimal getTasksTotalDiscount1(){
	return	this.tasksTotalDiscount1;
  }
  
  public BigDecimal getTasksTotalDiscount2(){
	return	this.tasksTotalDiscount2;
  }
  
  /**
   * getTotal returns whatever was last set, not a sum of the other totals.
   */
  public BigDecimal getTotal(){
	return	this.total;
  }
  
  public BigDecimal getTotalCost(){
	return	this.totalCost;
  }
  
  public BigDecimal getTotalCostAfterDiscounts(){
	return	this.totalCostAfterDiscounts;
  }
  
  public BigDecimal getTotalHours(){
	return	this.totalHours;
  }
  
  public BigDecimal getWorkCenterHourPrice(){
	return	this.workCenterHourPrice;
  }
  
  public Boolean getAllowEditingHdrTaxInDetails(){
	return	this.allowEditingHdrTaxInDetails;
  }
  
  public Boolean getModifiableTax(){
	return	this.modifiableTax;
  }
  
  public Boolean getTaxable(){
	return	this.taxable;
  }
  
   
  /**
   * Both attachment getters return the held DTOLargeData instance itself rather than a copy.
   */
  public DTOLargeData getAttachment(){
	return	this.attachment;
  }
  
  public DTOLargeData getAttachment1(){
	return	this.attachment1;
  }
   
   
  public com.alrito.contracts.common.dtos.DTOTimePeriod getInsurancePeriod(){
	return	this.insurancePeriod;
  }
   
  /**
   * Each Date getter exposes the stored instance, so mutating the returned Date changes this
   * object.
   */
  public java.util.Date getCurrentOdometerDate(){
	return	this.currentOdometerDate;
  }
  
  public java.util.Date getExpectedCompletionDate(){
	return	this.expectedCompletionDate;
  }
  
  public java.util.Date getExpectedCompletionTime(){
	return	this.expectedCompletionTime;
  }
  
  public java.util.Date getExpectedDeliveryDate(){
	return	this.expectedDeliveryDate;
  }
  
  public java.util.Date getExpectedDeliveryDateTime(){
	return	this.expectedDeliveryDateTime;
  }
  
  public java.util.Date getExpectedDeliveryTime(){
	return	this.expectedDeliveryTime;
  }
  
  public java.util.Date getInsuranceEndDate(){
	return	this.insuranceEndDate;
  }
  
  public java.util.Date getInsuranceStartDate(){
	return	this.insuranceStartDate;
  }
  
  public java.util.Date getLastOdometerDate(){
	return	this.lastOdometerDate;
  }
  
  public java.util.Date getReservationDate(){
	return	this.reservationDate;
  }
  
  public java.util.Date getReservationTime(){
	return	this.reservationTime;
  }
  
 
  public  EntityReferenceData getAccessories(){
	return	this.accessories;
  }
  
 
  public  EntityReferenceData getBrand(){
	return	this.brand;
  }
  
 
  public  EntityReferenceData getCurrentContact(){
	return	this.currentContact;
  }
  
 
  public  EntityReferenceData getCurrentOwner(){
	return	this.currentOwner;
  }
  
 
  public  EntityReferenceData getCustomer(){
	return	this.customer;
  }
  
 
  public  EntityReferenceData getInitialOwner(){
	return	this.initialOwner;
  }
  
 
  public  EntityReferenceData getInsuranceCompany(){
	return	this.insuranceCompany;
  }
  
 
  public  EntityReferenceData getModel(){
	return	this.model;
  }
  
 
  public  EntityReferenceData getProduct(){
	return	this.product;
  }
  
 
  public  EntityReferenceData getRecallCampaign(){
	return	this.recallCampaign;
  }
  
 
  public  EntityReferenceData getReceptionEngineer(){
	return	this.receptionEngineer;
  }
  
 
  public  EntityReferenceData getTaxPlan(){
	return	this.taxPlan;
  }
  
 
  public  EntityReferenceData getVisitType(){
	return	this.visitType;
  }
  
 
  public  EntityReferenceData getWarrantyCompany(){
	return	this.warrantyCompany;
  }
  
 
  public  EntityReferenceData getWipLocator(){
	return	this.wipLocator;
  }
  
 
  public  EntityReferenceData getWipWareHouse(){
	return	this.wipWareHouse;
  }
  
 
  public  EntityReferenceData getWorkCenter(){
	return	this.workCenter;
  }
  
 
  /**
   * May return null; assigning it to an int unboxes it and throws NullPointerException.
   */
  public Integer getProductionYear(){
	return	this.productionYear;
  }
  
 
  public String getCarPlateNum(){
	return	this.carPlateNum;
  }
  
 
  public String getChassisNo(){
	return	this.chassisNo;
  }
  
 
  public String getColor(){
	return	this.color;
  }
  
 
  public String getDescription10(){
	return	this.description10;
  }
  
 
  public String getDescription6(){
	return	this.description6;
  }
  
 
  public String getDescription7(){
	return	this.description7;
  }
  
 
  public String getDescription8(){
	return	this.description8;
  }
  
 
  public String getDescription9(){
	return	this.description9;
  }
  
 
  public String getEngineNo(){
	return	this.engineNo;
  }
  
 
  public String getGearBox(){
	return	this.gearBox;
  }
  
 
  public String getSecondSerial(){
	return	this.secondSerial;
  }
  
 
  public String getSerialNumber(){
	return	this.serialNumber;
  }
  
 
  public String getStatus(){
	return	this.status;
  }
  
 
  public String getSupplierCode(){
	return	this.supplierCode;
  }
  
 
  /**
   * Setters store the given reference without validation, and passing null clears the field.
   */
  public void setAccessories( EntityReferenceData accessoriesF ) {
		this.accessories = accessoriesF;
  }
  
  public void setAllowEditingHdrTaxInDetails( Boolean allowEditingHdrTaxInDetailsF ) {
		this.allowEditingHdrTaxInDetails = allowEditingHdrTaxInDetailsF;
  }
  
  public void setAttachment( DTOLargeData attachmentF ) {
		this.attachment = attachmentF;
  }
  
  public void setAttachment1( DTOLargeData attachment1F ) {
		this.attachment1 = attachment1F;
  }
  
  public void setBrand( EntityReferenceData brandF ) {
		this.brand = brandF;
  }
  
  public void setCarPlateNum( String carPlateNumF ) {
		this.carPlateNum = carPlateNumF;
  }
  
  public void setChassisNo( String chassisNoF ) {
		this.chassisNo = chassisNoF;
  }
  
  public void setColor( String colorF ) {
		this.color = colorF;
  }
  
  public void setCurrentContact( EntityReferenceData currentContactF ) {
		this.currentContact = currentContactF;
  }
  
  /**
   * This value is not checked against currentOdometer or lastOdometer, so any value, including a
   * negative one, is accepted.
   */
  public void setCurrentOdoVSLastOdoMeter( BigDecimal currentOdoVSLastOdoMeterF ) {
		this.currentOdoVSLastOdoMeter = currentOdoVSLastOdoMeterF;
  }
  
  /**
   * Setting the current reading does not move the old value into lastOdometer or touch either
   * odometer date. To roll readings forward, a caller sets all four fields.
   */
  public void setCurrentOdometer( BigDecimal currentOdometerF ) {
		this.currentOdometer = currentOdometerF;
  }
  
  public void setCurrentOdometerDate( java.util.Date currentOdometerDateF ) {
		this.currentOdometerDate = currentOdometerDateF;
  }
  
  public void setCurrentOwner( EntityReferenceData currentOwnerF ) {
		this.currentOwner = currentOwnerF;
  }
  
  public void setCustomer( EntityReferenceData customerF ) {
		this.customer = customerF;
  }
  
  public void setDescription10( String description10F ) {
		this.description10 = description10F;
  }
  
  public void setDescription6( String description6F ) {
		this.description6 = description6F;
  }
  
  public void setDescription7( String description7F ) {
		this.description7 = description7F;
  }
  
  public void setDescription8( String description8F ) {
		this.description8 = description8F;
  }
  
  public void setDescription9( String description9F ) {
		this.description9 = description9F;
  }
  
  public void setEngineNo( String engineNoF ) {
		this.engineNo = engineNoF;
  }
  
  /**
   * The completion setters do not compare the value with reservation or delivery dates, so an
   * earlier completion date is kept as given.
   */
  public void setExpectedCompletionDate( java.util.Date expectedCompletionDateF ) {
		this.expectedCompletionDate = expectedCompletionDateF;
  }
  
  public void setExpectedCompletionTime( java.util.Date expectedCompletionTimeF ) {
		this.expectedCompletionTime = expectedCompletionTimeF;
  }
  
  public void setExpectedDeliveryDate( java.util.Date expectedDeliveryDateF ) {
		this.expectedDeliveryDate = expectedDeliveryDateF;
  }
  
  public void setExpectedDeliveryDateTime( java.util.Date expectedDeliveryDateTimeF ) {
		this.expectedDeliveryDateTime = expectedDeliveryDateTimeF;
  }
  
  public void setExpectedDeliveryTime( java.util.Date expectedDeliveryTimeF ) {
		this.expectedDeliveryTime = expectedDeliveryTimeF;
  }
  
  public void setGearBox( String gearBoxF ) {
		this.gearBox = gearBoxF;
  }
  
  public void setInitialOwner( EntityReferenceData initialOwnerF ) {
		this.initialOwner = initialOwnerF;
  }
  
  public void setInsuranceCompany( EntityReferenceData insuranceCompanyF ) {
		this.insuranceCompany = insuranceCompanyF;
  }
  
  /**
   * No ordering check is made: an insuranceEndDate before insuranceStartDate is stored unchanged.
   */
  public void setInsuranceEndDate( java.util.Date insuranceEndDateF ) {
		this.insuranceEndDate = insuranceEndDateF;
  }
  
  public void setInsuranceKM( BigDecimal insuranceKMF ) {
		this.insuranceKM = insuranceKMF;
  }
  
  /**
   * Replacing insurancePeriod leaves insuranceStartDate and insuranceEndDate as they were.
   */
  public void setInsurancePeriod( com.alrito.contracts.common.dtos.DTOTimePeriod insurancePeriodF ) {
		this.insurancePeriod = insurancePeriodF;
  }
  
  public void setInsuranceStartDate( java.util.Date insuranceStartDateF ) {
		this.insuranceStartDate = insuranceStartDateF;
  }
  
  public void setKm( BigDecimal kmF ) {
		this.km = kmF;
  }
  
  public void setLastOdometer( BigDecimal lastOdometerF ) {
		this.lastOdometer = lastOdometerF;
  }
  
  public void setLastOdometerDate( java.util.Date lastOdometerDateF ) {
		this.lastOdometerDate = lastOdometerDateF;
  }
  
  /**
   * Setting a materials figure does not recompute materialsTotalAfterDiscounts or totalCost.
   */
  public void setMaterialsTotalAfterDiscounts( BigDecimal materialsTotalAfterDiscountsF ) {
		this.materialsTotalAfterDiscounts = materialsTotalAfterDiscountsF;
  }
  
  public void setMaterialsTotalCost( BigDecimal materialsTotalCostF ) {
		this.materialsTotalCost = materialsTotalCostF;
  }
  
  public void setMaterialsTotalDiscount1( BigDecimal materialsTotalDiscount1F ) {
		this.materialsTotalDiscount1 = materialsTotalDiscount1F;
  }
  
  public void setMaterialsTotalDiscount2( BigDecimal materialsTotalDiscount2F ) {
		this.materialsTotalDiscount2 = materialsTotalDiscount2F;
  }
  
  public void setModel( EntityReferenceData modelF ) {
		this.model = modelF;
  }
  
  public void setModifiableTax( Boolean modifiableTaxF ) {
		this.modifiableTax = modifiableTaxF;
  }
  
  /**
   * Like the other n setters, this stores the value without any check.
   */
  public void setN10( BigDecimal n10F ) {
		this.n10 = n10F;
  }
  
  public void setN11( BigDecimal n11F ) {
		this.n11 = n11F;
  }
  
  public void setN12( BigDecimal n12F ) {
		this.n12 = n12F;
  }
  
  public void setN13( BigDecimal n13F ) {
		this.n13 = n13F;
  }
  
  public void setN14( BigDecimal n14F ) {
		this.n14 = n14F;
  }
  
  public void setN15( BigDecimal n15F ) {
		this.n15 = n15F;
  }
  
  public void setN6( BigDecimal n6F ) {
		this.n6 = n6F;
  }
  
  public void setN7( BigDecimal n7F ) {
		this.n7 = n7F;
  }
  
  public void setN8( BigDecimal n8F ) {
		this.n8 = n8F;
  }
  
  public void setN9( BigDecimal n9F ) {
		this.n9 = n9F;
  }
  
  public void setProduct( EntityReferenceData productF ) {
		this.product = productF;
  }
  
  public void setProductionYear( Integer productionYearF ) {
		this.productionYear = productionYearF;
  }
  
  public void setRecallCampaign( EntityReferenceData recallCampaignF ) {
		this.recallCampaign = recallCampaignF;
  }
  
  public void setReceptionEngineer( EntityReferenceData receptionEngineerF ) {
		this.receptionEngineer = receptionEngineerF;
  }
  
  public void setReservationDate( java.util.Date reservationDateF ) {
		this.reservationDate = reservationDateF;
  }
  
  public void setReservationTime( java.util.Date reservationTimeF ) {
		this.reservationTime = reservationTimeF;
  }
  
  public void setSecondSerial( String secondSerialF ) {
		this.secondSerial = secondSerialF;
  }
  
  public void setSerialNumber( String serialNumberF ) {
		this.serialNumber = serialNumberF;
  }
  
  /**
   * Any String is stored, including values no other code recognises.
   */
  public void setStatus( String statusF ) {
		this.status = statusF;
  }
  
  public void setSupplierCode( String supplierCodeF ) {
		this.supplierCode = supplierCodeF;
  }
  
  public void setTasksTotalAfterDiscounts( BigDecimal tasksTotalAfterDiscountsF ) {
		this.tasksTotalAfterDiscounts = tasksTotalAfterDiscountsF;
  }
  
  public void setTasksTotalCost( BigDecimal tasksTotalCostF ) {
		this.tasksTotalCost = tasksTotalCostF;
  }
  
  public void setTasksTotalDiscount1( BigDecimal tasksTotalDiscount1F ) {
		this.tasksTotalDiscount1 = tasksTotalDiscount1F;
  }
  
  public void setTasksTotalDiscount2( BigDecimal tasksTotalDiscount2F ) {
		this.tasksTotalDiscount2 = tasksTotalDiscount2F;
  }
  
  public void setTaxPlan( EntityReferenceData taxPlanF ) {
		this.taxPlan = taxPlanF;
  }
  
  public void setTaxable( Boolean taxableF ) {
		this.taxable = taxableF;
  }
  
  /**
   * Setting total does not adjust totalCost or totalCostAfterDiscounts, so the three can disagree.
   */
  public void setTotal( BigDecimal totalF ) {
		this.total = totalF;
  }
  
  public void setTotalCost( BigDecimal totalCostF ) {
		this.totalCost = totalCostF;
  }
  
  public void setTotalCostAfterDiscounts( BigDecimal totalCostAfterDiscountsF ) {
		this.totalCostAfterDiscounts = totalCostAfterDiscountsF;
  }
  
  /**
   * Changing totalHours does not update any cost. For example, 3 hours at a workCenterHourPrice of
   * 40 yields 120 only if a caller sets it.
   */
  public void setTotalHours( BigDecimal totalHoursF ) {
		this.totalHours = totalHoursF;
  }
  
  public void setVisitType( EntityReferenceData visitTypeF ) {
		this.visitType = visitTypeF;
  }
  
  public void setWarrantyCompany( EntityReferenceData warrantyCompanyF ) {
		this.warrantyCompany = warrantyCompanyF;
  }
  
  public void setWipLocator( EntityReferenceData wipLocatorF ) {
		this.wipLocator = wipLocatorF;
  }
  
  public void setWipWareHouse( EntityReferenceData wipWareHouseF ) {
		this.wipWareHouse = wipWareHouseF;
  }
  
  public void setWorkCenter( EntityReferenceData workCenterF ) {
		this.workCenter = workCenterF;
  }
  
  /**
   * The hour price is stored as given, with no check for zero or negative values.
   */
  public void setWorkCenterHourPrice( BigDecimal workCenterHourPriceF ) {
		this.workCenterHourPrice = workCenterHourPriceF;
  }
  
}
