/*
 * Groups four EntityReferenceData values (location class, type, section, and operation order) with
 * a list of DTOFRMOOReceiptDimensionsLine entries into one request object. The getters and setters
 * store and return values as given, with no checks, defaults, or links between fields. JAXB binds
 * the object through these accessor pairs.
 */
package com.alrito.modules.frm.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("all")
public class DTOReceiptLinesReq {

	private EntityReferenceData locationClass;
	private EntityReferenceData locationType;
	private EntityReferenceData locationSection;
	private EntityReferenceData operationOrder;
	List<DTOFRMOOReceiptDimensionsLine> dimensionsLines ;

	/**
	 * JAXB needs this no-argument constructor to create the object before it calls the setters;
	 * after it runs, every field is still null.
	 */
	public DTOReceiptLinesReq() {
		super();
	}

	
    /**
     * Returns null until setDimensionsLines is called; callers must handle that case.
     */
    public List<DTOFRMOOReceiptDimensionsLine> getDimensionsLines() {
        return dimensionsLines;
    }


    
    /**
     * Stores the caller's list reference rather than a copy, so later changes to that list show
     * through getDimensionsLines.
     */
    public void setDimensionsLines(List<DTOFRMOOReceiptDimensionsLine> dimensionsLines) {
        this.dimensionsLines = dimensionsLines;
    }


    public EntityReferenceData getLocationClass() {
		return locationClass;
	}

	public void setLocationClass(EntityReferenceData locationClass) {
		this.locationClass = locationClass;
	}

	public EntityReferenceData getLocationType() {
		return locationType;
	}

	public void setLocationType(EntityReferenceData locationType) {
		this.locationType = locationType;
	}

	public EntityReferenceData getLocationSection() {
		return locationSection;
	}

	public void setLocationSection(EntityReferenceData locationSection) {
		this.locationSection = locationSection;
	}

	public EntityReferenceData getOperationOrder() {
		return operationOrder;
	}

	public void setOperationOrder(EntityReferenceData operationOrder) {
		this.operationOrder = operationOrder;
	}

	
	
}
