/*
 * Represents a planning line tied to an order and a customer, with net value and total amounts, as
 * a JAXB-bound object whose four properties are set and read independently.
 */
package com.alrito.modules.manufacturing.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.math.BigDecimal;


@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOCRTNMaterialPlanningLine extends DTODetailLineWithAdditional implements java.io.Serializable {

 	private BigDecimal netValue;
 	public  BigDecimal getNetValue() {  return netValue; }

	/**
	 * Not derived from netValue: setting a net value of 100 leaves total unchanged, null until its
	 * own setter runs.
	 */
	private BigDecimal total;
 	public  BigDecimal getTotal() {  return total; }

	/**
	 * The order and customer references are separate; nothing here ensures the customer matches
	 * the order.
	 */
	private EntityReferenceData crtnOrder;
 	public  EntityReferenceData getCrtnOrder() {  return crtnOrder; }

	private EntityReferenceData customer;
 	public  EntityReferenceData getCustomer() {  return customer; }

 
		 public GeneratedDTOCRTNMaterialPlanningLine() {
		 }
 	
   

    public  void setCrtnOrder(EntityReferenceData param) { this.crtnOrder = param; }
    public  void setCustomer(EntityReferenceData param) { this.customer = param; }
    public  void setNetValue(BigDecimal param) { this.netValue = param; }
    public  void setTotal(BigDecimal param) { this.total = param; }

 	   
}
