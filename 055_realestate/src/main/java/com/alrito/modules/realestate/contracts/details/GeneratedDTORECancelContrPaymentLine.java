package com.alrito.modules.realestate.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

/**
 * Adds two amounts to DTOREPaymentLine. Both start null, are stored without checks, and neither is
 * derived from the inherited payment fields.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTORECancelContrPaymentLine extends DTOREPaymentLine implements java.io.Serializable {
	
	

	/**
	 *  Expense For Current Year
	 */
	
	private java.math.BigDecimal expenseForCurrentYear;
	
	/**
	 *  Paid Expense For Next Year
	 */
	
	private java.math.BigDecimal paidExpenseForNextYear;
	

	


	
	/**
	*  Get Expense For Current Year
	*/
	
	public  java.math.BigDecimal getExpenseForCurrentYear(){ 
		return this.expenseForCurrentYear; 
	}
	
	
	/**
	*  Get Paid Expense For Next Year
	*/
	
	public  java.math.BigDecimal getPaidExpenseForNextYear(){ 
		return this.paidExpenseForNextYear; 
	}
	
	
	/**
	* setter for Expense For Current Year
	*/
	
	public  void setExpenseForCurrentYear(java.math.BigDecimal val){ 
		this.expenseForCurrentYear=val; 
	}
	
	
	/**
	* setter for Paid Expense For Next Year
	*/
	
	public  void setPaidExpenseForNextYear(java.math.BigDecimal val){ 
		// The current and next year are not tied to any date here; the caller decides which year
		// each amount covers.
		this.paidExpenseForNextYear=val; 
	}
	

}
