/*
 * Abstract base for finished-product lines. It stores a source line id, the id of the bom line it
 * was created from, and specific dimensions. Subclasses must expose their item and prime quantity
 * through fetchItem and fetchPrimeQtyValue. Callers can therefore read those two values without
 * knowing whether a subclass keeps its item as a plain reference or a wrapper.
 */
package com.alrito.modules.supplychain.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOItemSpecificDimensions;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;
import java.math.BigDecimal;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public abstract class DTOFinishedProductLine extends DTODetailLineWithAdditional implements Serializable {

	private String createdFromBomLineId;
	private String sourceLineId;
	private DTOItemSpecificDimensions specificDimensions;

	public String getCreatedFromBomLineId() {
		return createdFromBomLineId;
	}

	public void setCreatedFromBomLineId(String createdFromBomLineId) {
		this.createdFromBomLineId = createdFromBomLineId;
	}

	public String getSourceLineId() {
		return sourceLineId;
	}

	public void setSourceLineId(String sourceLineId) {
		this.sourceLineId = sourceLineId;
	}

	public DTOItemSpecificDimensions getSpecificDimensions() {
		return specificDimensions;
	}

	public void setSpecificDimensions(DTOItemSpecificDimensions specificDimensions) {
		this.specificDimensions = specificDimensions;
	}

	/**
	 * Named fetch rather than get, so JAXB property access, which maps get/set pairs, does not
	 * turn these into XML elements. Both subclasses shown return null when their source field is
	 * null.
	 */
	public abstract EntityReferenceData fetchItem();

	public abstract BigDecimal fetchPrimeQtyValue();
}
