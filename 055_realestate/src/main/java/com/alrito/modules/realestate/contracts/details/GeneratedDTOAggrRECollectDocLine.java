package com.alrito.modules.realestate.contracts.details;

import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

/**
 * With PROPERTY access the element names come from the accessors. The field spelled PaidValue
 * still binds as paidValue, so renaming the field alone changes nothing in the XML.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOAggrRECollectDocLine extends DTODetailLineWithAdditional implements java.io.Serializable {
	
	

	/**
	 *  Net Value
	 */
	
	private java.math.BigDecimal netValue;
	
	/**
	 *  Paid Value
	 */
	
	private java.math.BigDecimal PaidValue;
	
	/**
	 *  Due Date
	 */
	
	private java.util.Date dueDate;
	
	/**
	 *  Collect Doc
	 */
	
	private com.alrito.common.flatobjects.EntityReferenceData collectDoc;
	
	/**
	 *  Financial Paper
	 */
	
	private com.alrito.common.flatobjects.EntityReferenceData financialPaper;
	
	/**
	 *  RE Expense Type
	 */
	
	private com.alrito.common.flatobjects.EntityReferenceData reExpenseType;
	
	/**
	 *  Rent Contract
	 */
	
	private com.alrito.common.flatobjects.EntityReferenceData rentContract;
	
	/**
	 *  Installment Code
	 */
	
	private String installmentCode;
	
	/**
	 *  Type
	 */
	
	private String type;
	

	


	
	/**
	*  Get Net Value
	*/
	
	public  java.math.BigDecimal getNetValue(){ 
		return this.netValue; 
	}
	
	
	/**
	*  Get Paid Value
	*/
	
	public  java.math.BigDecimal getPaidValue(){ 
		// Reads the capitalized field. The getter and setter must keep pointing at the same field,
		// or the value written would not be the one read back.
		return this.PaidValue; 
	}
	
	
	/**
	*  Get Due Date
	*/
	
	public  java.util.Date getDueDate(){ 
		// The stored Date is shared with whoever set it, so mutating it after the call changes
		// this line.
		return this.dueDate; 
	}
	
	
	/**
	*  Get Collect Doc
	*/
	
	public  com.alrito.common.flatobjects.EntityReferenceData getCollectDoc(){ 
		return this.collectDoc; 
	}
	
	
	/**
	*  Get Financial Paper
	*/
	
	public  com.alrito.common.flatobjects.EntityReferenceData getFinancialPaper(){ 
		return this.financialPaper; 
	}
	
	
	/**
	*  Get RE Expense Type
	*/
	
	public  com.alrito.common.flatobjects.EntityReferenceData getReExpenseType(){ 
		return this.reExpenseType; 
	}
	
	
	/**
	*  Get Rent Contract
	*/
	
	public  com.alrito.common.flatobjects.EntityReferenceData getRentContract(){ 
		return this.rentContract; 
	}
	
	
	/**
	*  Get Installment Code
	*/
	
	public  String getInstallmentCode(){ 
		return this.installmentCode; 
	}
	
	
	/**
	*  Get Type
	*/
	
	public  String getType(){ 
		return this.type; 
	}
	
	
	/**
	* setter for Collect Doc
	*/
	
	public  void setCollectDoc(com.alrito.common.flatobjects.EntityReferenceData val){ 
		this.collectDoc=val; 
	}
	
	
	/**
	* setter for Due Date
	*/
	
	public  void setDueDate(java.util.Date val){ 
		this.dueDate=val; 
	}
	
	
	/**
	* setter for Financial Paper
	*/
	
	public  void setFinancialPaper(com.alrito.common.flatobjects.EntityReferenceData val){ 
		this.financialPaper=val; 
	}
	
	
	/**
	* setter for Installment Code
	*/
	
	public  void setInstallmentCode(String val){ 
		this.installmentCode=val; 
	}
	
	
	/**
	* setter for Net Value
	*/
	
	public  void setNetValue(java.math.BigDecimal val){ 
		this.netValue=val; 
	}
	
	
	/**
	* setter for Paid Value
	*/
	
	public  void setPaidValue(java.math.BigDecimal val){ 
		this.PaidValue=val; 
	}
	
	
	/**
	* setter for RE Expense Type
	*/
	
	public  void setReExpenseType(com.alrito.common.flatobjects.EntityReferenceData val){ 
		this.reExpenseType=val; 
	}
	
	
	/**
	* setter for Rent Contract
	*/
	
	public  void setRentContract(com.alrito.common.flatobjects.EntityReferenceData val){ 
		this.rentContract=val; 
	}
	
	
	/**
	* setter for Type
	*/
	
	public  void setType(String val){ 
		// No field is derived from another. Net and paid values are stored as given, all fields
		// start null, and no setter validates its input.
		this.type=val; 
	}
	

}
