package com.alrito.contracts.common.dtos;

import com.alrito.common.flatobjects.EntityReferenceData;

public class EntityDimensionsDTO {
    private EntityReferenceData legalEntity;
    private EntityReferenceData sector;
    private EntityReferenceData branch;
    private EntityReferenceData department;
    private EntityReferenceData analysisSet;
    private Object id;
    private Object mainFile;

    public EntityDimensionsDTO() {
    }

    public EntityDimensionsDTO(Object actionContext) {
    }

    public EntityReferenceData getLegalEntity() {
        return legalEntity;
    }

    public void setLegalEntity(EntityReferenceData legalEntity) {
        this.legalEntity = legalEntity;
    }

    public EntityReferenceData getSector() {
        return sector;
    }

    public void setSector(EntityReferenceData sector) {
        this.sector = sector;
    }

    public EntityReferenceData getBranch() {
        return branch;
    }

    public void setBranch(EntityReferenceData branch) {
        this.branch = branch;
    }

    public EntityReferenceData getDepartment() {
        return department;
    }

    public void setDepartment(EntityReferenceData department) {
        this.department = department;
    }

    public EntityReferenceData getAnalysisSet() {
        return analysisSet;
    }

    public void setAnalysisSet(EntityReferenceData analysisSet) {
        this.analysisSet = analysisSet;
    }

    public Object getId() {
        return id;
    }

    public Object getMainFile() {
        return mainFile;
    }

    // Ignoring the login's dimension puts the given (public) one in its place.
    public void ignoreLoginAnalysisSet(EntityReferenceData analysisSet) {
        setAnalysisSet(analysisSet);
    }

    public void ignoreLoginSector(EntityReferenceData sector) {
        setSector(sector);
    }

    public void ignoreLoginBranch(EntityReferenceData branch) {
        setBranch(branch);
    }

    public void ignoreLoginDepartment(EntityReferenceData department) {
        setDepartment(department);
    }

    public void ignoreLoginLegalEntity(EntityReferenceData legalEntity) {
        setLegalEntity(legalEntity);
    }
}
