/*
 * Holds the module's configuration as plain nullable properties: four Boolean switches, fourteen
 * entity references (five currencies and nine defaults), one Integer limit and six strings for
 * endpoints, tokens, field ids and a mail-item prefix. Each field has one getter and one setter
 * with no logic. Because access is PROPERTY, JAXB reads and writes the data through these pairs,
 * so a field lacking either one would drop out of the XML. No constructor sets defaults, so every
 * value stays null until a setter or unmarshalling fills it.
 */
package com.alrito.modules.frm.contracts.common;

import com.alrito.common.flatobjects.EntityReferenceData;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOFRMConfiguration implements Serializable  {
	
	/**
	 * The switches are boxed, so null means unset; unboxing a null in a condition throws
	 * NullPointerException, so callers must test for null or compare with Boolean.TRUE.
	 */
	private Boolean doNotSendIPSDocumentsEventsToIPS;
	private Boolean doNotSuggestPartiallyFreeLocations;
	private Boolean keepAllCapacityInASingleLocationSection;
	private Boolean multiLoadingPoints;
	/**
	 * The five currency slots are separate fields rather than a list; each is bound and read on
	 * its own, and any of them may be null.
	 */
	private EntityReferenceData currency1;
	private EntityReferenceData currency2;
	private EntityReferenceData currency3;
	private EntityReferenceData currency4;
	private EntityReferenceData currency5;
	/**
	 * Default references, one per kind of service, each independent of the others and null until
	 * set.
	 */
	private EntityReferenceData defaultCourier;
	private EntityReferenceData defaultCustomClearance;
	private EntityReferenceData defaultENSCDD;
	private EntityReferenceData defaultGenset;
	private EntityReferenceData defaultISPS;
	private EntityReferenceData defaultLegalEntityIfPublic;
	private EntityReferenceData defaultOceanFreight;
	private EntityReferenceData defaultOther;
	private EntityReferenceData defaultTrucking;
	/**
	 * Boxed Integer with no range check: null means nothing was configured, and zero or negative
	 * values are stored exactly as given.
	 */
	private Integer maxEntriesToCheckAfterDocument;
	private String allowedMailItemPrefixToSendToIPS;
	/**
	 * Endpoint and token strings are kept verbatim, with no trimming or format check; whatever is
	 * set is what the getter returns and what JAXB writes out.
	 */
	private String cdsToken;
	private String cdsUrl;
	private String ipsToken;
	private String ipsUrl;
	/**
	 * Field ids are opaque strings; nothing here checks that they are non-empty.
	 */
	private String ipsUserFieldId;
	private String ipsWorkstationFieldId;
	 
	/**
	 * Getters hand back the stored reference itself, so a returned EntityReferenceData is the same
	 * object held here and changes made to it show through.
	 */
	public Boolean getDoNotSendIPSDocumentsEventsToIPS() {
		return doNotSendIPSDocumentsEventsToIPS;
	}

	public Boolean getDoNotSuggestPartiallyFreeLocations() {
		return doNotSuggestPartiallyFreeLocations;
	}

	public Boolean getKeepAllCapacityInASingleLocationSection() {
		return keepAllCapacityInASingleLocationSection;
	}

	public Boolean getMultiLoadingPoints() {
		return multiLoadingPoints;
	}

	public EntityReferenceData getCurrency1() {
		return currency1;
	}

	public EntityReferenceData getCurrency2() {
		return currency2;
	}

	public EntityReferenceData getCurrency3() {
		return currency3;
	}

	public EntityReferenceData getCurrency4() {
		return currency4;
	}

	public EntityReferenceData getCurrency5() {
		return currency5;
	}

	public EntityReferenceData getDefaultCourier() {
		return defaultCourier;
	}

	public EntityReferenceData getDefaultCustomClearance() {
		return defaultCustomClearance;
	}

	public EntityReferenceData getDefaultENSCDD() {
		return defaultENSCDD;
	}

	public EntityReferenceData getDefaultGenset() {
		return defaultGenset;
	}

	public EntityReferenceData getDefaultISPS() {
		return defaultISPS;
	}

	public EntityReferenceData getDefaultLegalEntityIfPublic() {
		return defaultLegalEntityIfPublic;
	}

	public EntityReferenceData getDefaultOceanFreight() {
		return defaultOceanFreight;
	}

	public EntityReferenceData getDefaultOther() {
		return defaultOther;
	}

	public EntityReferenceData getDefaultTrucking() {
		return defaultTrucking;
	}

	public Integer getMaxEntriesToCheckAfterDocument() {
		return maxEntriesToCheckAfterDocument;
	}

	public String getAllowedMailItemPrefixToSendToIPS() {
		return allowedMailItemPrefixToSendToIPS;
	}

	public String getCdsToken() {
		return cdsToken;
	}

	public String getCdsUrl() {
		return cdsUrl;
	}

	public String getIpsToken() {
		return ipsToken;
	}

	public String getIpsUrl() {
		return ipsUrl;
	}

	public String getIpsUserFieldId() {
		return ipsUserFieldId;
	}

	public String getIpsWorkstationFieldId() {
		return ipsWorkstationFieldId;
	}

	/**
	 * Setters assign without validation or null checks, so passing null clears a value.
	 */
	public void setAllowedMailItemPrefixToSendToIPS(String allowedMailItemPrefixToSendToIPS) {
		this.allowedMailItemPrefixToSendToIPS = allowedMailItemPrefixToSendToIPS;
	}

	public void setCdsToken(String cdsToken) {
		this.cdsToken = cdsToken;
	}

	public void setCdsUrl(String cdsUrl) {
		this.cdsUrl = cdsUrl;
	}

	public void setCurrency1(EntityReferenceData currency1) {
		this.currency1 = currency1;
	}

	public void setCurrency2(EntityReferenceData currency2) {
		this.currency2 = currency2;
	}

	public void setCurrency3(EntityReferenceData currency3) {
		this.currency3 = currency3;
	}

	public void setCurrency4(EntityReferenceData currency4) {
		this.currency4 = currency4;
	}

	public void setCurrency5(EntityReferenceData currency5) {
		this.currency5 = currency5;
	}

	public void setDefaultCourier(EntityReferenceData defaultCourier) {
		this.defaultCourier = defaultCourier;
	}

	public void setDefaultCustomClearance(EntityReferenceData defaultCustomClearance) {
		this.defaultCustomClearance = defaultCustomClearance;
	}

	public void setDefaultENSCDD(EntityReferenceData defaultENSCDD) {
		this.defaultENSCDD = defaultENSCDD;
	}

	public void setDefaultGenset(EntityReferenceData defaultGenset) {
		this.defaultGenset = defaultGenset;
	}

	public void setDefaultISPS(EntityReferenceData defaultISPS) {
		this.defaultISPS = defaultISPS;
	}

	public void setDefaultLegalEntityIfPublic(EntityReferenceData defaultLegalEntityIfPublic) {
		this.defaultLegalEntityIfPublic = defaultLegalEntityIfPublic;
	}

	public void setDefaultOceanFreight(EntityReferenceData defaultOceanFreight) {
		this.defaultOceanFreight = defaultOceanFreight;
	}

	public void setDefaultOther(EntityReferenceData defaultOther) {
		this.defaultOther = defaultOther;
	}

	public void setDefaultTrucking(EntityReferenceData defaultTrucking) {
		this.defaultTrucking = defaultTrucking;
	}

	public void setDoNotSendIPSDocumentsEventsToIPS(Boolean doNotSendIPSDocumentsEventsToIPS) {
		this.doNotSendIPSDocumentsEventsToIPS = doNotSendIPSDocumentsEventsToIPS;
	}

	public void setDoNotSuggestPartiallyFreeLocations(Boolean doNotSuggestPartiallyFreeLocations) {
		this.doNotSuggestPartiallyFreeLocations = doNotSuggestPartiallyFreeLocations;
	}

	public void setIpsToken(String ipsToken) {
		this.ipsToken = ipsToken;
	}

	public void setIpsUrl(String ipsUrl) {
		this.ipsUrl = ipsUrl;
	}

	public void setIpsUserFieldId(String ipsUserFieldId) {
		this.ipsUserFieldId = ipsUserFieldId;
	}

	public void setIpsWorkstationFieldId(String ipsWorkstationFieldId) {
		this.ipsWorkstationFieldId = ipsWorkstationFieldId;
	}

	public void setKeepAllCapacityInASingleLocationSection(Boolean keepAllCapacityInASingleLocationSection) {
		this.keepAllCapacityInASingleLocationSection = keepAllCapacityInASingleLocationSection;
	}

	public void setMaxEntriesToCheckAfterDocument(Integer maxEntriesToCheckAfterDocument) {
		this.maxEntriesToCheckAfterDocument = maxEntriesToCheckAfterDocument;
	}

	public void setMultiLoadingPoints(Boolean multiLoadingPoints) {
		this.multiLoadingPoints = multiLoadingPoints;
	}

}
