/*
 * Holds a subsidiary owner's posting setup. Its references are a main account, twenty numbered
 * accounts, an accounts bag and a currency, and it has four tax-exemption flags.
 * DTOSubsidiaryOwner extends it without adding members, so callers reach all of this through that
 * subclass as well. Any value may be null, and the setters store the reference they get, so caller
 * and object share it. fetchNonNullAcounts is the one method beyond the accessors: it gathers the
 * main and numbered accounts that are set into a fresh list.
 */
package com.alrito.modules.commonbasic.contracts.valueobjects;

import com.alrito.common.flatobjects.EntityReferenceData;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class GeneratedDTOSubsidiaryOwner implements Serializable {

	/**
	 * Fields are declared in name order, so account10 to account19 come before account2;
	 * fetchNonNullAcounts reads them in numeric order instead.
	 */
	private EntityReferenceData account1;
	private EntityReferenceData account10;
	private EntityReferenceData account11;
	private EntityReferenceData account12;
	private EntityReferenceData account13;
	private EntityReferenceData account14;
	private EntityReferenceData account15;
	private EntityReferenceData account16;
	private EntityReferenceData account17;
	private EntityReferenceData account18;
	private EntityReferenceData account19;
	private EntityReferenceData account2;
	private EntityReferenceData account20;
	private EntityReferenceData account3;
	private EntityReferenceData account4;
	private EntityReferenceData account5;
	private EntityReferenceData account6;
	private EntityReferenceData account7;
	private EntityReferenceData account8;
	private EntityReferenceData account9;
	/**
	 * Left out of the list from fetchNonNullAcounts, and so is currency.
	 */
	private EntityReferenceData accountsBag;
	private EntityReferenceData currency;
	/**
	 * First in the list that fetchNonNullAcounts returns, when set.
	 */
	private EntityReferenceData mainAccount;
	/**
	 * Boxed, so null (not set) differs from false; the same holds for tax2Exempt to tax4Exempt.
	 */
	private Boolean tax1Exempt;
	private Boolean tax2Exempt;
	private Boolean tax3Exempt;
	private Boolean tax4Exempt;

	public EntityReferenceData getAccount1() {
		return account1;
	}

	public void setAccount1(EntityReferenceData account1) {
		this.account1 = account1;
	}

	public EntityReferenceData getAccount10() {
		return account10;
	}

	public void setAccount10(EntityReferenceData account10) {
		this.account10 = account10;
	}

	public EntityReferenceData getAccount11() {
		return account11;
	}

	public void setAccount11(EntityReferenceData account11) {
		this.account11 = account11;
	}

	public EntityReferenceData getAccount12() {
		return account12;
	}

	public void setAccount12(EntityReferenceData account12) {
		this.account12 = account12;
	}

	public EntityReferenceData getAccount13() {
		return account13;
	}

	public void setAccount13(EntityReferenceData account13) {
		this.account13 = account13;
	}

	public EntityReferenceData getAccount14() {
		return account14;
	}

	public void setAccount14(EntityReferenceData account14) {
		this.account14 = account14;
	}

	public EntityReferenceData getAccount15() {
		return account15;
	}

	public void setAccount15(EntityReferenceData account15) {
		this.account15 = account15;
	}

	public EntityReferenceData getAccount16() {
		return account16;
	}

	public void setAccount16(EntityReferenceData account16) {
		this.account16 = account16;
	}

	public EntityReferenceData getAccount17() {
		return account17;
	}

	public void setAccount17(EntityReferenceData account17) {
		this.account17 = account17;
	}

	public EntityReferenceData getAccount18() {
		return account18;
	}

	public void setAccount18(EntityReferenceData account18) {
		this.account18 = account18;
	}

	public EntityReferenceData getAccount19() {
		return account19;
	}

	public void setAccount19(EntityReferenceData account19) {
		this.account19 = account19;
	}

	public EntityReferenceData getAccount2() {
		return account2;
	}

	public void setAccount2(EntityReferenceData account2) {
		this.account2 = account2;
	}

	public EntityReferenceData getAccount20() {
		return account20;
	}

	public void setAccount20(EntityReferenceData account20) {
		this.account20 = account20;
	}

	public EntityReferenceData getAccount3() {
		return account3;
	}

	public void setAccount3(EntityReferenceData account3) {
		this.account3 = account3;
	}

	public EntityReferenceData getAccount4() {
		return account4;
	}

	public void setAccount4(EntityReferenceData account4) {
		this.account4 = account4;
	}

	public EntityReferenceData getAccount5() {
		return account5;
	}

	public void setAccount5(EntityReferenceData account5) {
		this.account5 = account5;
	}

	public EntityReferenceData getAccount6() {
		return account6;
	}

	public void setAccount6(EntityReferenceData account6) {
		this.account6 = account6;
	}

	public EntityReferenceData getAccount7() {
		return account7;
	}

	public void setAccount7(EntityReferenceData account7) {
		this.account7 = account7;
	}

	public EntityReferenceData getAccount8() {
		return account8;
	}

	public void setAccount8(EntityReferenceData account8) {
		this.account8 = account8;
	}

	public EntityReferenceData getAccount9() {
		return account9;
	}

	public void setAccount9(EntityReferenceData account9) {
		this.account9 = account9;
	}

	public EntityReferenceData getAccountsBag() {
		return accountsBag;
	}

	public void setAccountsBag(EntityReferenceData accountsBag) {
		this.accountsBag = accountsBag;
	}

	public EntityReferenceData getCurrency() {
		return currency;
	}

	public void setCurrency(EntityReferenceData currency) {
		this.currency = currency;
	}

	public EntityReferenceData getMainAccount() {
		return mainAccount;
	}

	public void setMainAccount(EntityReferenceData mainAccount) {
		this.mainAccount = mainAccount;
	}

	public Boolean getTax1Exempt() {
		return tax1Exempt;
	}

	public void setTax1Exempt(Boolean tax1Exempt) {
		this.tax1Exempt = tax1Exempt;
	}

	public Boolean getTax2Exempt() {
		return tax2Exempt;
	}

	public void setTax2Exempt(Boolean tax2Exempt) {
		this.tax2Exempt = tax2Exempt;
	}

	public Boolean getTax3Exempt() {
		return tax3Exempt;
	}

	public void setTax3Exempt(Boolean tax3Exempt) {
		this.tax3Exempt = tax3Exempt;
	}

	public Boolean getTax4Exempt() {
		return tax4Exempt;
	}

	public void setTax4Exempt(Boolean tax4Exempt) {
		this.tax4Exempt = tax4Exempt;
	}

	/**
	 * Returns a new ArrayList on each call, so the caller may change the list without touching the
	 * fields; it is empty, never null, when all twenty-one accounts are unset. The order is main
	 * account, then account1 to account20 by number, with unset ones skipped. With only account1 =
	 * A and account3 = C set, the result is [A, C]. The same reference set in two slots appears
	 * twice, since nothing removes duplicates.
	 */
	public List<EntityReferenceData> fetchNonNullAcounts() {
		java.util.List<EntityReferenceData> accounts = new ArrayList<>();
		// Arrays.asList accepts null elements, so the nulls are dropped by the test inside the
		// loop rather than before it.
		for (EntityReferenceData account : java.util.Arrays.asList(getMainAccount(), getAccount1(), getAccount2(), getAccount3(), getAccount4(), getAccount5(), getAccount6(), getAccount7(), getAccount8(), getAccount9(), getAccount10(), getAccount11(), getAccount12(), getAccount13(), getAccount14(), getAccount15(), getAccount16(), getAccount17(), getAccount18(), getAccount19(), getAccount20()))
			if (account != null)
				accounts.add(account);
		// The list holds the same reference objects as the fields, so editing an element edits the
		// object a field points to.
		return accounts;
	}
}
