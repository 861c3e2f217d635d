/*
 * Adds four record references to DTOTermConfig, a book and a term for calls and a book and a term
 * for visits, each held as EntityReferenceData. Every member is a plain getter or setter without
 * checks, so each reference stays null until its setter runs, and JAXB property access binds them
 * through those pairs.
 */
package com.alrito.modules.crm.contracts.valueobjects;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTOTermConfig;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOCRMWorkPlanTermConfig extends DTOTermConfig implements Serializable {

	
   	/**
   	 * A book and its matching term are stored independently; nothing here keeps a pair consistent
   	 * or requires both to be set.
   	 */
   	private EntityReferenceData callDocBook;
   	
    
   	private EntityReferenceData callDocTerm;
   	
    
   	private EntityReferenceData visitDocBook;
   	
    
   	private EntityReferenceData visitDocTerm;
   	
    
   	public EntityReferenceData getCallDocBook() {
		return callDocBook ;
	}
	
	public EntityReferenceData getCallDocTerm() {
		return callDocTerm ;
	}
	
	public EntityReferenceData getVisitDocBook() {
		return visitDocBook ;
	}
	
	public EntityReferenceData getVisitDocTerm() {
		return visitDocTerm ;
	}
	
	public void setCallDocBook(final EntityReferenceData callDocBook) {
		this.callDocBook = callDocBook;
	}
	
	public void setCallDocTerm(final EntityReferenceData callDocTerm) {
		this.callDocTerm = callDocTerm;
	}
	
	public void setVisitDocBook(final EntityReferenceData visitDocBook) {
		this.visitDocBook = visitDocBook;
	}
	
	public void setVisitDocTerm(final EntityReferenceData visitDocTerm) {
		this.visitDocTerm = visitDocTerm;
	}

}
