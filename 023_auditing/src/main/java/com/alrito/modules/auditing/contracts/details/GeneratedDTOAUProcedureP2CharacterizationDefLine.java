/*
 * Holds a characterization definition line: seven nullable Boolean flags, an account group
 * reference, and three text values (businessFunctions, documentsAndTerms, operations), each
 * followed by its own language string. JAXB binds it through the getter and setter pairs under
 * PROPERTY access, and every accessor only reads or assigns a field. The class is abstract, so the
 * data lives in a subclass instance. Nothing checks that a text and its language string are set
 * together.
 */
package com.alrito.modules.auditing.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public   abstract  class  GeneratedDTOAUProcedureP2CharacterizationDefLine   extends DTODetailLineWithAdditional implements Serializable
{

// Attributes:
	private Boolean gAccuracy;
	/**
	 * Each flag is a Boolean wrapper and starts as null until a setter runs.
	 */
	private Boolean gCompletion;
	private Boolean gEvaluation;
	private Boolean gExistence;
	private Boolean gHealth;
	private Boolean gOccurrence;
	private Boolean gShowAndTab;
	/**
	 * An object reference stored as given, so the caller and this line share the same
	 * EntityReferenceData.
	 */
	private EntityReferenceData accountGroup;
	private String businessFunctions;
	/**
	 * Independent of businessFunctions. The same holds for documentsAndTermsLang and
	 * operationsLang, so clearing a text leaves its language string in place.
	 */
	private String businessFunctionsLang;
	private String documentsAndTerms;
	private String documentsAndTermsLang;
	private String operations;
	private String operationsLang;



// Getters and Setters:
	public Boolean getGAccuracy(){
		// Returns null when never set. Unboxing into boolean without a check throws
		// NullPointerException.
		return this.gAccuracy;
	}

	public Boolean getGCompletion(){
		return this.gCompletion;
	}

	public Boolean getGEvaluation(){
		return this.gEvaluation;
	}

	public Boolean getGExistence(){
		return this.gExistence;
	}

	public Boolean getGHealth(){
		return this.gHealth;
	}

	public Boolean getGOccurrence(){
		return this.gOccurrence;
	}

	public Boolean getGShowAndTab(){
		return this.gShowAndTab;
	}

	public EntityReferenceData getAccountGroup(){
		// Returns the shared reference, not a copy.
		return this.accountGroup;
	}

	public String getBusinessFunctions(){
		return this.businessFunctions;
	}

	public String getBusinessFunctionsLang(){
		return this.businessFunctionsLang;
	}

	public String getDocumentsAndTerms(){
		return this.documentsAndTerms;
	}

	public String getDocumentsAndTermsLang(){
		return this.documentsAndTermsLang;
	}

	public String getOperations(){
		return this.operations;
	}

	public String getOperationsLang(){
		return this.operationsLang;
	}

	public void setAccountGroup(EntityReferenceData value){
		// Replaces the reference outright. Null is accepted and leaves the line with no account
		// group.
		this.accountGroup = value;
	}

	public void setBusinessFunctions(String value){
		this.businessFunctions = value;
	}

	public void setBusinessFunctionsLang(String value){
		// Performs no check on the value, so any string or null is kept.
		this.businessFunctionsLang = value;
	}

	public void setDocumentsAndTerms(String value){
		this.documentsAndTerms = value;
	}

	public void setDocumentsAndTermsLang(String value){
		this.documentsAndTermsLang = value;
	}

	public void setGAccuracy(Boolean value){
		this.gAccuracy = value;
	}

	public void setGCompletion(Boolean value){
		this.gCompletion = value;
	}

	public void setGEvaluation(Boolean value){
		this.gEvaluation = value;
	}

	public void setGExistence(Boolean value){
		this.gExistence = value;
	}

	public void setGHealth(Boolean value){
		this.gHealth = value;
	}

	public void setGOccurrence(Boolean value){
		this.gOccurrence = value;
	}

	public void setGShowAndTab(Boolean value){
		this.gShowAndTab = value;
	}

	public void setOperations(String value){
		this.operations = value;
	}

	public void setOperationsLang(String value){
		// Sets only the language string. Call setOperations separately to keep the pair
		// consistent.
		this.operationsLang = value;
	}




 }
