/*
 * Describes one line of a multiple rent contract: the contract values, a time period, a from and a
 * to date, references to the buyer, owner, rent contract, rented estate and sales man, plus a
 * generated contract id and a type string. All members are plain properties with no validation or
 * derivation, read and written by JAXB through the getter and setter pairs. Being abstract, the
 * class is used through a concrete subclass.
 */
package com.alrito.modules.realestate.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;
import com.alrito.contracts.common.dtos.DTOTimePeriod;
import com.alrito.modules.realestate.contracts.valueobjects.DTORentContractValues;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.Date;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("unused")
public abstract class GeneratedDTOREMultiRentContrLine extends DTODetailLineWithAdditional
    implements Serializable {

  private DTORentContractValues values;

  /**
   * The period is stored apart from fromDate and toDate; nothing here checks that they agree, or
   * that fromDate falls before toDate, so callers must set them consistently.
   */
  private DTOTimePeriod period;

  /**
   * Dates are kept by reference: the setter stores the given Date and the getter returns that same
   * object, so a caller that modifies it changes this line too.
   */
  private Date fromDate;
  private Date toDate;
  private EntityReferenceData buyer;
  private EntityReferenceData owner;
  private EntityReferenceData rentContract;
  private EntityReferenceData rentedEstate;
  private EntityReferenceData salesMan;

  private String generatedContractId;
  private String type;

  public DTORentContractValues getValues() {
    return values;
  }

  public DTOTimePeriod getPeriod() {
    return period;
  }

  public Date getFromDate() {
    return fromDate;
  }

  public Date getToDate() {
    return toDate;
  }

  public EntityReferenceData getBuyer() {
    return buyer;
  }

  public EntityReferenceData getOwner() {
    return owner;
  }

  public EntityReferenceData getRentContract() {
    return rentContract;
  }

  public EntityReferenceData getRentedEstate() {
    return rentedEstate;
  }

  public EntityReferenceData getSalesMan() {
    return salesMan;
  }

  public String getGeneratedContractId() {
    return generatedContractId;
  }

  public String getType() {
    return type;
  }

  public void setBuyer(EntityReferenceData buyer) {
    this.buyer = buyer;
  }

  public void setFromDate(Date fromDate) {
    this.fromDate = fromDate;
  }

  public void setGeneratedContractId(String generatedContractId) {
    this.generatedContractId = generatedContractId;
  }

  public void setOwner(EntityReferenceData owner) {
    this.owner = owner;
  }

  public void setPeriod(DTOTimePeriod period) {
    this.period = period;
  }

  public void setRentContract(EntityReferenceData rentContract) {
    this.rentContract = rentContract;
  }

  public void setRentedEstate(EntityReferenceData rentedEstate) {
    this.rentedEstate = rentedEstate;
  }

  public void setSalesMan(EntityReferenceData salesMan) {
    this.salesMan = salesMan;
  }

  public void setToDate(Date toDate) {
    this.toDate = toDate;
  }

  public void setType(String type) {
    this.type = type;
  }

  public void setValues(DTORentContractValues values) {
    this.values = values;
  }
}
