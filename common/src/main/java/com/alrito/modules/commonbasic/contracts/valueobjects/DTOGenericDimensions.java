package com.alrito.modules.commonbasic.contracts.valueobjects;

import com.alrito.common.HasDTODimensionsRef;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOItemSpecificDimensions;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOGenericDimensions implements Serializable, HasDTODimensionsRef {

	private EntityReferenceData analysisSet;
	private EntityReferenceData branch;
	private EntityReferenceData department;
	private DTOGenericDimensions genericDimensions;
	private EntityReferenceData item;
	private EntityReferenceData legalEntity;
	private EntityReferenceData sector;
	private DTOItemSpecificDimensions specificDimensions;

	public EntityReferenceData getAnalysisSet() {
		return analysisSet;
	}

	public void setAnalysisSet(EntityReferenceData analysisSet) {
		this.analysisSet = analysisSet;
	}

	public EntityReferenceData getBranch() {
		return branch;
	}

	public void setBranch(EntityReferenceData branch) {
		this.branch = branch;
	}

	public EntityReferenceData getDepartment() {
		return department;
	}

	public void setDepartment(EntityReferenceData department) {
		this.department = department;
	}

	public DTOGenericDimensions getGenericDimensions() {
		return genericDimensions;
	}

	public void setGenericDimensions(DTOGenericDimensions genericDimensions) {
		this.genericDimensions = genericDimensions;
	}

	public EntityReferenceData getItem() {
		return item;
	}

	public void setItem(EntityReferenceData item) {
		this.item = item;
	}

	public EntityReferenceData getLegalEntity() {
		return legalEntity;
	}

	public void setLegalEntity(EntityReferenceData legalEntity) {
		this.legalEntity = legalEntity;
	}

	public EntityReferenceData getSector() {
		return sector;
	}

	public void setSector(EntityReferenceData sector) {
		this.sector = sector;
	}

	public DTOItemSpecificDimensions getSpecificDimensions() {
		return specificDimensions;
	}

	public void setSpecificDimensions(DTOItemSpecificDimensions specificDimensions) {
		this.specificDimensions = specificDimensions;
	}

	public DTOGenericDimensions updateDimensionsIfNull(HasDTODimensionsRef dimensions) {
		// Each empty dimension takes the other's value; the dimensions already set stay.
		if (dimensions == null)
			return this;
		if (getBranch() == null)
			setBranch(dimensions.getBranch());
		if (getSector() == null)
			setSector(dimensions.getSector());
		if (getDepartment() == null)
			setDepartment(dimensions.getDepartment());
		if (getAnalysisSet() == null)
			setAnalysisSet(dimensions.getAnalysisSet());
		return this;
	}
}
