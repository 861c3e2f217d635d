/*
 * Adds two text settings to DTOTermConfig for a production-order request term, one for filtering
 * BOMs and one for filtering routings by item classifiers. Both are stored and returned exactly as
 * given, with no parsing or validation here. JAXB binds them through the getter and setter pairs
 * under PROPERTY access.
 */
package com.alrito.modules.manufacturing.contracts.valueobjects;

import com.alrito.contracts.common.dtos.DTOTermConfig;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlAccessorType(XmlAccessType.PROPERTY)
@XmlRootElement
public abstract class GeneratedDTOProdOrderRequestTermConfig extends DTOTermConfig implements Serializable{
	private String filterBomByItemClassifiers;
	private String filterRoutingByItemClassifiers;
	
	//getters
	public String getFilterBomByItemClassifiers(){
		return filterBomByItemClassifiers;
	}
	public String getFilterRoutingByItemClassifiers(){
		return filterRoutingByItemClassifiers;
	}
	
	//setters
	public void setFilterBomByItemClassifiers(String _filterBomByItemClassifiers){
		filterBomByItemClassifiers = _filterBomByItemClassifiers;
	}
	public void setFilterRoutingByItemClassifiers(String _filterRoutingByItemClassifiers){
		filterRoutingByItemClassifiers = _filterRoutingByItemClassifiers;
	}


}
