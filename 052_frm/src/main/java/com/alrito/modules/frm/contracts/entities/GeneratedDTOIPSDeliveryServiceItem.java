/*
 * Describes a delivery service item as a master-file DTO that adds only subsidiary account data
 * and a tax plan reference, both stored and returned as given.
 */
package com.alrito.modules.frm.contracts.entities;

import com.alrito.contracts.common.dtos.MasterFileDTO;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOSubsidiaryOwner;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlAccessorType(XmlAccessType.PROPERTY)
@XmlRootElement
public abstract class GeneratedDTOIPSDeliveryServiceItem extends MasterFileDTO implements Serializable {
	/**
	 * Nullable value object with no default; it stays null until setSubsidiaryAccounts is called,
	 * and Java serialization of the DTO needs it to be serializable when it is set.
	 */
	private DTOSubsidiaryOwner subsidiaryAccounts;
	private com.alrito.common.flatobjects.EntityReferenceData taxPlan;
	public GeneratedDTOIPSDeliveryServiceItem() {
		super();
	}
	public DTOSubsidiaryOwner getSubsidiaryAccounts() {
        return this.subsidiaryAccounts;
    }
	public com.alrito.common.flatobjects.EntityReferenceData getTaxPlan() {
        return this.taxPlan;
    }
	public void setSubsidiaryAccounts(DTOSubsidiaryOwner value) {
        this.subsidiaryAccounts = value;
    }
	public void setTaxPlan(com.alrito.common.flatobjects.EntityReferenceData value) {
        this.taxPlan = value;
    }
}
