/*
 * Abstract payment detail line that records an amount, a date, a type string and two entity
 * references, one for a document and one for the document it came from, on top of
 * DTODetailLineWithAdditional. Each setter overwrites its field and each getter returns it, with
 * no checks or defaults, so a field that was never set reads as null.
 */
package com.alrito.modules.realestate.contracts.details;

import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

/**
 * Under PROPERTY access, JAXB serializes the five properties through these accessors, so renaming
 * a getter or setter changes the XML element name.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOPayDetailsLine extends DTODetailLineWithAdditional implements java.io.Serializable {
	
	

	/**
	 *  Amount
	 */
	
	private java.math.BigDecimal amount;
	
	/**
	 *  Date
	 */
	
	private java.util.Date date;
	
	/**
	 *  Document
	 */
	
	private com.alrito.common.flatobjects.EntityReferenceData document;
	
	/**
	 *  From Doc
	 */
	
	private com.alrito.common.flatobjects.EntityReferenceData fromDoc;
	
	/**
	 *  Type
	 */
	
	private String type;
	

	


	
	/**
	*  Get Amount
	*/
	
	public  java.math.BigDecimal getAmount(){ 
		return this.amount; 
	}
	
	
	/**
	*  Get Date
	*/
	
	public  java.util.Date getDate(){ 
		return this.date; 
	}
	
	
	/**
	*  Get Document
	*/
	
	public  com.alrito.common.flatobjects.EntityReferenceData getDocument(){ 
		return this.document; 
	}
	
	
	/**
	*  Get From Doc
	*/
	
	public  com.alrito.common.flatobjects.EntityReferenceData getFromDoc(){ 
		return this.fromDoc; 
	}
	
	
	/**
	*  Get Type
	*/
	
	public  String getType(){ 
		return this.type; 
	}
	
	
	/**
	* setter for Amount
	*/
	
	public  void setAmount(java.math.BigDecimal val){ 
		this.amount=val; 
	}
	
	
	/**
	* setter for Date
	*/
	
	public  void setDate(java.util.Date val){ 
		// The java.util.Date is stored by reference, so later changes to the caller's Date object
		// also show through getDate.
		this.date=val; 
	}
	
	
	/**
	* setter for Document
	*/
	
	public  void setDocument(com.alrito.common.flatobjects.EntityReferenceData val){ 
		this.document=val; 
	}
	
	
	/**
	* setter for From Doc
	*/
	
	public  void setFromDoc(com.alrito.common.flatobjects.EntityReferenceData val){ 
		this.fromDoc=val; 
	}
	
	
	/**
	* setter for Type
	*/
	
	public  void setType(String val){ 
		this.type=val; 
	}
	

}
