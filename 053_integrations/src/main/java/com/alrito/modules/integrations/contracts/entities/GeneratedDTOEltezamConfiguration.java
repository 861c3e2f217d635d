/*
 * Master-file DTO holding the settings of one configuration record: ten Boolean switches, four
 * entity references, two Integer timeouts and twelve string settings. Each field is a plain
 * property with a public getter and setter and no logic, so JAXB under property access reads and
 * writes every one of them. Nothing in this class validates, defaults or cross-checks the values.
 * A newly built instance therefore has all twenty-eight fields null.
 */
package com.alrito.modules.integrations.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.MasterFileDTO;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOEltezamConfiguration extends MasterFileDTO implements Serializable {

	/**
	 * The switches are boxed Booleans, so each has three states: true, false, and null when never
	 * set or absent from the XML. Using one in a condition such as if (config.getSendJobInfo())
	 * unboxes it and throws NullPointerException on null, so callers need Boolean.TRUE.equals(...)
	 * or an explicit null check.
	 */
	private Boolean doNotSendInvalidRecords;
	private Boolean doNotStoreRequestXML;
	private Boolean logSendingDetails;
	private Boolean sendAppraisalInfo;
	private Boolean sendEmployeeHistoricalInfo;
	private Boolean sendEmployeeInfo;
	private Boolean sendJobInfo;
	private Boolean sendPayslipInfo;
	private Boolean sendQualificationInfo;
	private Boolean sendVacationInfo;
	/**
	 * References to other records, held as EntityReferenceData. Getters return the stored object
	 * itself and setters keep the passed reference, so changes made to it later are visible
	 * through this DTO.
	 */
	private EntityReferenceData annualVacationType;
	private EntityReferenceData basicSalaryComponent;
	private EntityReferenceData businessVacationType;
	private EntityReferenceData employeeGroup;
	/**
	 * Timeouts are boxed Integers with no range check here: null, zero and negative values are all
	 * stored as given. No unit conversion happens in this class, so the seconds unit rests only on
	 * the names.
	 */
	private Integer connectTimeoutSeconds;
	private Integer readTimeoutSeconds;
	/**
	 * Several settings come in pairs, such as agencyOrganizationID with
	 * agencyOrganizationIDFromEmployee and agencyOrganizationName with
	 * agencyOrganizationNameFromEmployee. Each one is stored separately, and this class never
	 * derives one from the other or picks between them.
	 */
	private String actualJobNameCodeFromEmployee;
	private String actualOrganizationIDFromEmployee;
	private String actualOrganizationNameFromEmployee;
	private String agencyOrganizationID;
	private String agencyOrganizationIDFromEmployee;
	private String agencyOrganizationName;
	private String agencyOrganizationNameFromEmployee;
	private String defaultLocationCode;
	private String firstGradeDateFromEmployee;
	private String jobNumberFromEmployee;
	/**
	 * Kept as a plain String that is not parsed or checked as a URL here, so a malformed value is
	 * accepted and stored unchanged.
	 */
	private String serviceURL;
	private String subAgencyID;

	/**
	 * JAXB needs this no-argument constructor to create instances while unmarshalling; it sets
	 * nothing, leaving every field null.
	 */
	public GeneratedDTOEltezamConfiguration() {
	}

	/**
	 * Returns the stored Boolean as is, including null; no default of false is applied.
	 */
	public Boolean getDoNotSendInvalidRecords() {
		return doNotSendInvalidRecords;
	}

	public Boolean getDoNotStoreRequestXML() {
		return doNotStoreRequestXML;
	}

	public Boolean getLogSendingDetails() {
		return logSendingDetails;
	}

	public Boolean getSendAppraisalInfo() {
		return sendAppraisalInfo;
	}

	public Boolean getSendEmployeeHistoricalInfo() {
		return sendEmployeeHistoricalInfo;
	}

	public Boolean getSendEmployeeInfo() {
		return sendEmployeeInfo;
	}

	public Boolean getSendJobInfo() {
		return sendJobInfo;
	}

	public Boolean getSendPayslipInfo() {
		return sendPayslipInfo;
	}

	public Boolean getSendQualificationInfo() {
		return sendQualificationInfo;
	}

	public Boolean getSendVacationInfo() {
		return sendVacationInfo;
	}

	public EntityReferenceData getAnnualVacationType() {
		return annualVacationType;
	}

	public EntityReferenceData getBasicSalaryComponent() {
		return basicSalaryComponent;
	}

	public EntityReferenceData getBusinessVacationType() {
		return businessVacationType;
	}

	public EntityReferenceData getEmployeeGroup() {
		return employeeGroup;
	}

	/**
	 * Returns null when no connect timeout has been set, because no default value is supplied
	 * here.
	 */
	public Integer getConnectTimeoutSeconds() {
		return connectTimeoutSeconds;
	}

	public Integer getReadTimeoutSeconds() {
		return readTimeoutSeconds;
	}

	public String getActualJobNameCodeFromEmployee() {
		return actualJobNameCodeFromEmployee;
	}

	public String getActualOrganizationIDFromEmployee() {
		return actualOrganizationIDFromEmployee;
	}

	public String getActualOrganizationNameFromEmployee() {
		return actualOrganizationNameFromEmployee;
	}

	public String getAgencyOrganizationID() {
		return agencyOrganizationID;
	}

	public String getAgencyOrganizationIDFromEmployee() {
		return agencyOrganizationIDFromEmployee;
	}

	public String getAgencyOrganizationName() {
		return agencyOrganizationName;
	}

	public String getAgencyOrganizationNameFromEmployee() {
		return agencyOrganizationNameFromEmployee;
	}

	public String getDefaultLocationCode() {
		return defaultLocationCode;
	}

	public String getFirstGradeDateFromEmployee() {
		return firstGradeDateFromEmployee;
	}

	public String getJobNumberFromEmployee() {
		return jobNumberFromEmployee;
	}

	public String getServiceURL() {
		return serviceURL;
	}

	public String getSubAgencyID() {
		return subAgencyID;
	}

	/**
	 * Setters assign the argument directly and accept null and empty strings, so passing null
	 * clears a setting.
	 */
	public void setActualJobNameCodeFromEmployee(String actualJobNameCodeFromEmployee) {
		this.actualJobNameCodeFromEmployee = actualJobNameCodeFromEmployee;
	}

	public void setActualOrganizationIDFromEmployee(String actualOrganizationIDFromEmployee) {
		this.actualOrganizationIDFromEmployee = actualOrganizationIDFromEmployee;
	}

	public void setActualOrganizationNameFromEmployee(String actualOrganizationNameFromEmployee) {
		this.actualOrganizationNameFromEmployee = actualOrganizationNameFromEmployee;
	}

	public void setAgencyOrganizationID(String agencyOrganizationID) {
		this.agencyOrganizationID = agencyOrganizationID;
	}

	public void setAgencyOrganizationIDFromEmployee(String agencyOrganizationIDFromEmployee) {
		this.agencyOrganizationIDFromEmployee = agencyOrganizationIDFromEmployee;
	}

	public void setAgencyOrganizationName(String agencyOrganizationName) {
		this.agencyOrganizationName = agencyOrganizationName;
	}

	public void setAgencyOrganizationNameFromEmployee(String agencyOrganizationNameFromEmployee) {
		this.agencyOrganizationNameFromEmployee = agencyOrganizationNameFromEmployee;
	}

	public void setAnnualVacationType(EntityReferenceData annualVacationType) {
		this.annualVacationType = annualVacationType;
	}

	public void setBasicSalaryComponent(EntityReferenceData basicSalaryComponent) {
		this.basicSalaryComponent = basicSalaryComponent;
	}

	public void setBusinessVacationType(EntityReferenceData businessVacationType) {
		this.businessVacationType = businessVacationType;
	}

	/**
	 * Stores the timeout without checks: for example, setConnectTimeoutSeconds(0) and
	 * setConnectTimeoutSeconds(-5) both read back unchanged from getConnectTimeoutSeconds.
	 */
	public void setConnectTimeoutSeconds(Integer connectTimeoutSeconds) {
		this.connectTimeoutSeconds = connectTimeoutSeconds;
	}

	public void setDefaultLocationCode(String defaultLocationCode) {
		this.defaultLocationCode = defaultLocationCode;
	}

	/**
	 * Passing null here leaves the switch in its third, unset state rather than false.
	 */
	public void setDoNotSendInvalidRecords(Boolean doNotSendInvalidRecords) {
		this.doNotSendInvalidRecords = doNotSendInvalidRecords;
	}

	public void setDoNotStoreRequestXML(Boolean doNotStoreRequestXML) {
		this.doNotStoreRequestXML = doNotStoreRequestXML;
	}

	public void setEmployeeGroup(EntityReferenceData employeeGroup) {
		this.employeeGroup = employeeGroup;
	}

	public void setFirstGradeDateFromEmployee(String firstGradeDateFromEmployee) {
		this.firstGradeDateFromEmployee = firstGradeDateFromEmployee;
	}

	public void setJobNumberFromEmployee(String jobNumberFromEmployee) {
		this.jobNumberFromEmployee = jobNumberFromEmployee;
	}

	public void setLogSendingDetails(Boolean logSendingDetails) {
		this.logSendingDetails = logSendingDetails;
	}

	public void setReadTimeoutSeconds(Integer readTimeoutSeconds) {
		this.readTimeoutSeconds = readTimeoutSeconds;
	}

	public void setSendAppraisalInfo(Boolean sendAppraisalInfo) {
		this.sendAppraisalInfo = sendAppraisalInfo;
	}

	public void setSendEmployeeHistoricalInfo(Boolean sendEmployeeHistoricalInfo) {
		this.sendEmployeeHistoricalInfo = sendEmployeeHistoricalInfo;
	}

	public void setSendEmployeeInfo(Boolean sendEmployeeInfo) {
		this.sendEmployeeInfo = sendEmployeeInfo;
	}

	public void setSendJobInfo(Boolean sendJobInfo) {
		this.sendJobInfo = sendJobInfo;
	}

	public void setSendPayslipInfo(Boolean sendPayslipInfo) {
		this.sendPayslipInfo = sendPayslipInfo;
	}

	public void setSendQualificationInfo(Boolean sendQualificationInfo) {
		this.sendQualificationInfo = sendQualificationInfo;
	}

	public void setSendVacationInfo(Boolean sendVacationInfo) {
		this.sendVacationInfo = sendVacationInfo;
	}

	/**
	 * Stores the address string unchanged, with no trimming or format check.
	 */
	public void setServiceURL(String serviceURL) {
		this.serviceURL = serviceURL;
	}

	/**
	 * Like every setter here, this changes only its own field, so setters may be called in any
	 * order.
	 */
	public void setSubAgencyID(String subAgencyID) {
		this.subAgencyID = subAgencyID;
	}
}
