/*
 * Holds four entity references, for the issue book and term and the return book and term, that a
 * stock-taking term configuration carries on top of what DTOTermConfig supplies. JAXB reads and
 * writes them through the getter and setter pairs because access is PROPERTY. The class is
 * abstract, so only a subclass can be instantiated.
 */
package com.alrito.modules.manufacturing.contracts.valueobjects;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTOTermConfig;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlAccessorType(XmlAccessType.PROPERTY)
@XmlRootElement
public abstract class GeneratedDTOManufacturingStockTakingTremConfig extends DTOTermConfig implements Serializable{
	/**
	 * Each reference starts as null and stays null until its setter runs. JAXB leaves a null
	 * property out when it marshals to XML.
	 */
	private EntityReferenceData rawMaterialIssueBook;
	private EntityReferenceData rawMaterialIssueTerm;
	private EntityReferenceData rawMaterialReturnBook;
	private EntityReferenceData rawMaterialReturnTerm;
	
	//getters
	public EntityReferenceData getRawMaterialIssueBook(){
		return rawMaterialIssueBook;
	}
	public EntityReferenceData getRawMaterialIssueTerm(){
		return rawMaterialIssueTerm;
	}
	public EntityReferenceData getRawMaterialReturnBook(){
		return rawMaterialReturnBook;
	}
	public EntityReferenceData getRawMaterialReturnTerm(){
		return rawMaterialReturnTerm;
	}
	
	//setters
	public void setRawMaterialIssueBook(EntityReferenceData _rawMaterialIssueBook){
		rawMaterialIssueBook = _rawMaterialIssueBook;
	}
	public void setRawMaterialIssueTerm(EntityReferenceData _rawMaterialIssueTerm){
		rawMaterialIssueTerm = _rawMaterialIssueTerm;
	}
	public void setRawMaterialReturnBook(EntityReferenceData _rawMaterialReturnBook){
		rawMaterialReturnBook = _rawMaterialReturnBook;
	}
	public void setRawMaterialReturnTerm(EntityReferenceData _rawMaterialReturnTerm){
		rawMaterialReturnTerm = _rawMaterialReturnTerm;
	}


}
