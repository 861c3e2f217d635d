/*
 * Payment-gateway method-group line: it ties a payment-method reference and a nested
 * gateway-properties object to nine operator strings named cardType, de55Response, ecrRefNum,
 * maskedCardNumber, merchantId, panNum, schemeId, stanNum and terminalId. The operators are free
 * text, and nothing here restricts their values or evaluates them. Under PROPERTY access each of
 * the eleven getter/setter pairs becomes one XML element.
 */
package com.alrito.modules.commonbasic.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOPGWProperties;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOPGWMethodGroupLine extends DTODetailLineWithAdditional implements Serializable {

	/**
	 * Each operator field is an independent nullable string; a null is left out of the XML and no
	 * default operator is filled in.
	 */
	private String cardTypeOperator;
	private String de55ResponseOperator;
	private String ecrRefNumOperator;
	private String maskedCardNumberOperator;
	private String merchantIdOperator;
	private String panNumOperator;
	private EntityReferenceData paymentMethod;
	/**
	 * Held by reference, so the caller's later changes to that properties object show through this
	 * line.
	 */
	private DTOPGWProperties pgwProperties;
	private String schemeIdOperator;
	private String stanNumOperator;
	private String terminalIdOperator;

	public String getCardTypeOperator() {
		return cardTypeOperator;
	}

	public void setCardTypeOperator(String cardTypeOperator) {
		this.cardTypeOperator = cardTypeOperator;
	}

	public String getDe55ResponseOperator() {
		return de55ResponseOperator;
	}

	public void setDe55ResponseOperator(String de55ResponseOperator) {
		this.de55ResponseOperator = de55ResponseOperator;
	}

	public String getEcrRefNumOperator() {
		return ecrRefNumOperator;
	}

	public void setEcrRefNumOperator(String ecrRefNumOperator) {
		this.ecrRefNumOperator = ecrRefNumOperator;
	}

	public String getMaskedCardNumberOperator() {
		return maskedCardNumberOperator;
	}

	public void setMaskedCardNumberOperator(String maskedCardNumberOperator) {
		this.maskedCardNumberOperator = maskedCardNumberOperator;
	}

	public String getMerchantIdOperator() {
		return merchantIdOperator;
	}

	public void setMerchantIdOperator(String merchantIdOperator) {
		this.merchantIdOperator = merchantIdOperator;
	}

	/**
	 * panNumOperator and maskedCardNumberOperator are separate fields; setting one leaves the
	 * other untouched.
	 */
	public String getPanNumOperator() {
		return panNumOperator;
	}

	public void setPanNumOperator(String panNumOperator) {
		this.panNumOperator = panNumOperator;
	}

	public EntityReferenceData getPaymentMethod() {
		return paymentMethod;
	}

	public void setPaymentMethod(EntityReferenceData paymentMethod) {
		this.paymentMethod = paymentMethod;
	}

	public DTOPGWProperties getPgwProperties() {
		return pgwProperties;
	}

	public void setPgwProperties(DTOPGWProperties pgwProperties) {
		this.pgwProperties = pgwProperties;
	}

	public String getSchemeIdOperator() {
		return schemeIdOperator;
	}

	public void setSchemeIdOperator(String schemeIdOperator) {
		this.schemeIdOperator = schemeIdOperator;
	}

	public String getStanNumOperator() {
		return stanNumOperator;
	}

	public void setStanNumOperator(String stanNumOperator) {
		this.stanNumOperator = stanNumOperator;
	}

	public String getTerminalIdOperator() {
		return terminalIdOperator;
	}

	public void setTerminalIdOperator(String terminalIdOperator) {
		this.terminalIdOperator = terminalIdOperator;
	}
}
