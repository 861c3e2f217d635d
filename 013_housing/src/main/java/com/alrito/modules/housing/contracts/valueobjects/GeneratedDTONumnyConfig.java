/*
 * Groups five String settings in a serializable, XML-bound bean: terminal, security and user
 * identifiers, an account identifier and an endpoint. Each setter stores its argument unchanged,
 * with no trimming, format check or null check. Each getter returns the stored value, so any
 * needed validation belongs to the code that reads these settings.
 */
package com.alrito.modules.housing.contracts.valueobjects;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlAccessorType(XmlAccessType.PROPERTY)
@XmlRootElement
@SuppressWarnings("unused")
public abstract class GeneratedDTONumnyConfig implements Serializable {	
	
	private String terminalID;	
	private String terminalSecurityID;	
	private String terminalUserID;	
	private String accountID;	
	private String endPoint;
		

	

	public String getAccountID() {
		return accountID;
	}
	public String getEndPoint() {
		return endPoint;
	}
	public String getTerminalID() {
		return terminalID;
	}
	public String getTerminalSecurityID() {
		return terminalSecurityID;
	}
	public String getTerminalUserID() {
		return terminalUserID;
	}



	public void setAccountID(String accountID) {
		this.accountID = accountID;
	}
	public void setEndPoint(String endPoint) {
		this.endPoint = endPoint;
	}
	public void setTerminalID(String terminalID) {
		this.terminalID = terminalID;
	}
	public void setTerminalSecurityID(String terminalSecurityID) {
		this.terminalSecurityID = terminalSecurityID;
	}
	public void setTerminalUserID(String terminalUserID) {
		this.terminalUserID = terminalUserID;
	}

	
}
