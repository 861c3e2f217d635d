/*
 * Holds two book/term reference pairs for a work-plan term, one for orders and one for Srv orders,
 * as an abstract serializable bean that JAXB can bind, extending DTOTermConfig with plain getters
 * and setters.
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
abstract public class GeneratedDTOMnWorkPlanTermConfig extends DTOTermConfig implements Serializable {
	
	/**
	 * Each reference is stored on its own, so setting a book neither sets nor checks its matching
	 * term, and any of the four may be null.
	 */
	private EntityReferenceData mnOrderBook;
	private EntityReferenceData mnOrderTerm;
	private EntityReferenceData mnSrvOrderBook;
	private EntityReferenceData mnSrvOrderTerm;


	public EntityReferenceData getMnOrderBook(){
		return this.mnOrderBook;
	}
	public EntityReferenceData getMnOrderTerm(){
		return this.mnOrderTerm;
	}
	public EntityReferenceData getMnSrvOrderBook(){
		return this.mnSrvOrderBook;
	}
	public EntityReferenceData getMnSrvOrderTerm(){
		return this.mnSrvOrderTerm;
	}

	public void setMnOrderBook(EntityReferenceData mnOrderBook){
		this.mnOrderBook = mnOrderBook;
	}
	public void setMnOrderTerm(EntityReferenceData mnOrderTerm){
		this.mnOrderTerm = mnOrderTerm;
	}
	public void setMnSrvOrderBook(EntityReferenceData mnSrvOrderBook){
		this.mnSrvOrderBook = mnSrvOrderBook;
	}
	public void setMnSrvOrderTerm(EntityReferenceData mnSrvOrderTerm){
		this.mnSrvOrderTerm = mnSrvOrderTerm;
	}
}
