package com.alrito.modules.supplychain.contracts.details;

import com.alrito.utils.IDTOHasAddAndManualCostLine;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;
import com.alrito.contracts.common.dtos.DTOTransactionMoney;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOACCSideConfig;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOMoneyEffectDetails;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOItemSpecificDimensions;
import com.alrito.modules.supplychain.contracts.valueobjects.DTORawQuantity;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOAbsManualAddCostLine extends DTODetailLineWithAdditional implements Serializable, IDTOHasAddAndManualCostLine {

	private EntityReferenceData account;
	private String creditSide;
	private EntityReferenceData currency;
	private EntityReferenceData expenseItem;
	private EntityReferenceData item;
	private DTOItemSpecificDimensions itemSpecificDimensions;
	private EntityReferenceData lcShipment;
	private EntityReferenceData letterOfCredit;
	private EntityReferenceData orginDoc;
	private DTORawQuantity primeQty;
	private Integer sourceLineIndex;
	private EntityReferenceData subsidiary;
	private DTOMoneyEffectDetails tax1;
	private DTOMoneyEffectDetails tax2;
	private DTOMoneyEffectDetails tax3;
	private DTOMoneyEffectDetails tax4;
	private DTOTransactionMoney total;

	public EntityReferenceData getAccount() {
		return account;
	}

	public void setAccount(EntityReferenceData account) {
		this.account = account;
	}

	public String getCreditSide() {
		return creditSide;
	}

	public void setCreditSide(String creditSide) {
		this.creditSide = creditSide;
	}

	public EntityReferenceData getCurrency() {
		return currency;
	}

	public void setCurrency(EntityReferenceData currency) {
		this.currency = currency;
	}

	public EntityReferenceData getExpenseItem() {
		return expenseItem;
	}

	public void setExpenseItem(EntityReferenceData expenseItem) {
		this.expenseItem = expenseItem;
	}

	public EntityReferenceData getItem() {
		return item;
	}

	public void setItem(EntityReferenceData item) {
		this.item = item;
	}

	public DTOItemSpecificDimensions getItemSpecificDimensions() {
		return itemSpecificDimensions;
	}

	public void setItemSpecificDimensions(DTOItemSpecificDimensions itemSpecificDimensions) {
		this.itemSpecificDimensions = itemSpecificDimensions;
	}

	public DTORawQuantity getPrimeQty() {
		return primeQty;
	}

	public void setPrimeQty(DTORawQuantity primeQty) {
		this.primeQty = primeQty;
	}

	public Integer getSourceLineIndex() {
		return sourceLineIndex;
	}

	public void setSourceLineIndex(Integer sourceLineIndex) {
		this.sourceLineIndex = sourceLineIndex;
	}

	public EntityReferenceData getSubsidiary() {
		return subsidiary;
	}

	public void setSubsidiary(EntityReferenceData subsidiary) {
		this.subsidiary = subsidiary;
	}

	public DTOMoneyEffectDetails getTax1() {
		return tax1;
	}

	public void setTax1(DTOMoneyEffectDetails tax1) {
		this.tax1 = tax1;
	}

	public DTOMoneyEffectDetails getTax2() {
		return tax2;
	}

	public void setTax2(DTOMoneyEffectDetails tax2) {
		this.tax2 = tax2;
	}

	public DTOMoneyEffectDetails getTax3() {
		return tax3;
	}

	public void setTax3(DTOMoneyEffectDetails tax3) {
		this.tax3 = tax3;
	}

	public DTOMoneyEffectDetails getTax4() {
		return tax4;
	}

	public void setTax4(DTOMoneyEffectDetails tax4) {
		this.tax4 = tax4;
	}

	public DTOTransactionMoney getTotal() {
		return total;
	}

	public void setTotal(DTOTransactionMoney total) {
		this.total = total;
	}

	public DTOTransactionMoney fetchTotal() {
		return getTotal();
	}

	/** Gives the taxes and the total empty values, so that sums can read them. */
	public void updateNulls() {
		if (tax1 == null)
			tax1 = new DTOMoneyEffectDetails();
		if (tax2 == null)
			tax2 = new DTOMoneyEffectDetails();
		if (tax3 == null)
			tax3 = new DTOMoneyEffectDetails();
		if (tax4 == null)
			tax4 = new DTOMoneyEffectDetails();
		if (total == null)
			total = new DTOTransactionMoney();
		total.updateNulls();
	}

	public EntityReferenceData getLcShipment() {
		return lcShipment;
	}

	public void setLcShipment(EntityReferenceData lcShipment) {
		this.lcShipment = lcShipment;
	}

	public EntityReferenceData getLetterOfCredit() {
		return letterOfCredit;
	}

	public void setLetterOfCredit(EntityReferenceData letterOfCredit) {
		this.letterOfCredit = letterOfCredit;
	}

	public EntityReferenceData getOrginDoc() {
		return orginDoc;
	}

	public void setOrginDoc(EntityReferenceData orginDoc) {
		this.orginDoc = orginDoc;
	}

	// The letter of credit, its shipment and the document whose line the cost is spread on.
	public void updateLCAndShipment(EntityReferenceData letterOfCredit, EntityReferenceData lcShipment, EntityReferenceData orginDoc) {
		setLetterOfCredit(letterOfCredit);
		setLcShipment(lcShipment);
		setOrginDoc(orginDoc);
	}
}
