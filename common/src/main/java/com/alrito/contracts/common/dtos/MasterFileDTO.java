package com.alrito.contracts.common.dtos;

import com.alrito.common.flatobjects.EntityReferenceData;

public class MasterFileDTO {
    private EntityReferenceData legalEntity;
    private EntityReferenceData branch;
    private EntityReferenceData sector;
    private EntityReferenceData analysisSet;
    private EntityReferenceData department;
    private String name1;
    private String name2;
    private Object mainFile;
    private boolean group;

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

    public Object getMainFile() {
        return mainFile;
    }

    public boolean getGroup() {
        return group;
    }

    public Object toRef() {
        return null;
    }
}
