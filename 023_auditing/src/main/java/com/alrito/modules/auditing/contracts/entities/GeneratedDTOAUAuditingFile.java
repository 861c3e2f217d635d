/*
 * Holds the data of one auditing file as a plain bean that JAXB binds to XML through its
 * getter/setter pairs and Java serialization can write out, on top of what it inherits from
 * MasterFileDTO. Scalar values (strings, dates, integers, EntityReferenceData references, an
 * address and contact info) start null and are only read or replaced whole. The four line
 * collections start as empty ArrayLists, so a new instance returns empty lists rather than null
 * until a setter replaces them. No method validates, copies or links values, and being abstract
 * the class is only ever used through a subclass.
 */
package com.alrito.modules.auditing.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTOAddress;
import com.alrito.contracts.common.dtos.DTOContactInfo;
import com.alrito.contracts.common.dtos.MasterFileDTO;
import com.alrito.modules.auditing.contracts.details.DTOAUAssistedBySpecialistsLine;
import com.alrito.modules.auditing.contracts.details.DTOAUAuditingFileLine;
import com.alrito.modules.auditing.contracts.details.DTOAUImpEventsAndDatesLine;
import com.alrito.modules.auditing.contracts.details.DTOAUShareholdersLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * With PROPERTY access JAXB reads and writes each value through its public getter/setter pair, so
 * the accessor names rather than the field names decide what is bound; renaming an accessor
 * changes the bound name.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOAUAuditingFile extends MasterFileDTO implements Serializable {

	/**
	 * Held by reference: getRPAddress hands back this same DTOAddress, so edits made to the
	 * returned object show up here too.
	 */
	private DTOAddress rPAddress;
	private DTOContactInfo contactInfo;
	/**
	 * auditingEPeriod and auditingSPeriod are independent values; nothing here checks that either
	 * is set or that one comes before the other.
	 */
	private Date auditingEPeriod;
	private Date auditingSPeriod;
	private EntityReferenceData auditingType;
	private EntityReferenceData customer;
	private EntityReferenceData manual;
	/**
	 * Integer rather than int, so an unset value stays null; callers that unbox it must check for
	 * null first or get a NullPointerException.
	 */
	private Integer equityCapital;
	private Integer establishmentDuration;
	/**
	 * Each list field starts empty, so getSpecialists and its siblings return an empty list, not
	 * null, on a fresh object; a setter can still replace it with null.
	 */
	private List<DTOAUAssistedBySpecialistsLine> specialists = new ArrayList<DTOAUAssistedBySpecialistsLine>();
	private List<DTOAUAuditingFileLine> files = new ArrayList<DTOAUAuditingFileLine>();
	private List<DTOAUImpEventsAndDatesLine> events = new ArrayList<DTOAUImpEventsAndDatesLine>();
	private List<DTOAUShareholdersLine> shareholders = new ArrayList<DTOAUShareholdersLine>();
	private String accountsChief;
	private String auditObjectives;
	private String auditStatus;
	private String coActivity;
	private String coSector;
	private String companyType;
	private String competitors;
	private String establishmentGeneralDirector;
	private String executiveManager;
	private String financialDirector;
	private String generalErrandTaxes;
	private String preferredLanguage;
	private String rPEMail;
	private String rPmobile;
	private String responsiblePerson;
	private String salesErrandTaxes;
	private String tFNO;
	private String tRNO;

	public DTOAddress getRPAddress() {
		return rPAddress;
	}

	public DTOContactInfo getContactInfo() {
		return contactInfo;
	}

	/**
	 * Returns the stored Date itself; since Date is mutable, calling setTime on the result also
	 * changes the period held by this object.
	 */
	public Date getAuditingEPeriod() {
		return auditingEPeriod;
	}

	public Date getAuditingSPeriod() {
		return auditingSPeriod;
	}

	public EntityReferenceData getAuditingType() {
		return auditingType;
	}

	public EntityReferenceData getCustomer() {
		return customer;
	}

	public EntityReferenceData getManual() {
		return manual;
	}

	public Integer getEquityCapital() {
		return equityCapital;
	}

	public Integer getEstablishmentDuration() {
		return establishmentDuration;
	}

	/**
	 * Returns the live list, so adding or removing lines on the result edits this object directly;
	 * there is no separate add method.
	 */
	public List<DTOAUAssistedBySpecialistsLine> getSpecialists() {
		return specialists;
	}

	public List<DTOAUAuditingFileLine> getFiles() {
		return files;
	}

	public List<DTOAUImpEventsAndDatesLine> getEvents() {
		return events;
	}

	public List<DTOAUShareholdersLine> getShareholders() {
		return shareholders;
	}

	public String getAccountsChief() {
		return accountsChief;
	}

	public String getAuditObjectives() {
		return auditObjectives;
	}

	public String getAuditStatus() {
		return auditStatus;
	}

	public String getCoActivity() {
		return coActivity;
	}

	public String getCoSector() {
		return coSector;
	}

	public String getCompanyType() {
		return companyType;
	}

	public String getCompetitors() {
		return competitors;
	}

	public String getEstablishmentGeneralDirector() {
		return establishmentGeneralDirector;
	}

	public String getExecutiveManager() {
		return executiveManager;
	}

	public String getFinancialDirector() {
		return financialDirector;
	}

	public String getGeneralErrandTaxes() {
		return generalErrandTaxes;
	}

	public String getPreferredLanguage() {
		return preferredLanguage;
	}

	public String getRPEMail() {
		return rPEMail;
	}

	public String getRPmobile() {
		return rPmobile;
	}

	public String getResponsiblePerson() {
		return responsiblePerson;
	}

	public String getSalesErrandTaxes() {
		return salesErrandTaxes;
	}

	public String getTFNO() {
		return tFNO;
	}

	public String getTRNO() {
		return tRNO;
	}

	public void setAccountsChief(String accountsChief) {
		this.accountsChief = accountsChief;
	}

	public void setAuditObjectives(String auditObjectives) {
		this.auditObjectives = auditObjectives;
	}

	public void setAuditStatus(String auditStatus) {
		this.auditStatus = auditStatus;
	}

	public void setAuditingEPeriod(Date auditingEPeriod) {
		this.auditingEPeriod = auditingEPeriod;
	}

	public void setAuditingSPeriod(Date auditingSPeriod) {
		this.auditingSPeriod = auditingSPeriod;
	}

	public void setAuditingType(EntityReferenceData auditingType) {
		this.auditingType = auditingType;
	}

	public void setCoActivity(String coActivity) {
		this.coActivity = coActivity;
	}

	public void setCoSector(String coSector) {
		this.coSector = coSector;
	}

	public void setCompanyType(String companyType) {
		this.companyType = companyType;
	}

	public void setCompetitors(String competitors) {
		this.competitors = competitors;
	}

	public void setContactInfo(DTOContactInfo contactInfo) {
		this.contactInfo = contactInfo;
	}

	public void setCustomer(EntityReferenceData customer) {
		this.customer = customer;
	}

	public void setEquityCapital(Integer equityCapital) {
		this.equityCapital = equityCapital;
	}

	public void setEstablishmentDuration(Integer establishmentDuration) {
		this.establishmentDuration = establishmentDuration;
	}

	public void setEstablishmentGeneralDirector(String establishmentGeneralDirector) {
		this.establishmentGeneralDirector = establishmentGeneralDirector;
	}

	/**
	 * Stores the caller's list as is, without copying: later changes the caller makes to that list
	 * appear here, and passing null makes getEvents return null instead of the empty default.
	 */
	public void setEvents(List<DTOAUImpEventsAndDatesLine> events) {
		this.events = events;
	}

	public void setExecutiveManager(String executiveManager) {
		this.executiveManager = executiveManager;
	}

	public void setFiles(List<DTOAUAuditingFileLine> files) {
		this.files = files;
	}

	public void setFinancialDirector(String financialDirector) {
		this.financialDirector = financialDirector;
	}

	public void setGeneralErrandTaxes(String generalErrandTaxes) {
		this.generalErrandTaxes = generalErrandTaxes;
	}

	public void setManual(EntityReferenceData manual) {
		this.manual = manual;
	}

	public void setPreferredLanguage(String preferredLanguage) {
		this.preferredLanguage = preferredLanguage;
	}

	public void setRPAddress(DTOAddress rPAddress) {
		this.rPAddress = rPAddress;
	}

	public void setRPEMail(String rPEMail) {
		this.rPEMail = rPEMail;
	}

	public void setRPmobile(String rPmobile) {
		this.rPmobile = rPmobile;
	}

	public void setResponsiblePerson(String responsiblePerson) {
		this.responsiblePerson = responsiblePerson;
	}

	public void setSalesErrandTaxes(String salesErrandTaxes) {
		this.salesErrandTaxes = salesErrandTaxes;
	}

	public void setShareholders(List<DTOAUShareholdersLine> shareholders) {
		this.shareholders = shareholders;
	}

	public void setSpecialists(List<DTOAUAssistedBySpecialistsLine> specialists) {
		this.specialists = specialists;
	}

	public void setTFNO(String tFNO) {
		this.tFNO = tFNO;
	}

	public void setTRNO(String tRNO) {
		this.tRNO = tRNO;
	}

}
