package com.alrito.modules.commonbasic.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.MasterFileDTO;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOPaymentMethod extends MasterFileDTO implements Serializable {

	private Boolean doNotAffectRemaining;
	private EntityReferenceData rewardPointsConfig;

	public Boolean getDoNotAffectRemaining() {
		return doNotAffectRemaining;
	}

	public void setDoNotAffectRemaining(Boolean doNotAffectRemaining) {
		this.doNotAffectRemaining = doNotAffectRemaining;
	}

	public EntityReferenceData getRewardPointsConfig() {
		return rewardPointsConfig;
	}

	public void setRewardPointsConfig(EntityReferenceData rewardPointsConfig) {
		this.rewardPointsConfig = rewardPointsConfig;
	}
}
