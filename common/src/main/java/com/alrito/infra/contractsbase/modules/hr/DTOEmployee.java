package com.alrito.infra.contractsbase.modules.hr;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTOContactInfo;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class DTOEmployee {
    private String code;
    private String name1;
    private String name2;
    private DTOContactInfo contactInfo;
    private String gender;
    private Date birthDate;
    private EntityReferenceData nationality2;
    private EntityReferenceData birthPlace;
    private String maritalStatus;
    private String religion;
    private String remarks;
    private Object id;
    private BigDecimal empRate;
    private EntityReferenceData employeeDepartment;
    private EntityReferenceData organizationPosition;
    private EntityReferenceData hrEmployeeRef;
    private List<?> attendants;
    private Date commencementDate;
    private EntityReferenceData jobPosition;
    private Object bankId;
    private String bankAccount;
    private String ibanNumber;
    private String jobTitle;
    private Object ticketsNumber;
    private Object ticketsPeriod;
    private Object ticketValue;
    private Object empWorkPlace;
    private EntityReferenceData superPosition;
    private Object residency;
    private List<?> qualifications;
    private boolean group;
    private EntityReferenceData supervisor;
    private Object contractEndDate;
    private Object legalEntity;
    private Object branch;
    private Object sector;
    private Object analysisSet;
    private Object department;
    private Object drivingLicense;
    private Object licenseEnd;
    private Object drivingLicenseType;
    private Object ssn;
    private Object passport;
    private Object workLicense;
    private Object socialInsurance;
    private Object healthInsurance;
    private Object homelandContactInfo;
    private Object laborID;
    private Object orgaInsuranceId;
    private Object n1;
    private Object n2;
    private Object n3;
    private Object n4;
    private Object n5;
    private Object b1;
    private Object b2;
    private Object b3;
    private Object b4;
    private Object b5;
    private Object description1;
    private Object description2;
    private Object description3;
    private Object description4;
    private Object description5;
    private Object description6;
    private Object description7;
    private Object description8;
    private Object description9;
    private Object description10;
    private Object description11;
    private Object description12;
    private Object description13;
    private Object description14;
    private Object description15;
    private Object description16;
    private Object description17;
    private Object description18;
    private Object description19;
    private Object description20;
    private Object ref1;
    private Object ref2;
    private Object ref3;
    private Object ref4;
    private Object ref5;
    private Object ref6;
    private Object ref7;
    private Object ref8;
    private Object ref9;
    private Object ref10;
    private EntityReferenceData departmentSection;
    private Date hiring;
    private String employeeState;
    private Object residencyPosition;
    private Object ensuredLegalEntity;
    private boolean insuranceCategory;
    private Object firingDate;
    private boolean hasCar;
    private boolean salesMan;
    private boolean technician;
    private Object attachment;
    private String empBankBranchCode;
    private boolean collector;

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

    public DTOContactInfo getContactInfo() {
        return contactInfo;
    }

    public void setContactInfo(DTOContactInfo contactInfo) {
        this.contactInfo = contactInfo;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public Date getBirthDate() {
        return birthDate;
    }

    public void setBirthDate(Date birthDate) {
        this.birthDate = birthDate;
    }

    public EntityReferenceData getNationality2() {
        return nationality2;
    }

    public void setNationality2(EntityReferenceData nationality2) {
        this.nationality2 = nationality2;
    }

    public EntityReferenceData getBirthPlace() {
        return birthPlace;
    }

    public void setBirthPlace(EntityReferenceData birthPlace) {
        this.birthPlace = birthPlace;
    }

    public String getMaritalStatus() {
        return maritalStatus;
    }

    public void setMaritalStatus(String maritalStatus) {
        this.maritalStatus = maritalStatus;
    }

    public String getReligion() {
        return religion;
    }

    public void setReligion(String religion) {
        this.religion = religion;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public Object getId() {
        return id;
    }

    public BigDecimal getEmpRate() {
        return empRate;
    }

    public EntityReferenceData getEmployeeDepartment() {
        return employeeDepartment;
    }

    public EntityReferenceData getOrganizationPosition() {
        return organizationPosition;
    }

    public EntityReferenceData getHrEmployeeRef() {
        return hrEmployeeRef;
    }

    public List<?> getAttendants() {
        return attendants;
    }

    public Date getCommencementDate() {
        return commencementDate;
    }

    public EntityReferenceData getJobPosition() {
        return jobPosition;
    }

    public Object getBankId() {
        return bankId;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    public String getIbanNumber() {
        return ibanNumber;
    }

    public String getJobTitle() {
        return jobTitle;
    }

    public Object getTicketsNumber() {
        return ticketsNumber;
    }

    public Object getTicketsPeriod() {
        return ticketsPeriod;
    }

    public Object getTicketValue() {
        return ticketValue;
    }

    public Object getEmpWorkPlace() {
        return empWorkPlace;
    }

    public EntityReferenceData getSuperPosition() {
        return superPosition;
    }

    public Object getResidency() {
        return residency;
    }

    public List<?> getQualifications() {
        return qualifications;
    }

    public boolean getGroup() {
        return group;
    }

    public EntityReferenceData getSupervisor() {
        return supervisor;
    }

    public Object getContractEndDate() {
        return contractEndDate;
    }

    public Object getLegalEntity() {
        return legalEntity;
    }

    public Object getBranch() {
        return branch;
    }

    public Object getSector() {
        return sector;
    }

    public Object getAnalysisSet() {
        return analysisSet;
    }

    public Object getDepartment() {
        return department;
    }

    public Object getDrivingLicense() {
        return drivingLicense;
    }

    public Object getLicenseEnd() {
        return licenseEnd;
    }

    public Object getDrivingLicenseType() {
        return drivingLicenseType;
    }

    public Object getSsn() {
        return ssn;
    }

    public Object getPassport() {
        return passport;
    }

    public Object getWorkLicense() {
        return workLicense;
    }

    public Object getSocialInsurance() {
        return socialInsurance;
    }

    public Object getHealthInsurance() {
        return healthInsurance;
    }

    public Object getHomelandContactInfo() {
        return homelandContactInfo;
    }

    public Object getLaborID() {
        return laborID;
    }

    public Object getOrgaInsuranceId() {
        return orgaInsuranceId;
    }

    public Object getN1() {
        return n1;
    }

    public Object getN2() {
        return n2;
    }

    public Object getN3() {
        return n3;
    }

    public Object getN4() {
        return n4;
    }

    public Object getN5() {
        return n5;
    }

    public Object getB1() {
        return b1;
    }

    public Object getB2() {
        return b2;
    }

    public Object getB3() {
        return b3;
    }

    public Object getB4() {
        return b4;
    }

    public Object getB5() {
        return b5;
    }

    public Object getDescription1() {
        return description1;
    }

    public Object getDescription2() {
        return description2;
    }

    public Object getDescription3() {
        return description3;
    }

    public Object getDescription4() {
        return description4;
    }

    public Object getDescription5() {
        return description5;
    }

    public Object getDescription6() {
        return description6;
    }

    public Object getDescription7() {
        return description7;
    }

    public Object getDescription8() {
        return description8;
    }

    public Object getDescription9() {
        return description9;
    }

    public Object getDescription10() {
        return description10;
    }

    public Object getDescription11() {
        return description11;
    }

    public Object getDescription12() {
        return description12;
    }

    public Object getDescription13() {
        return description13;
    }

    public Object getDescription14() {
        return description14;
    }

    public Object getDescription15() {
        return description15;
    }

    public Object getDescription16() {
        return description16;
    }

    public Object getDescription17() {
        return description17;
    }

    public Object getDescription18() {
        return description18;
    }

    public Object getDescription19() {
        return description19;
    }

    public Object getDescription20() {
        return description20;
    }

    public Object getRef1() {
        return ref1;
    }

    public Object getRef2() {
        return ref2;
    }

    public Object getRef3() {
        return ref3;
    }

    public Object getRef4() {
        return ref4;
    }

    public Object getRef5() {
        return ref5;
    }

    public Object getRef6() {
        return ref6;
    }

    public Object getRef7() {
        return ref7;
    }

    public Object getRef8() {
        return ref8;
    }

    public Object getRef9() {
        return ref9;
    }

    public Object getRef10() {
        return ref10;
    }

    public EntityReferenceData getDepartmentSection() {
        return departmentSection;
    }

    public Date getHiring() {
        return hiring;
    }

    public String getEmployeeState() {
        return employeeState;
    }

    public Object getResidencyPosition() {
        return residencyPosition;
    }

    public Object getEnsuredLegalEntity() {
        return ensuredLegalEntity;
    }

    public boolean getInsuranceCategory() {
        return insuranceCategory;
    }

    public Object getFiringDate() {
        return firingDate;
    }

    public boolean getHasCar() {
        return hasCar;
    }

    public boolean getSalesMan() {
        return salesMan;
    }

    public boolean getTechnician() {
        return technician;
    }

    public Object getAttachment() {
        return attachment;
    }

    public String getEmpBankBranchCode() {
        return empBankBranchCode;
    }

    public boolean getCollector() {
        return collector;
    }

    public Object toRef() {
        return null;
    }
}
