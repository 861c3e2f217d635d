/*
 * Four properties, each replaced wholesale by its setter; JAXB binds them through the getter and
 * setter pairs since the access type is PROPERTY.
 */
package com.alrito.modules.srvcenter.contracts.valueobjects;

import com.alrito.common.flatobjects.FlatObjectList;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.HashMap;

/**
 * What the job-document copier hands back: header field values by field id, and the task,
 * resource and material lines in flat form, ready for the screen.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOSrvCJobDocumentCopierResult 
 implements Serializable
{
	/**
	 * Begins as an empty HashMap, so callers can put header values through getHeaderValuesMap
	 * right away. The three line lists start null and need their setters called before use.
	 */
	private HashMap<String, Object> headerValuesMap = new HashMap<>();
	private FlatObjectList operationsList;
	private FlatObjectList resourcesList;
	private FlatObjectList materialsList;

	/**
	 * Returns the map itself, not a copy, so puts made through it change this result.
	 */
	public HashMap<String, Object> getHeaderValuesMap() {
		return headerValuesMap;
	}

	/**
	 * Accepts null, after which getHeaderValuesMap returns null.
	 */
	public void setHeaderValuesMap(HashMap<String, Object> headerValuesMap) {
		this.headerValuesMap = headerValuesMap;
	}

	public FlatObjectList getOperationsList() {
		return operationsList;
	}

	public void setOperationsList(FlatObjectList operationsList) {
		this.operationsList = operationsList;
	}

	public FlatObjectList getResourcesList() {
		return resourcesList;
	}

	public void setResourcesList(FlatObjectList resourcesList) {
		this.resourcesList = resourcesList;
	}

	public FlatObjectList getMaterialsList() {
		return materialsList;
	}

	public void setMaterialsList(FlatObjectList materialsList) {
		this.materialsList = materialsList;
	}
}
