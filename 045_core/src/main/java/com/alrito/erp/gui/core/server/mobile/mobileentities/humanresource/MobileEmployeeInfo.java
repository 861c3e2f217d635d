/*
 * Holds a serializable snapshot of an employee taken from a DTOEmployee and flattened for mobile
 * clients. The constructor that takes a template copies it in groups: main and organisational
 * fields, dimension references, personal data with residency and passport details, bank data,
 * contact data, and then the file id of the employee's attachment as the image id. Values are read
 * from the template once, at construction. Reference and Date objects are assigned rather than
 * copied, so the snapshot shares them with the template.
 */
package com.alrito.erp.gui.core.server.mobile.mobileentities.humanresource;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.DTOContactInfo;
import com.alrito.contracts.common.dtos.DTOLargeData;
import com.alrito.infra.contractsbase.modules.hr.DTOEmployee;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOLegalDoc;

import java.io.Serializable;
import java.util.Date;

public class MobileEmployeeInfo implements Serializable {
	private String id;
	private String code;
	private String name1;
	private String name2;
	private String jobTitle;

	private EntityReferenceData organizationPosition;
	private EntityReferenceData employeeDepartment;
	private EntityReferenceData departmentSection;
	private EntityReferenceData superPosition;
	private EntityReferenceData supervisor;
	private EntityReferenceData jobPosition;
	private String employeeState;

	private EntityReferenceData legalEntity;
	private EntityReferenceData branch;
	private EntityReferenceData sector;
	private EntityReferenceData analysisSet;
	private EntityReferenceData department;

	private EntityReferenceData nationality;
	/**
	 * Dates are kept as Date objects here, unlike the mobile document classes in this package,
	 * which pass dates as strings.
	 */
	private Date birthDate;

	private Date hiringDate;
	private Date commencementDate;

	/**
	 * Filled only from a residency document that is present; see copyPersonalInfo.
	 */
	private String residencyNumber;
	private Date residencyEnd;

	private String passportNumber;
	private Date passportEnd;

	private String ibanNumber;
	private String bankAccount;
	private String empBankBranchCode;

	private String email;
	private String mobile;
	private String telephone;

	/**
	 * File id of the employee's attachment, or null when there is no attachment or it carries no
	 * attachment info.
	 */
	private String imageId;

	/**
	 * Leaves every field null; the setters fill it instead.
	 */
	public MobileEmployeeInfo() {
	}
	
	/**
	 * template must be non-null, because each helper reads it directly. The helpers set disjoint
	 * fields, so their order does not change the result.
	 */
	public MobileEmployeeInfo(DTOEmployee template) {
		copyMainInfo(template);
		copyDimensions(template);
		copyPersonalInfo(template);
		copyBankInfo(template);
		copyContactInfo(template);
		imageId = attachmentFileId(template.getAttachment());
	}

	/**
	 * Copies identity, names, job title, the position, department and reporting references, and
	 * the state string as they are, with nulls kept.
	 */
	private void copyMainInfo(DTOEmployee template) {
		id = template.getId();
		code = template.getCode();
		name1 = template.getName1();
		name2 = template.getName2();
		jobTitle = template.getJobTitle();
		organizationPosition = template.getOrganizationPosition();
		employeeDepartment = template.getEmployeeDepartment();
		departmentSection = template.getDepartmentSection();
		superPosition = template.getSuperPosition();
		supervisor = template.getSupervisor();
		jobPosition = template.getJobPosition();
		employeeState = template.getEmployeeState();
	}
	
	/**
	 * Copies the five dimension references; null values stay null.
	 */
	private void copyDimensions(DTOEmployee template) {
		legalEntity = template.getLegalEntity();
		branch = template.getBranch();
		sector = template.getSector();
		analysisSet = template.getAnalysisSet();
		department = template.getDepartment();
	}
	
	/**
	 * Nationality comes from getNationality2. Residency and passport numbers and end dates are
	 * copied only when the matching legal document passes ObjectChecker.isNotEmptyOrNull;
	 * otherwise they stay null after construction.
	 */
	private void copyPersonalInfo(DTOEmployee template) {
		nationality = template.getNationality2();
		birthDate = template.getBirthDate();
		hiringDate = template.getHiring();
		commencementDate = template.getCommencementDate();
		DTOLegalDoc residencyDoc = template.getResidency();
		if (ObjectChecker.isNotEmptyOrNull(residencyDoc)) {
			residencyNumber = residencyDoc.getNumber();
			residencyEnd = residencyDoc.getEnd();
		}
		DTOLegalDoc passportDoc = template.getPassport();
		if (ObjectChecker.isNotEmptyOrNull(passportDoc)) {
			passportNumber = passportDoc.getNumber();
			passportEnd = passportDoc.getEnd();
		}
	}
	
	/**
	 * Copies the bank fields as plain strings, with no formatting or check.
	 */
	private void copyBankInfo(DTOEmployee template) {
		ibanNumber = template.getIbanNumber();
		bankAccount = template.getBankAccount();
		empBankBranchCode = template.getEmpBankBranchCode();
	}

	/**
	 * Returns early when the contact info is empty or null, which leaves email, mobile and
	 * telephone null. Only the first telephone number is taken.
	 */
	private void copyContactInfo(DTOEmployee template) {
		DTOContactInfo contactInfo = template.getContactInfo();
		if (ObjectChecker.isEmptyOrNull(contactInfo)) 
			return;
		email = contactInfo.getEmail();
		mobile = contactInfo.getMobile();
		telephone = contactInfo.getTelephone1();
	}
	
