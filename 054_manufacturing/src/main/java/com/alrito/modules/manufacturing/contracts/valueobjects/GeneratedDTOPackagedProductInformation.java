/*
 * Describes how a packaged product is prepared, as four Boolean flags and five free-text values,
 * with no logic beyond plain getters and setters. JAXB binds each getter and setter pair under
 * PROPERTY access. The class is abstract, so a subclass holds the data.
 */
package com.alrito.modules.manufacturing.contracts.valueobjects;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlAccessorType(XmlAccessType.PROPERTY)
@XmlRootElement
public abstract class GeneratedDTOPackagedProductInformation implements Serializable{
	/**
	 * Each flag is a boxed Boolean, so null means never set and stays distinct from false.
	 */
	private Boolean forCooling;
	private Boolean forExport;
	private Boolean forFreezing;
	private Boolean sampleAttached;
	private String additionalAttachments;
	private String cartonsHeightInTheStack;
	private String packagingMethod;
	/**
	 * JAXB takes the XML property name from the getter and setter names, so renaming
	 * getProdcutWeight and setProdcutWeight changes the element name in marshalled XML. The weight
	 * and the stack height are kept as text, with no number parsing or unit check here.
	 */
	private String prodcutWeight;
	private String productType;
	
	//getters
	public Boolean getForCooling(){
		return forCooling;
	}
	public Boolean getForExport(){
		return forExport;
	}
	public Boolean getForFreezing(){
		return forFreezing;
	}
	public Boolean getSampleAttached(){
		return sampleAttached;
	}
	public String getAdditionalAttachments(){
		return additionalAttachments;
	}
	public String getCartonsHeightInTheStack(){
		return cartonsHeightInTheStack;
	}
	public String getPackagingMethod(){
		return packagingMethod;
	}
	public String getProdcutWeight(){
		return prodcutWeight;
	}
	public String getProductType(){
		return productType;
	}
	
	//setters
	public void setAdditionalAttachments(String _additionalAttachments){
		additionalAttachments = _additionalAttachments;
	}
	public void setCartonsHeightInTheStack(String _cartonsHeightInTheStack){
		cartonsHeightInTheStack = _cartonsHeightInTheStack;
	}
	public void setForCooling(Boolean _forCooling){
		forCooling = _forCooling;
	}
	public void setForExport(Boolean _forExport){
		forExport = _forExport;
	}
	public void setForFreezing(Boolean _forFreezing){
		forFreezing = _forFreezing;
	}
	public void setPackagingMethod(String _packagingMethod){
		packagingMethod = _packagingMethod;
	}
	public void setProdcutWeight(String _prodcutWeight){
		prodcutWeight = _prodcutWeight;
	}
	public void setProductType(String _productType){
		productType = _productType;
	}
	public void setSampleAttached(Boolean _sampleAttached){
		sampleAttached = _sampleAttached;
	}


}
