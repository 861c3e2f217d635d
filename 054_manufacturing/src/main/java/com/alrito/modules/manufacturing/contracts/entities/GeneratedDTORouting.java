/*
 * Describes a routing master record as a data object with no logic of its own. It adds an item, an
 * item classifier, an assurance list, a quantity, dimensions, three OP1 settings and four line
 * lists (operations, resources, molds and unit conversions) to the fields inherited from
 * MasterFileDTO. Each value is read and written through a getter and setter pair. The class is
 * abstract and needs a subclass.
 */
package com.alrito.modules.manufacturing.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.MasterFileDTO;
import com.alrito.modules.manufacturing.contracts.details.DTORoutingMoldLine;
import com.alrito.modules.manufacturing.contracts.details.DTORoutingOperationLine;
import com.alrito.modules.manufacturing.contracts.details.DTORoutingResLine;
import com.alrito.modules.manufacturing.contracts.details.DTORoutingUOMConversion;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOItemSpecificDimensions;
import com.alrito.modules.supplychain.contracts.valueobjects.DTORawQuantity;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * PROPERTY access makes JAXB map the getter and setter pairs, so renaming a method changes its XML
 * element name.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTORouting extends MasterFileDTO implements Serializable {

	/**
	 * Stored as given, with no scale set here; compare it with compareTo rather than equals,
	 * because equals also checks scale, so 10 and 10.0 are not equal.
	 */
	private BigDecimal permittedPercentageForOP1;

	/**
	 * These two flags are Boolean wrappers that can be null, and unboxing a null one throws
	 * NullPointerException.
	 */
	private Boolean allowNegativeQtyForOP1;

	private Boolean unlimitedOvercompletionForOP1;
	private DTOItemSpecificDimensions specificDimensions;
	private DTORawQuantity quantity;
	private EntityReferenceData assuranceList;
	private EntityReferenceData invItem;
	private EntityReferenceData itemClassifier;

		/**
		 * All four lists start empty, so each getter returns a non-null list until its setter is
		 * given null.
		 */
		private java.util.List<DTORoutingMoldLine> molds = new ArrayList<DTORoutingMoldLine>();

		private java.util.List<DTORoutingOperationLine> details = new ArrayList<DTORoutingOperationLine>();

		private java.util.List<DTORoutingResLine> resources = new ArrayList<DTORoutingResLine>();

		private java.util.List<DTORoutingUOMConversion> conversions = new ArrayList<DTORoutingUOMConversion>();





	public BigDecimal getPermittedPercentageForOP1() {
		return permittedPercentageForOP1;
	}

	public Boolean getAllowNegativeQtyForOP1() {
		return allowNegativeQtyForOP1;
	}	

	public Boolean getUnlimitedOvercompletionForOP1() {
		return unlimitedOvercompletionForOP1;
	}	

	public DTOItemSpecificDimensions getSpecificDimensions() {
		return specificDimensions;
	}

	public DTORawQuantity getQuantity() {
		return quantity;
	}

	public EntityReferenceData getAssuranceList() {
		return assuranceList;
	}

	public EntityReferenceData getInvItem() {
		return invItem;
	}

	public EntityReferenceData getItemClassifier() {
		return itemClassifier;
	}

	/**
	 * The list getters return the stored lists themselves, so a caller can add operation,
	 * resource, mold or conversion lines straight through them.
	 */
	public java.util.List<DTORoutingMoldLine> getMolds() {
		return molds;
	}

	public java.util.List<DTORoutingOperationLine> getDetails() {
		return details;
	}

	public java.util.List<DTORoutingResLine> getResources() {
		return resources;
	}

	public java.util.List<DTORoutingUOMConversion> getConversions() {
		return conversions;
	}

	public void setAllowNegativeQtyForOP1(Boolean value) {
		allowNegativeQtyForOP1 = value;
	}

	public void setAssuranceList(EntityReferenceData value) {
		assuranceList = value;
	}

	/**
	 * Like the other list setters, this keeps the caller's list reference without copying it.
	 */
	public void setConversions(java.util.List<DTORoutingUOMConversion> value) {
		conversions = value;
	}

	public void setDetails(java.util.List<DTORoutingOperationLine> value) {
		details = value;
	}

	public void setInvItem(EntityReferenceData value) {
		invItem = value;
	}

	public void setItemClassifier(EntityReferenceData value) {
		itemClassifier = value;
	}

	public void setMolds(java.util.List<DTORoutingMoldLine> value) {
		molds = value;
	}

	public void setPermittedPercentageForOP1(BigDecimal value) {
		permittedPercentageForOP1 = value;
	}

	public void setQuantity(DTORawQuantity value) {
		quantity = value;
	}

	public void setResources(java.util.List<DTORoutingResLine> value) {
		resources = value;
	}

	public void setSpecificDimensions(DTOItemSpecificDimensions value) {
		specificDimensions = value;
	}

	public void setUnlimitedOvercompletionForOP1(Boolean value) {
		unlimitedOvercompletionForOP1 = value;
	}

}
