/*
 * Holds the fields of a real-estate sales document as a plain bean, extending DocumentFileDTO, for
 * JAXB binding and Java serialization. The fields are amounts, three flags, installment and price
 * value objects, five attachment slots, many entity references and a ledger request id. Every
 * field is read and written only through its public getter and setter, with no logic in between.
 * The class is abstract, so it is created only through a concrete subclass.
 */
package com.alrito.modules.realestate.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTOLargeData;
import com.alrito.contracts.common.dtos.DocumentFileDTO;
import com.alrito.modules.realestate.contracts.valueobjects.DTOInstallmentInfo;
import com.alrito.modules.realestate.contracts.valueobjects.DTORESalesDocPrice;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * With PROPERTY access, JAXB builds each XML element from a getter/setter pair and not from the
 * private field. Renaming getN10 or setN10 therefore renames or drops that element, while renaming
 * the field alone leaves the XML unchanged. Java serialization of an instance needs every field's
 * class to be serializable as well.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOAbsRESales extends DocumentFileDTO implements Serializable{

	/**
	 * These amounts are BigDecimal, so each keeps its scale: 1.0 and 1.00 differ under equals but
	 * match under compareTo. All of them start null because no default is assigned.
	 */
	private BigDecimal n10;
	private BigDecimal n6;
	private BigDecimal n7;
	private BigDecimal n8;
	private BigDecimal n9;
	private BigDecimal totalAfterFees;
	private BigDecimal totalMaintenanceDepositValue;
	/**
	 * These flags are Boolean, not boolean, so each has a null state distinct from false. Code
	 * such as if (getWaivered()) throws NullPointerException when the flag was never set.
	 */
	private Boolean datesInHijri;
	private Boolean handedOverState;
	private Boolean waivered;
	/**
	 * installmentInfo and price are held by reference, so changes made through the object a getter
	 * returns show up in this document.
	 */
	private DTOInstallmentInfo installmentInfo;
	/**
	 * The five attachment slots are independent, and getAttachment is the unnumbered first slot.
	 * Nothing requires them to be filled in order, so attachment3 may hold data while attachment2
	 * stays null.
	 */
	private DTOLargeData attachment2;
	private DTOLargeData attachment3;
	private DTOLargeData attachment4;
	private DTOLargeData attachment5;
	private DTOLargeData attachment;
	private DTORESalesDocPrice price;
	/**
	 * Each reference starts null. The setters store what they receive, null included, and nothing
	 * here checks that related references such as project, building, floor and unit agree with one
	 * another.
	 */
	private EntityReferenceData block;
	private EntityReferenceData broker;
	private EntityReferenceData building;
	private EntityReferenceData buyer;
	private EntityReferenceData currency;
	private EntityReferenceData floor;
	private EntityReferenceData handoverDocument;
	private EntityReferenceData investmentFund;
	private EntityReferenceData land;
	private EntityReferenceData mediator;
	private EntityReferenceData owner;
	private EntityReferenceData project;
	private EntityReferenceData reservation;
	private EntityReferenceData salesMan;
	private EntityReferenceData salesPaymentMethod;
	private EntityReferenceData soldEstate;
	private EntityReferenceData square;
	private EntityReferenceData standardTermsConditions;
	private EntityReferenceData unit;
	private EntityReferenceData unitGroup;
	private EntityReferenceData waiverDoc;
	/**
	 * Stored as a String with no format check, so null and an empty string stay distinct values
	 * for callers.
	 */
	private String ledgerTransReqId;

	/**
	 * The bound property is n10, because JavaBeans naming lowercases the leading N of getN10 when
	 * the next character is not uppercase.
	 */
	public BigDecimal getN10() {
		return n10;
	}

	public BigDecimal getN6() {
		return n6;
	}

	public BigDecimal getN7() {
		return n7;
	}

	public BigDecimal getN8() {
		return n8;
	}

	public BigDecimal getN9() {
		return n9;
	}

	public BigDecimal getTotalAfterFees() {
		return totalAfterFees;
	}

	public BigDecimal getTotalMaintenanceDepositValue() {
		return totalMaintenanceDepositValue;
	}

	public Boolean getDatesInHijri() {
		return datesInHijri;
	}

	public Boolean getHandedOverState() {
		return handedOverState;
	}

	public Boolean getWaivered() {
		return waivered;
	}

	public DTOInstallmentInfo getInstallmentInfo() {
		return installmentInfo;
	}

	/**
	 * Getters return the held object itself, so a change made through a returned DTOLargeData or
	 * EntityReferenceData changes this document.
	 */
	public DTOLargeData getAttachment() {
		return attachment;
	}

	public DTOLargeData getAttachment2() {
		return attachment2;
	}

	public DTOLargeData getAttachment3() {
		return attachment3;
	}

	public DTOLargeData getAttachment4() {
		return attachment4;
	}

	public DTOLargeData getAttachment5() {
		return attachment5;
	}

	public DTORESalesDocPrice getPrice() {
		return price;
	}

	public EntityReferenceData getBlock() {
		return block;
	}

	public EntityReferenceData getBroker() {
		return broker;
	}

	public EntityReferenceData getBuilding() {
		return building;
	}

	public EntityReferenceData getBuyer() {
		return buyer;
	}

	public EntityReferenceData getCurrency() {
		return currency;
	}

	public EntityReferenceData getFloor() {
		return floor;
	}

	public EntityReferenceData getHandoverDocument() {
		return handoverDocument;
	}

	public EntityReferenceData getInvestmentFund() {
		return investmentFund;
	}

	public EntityReferenceData getLand() {
		return land;
	}

	public EntityReferenceData getMediator() {
		return mediator;
	}

	public EntityReferenceData getOwner() {
		return owner;
	}

	public EntityReferenceData getProject() {
		return project;
	}

	public EntityReferenceData getReservation() {
		return reservation;
	}

	public EntityReferenceData getSalesMan() {
		return salesMan;
	}

	public EntityReferenceData getSalesPaymentMethod() {
		return salesPaymentMethod;
	}

	public EntityReferenceData getSoldEstate() {
		return soldEstate;
	}

	public EntityReferenceData getSquare() {
		return square;
	}

	public EntityReferenceData getStandardTermsConditions() {
		return standardTermsConditions;
	}

	public EntityReferenceData getUnit() {
		return unit;
	}

	public EntityReferenceData getUnitGroup() {
		return unitGroup;
	}

	public EntityReferenceData getWaiverDoc() {
		return waiverDoc;
	}

	public String getLedgerTransReqId() {
		return ledgerTransReqId;
	}

	/**
	 * Setters assign directly, with no validation and no cross-field update, so the order in which
	 * they are called never changes the resulting state.
	 */
	public void setAttachment(DTOLargeData attachment) {
		this.attachment = attachment;
	}

	public void setAttachment2(DTOLargeData attachment2) {
		this.attachment2 = attachment2;
	}

	public void setAttachment3(DTOLargeData attachment3) {
		this.attachment3 = attachment3;
	}

	public void setAttachment4(DTOLargeData attachment4) {
		this.attachment4 = attachment4;
	}

	public void setAttachment5(DTOLargeData attachment5) {
		this.attachment5 = attachment5;
	}

	public void setBlock(EntityReferenceData block) {
		this.block = block;
	}

	public void setBroker(EntityReferenceData broker) {
		this.broker = broker;
	}

	public void setBuilding(EntityReferenceData building) {
		this.building = building;
	}

	public void setBuyer(EntityReferenceData buyer) {
		this.buyer = buyer;
	}

	public void setCurrency(EntityReferenceData currency) {
		this.currency = currency;
	}

	public void setDatesInHijri(Boolean datesInHijri) {
		this.datesInHijri = datesInHijri;
	}

	public void setFloor(EntityReferenceData floor) {
		this.floor = floor;
	}

	public void setHandedOverState(Boolean handedOverState) {
		this.handedOverState = handedOverState;
	}

	public void setHandoverDocument(EntityReferenceData handoverDocument) {
		this.handoverDocument = handoverDocument;
	}

	public void setInstallmentInfo(DTOInstallmentInfo installmentInfo) {
		this.installmentInfo = installmentInfo;
	}

	public void setInvestmentFund(EntityReferenceData investmentFund) {
		this.investmentFund = investmentFund;
	}

	public void setLand(EntityReferenceData land) {
		this.land = land;
	}

	public void setLedgerTransReqId(String ledgerTransReqId) {
		this.ledgerTransReqId = ledgerTransReqId;
	}

	public void setMediator(EntityReferenceData mediator) {
		this.mediator = mediator;
	}

	public void setN10(BigDecimal n10) {
		this.n10 = n10;
	}

	public void setN6(BigDecimal n6) {
		this.n6 = n6;
	}

	public void setN7(BigDecimal n7) {
		this.n7 = n7;
	}

	public void setN8(BigDecimal n8) {
		this.n8 = n8;
	}

	public void setN9(BigDecimal n9) {
		this.n9 = n9;
	}

	public void setOwner(EntityReferenceData owner) {
		this.owner = owner;
	}

	public void setPrice(DTORESalesDocPrice price) {
		this.price = price;
	}

	public void setProject(EntityReferenceData project) {
		this.project = project;
	}

	public void setReservation(EntityReferenceData reservation) {
		this.reservation = reservation;
	}

	public void setSalesMan(EntityReferenceData salesMan) {
		this.salesMan = salesMan;
	}

	public void setSalesPaymentMethod(EntityReferenceData salesPaymentMethod) {
		this.salesPaymentMethod = salesPaymentMethod;
	}

	public void setSoldEstate(EntityReferenceData soldEstate) {
		this.soldEstate = soldEstate;
	}

	public void setSquare(EntityReferenceData square) {
		this.square = square;
	}

	public void setStandardTermsConditions(EntityReferenceData standardTermsConditions) {
		this.standardTermsConditions = standardTermsConditions;
	}

	public void setTotalAfterFees(BigDecimal totalAfterFees) {
		this.totalAfterFees = totalAfterFees;
	}

	public void setTotalMaintenanceDepositValue(BigDecimal totalMaintenanceDepositValue) {
		this.totalMaintenanceDepositValue = totalMaintenanceDepositValue;
	}

	public void setUnit(EntityReferenceData unit) {
		this.unit = unit;
	}

	public void setUnitGroup(EntityReferenceData unitGroup) {
		this.unitGroup = unitGroup;
	}

	public void setWaiverDoc(EntityReferenceData waiverDoc) {
		this.waiverDoc = waiverDoc;
	}

	public void setWaivered(Boolean waivered) {
		this.waivered = waivered;
	}

}
