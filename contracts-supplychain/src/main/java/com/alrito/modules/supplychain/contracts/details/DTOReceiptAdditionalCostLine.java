/*
 * Holds one additional-cost line as a flat set of properties on top of
 * DTODetailLineWithAdditional: entity references, BigDecimal numbers, free text, an attachment and
 * a money total. No method computes or checks anything, because each setter only stores its
 * argument and each getter only returns it. Any relation between the amounts is therefore left to
 * the callers that fill the line.
 */
package com.alrito.modules.supplychain.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;
import com.alrito.contracts.common.dtos.DTOLargeData;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;
import java.math.BigDecimal;

/**
 * With PROPERTY access JAXB reads and writes each getter/setter pair, so renaming a getter renames
 * its XML element and existing documents no longer map onto it.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOReceiptAdditionalCostLine extends DTODetailLineWithAdditional implements Serializable {

	private EntityReferenceData account;
	private DTOLargeData attachment;
	private BigDecimal n1;
	private BigDecimal n2;
	private BigDecimal n3;
	/**
	 * A plain BigDecimal with no currency, unlike total; nothing here keeps the two amounts
	 * consistent.
	 */
	private BigDecimal netValue;
	private EntityReferenceData ref1;
	private EntityReferenceData ref2;
	private EntityReferenceData subsidiary;
	private String text1;
	private String text2;
	private String text3;
	/**
	 * Uses a fully qualified type name instead of an import; the value is stored and returned as
	 * given and stays null until set.
	 */
	private com.alrito.contracts.common.dtos.DTOTransactionMoney total;

	public EntityReferenceData getAccount() {
		return account;
	}

	public void setAccount(EntityReferenceData account) {
		this.account = account;
	}

	/**
	 * Returns the stored DTOLargeData object itself, not a copy, so changes made through the
	 * returned object show in this line.
	 */
	public DTOLargeData getAttachment() {
		return attachment;
	}

	public void setAttachment(DTOLargeData attachment) {
		this.attachment = attachment;
	}

	public BigDecimal getN1() {
		return n1;
	}

	public void setN1(BigDecimal n1) {
		this.n1 = n1;
	}

	public BigDecimal getN2() {
		return n2;
	}

	public void setN2(BigDecimal n2) {
		this.n2 = n2;
	}

	public BigDecimal getN3() {
		return n3;
	}

	public void setN3(BigDecimal n3) {
		this.n3 = n3;
	}

	public BigDecimal getNetValue() {
		return netValue;
	}

	public void setNetValue(BigDecimal netValue) {
		this.netValue = netValue;
	}

	public EntityReferenceData getRef1() {
		return ref1;
	}

	public void setRef1(EntityReferenceData ref1) {
		this.ref1 = ref1;
	}

	public EntityReferenceData getRef2() {
		return ref2;
	}

	public void setRef2(EntityReferenceData ref2) {
		this.ref2 = ref2;
	}

	public EntityReferenceData getSubsidiary() {
		return subsidiary;
	}

	public void setSubsidiary(EntityReferenceData subsidiary) {
		this.subsidiary = subsidiary;
	}

	public String getText1() {
		return text1;
	}

	public void setText1(String text1) {
		this.text1 = text1;
	}

	public String getText2() {
		return text2;
	}

	public void setText2(String text2) {
		this.text2 = text2;
	}

	public String getText3() {
		return text3;
	}

	public void setText3(String text3) {
		this.text3 = text3;
	}

	public com.alrito.contracts.common.dtos.DTOTransactionMoney getTotal() {
		return total;
	}

	public void setTotal(com.alrito.contracts.common.dtos.DTOTransactionMoney total) {
		this.total = total;
	}
}