	/**
	 * Two checks guard the chain: an empty or null attachment, or one with no attachment info,
	 * gives null instead of reaching getFileId.
	 */
	private String attachmentFileId(DTOLargeData attachment) {
		if (ObjectChecker.isEmptyOrNull(attachment) || attachment.getAttachmentInfo() == null) 
			return null;
		return attachment.getAttachmentInfo().getFileId();
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getName1() {
		return name1;
	}

	public void setName1(String name1) {
		this.name1 = name1;
	}

	public String getName2() {
		return name2;
	}

	public void setName2(String name2) {
		this.name2 = name2;
	}

	public String getJobTitle() {
		return jobTitle;
	}

	public void setJobTitle(String jobTitle) {
		this.jobTitle = jobTitle;
	}

	public EntityReferenceData getOrganizationPosition() {
		return organizationPosition;
	}

	public void setOrganizationPosition(EntityReferenceData organizationPosition) {
		this.organizationPosition = organizationPosition;
	}

	public EntityReferenceData getEmployeeDepartment() {
		return employeeDepartment;
	}

	public void setEmployeeDepartment(EntityReferenceData employeeDepartment) {
		this.employeeDepartment = employeeDepartment;
	}

	public EntityReferenceData getDepartmentSection() {
		return departmentSection;
	}

	public void setDepartmentSection(EntityReferenceData departmentSection) {
		this.departmentSection = departmentSection;
	}

	public EntityReferenceData getSuperPosition() {
		return superPosition;
	}

	public void setSuperPosition(EntityReferenceData superPosition) {
		this.superPosition = superPosition;
	}

	public EntityReferenceData getSupervisor() {
		return supervisor;
	}

	public void setSupervisor(EntityReferenceData supervisor) {
		this.supervisor = supervisor;
	}

	public EntityReferenceData getJobPosition() {
		return jobPosition;
	}

	public void setJobPosition(EntityReferenceData jobPosition) {
		this.jobPosition = jobPosition;
	}

	public String getEmployeeState() {
		return employeeState;
	}

	public void setEmployeeState(String employeeState) {
		this.employeeState = employeeState;
	}

	public EntityReferenceData getLegalEntity() {
		return legalEntity;
	}

	public void setLegalEntity(EntityReferenceData legalEntity) {
		this.legalEntity = legalEntity;
	}

	public EntityReferenceData getBranch() {
		return branch;
	}

	public void setBranch(EntityReferenceData branch) {
		this.branch = branch;
	}

	public EntityReferenceData getSector() {
		return sector;
	}

	public void setSector(EntityReferenceData sector) {
		this.sector = sector;
	}

	public EntityReferenceData getAnalysisSet() {
		return analysisSet;
	}

	public void setAnalysisSet(EntityReferenceData analysisSet) {
		this.analysisSet = analysisSet;
	}

	public EntityReferenceData getDepartment() {
		return department;
	}

	public void setDepartment(EntityReferenceData department) {
		this.department = department;
	}

	public EntityReferenceData getNationality() {
		return nationality;
	}

	public void setNationality(EntityReferenceData nationality) {
		this.nationality = nationality;
	}

	public Date getBirthDate() {
		return birthDate;
	}

	public void setBirthDate(Date birthDate) {
		this.birthDate = birthDate;
	}

	public Date getHiringDate() {
		return hiringDate;
	}

	public void setHiringDate(Date hiringDate) {
		this.hiringDate = hiringDate;
	}

	public Date getCommencementDate() {
		return commencementDate;
	}

	public void setCommencementDate(Date commencementDate) {
		this.commencementDate = commencementDate;
	}

	public String getResidencyNumber() {
		return residencyNumber;
	}

	public void setResidencyNumber(String residencyNumber) {
		this.residencyNumber = residencyNumber;
	}

	public Date getResidencyEnd() {
		return residencyEnd;
	}

	public void setResidencyEnd(Date residencyEnd) {
		this.residencyEnd = residencyEnd;
	}

	public String getPassportNumber() {
		return passportNumber;
	}

	public void setPassportNumber(String passportNumber) {
		this.passportNumber = passportNumber;
	}

	public Date getPassportEnd() {
		return passportEnd;
	}

	public void setPassportEnd(Date passportEnd) {
		this.passportEnd = passportEnd;
	}

	public String getIbanNumber() {
		return ibanNumber;
	}

	public void setIbanNumber(String ibanNumber) {
		this.ibanNumber = ibanNumber;
	}

	public String getBankAccount() {
		return bankAccount;
	}

	public void setBankAccount(String bankAccount) {
		this.bankAccount = bankAccount;
	}

	public String getEmpBankBranchCode() {
		return empBankBranchCode;
	}

	public void setEmpBankBranchCode(String empBankBranchCode) {
		this.empBankBranchCode = empBankBranchCode;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	/**
	 * Filled from the contact info's first telephone number.
	 */
	public String getTelephone() {
		return telephone;
	}

	public void setTelephone(String telephone) {
		this.telephone = telephone;
	}

	/**
	 * Null when the employee had no usable attachment; see attachmentFileId.
	 */
	public String getImageId() {
		return imageId;
	}

	public void setImageId(String imageId) {
		this.imageId = imageId;
	}

}
