/*
 * Copies one supply-chain invoice line into a flat DTO holding an item reference, the primary
 * quantity and its unit, price figures, lot, expiry text and a free-line flag. The converting
 * constructor reads each nested part of the source line and skips any part that is null, so the
 * matching fields stay null. The exception is freeLine, which it always sets to true or false.
 */
package com.alrito.erp.unitedpharma.dtos;

import com.alrito.common.utilities.ObjectChecker;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceLineMoney;
import com.alrito.modules.supplychain.contracts.details.DTOInvoiceLine;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOInvItemRef;
import com.alrito.modules.supplychain.contracts.valueobjects.DTORawQuantity;

import java.math.BigDecimal;

public class PharmaInvoiceLine {

	private PharmaFileOrDocReference item;
	private BigDecimal quantity;
	private PharmaFileOrDocReference uom;
	private BigDecimal unitPrice;
	private BigDecimal netValue;
	private String lotId;
	private String expiryDate;
	private Boolean freeLine;
	
	public PharmaInvoiceLine() {
	}
	
	/**
	 * When the nested item reference is missing or has a blank code or name, the flat copies on
	 * the item ref fill the gap. For example, an empty code with itemCode "A1" gives code "A1".
	 * Values already present are kept.
	 */
	public PharmaInvoiceLine(DTOInvoiceLine line) {
		DTOInvItemRef itemRef = line.getItem();
		if(itemRef != null) {
			PharmaFileOrDocReference ref = new PharmaFileOrDocReference(itemRef.getItem());
			if(ObjectChecker.isEmptyOrNull(ref.getCode())) {
				ref.setCode(itemRef.getItemCode());
			}
			if(ObjectChecker.isEmptyOrNull(ref.getName1())) {
				ref.setName1(itemRef.getItemName1());
			}
			if(ObjectChecker.isEmptyOrNull(ref.getName2())) {
				ref.setName2(itemRef.getItemName2());
			}
			setItem(ref);
		}
		// Only the primary quantity is read, and the unit is wrapped only when that quantity
		// carries one.
		DTORawQuantity primeQty = primeQty(line);
		if(primeQty != null) {
			setQuantity(primeQty.getValue());
			if(primeQty.getUom() != null) {
				setUom(new PharmaFileOrDocReference(primeQty.getUom()));
			}
		}
		DTOInvoiceLineMoney price = line.getPrice();
		if(price != null) {
			setUnitPrice(price.getUnitPrice());
			setNetValue(price.getNetValue());
		}
		if(line.getSpecificDimensions() != null) {
			setLotId(line.getSpecificDimensions().getLotId());
		}
		setExpiryDate(PharmaBaseEntity.convertDateToString(line.getExpiryDate()));
		// Boolean.TRUE.equals turns a null source flag into false, so this constructor never
		// leaves freeLine null; the no-arg constructor does.
		setFreeLine(Boolean.TRUE.equals(line.getFreeLine()));
	}

	/**
	 * Returns null when the quantity wrapper or its inner quantity is missing, so the caller needs
	 * only one null check. getPrimeQty itself may still give null, which the caller also checks.
	 */
	private static DTORawQuantity primeQty(DTOInvoiceLine line) {
		if(line.getQuantity() == null || line.getQuantity().getQuantity() == null) {
			return null;
		}
		return line.getQuantity().getQuantity().getPrimeQty();
	}
	
	public PharmaFileOrDocReference getItem() {
		return item;
	}

	public void setItem(PharmaFileOrDocReference item) {
		this.item = item;
	}

	public BigDecimal getQuantity() {
		return quantity;
	}

	public void setQuantity(BigDecimal quantity) {
		this.quantity = quantity;
	}

	public PharmaFileOrDocReference getUom() {
		return uom;
	}

	public void setUom(PharmaFileOrDocReference uom) {
		this.uom = uom;
	}

	public BigDecimal getUnitPrice() {
		return unitPrice;
	}

	public void setUnitPrice(BigDecimal unitPrice) {
		this.unitPrice = unitPrice;
	}

	public BigDecimal getNetValue() {
		return netValue;
	}

	public void setNetValue(BigDecimal netValue) {
		this.netValue = netValue;
	}

	public String getLotId() {
		return lotId;
	}

	public void setLotId(String lotId) {
		this.lotId = lotId;
	}

	public String getExpiryDate() {
		return expiryDate;
	}

	public void setExpiryDate(String expiryDate) {
		this.expiryDate = expiryDate;
	}

	public Boolean getFreeLine() {
		return freeLine;
	}

	public void setFreeLine(Boolean freeLine) {
		this.freeLine = freeLine;
	}
}
