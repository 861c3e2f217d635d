/*
 * Adds to the inherited detail line an assembly item reference, its quantity as a DTORawQuantity,
 * a set of item-specific dimensions and a source line id. It has no logic beyond accessors, and
 * each field holds whatever its setter last received, null included.
 */
package com.alrito.modules.supplychain.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOItemSpecificDimensions;
import com.alrito.modules.supplychain.contracts.valueobjects.DTORawQuantity;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOAbsMultiAssemblyDocLine extends DTODetailLineWithAdditional implements Serializable {

	private EntityReferenceData assemblyItem;
	private DTORawQuantity assemblyQty;
	/**
	 * Unlike the document lines here that extend DTOBasicSCDocumentLine, this class keeps its
	 * dimensions in its own field, and nothing creates them on demand.
	 */
	private DTOItemSpecificDimensions itemSpecificDimensions;
	/**
	 * A plain String link to another line; its format is not checked here.
	 */
	private String sourceLineId;

	public EntityReferenceData getAssemblyItem() {
		return assemblyItem;
	}

	public void setAssemblyItem(EntityReferenceData assemblyItem) {
		this.assemblyItem = assemblyItem;
	}

	public DTORawQuantity getAssemblyQty() {
		return assemblyQty;
	}

	public void setAssemblyQty(DTORawQuantity assemblyQty) {
		this.assemblyQty = assemblyQty;
	}

	public DTOItemSpecificDimensions getItemSpecificDimensions() {
		return itemSpecificDimensions;
	}

	public void setItemSpecificDimensions(DTOItemSpecificDimensions itemSpecificDimensions) {
		this.itemSpecificDimensions = itemSpecificDimensions;
	}

	public String getSourceLineId() {
		return sourceLineId;
	}

	public void setSourceLineId(String sourceLineId) {
		this.sourceLineId = sourceLineId;
	}
}
