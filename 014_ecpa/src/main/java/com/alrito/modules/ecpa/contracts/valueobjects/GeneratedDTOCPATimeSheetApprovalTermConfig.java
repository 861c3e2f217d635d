/*
 * Abstract, serializable term config that adds one Boolean switch to DTOTermConfig, bound by JAXB
 * through its get/set pair.
 */
package com.alrito.modules.ecpa.contracts.valueobjects;

import com.alrito.contracts.common.dtos.DTOTermConfig;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOCPATimeSheetApprovalTermConfig extends DTOTermConfig implements Serializable{

	/**
	 * As a wrapper the flag may be null, which differs from false and throws NullPointerException
	 * when unboxed.
	 */
	private Boolean regenAccEffectForTimeSheetDocs;
	public Boolean getRegenAccEffectForTimeSheetDocs() {
		return regenAccEffectForTimeSheetDocs;
	}
	public void setRegenAccEffectForTimeSheetDocs(Boolean regenAccEffectForTimeSheetDocs) {
		this.regenAccEffectForTimeSheetDocs = regenAccEffectForTimeSheetDocs;
	}
}
