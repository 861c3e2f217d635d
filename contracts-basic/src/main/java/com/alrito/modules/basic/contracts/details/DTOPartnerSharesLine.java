/*
 * Links a partner reference and a mgmPercentProfit reference with a BigDecimal shares amount on
 * one detail line, each reached through its own accessor pair.
 */
package com.alrito.modules.basic.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOPartnerSharesLine extends DTODetailLineWithAdditional implements Serializable {

	private EntityReferenceData mgmPercentProfit;
	private EntityReferenceData partner;
	/**
	 * BigDecimal keeps exact decimal values and their scale, so 12.50 and 12.5 are stored as
	 * given; no sign, range or sum-to-total rule is checked here.
	 */
	private BigDecimal shares;

	public EntityReferenceData getMgmPercentProfit() {
		return mgmPercentProfit;
	}

	public void setMgmPercentProfit(EntityReferenceData mgmPercentProfit) {
		this.mgmPercentProfit = mgmPercentProfit;
	}

	public EntityReferenceData getPartner() {
		return partner;
	}

	public void setPartner(EntityReferenceData partner) {
		this.partner = partner;
	}

	public BigDecimal getShares() {
		return shares;
	}

	public void setShares(BigDecimal shares) {
		this.shares = shares;
	}
}
