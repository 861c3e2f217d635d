/*
 * Adds two language checks to the auditing file DTO, both derived only from its preferredLanguage
 * value.
 */
package com.alrito.modules.auditing.contracts.entities;

import com.alrito.common.utilities.ObjectChecker;
import com.alrito.modules.auditing.enums.PreferredLanguageType;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOAUAuditingFile extends GeneratedDTOAUAuditingFile implements Serializable {
	/**
	 * Arabic is the default here: an empty or null preferred language counts as Arabic, as does an
	 * explicit Arabic value.
	 */
	public boolean arabic() {
		return ObjectChecker.isEmptyOrNull(getPreferredLanguage()) || ObjectChecker.areEqual(getPreferredLanguage(), PreferredLanguageType.Arabic);
	}
	
	/**
	 * True only when the value equals PreferredLanguageType.English; unlike arabic(), there is no
	 * fallback for an empty value.
	 */
	public boolean english() {
		return ObjectChecker.areEqual(getPreferredLanguage(), PreferredLanguageType.English);
	}
}
