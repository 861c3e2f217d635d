package com.alrito.modules.supplychain.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.modules.commonbasic.contracts.invoicing.IDTOInvoiceLine;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceLineMoney;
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
public class DTOInvoiceLine extends DTOBasicSCDocumentLine implements Serializable, IDTOInvoiceLine {

	private String delivStatus;
	private String freeGroupId;
	private EntityReferenceData freeItemGroup;
	private String freeItemId;
	private Boolean freeLine;
	private String freeOfferLineId;
	private DTOInvoiceLineMoney price;
	private EntityReferenceData priceClassifier1;
	private EntityReferenceData priceClassifier2;
	private EntityReferenceData priceClassifier3;
	private EntityReferenceData priceClassifier4;
	private EntityReferenceData priceClassifier5;
	private EntityReferenceData primQtyUom;
	private String sourceType;

	public String getDelivStatus() {
		return delivStatus;
	}

	public void setDelivStatus(String delivStatus) {
		this.delivStatus = delivStatus;
	}

	public String getFreeGroupId() {
		return freeGroupId;
	}

	public void setFreeGroupId(String freeGroupId) {
		this.freeGroupId = freeGroupId;
	}

	public EntityReferenceData getFreeItemGroup() {
		return freeItemGroup;
	}

	public void setFreeItemGroup(EntityReferenceData freeItemGroup) {
		this.freeItemGroup = freeItemGroup;
	}

	public String getFreeItemId() {
		return freeItemId;
	}

	public void setFreeItemId(String freeItemId) {
		this.freeItemId = freeItemId;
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

	public String getFreeOfferLineId() {
		return freeOfferLineId;
	}

	public void setFreeOfferLineId(String freeOfferLineId) {
		this.freeOfferLineId = freeOfferLineId;
	}

	public DTOInvoiceLineMoney getPrice() {
		return price;
	}

	public void setPrice(DTOInvoiceLineMoney price) {
		this.price = price;
	}

	public EntityReferenceData getPriceClassifier1() {
		return priceClassifier1;
	}

	public void setPriceClassifier1(EntityReferenceData priceClassifier1) {
		this.priceClassifier1 = priceClassifier1;
	}

	public EntityReferenceData getPriceClassifier2() {
		return priceClassifier2;
	}

	public void setPriceClassifier2(EntityReferenceData priceClassifier2) {
		this.priceClassifier2 = priceClassifier2;
	}

	public EntityReferenceData getPriceClassifier3() {
		return priceClassifier3;
	}

	public void setPriceClassifier3(EntityReferenceData priceClassifier3) {
		this.priceClassifier3 = priceClassifier3;
	}

	public EntityReferenceData getPriceClassifier4() {
		return priceClassifier4;
	}

	public void setPriceClassifier4(EntityReferenceData priceClassifier4) {
		this.priceClassifier4 = priceClassifier4;
	}

	public EntityReferenceData getPriceClassifier5() {
		return priceClassifier5;
	}

	public void setPriceClassifier5(EntityReferenceData priceClassifier5) {
		this.priceClassifier5 = priceClassifier5;
	}

	public EntityReferenceData getPrimQtyUom() {
		return primQtyUom;
	}

	public void setPrimQtyUom(EntityReferenceData primQtyUom) {
		this.primQtyUom = primQtyUom;
	}

	public String getSourceType() {
		return sourceType;
	}

	public void setSourceType(String sourceType) {
		this.sourceType = sourceType;
	}

	public String calcMasterRowId() {
		return getMasterRowId();
	}

	public BigDecimal unitQuantity() {
		return java.util.Optional.ofNullable(getQuantity()).map(DTOUserQuantity::getQuantity).map(DTOQuantity::getPrimeQty).map(DTORawQuantity::getValue).orElse(null);
	}

	public void updateDiscountByLocation(EntityReferenceData location, BigDecimal percentage) {
		// The location names the discount (Discount1 to Discount8) whose percentage is set.
		if (location == null || location.getCode() == null)
			return;
		if (getPrice() == null)
			setPrice(new DTOInvoiceLineMoney());
		getPrice().updateNulls();
		getPrice().fetchDiscountEffect(com.alrito.modules.commonbasic.enums.DiscountLocation.valueOf(location.getCode())).setPercentage(percentage);
	}

	public void updateQtyVal(BigDecimal primaryQty) {
		updatePrimaryQty(primaryQty);
	}

	@Override
	public void updateNulls() {
		super.updateNulls();
		if (getPrice() == null)
			setPrice(new DTOInvoiceLineMoney());
		getPrice().updateNulls();
	}
}
