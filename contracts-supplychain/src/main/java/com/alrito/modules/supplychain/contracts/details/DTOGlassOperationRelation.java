/*
 * Links a glass operation to a related operation, together with a flag, as a detail line whose two
 * properties are stored and returned unchanged.
 */
package com.alrito.modules.supplychain.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOGlassOperationRelation extends DTODetailLineWithAdditional implements Serializable {

	/**
	 * Boolean wrapper, so an unset flag reads as null rather than false and must be null-checked
	 * before unboxing.
	 */
	private Boolean freeOperation;
	private EntityReferenceData relatedOperation;

	public Boolean getFreeOperation() {
		return freeOperation;
	}

	public void setFreeOperation(Boolean freeOperation) {
		this.freeOperation = freeOperation;
	}

	public EntityReferenceData getRelatedOperation() {
		return relatedOperation;
	}

	public void setRelatedOperation(EntityReferenceData relatedOperation) {
		this.relatedOperation = relatedOperation;
	}
}
