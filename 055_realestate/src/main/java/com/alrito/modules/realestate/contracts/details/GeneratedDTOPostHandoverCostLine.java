package com.alrito.modules.realestate.contracts.details;

import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

/**
 * Abstract, and bound through its accessors. The XML elements for the three references are
 * therefore named ref1, ref2 and ref3 after their getters, whatever label the comments give them.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOPostHandoverCostLine extends DTODetailLineWithAdditional implements java.io.Serializable {
	
	

	/**
	 *  Previously Calculated Cost
	 */
	
	private java.math.BigDecimal previouslyCalculatedCost;
	
	/**
	 *  Remaining Cost
	 */
	
	private java.math.BigDecimal remainingCost;
	
	/**
	 *  Total Cost Post HandOver
	 */
	
	private java.math.BigDecimal totalCostPostHandOver;
	
	/**
	 *  HandOver Date
	 */
	
	private java.util.Date handOverDate;
	
	/**
	 *  Estate
	 */
	
	private com.alrito.common.flatobjects.EntityReferenceData estate;
	
	/**
	 *  Project
	 */
	
	private com.alrito.common.flatobjects.EntityReferenceData ref1;
	
	/**
	 *  Customer
	 */
	
	private com.alrito.common.flatobjects.EntityReferenceData ref2;
	
	/**
	 *  Building
	 */
	
	private com.alrito.common.flatobjects.EntityReferenceData ref3;
	
	/**
	 *  Subsidiary
	 */
	
	private com.alrito.common.flatobjects.EntityReferenceData subsidiary;
	

	


	
	/**
	*  Get Previously Calculated Cost
	*/
	
	public  java.math.BigDecimal getPreviouslyCalculatedCost(){ 
		return this.previouslyCalculatedCost; 
	}
	
	
	/**
	*  Get Remaining Cost
	*/
	
	public  java.math.BigDecimal getRemainingCost(){ 
		return this.remainingCost; 
	}
	
	
	/**
	*  Get Total Cost Post HandOver
	*/
	
	public  java.math.BigDecimal getTotalCostPostHandOver(){ 
		// The three cost amounts are stored independently. Nothing makes remainingCost equal
		// totalCostPostHandOver minus previouslyCalculatedCost, so a total of 100 with 30 already
		// calculated keeps whatever remaining was last set.
		return this.totalCostPostHandOver; 
	}
	
	
	/**
	*  Get HandOver Date
	*/
	
	public  java.util.Date getHandOverDate(){ 
		// Returns the stored Date instance itself, so a caller mutating it changes this line's
		// handover date.
		return this.handOverDate; 
	}
	
	
	/**
	*  Get Estate
	*/
	
	public  com.alrito.common.flatobjects.EntityReferenceData getEstate(){ 
		return this.estate; 
	}
	
	
	/**
	*  Get Project
	*/
	
	public  com.alrito.common.flatobjects.EntityReferenceData getRef1(){ 
		return this.ref1; 
	}
	
	
	/**
	*  Get Customer
	*/
	
	public  com.alrito.common.flatobjects.EntityReferenceData getRef2(){ 
		return this.ref2; 
	}
	
	
	/**
	*  Get Building
	*/
	
	public  com.alrito.common.flatobjects.EntityReferenceData getRef3(){ 
		return this.ref3; 
	}
	
	
	/**
	*  Get Subsidiary
	*/
	
	public  com.alrito.common.flatobjects.EntityReferenceData getSubsidiary(){ 
		return this.subsidiary; 
	}
	
	
	/**
	* setter for Estate
	*/
	
	public  void setEstate(com.alrito.common.flatobjects.EntityReferenceData val){ 
		this.estate=val; 
	}
	
	
	/**
	* setter for HandOver Date
	*/
	
	public  void setHandOverDate(java.util.Date val){ 
		this.handOverDate=val; 
	}
	
	
	/**
	* setter for Previously Calculated Cost
	*/
	
	public  void setPreviouslyCalculatedCost(java.math.BigDecimal val){ 
		this.previouslyCalculatedCost=val; 
	}
	
	
	/**
	* setter for Project
	*/
	
	public  void setRef1(com.alrito.common.flatobjects.EntityReferenceData val){ 
		this.ref1=val; 
	}
	
	
	/**
	* setter for Customer
	*/
	
	public  void setRef2(com.alrito.common.flatobjects.EntityReferenceData val){ 
		this.ref2=val; 
	}
	
	
	/**
	* setter for Building
	*/
	
	public  void setRef3(com.alrito.common.flatobjects.EntityReferenceData val){ 
		this.ref3=val; 
	}
	
	
	/**
	* setter for Remaining Cost
	*/
	
	public  void setRemainingCost(java.math.BigDecimal val){ 
		this.remainingCost=val; 
	}
	
	
	/**
	* setter for Subsidiary
	*/
	
	public  void setSubsidiary(com.alrito.common.flatobjects.EntityReferenceData val){ 
		this.subsidiary=val; 
	}
	
	
	/**
	* setter for Total Cost Post HandOver
	*/
	
	public  void setTotalCostPostHandOver(java.math.BigDecimal val){ 
		// The setters may run in any order because none depends on another. Each accepts null, and
		// no field is recalculated when another changes.
		this.totalCostPostHandOver=val; 
	}
	

}
