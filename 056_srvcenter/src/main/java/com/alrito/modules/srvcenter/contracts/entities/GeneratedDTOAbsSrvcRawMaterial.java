/*
 * Adds to DTOSalesDocument one Boolean flag and three entity references as JAXB-bound get/set
 * properties. Each setter overwrites its field with no checks, and nothing links the fields to
 * each other.
 */
package com.alrito.modules.srvcenter.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.modules.supplychain.contracts.entities.DTOSalesDocument;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOAbsSrvcRawMaterial extends DTOSalesDocument implements Serializable{
  /**
   * This is a Boolean wrapper, so it is null until set and then true or false. Writing if
   * (getTransferNotIssue()) throws NullPointerException while it is still null.
   */
  private Boolean transferNotIssue;
  private EntityReferenceData jobOrder;
  private EntityReferenceData wipLocator;
  private EntityReferenceData wipWareHouse;

  public Boolean getTransferNotIssue(){
	return	this.transferNotIssue;
  }
  
 
  public  EntityReferenceData getJobOrder(){
	return	this.jobOrder;
  }
  
 
  public  EntityReferenceData getWipLocator(){
	return	this.wipLocator;
  }
  
 
  public  EntityReferenceData getWipWareHouse(){
	return	this.wipWareHouse;
  }
  
 
  public void setJobOrder( EntityReferenceData jobOrderF ) {
		this.jobOrder = jobOrderF;
  }
  
  public void setTransferNotIssue( Boolean transferNotIssueF ) {
		this.transferNotIssue = transferNotIssueF;
  }
  
  public void setWipLocator( EntityReferenceData wipLocatorF ) {
		this.wipLocator = wipLocatorF;
  }
  
  public void setWipWareHouse( EntityReferenceData wipWareHouseF ) {
		this.wipWareHouse = wipWareHouseF;
  }
  
}
