/*
 * Gathers the details of one card payment as eleven independent properties, ten strings and one
 * Boolean, with plain getters and setters. The class does no validation, formatting or masking of
 * its own. Values are stored exactly as given: JAXB maps each getter and setter pair to an XML
 * element, and Java serialization carries every field.
 */
package com.alrito.modules.commonbasic.contracts.valueobjects;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOPGWProperties implements Serializable {

	private String authCode;
	private String cardType;
	private String de55Response;
	private String ecrRefNum;
	/**
	 * Nothing here masks this value; the string is stored and returned exactly as the caller set
	 * it.
	 */
	private String maskedCardNumber;
	private String merchantId;
	/**
	 * A wrapper Boolean, so it is null until set. Unboxing it into a boolean in that state throws
	 * NullPointerException, so comparing with Boolean.TRUE avoids that.
	 */
	private Boolean paidFromTerminal;
	private String panNum;
	private String schemeId;
	private String stanNum;
	private String terminalId;

	public String getAuthCode() {
		return authCode;
	}

	public void setAuthCode(String authCode) {
		this.authCode = authCode;
	}

	public String getCardType() {
		return cardType;
	}

	public void setCardType(String cardType) {
		this.cardType = cardType;
	}

	public String getDe55Response() {
		return de55Response;
	}

	public void setDe55Response(String de55Response) {
		this.de55Response = de55Response;
	}

	public String getEcrRefNum() {
		return ecrRefNum;
	}

	public void setEcrRefNum(String ecrRefNum) {
		this.ecrRefNum = ecrRefNum;
	}

	public String getMaskedCardNumber() {
		return maskedCardNumber;
	}

	public void setMaskedCardNumber(String maskedCardNumber) {
		this.maskedCardNumber = maskedCardNumber;
	}

	public String getMerchantId() {
		return merchantId;
	}

	public void setMerchantId(String merchantId) {
		this.merchantId = merchantId;
	}

	public Boolean getPaidFromTerminal() {
		return paidFromTerminal;
	}

	public void setPaidFromTerminal(Boolean paidFromTerminal) {
		this.paidFromTerminal = paidFromTerminal;
	}

	public String getPanNum() {
		return panNum;
	}

	public void setPanNum(String panNum) {
		this.panNum = panNum;
	}

	public String getSchemeId() {
		return schemeId;
	}

	public void setSchemeId(String schemeId) {
		this.schemeId = schemeId;
	}

	public String getStanNum() {
		return stanNum;
	}

	public void setStanNum(String stanNum) {
		this.stanNum = stanNum;
	}

	public String getTerminalId() {
		return terminalId;
	}

	public void setTerminalId(String terminalId) {
		this.terminalId = terminalId;
	}
}
