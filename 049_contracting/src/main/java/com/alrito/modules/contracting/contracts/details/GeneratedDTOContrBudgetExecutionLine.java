/*
 * Adds dimensions, a price, two entity references and an executive term code with its remark to
 * DTOAbsContrExecutionLine. JAXB with PROPERTY access maps each value through its public getter
 * and setter, and every value starts null until it is set.
 */
package com.alrito.modules.contracting.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOGenericDimensions;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceLineMoney;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOContrBudgetExecutionLine extends DTOAbsContrExecutionLine implements java.io.Serializable{
	
	private DTOGenericDimensions genericDimensions
	;
	private DTOInvoiceLineMoney price
	;
	/**
	 * ref1 and ref2 share a type but are separate properties. JAXB derives each element name from
	 * the property name, so swapping the setters swaps which element carries which reference.
	 */
	private EntityReferenceData ref1
	;
	private EntityReferenceData ref2
	;
	/**
	 * The code and the remark are two independent strings, so setting one never changes the other.
	 */
	private String executiveTermCode
	;
	private String executiveTermRemark
	;
	
	public DTOGenericDimensions getGenericDimensions() {
		return genericDimensions;
	}		
	
	public DTOInvoiceLineMoney getPrice() {
		return price;
	}		
	
	public EntityReferenceData getRef1() {
		return ref1;
	}		
	
	public EntityReferenceData getRef2() {
		return ref2;
	}		
	
	public String getExecutiveTermCode() {
		return executiveTermCode;
	}		
	
	public String getExecutiveTermRemark() {
		return executiveTermRemark;
	}		
	
	
	public void setExecutiveTermCode(String executiveTermCode) {
		this.executiveTermCode = executiveTermCode;
	}
	
	public void setExecutiveTermRemark(String executiveTermRemark) {
		this.executiveTermRemark = executiveTermRemark;
	}
	
	public void setGenericDimensions(DTOGenericDimensions genericDimensions) {
		this.genericDimensions = genericDimensions;
	}
	
	public void setPrice(DTOInvoiceLineMoney price) {
		this.price = price;
	}
	
	public void setRef1(EntityReferenceData ref1) {
		this.ref1 = ref1;
	}
	
	public void setRef2(EntityReferenceData ref2) {
		this.ref2 = ref2;
	}
	

}
