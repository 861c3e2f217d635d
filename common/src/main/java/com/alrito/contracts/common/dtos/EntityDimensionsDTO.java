/*
 * Holds one entity's dimension references: legal entity, sector, branch, department and analysis
 * set, each settable, plus read-only untyped id and main-file values. The ignoreLogin methods are
 * a second way to set the five dimensions. Each one passes the given reference to the matching
 * setter, replacing whatever was held.
 */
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

    public EntityDimensionsDTO(Object arg0) {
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
    public void ignoreLoginAnalysisSet(EntityReferenceData arg0) {
        // This goes through the setter, so an override of setAnalysisSet in a subclass applies
        // here too.
        setAnalysisSet(arg0);
    }

    /**
     * Same as setSector; passing null clears the sector.
     */
    public void ignoreLoginSector(EntityReferenceData arg0) {
        setSector(arg0);
    }

    /**
     * Same as setBranch; passing null clears the branch.
     */
    public void ignoreLoginBranch(EntityReferenceData arg0) {
        setBranch(arg0);
    }

    /**
     * Same as setDepartment; passing null clears the department.
     */
    public void ignoreLoginDepartment(EntityReferenceData arg0) {
        setDepartment(arg0);
    }

    /**
     * Same as setLegalEntity; passing null clears the legal entity.
     */
    public void ignoreLoginLegalEntity(EntityReferenceData arg0) {
        setLegalEntity(arg0);
    }
}
