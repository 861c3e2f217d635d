/*
 * Master-file record for a payment method. It holds a bank account string, a fees amount, a fees
 * account number, one flag, and references to a reward points setup and a subsidiary, all bound to
 * XML through getter and setter pairs.
 */
package com.alrito.modules.commonbasic.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.MasterFileDTO;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;
import java.math.BigDecimal;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOPaymentMethod extends MasterFileDTO implements Serializable {

	private String bankAccount;
	/**
	 * Boxed flag that starts null; this class gives no default, so callers decide how an unset
	 * value behaves.
	 */
	private Boolean doNotAffectRemaining;
	/**
	 * BigDecimal, null until set; this class neither scales nor checks it.
	 */
	private BigDecimal fees;
	/**
	 * Held as an Integer, while bankAccount is text, so the two account fields take different
	 * kinds of value.
	 */
	private Integer feesAccount;
	private EntityReferenceData rewardPointsConfig;
	private EntityReferenceData subsidiary;

	public String getBankAccount() {
		return bankAccount;
	}

	public void setBankAccount(String bankAccount) {
		this.bankAccount = bankAccount;
	}

	public Boolean getDoNotAffectRemaining() {
		return doNotAffectRemaining;
	}

	public void setDoNotAffectRemaining(Boolean doNotAffectRemaining) {
		this.doNotAffectRemaining = doNotAffectRemaining;
	}

	public BigDecimal getFees() {
		return fees;
	}

	public void setFees(BigDecimal fees) {
		this.fees = fees;
	}

	public Integer getFeesAccount() {
		return feesAccount;
	}

	public void setFeesAccount(Integer feesAccount) {
		this.feesAccount = feesAccount;
	}

	public EntityReferenceData getRewardPointsConfig() {
		return rewardPointsConfig;
	}

	public void setRewardPointsConfig(EntityReferenceData rewardPointsConfig) {
		this.rewardPointsConfig = rewardPointsConfig;
	}

	public EntityReferenceData getSubsidiary() {
		return subsidiary;
	}

	public void setSubsidiary(EntityReferenceData subsidiary) {
		this.subsidiary = subsidiary;
	}
}
