package com.alrito.modules.supplychain.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;
import com.alrito.contracts.common.dtos.DTOLargeData;
import com.alrito.modules.commonbasic.contracts.invoicing.IDTOInvoiceLine;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOGenericDimensions;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceLineMoney;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOInvItemRef;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOItemSpecificDimensions;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOQuantity;
import com.alrito.modules.supplychain.contracts.valueobjects.DTORawQuantity;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOUserQuantity;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;
import java.math.BigDecimal;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOGlassOrderLine extends DTODetailLineWithAdditional implements Serializable, IDTOInvoiceLine {

	private DTOLargeData attachment;
	private EntityReferenceData calculationFormula;
	private String description;
	private Boolean freeLine;
	private DTOGenericDimensions genericDimensions;
	private DTOInvItemRef item;
	private DTOInvoiceLineMoney price;
	private EntityReferenceData primQtyUom;
	private DTOUserQuantity quantity;
	private String remarks;
	private DTOItemSpecificDimensions specificDimensions;

	public DTOLargeData getAttachment() {
		return attachment;
	}

	public void setAttachment(DTOLargeData attachment) {
		this.attachment = attachment;
	}

	public EntityReferenceData getCalculationFormula() {
		return calculationFormula;
	}

	public void setCalculationFormula(EntityReferenceData calculationFormula) {
		this.calculationFormula = calculationFormula;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public Boolean getFreeLine() {
		return freeLine;
	}

	public Boolean isFreeLine() {
		return freeLine;
	}

	public void setFreeLine(Boolean freeLine) {
		this.freeLine = freeLine;
	}

	public DTOGenericDimensions getGenericDimensions() {
		return genericDimensions;
	}

	public void setGenericDimensions(DTOGenericDimensions genericDimensions) {
		this.genericDimensions = genericDimensions;
	}

	public DTOInvItemRef getItem() {
		return item;
	}

	public void setItem(DTOInvItemRef item) {
		this.item = item;
	}

	public DTOInvoiceLineMoney getPrice() {
		return price;
	}

	public void setPrice(DTOInvoiceLineMoney price) {
		this.price = price;
	}

	public EntityReferenceData getPrimQtyUom() {
		return primQtyUom;
	}

	public void setPrimQtyUom(EntityReferenceData primQtyUom) {
		this.primQtyUom = primQtyUom;
	}

	public DTOUserQuantity getQuantity() {
		return quantity;
	}

	public void setQuantity(DTOUserQuantity quantity) {
		this.quantity = quantity;
	}

	public String getRemarks() {
		return remarks;
	}

	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}

	public DTOItemSpecificDimensions getSpecificDimensions() {
		return specificDimensions;
	}

	public void setSpecificDimensions(DTOItemSpecificDimensions specificDimensions) {
		this.specificDimensions = specificDimensions;
	}

	public String calcMasterRowId() {
		return getMasterRowId();
	}

	public BigDecimal unitQuantity() {
		return java.util.Optional.ofNullable(getQuantity()).map(DTOUserQuantity::getQuantity).map(DTOQuantity::getPrimeQty).map(DTORawQuantity::getValue).orElse(null);
	}

	public void updateQtyVal(BigDecimal value) {
		if (getQuantity() == null)
			setQuantity(new DTOUserQuantity());
		getQuantity().updateNulls().getQuantity().getPrimeQty().setValue(value);
	}
}
