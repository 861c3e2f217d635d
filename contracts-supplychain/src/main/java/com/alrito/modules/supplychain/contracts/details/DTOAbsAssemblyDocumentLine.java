package com.alrito.modules.supplychain.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOInvItemRef;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOItemSpecificDimensions;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOUserQuantity;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;
import java.math.BigDecimal;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOAbsAssemblyDocumentLine extends DTODetailLineWithAdditional implements Serializable {

	private BigDecimal assembledQty;
	private EntityReferenceData assembledUOM;
	private String colorName;
	private EntityReferenceData component;
	private String coproductLineId;
	private DTOInvItemRef item;
	private BigDecimal qtyPerItem;
	private DTOUserQuantity quantity;
	private EntityReferenceData quantityAlwaysInteger;
	private String revisionName;
	private String sizeName;
	private String sourceBomLineId;
	private String sourceLineId;
	private DTOItemSpecificDimensions specificDimensions;

	public BigDecimal getAssembledQty() {
		return assembledQty;
	}

	public void setAssembledQty(BigDecimal assembledQty) {
		this.assembledQty = assembledQty;
	}

	public EntityReferenceData getAssembledUOM() {
		return assembledUOM;
	}

	public void setAssembledUOM(EntityReferenceData assembledUOM) {
		this.assembledUOM = assembledUOM;
	}

	public String getColorName() {
		return colorName;
	}

	public void setColorName(String colorName) {
		this.colorName = colorName;
	}

	public EntityReferenceData getComponent() {
		return component;
	}

	public void setComponent(EntityReferenceData component) {
		this.component = component;
	}

	public String getCoproductLineId() {
		return coproductLineId;
	}

	public void setCoproductLineId(String coproductLineId) {
		this.coproductLineId = coproductLineId;
	}

	public DTOInvItemRef getItem() {
		return item;
	}

	public void setItem(DTOInvItemRef item) {
		this.item = item;
	}

	public BigDecimal getQtyPerItem() {
		return qtyPerItem;
	}

	public void setQtyPerItem(BigDecimal qtyPerItem) {
		this.qtyPerItem = qtyPerItem;
	}

	public DTOUserQuantity getQuantity() {
		return quantity;
	}

	public void setQuantity(DTOUserQuantity quantity) {
		this.quantity = quantity;
	}

	public EntityReferenceData getQuantityAlwaysInteger() {
		return quantityAlwaysInteger;
	}

	public void setQuantityAlwaysInteger(EntityReferenceData quantityAlwaysInteger) {
		this.quantityAlwaysInteger = quantityAlwaysInteger;
	}

	public String getRevisionName() {
		return revisionName;
	}

	public void setRevisionName(String revisionName) {
		this.revisionName = revisionName;
	}

	public String getSizeName() {
		return sizeName;
	}

	public void setSizeName(String sizeName) {
		this.sizeName = sizeName;
	}

	public String getSourceBomLineId() {
		return sourceBomLineId;
	}

	public void setSourceBomLineId(String sourceBomLineId) {
		this.sourceBomLineId = sourceBomLineId;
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

	public DTOInvItemRef fetchItem() {
		return getItem();
	}

	public EntityReferenceData fetchPrimeQtyUOM() {
		return null;
	}

	public String fetchSourceBomLineId() {
		return getSourceBomLineId();
	}

	public Object setAffectOnlyCostOfItem() {
		return null;
	}

	public void updateNulls() {
		if (getAssembledQty() == null)
			setAssembledQty(BigDecimal.ZERO);
		if (getQtyPerItem() == null)
			setQtyPerItem(BigDecimal.ZERO);
		if (getQuantity() == null)
			setQuantity(new DTOUserQuantity());
		getQuantity().updateNulls();
	}

	public Object updateWarehouseIfNeeded() {
		return null;
	}
}
