/*
 * Record for a bag of accounts. It holds two detail lists, one of currency account lines and one
 * of account lines, plus two flags and a subsidiary-owner value. Both lists start empty, so their
 * getters return a live mutable list that callers can add lines to directly. XML binding covers
 * every member through its accessor pair.
 */
package com.alrito.modules.commonbasic.contracts.entities;

import com.alrito.contracts.common.dtos.MasterFileDTO;
import com.alrito.modules.commonbasic.contracts.details.DTOAccountsBagCurrencyLine;
import com.alrito.modules.commonbasic.contracts.details.DTOAccountsBagLine;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOSubsidiaryOwner;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOAccountsBag extends MasterFileDTO implements Serializable {

	/**
	 * Each list setter stores the caller's own list instance, not a copy, so later changes to that
	 * list show through here. Passing null makes the matching getter return null.
	 */
	private List<DTOAccountsBagCurrencyLine> currencyAccountLines = new ArrayList<>();
	private List<DTOAccountsBagLine> details = new ArrayList<>();
	/**
	 * These are Boolean wrappers, so null means unset and is distinct from false. Unboxing a null
	 * without a check throws NullPointerException.
	 */
	private Boolean doNotCopyBagAccounts;
	private Boolean ignoreSubsidiaryAccounts;
	/**
	 * Uses the same DTOSubsidiaryOwner type as DTOCustomer and DTOSupplier, and is stored by
	 * reference as given.
	 */
	private DTOSubsidiaryOwner subsidiaryAccounts;

	public List<DTOAccountsBagCurrencyLine> getCurrencyAccountLines() {
		return currencyAccountLines;
	}

	public void setCurrencyAccountLines(List<DTOAccountsBagCurrencyLine> currencyAccountLines) {
		this.currencyAccountLines = currencyAccountLines;
	}

	public List<DTOAccountsBagLine> getDetails() {
		return details;
	}

	public void setDetails(List<DTOAccountsBagLine> details) {
		this.details = details;
	}

	public Boolean getDoNotCopyBagAccounts() {
		return doNotCopyBagAccounts;
	}

	public void setDoNotCopyBagAccounts(Boolean doNotCopyBagAccounts) {
		this.doNotCopyBagAccounts = doNotCopyBagAccounts;
	}

	public Boolean getIgnoreSubsidiaryAccounts() {
		return ignoreSubsidiaryAccounts;
	}

	public void setIgnoreSubsidiaryAccounts(Boolean ignoreSubsidiaryAccounts) {
		this.ignoreSubsidiaryAccounts = ignoreSubsidiaryAccounts;
	}

	public DTOSubsidiaryOwner getSubsidiaryAccounts() {
		return subsidiaryAccounts;
	}

	public void setSubsidiaryAccounts(DTOSubsidiaryOwner subsidiaryAccounts) {
		this.subsidiaryAccounts = subsidiaryAccounts;
	}
}
