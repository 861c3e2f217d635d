package com.alrito.modules.realestate.contracts.details;

import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

/**
 * Abstract, so only subclasses are built. With PROPERTY access JAXB binds through the getter and
 * setter pairs, not the fields, so renaming an accessor renames its XML element.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOAbsREReturnPaymentLine extends DTODetailLineWithAdditional implements java.io.Serializable {
	
	

	/**
	 *  Installment Value
	 */
	
	private java.math.BigDecimal installmentValue;
	
	/**
	 *  Net Value
	 */
	
	private java.math.BigDecimal netValue;
	
	/**
	 *  Paid Value
	 */
	
	private java.math.BigDecimal paidValue;
	
	/**
	 *  Remaining
	 */
	
	private java.math.BigDecimal remaining;
	
	/**
	 *  Due Date
	 */
	
	private java.util.Date dueDate;
	
	/**
	 *  Financial Paper
	 */
	
	private com.alrito.common.flatobjects.EntityReferenceData financialPaper;
	
	/**
	 *  Installment Doc
	 */
	
	private com.alrito.common.flatobjects.EntityReferenceData installmentDoc;
	
	/**
	 *  Installment Code
	 */
	
	private String installmentCode;
	
	/**
	 *  Installment Description
	 */
	
	private String installmentDescription;
	
	/**
	 *  Type
	 */
	
	private String type;
	

	


	
	/**
	*  Get Installment Value
	*/
	
	public  java.math.BigDecimal getInstallmentValue(){ 
		return this.installmentValue; 
	}
	
	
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
		return this.paidValue; 
	}
	
	
	/**
	*  Get Remaining
	*/
	
	public  java.math.BigDecimal getRemaining(){ 
		// Remaining is stored as given and never derived here. Setting paidValue to 40 on a line
		// with netValue 100 leaves remaining at whatever was last set, so callers must keep the
		// three in step.
		return this.remaining; 
	}
	
	
	/**
	*  Get Due Date
	*/
	
	public  java.util.Date getDueDate(){ 
		// Hands back the same Date instance the setter stored, so a caller that mutates it also
		// changes this line's due date.
		return this.dueDate; 
	}
	
	
	/**
	*  Get Financial Paper
	*/
	
	public  com.alrito.common.flatobjects.EntityReferenceData getFinancialPaper(){ 
		return this.financialPaper; 
	}
	
	
	/**
	*  Get Installment Doc
	*/
	
	public  com.alrito.common.flatobjects.EntityReferenceData getInstallmentDoc(){ 
		return this.installmentDoc; 
	}
	
	
	/**
	*  Get Installment Code
	*/
	
	public  String getInstallmentCode(){ 
		return this.installmentCode; 
	}
	
	
	/**
	*  Get Installment Description
	*/
	
	public  String getInstallmentDescription(){ 
		return this.installmentDescription; 
	}
	
	
	/**
	*  Get Type
	*/
	
	public  String getType(){ 
		return this.type; 
	}
	
	
	/**
	* setter for Installment Value
	*/
	
	public  void setInstallmentValue(java.math.BigDecimal val){ 
		// Every setter accepts null and none checks a range, so a negative or null amount reaches
		// serialization unchanged.
		this.installmentValue=val; 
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
		this.paidValue=val; 
	}
	
	
	/**
	* setter for Remaining
	*/
	
	public  void setRemaining(java.math.BigDecimal val){ 
		this.remaining=val; 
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
	* setter for Installment Doc
	*/
	
	public  void setInstallmentDoc(com.alrito.common.flatobjects.EntityReferenceData val){ 
		this.installmentDoc=val; 
	}
	
	
	/**
	* setter for Installment Code
	*/
	
	public  void setInstallmentCode(String val){ 
		this.installmentCode=val; 
	}
	
	
	/**
	* setter for Installment Description
	*/
	
	public  void setInstallmentDescription(String val){ 
		this.installmentDescription=val; 
	}
	
	
	/**
	* setter for Type
	*/
	
	public  void setType(String val){ 
		this.type=val; 
	}
	

}
