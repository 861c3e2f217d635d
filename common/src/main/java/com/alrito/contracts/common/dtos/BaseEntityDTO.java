package com.alrito.contracts.common.dtos;

import com.alrito.common.flatobjects.EntityReferenceData;

public class BaseEntityDTO {
    private EntityReferenceData legalEntity;
    private EntityReferenceData branch;
    private EntityReferenceData sector;
    private EntityReferenceData analysisSet;
    private EntityReferenceData department;
    private boolean preventUsage;
    private String remarks;
    private EntityReferenceData ref1;
    private boolean commitedBefore;
    private Object code;
    private Object id;
    private Object entityType;
    private Object currentVersion;
    private Object ref2;
    private Object ref3;
    private Object ref4;
    private Object ref5;
    private Object description1;
    private Object description2;
    private Object description3;
    private Object description4;
    private Object description5;
    private Object n1;
    private Object n2;
    private Object n3;
    private Object n4;
    private Object n5;
    private Object date1;
    private Object date2;
    private Object date3;
    private Object date4;
    private Object date5;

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

    public boolean getPreventUsage() {
        return preventUsage;
    }

    public void setPreventUsage(boolean preventUsage) {
        this.preventUsage = preventUsage;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public EntityReferenceData getRef1() {
        return ref1;
    }

    public void setRef1(EntityReferenceData ref1) {
        this.ref1 = ref1;
    }

    public boolean isCommitedBefore() {
        return commitedBefore;
    }

    public Object getCode() {
        return code;
    }

    public Object getId() {
        return id;
    }

    public Object getEntityType() {
        return entityType;
    }

    public Object getCurrentVersion() {
        return currentVersion;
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

    public Object getDate1() {
        return date1;
    }

    public Object getDate2() {
        return date2;
    }

    public Object getDate3() {
        return date3;
    }

    public Object getDate4() {
        return date4;
    }

    public Object getDate5() {
        return date5;
    }

    public String calcEntityType() {
        return null;
    }
}
