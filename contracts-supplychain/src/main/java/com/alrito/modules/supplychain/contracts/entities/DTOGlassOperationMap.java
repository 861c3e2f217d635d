/*
 * Holds a master-file record for XML binding and Java serialization: a code string, two Integer
 * settings, a list of DTOGlassOperationRelation entries and a service unit reference, on top of
 * what MasterFileDTO carries.
 */
package com.alrito.modules.supplychain.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.MasterFileDTO;
import com.alrito.modules.supplychain.contracts.details.DTOGlassOperationRelation;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOGlassOperationMap extends MasterFileDTO implements Serializable {

	private String actualCode;
	/**
	 * A boxed Integer, so null means unset, and unboxing it into an int throws
	 * NullPointerException.
	 */
	private Integer freeInCompleteOrder;
	private Integer freeInServiceOrder;
	/**
	 * Starts as an empty list so a new record can be iterated or appended to at once; the setter
	 * replaces it with the caller's list as given, null included.
	 */
	private List<DTOGlassOperationRelation> relatedOperations = new ArrayList<>();
	private EntityReferenceData serviceUom;

	public String getActualCode() {
		return actualCode;
	}

	public void setActualCode(String actualCode) {
		this.actualCode = actualCode;
	}

	public Integer getFreeInCompleteOrder() {
		return freeInCompleteOrder;
	}

	public void setFreeInCompleteOrder(Integer freeInCompleteOrder) {
		this.freeInCompleteOrder = freeInCompleteOrder;
	}

	public Integer getFreeInServiceOrder() {
		return freeInServiceOrder;
	}

	public void setFreeInServiceOrder(Integer freeInServiceOrder) {
		this.freeInServiceOrder = freeInServiceOrder;
	}

	public List<DTOGlassOperationRelation> getRelatedOperations() {
		return relatedOperations;
	}

	public void setRelatedOperations(List<DTOGlassOperationRelation> relatedOperations) {
		this.relatedOperations = relatedOperations;
	}

	public EntityReferenceData getServiceUom() {
		return serviceUom;
	}

	public void setServiceUom(EntityReferenceData serviceUom) {
		this.serviceUom = serviceUom;
	}
}
