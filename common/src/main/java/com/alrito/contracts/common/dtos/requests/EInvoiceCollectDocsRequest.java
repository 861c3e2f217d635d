/*
 * Gathers the filters for collecting documents: date and creation-time windows, a from/to document
 * range, single references for legal entity, branch, sector, department and analysis set, a tax
 * payer configuration, a type filter string, from/to ranges for those same five kinds, and a line
 * cap. Every field is a plain nullable value with a getter and setter. The class applies none of
 * these filters itself and checks no range ordering.
 */
package com.alrito.contracts.common.dtos.requests;

import com.alrito.common.flatobjects.EntityReferenceData;
import java.util.Date;

public class EInvoiceCollectDocsRequest extends ServiceRequest {
    /**
     * Document date window; min and max are independent, so either end may be left null.
     */
    private Date minDateToCollectDoc;
    private Date maxDateToCollectDoc;
    /**
     * Creation date-time window, kept apart from the document date window above; both Date pairs
     * can be set at once.
     */
    private Date minCreationDateTimeToCollectDoc;
    private Date maxCreationDateTimeToCollectDoc;
    /**
     * Start of the document range; its end is collectToDoc, declared further down.
     */
    private EntityReferenceData collectFromDoc;
    /**
     * Single-value references, held alongside but apart from the from/to pairs for the same kinds
     * further down; both forms can be set on one request.
     */
    private EntityReferenceData legalEntity;
    private EntityReferenceData branch;
    private EntityReferenceData sector;
    private EntityReferenceData department;
    private EntityReferenceData analysisSet;
    private EntityReferenceData collectToDoc;
    /**
     * Reference to a tax payer configuration record, null until set.
     */
    private EntityReferenceData taxPayerConfig;
    /**
     * Free text with no fixed set of values in this class.
     */
    private String filteredType;
    /**
     * From/to pairs begin here; each pair's two ends are independent and may be set singly.
     */
    private EntityReferenceData fromLegalEntity;
    private EntityReferenceData toLegalEntity;
    private EntityReferenceData fromBranch;
    private EntityReferenceData toBranch;
    private EntityReferenceData fromDepartment;
    private EntityReferenceData toDepartment;
    private EntityReferenceData fromSector;
    private EntityReferenceData toSector;
    private EntityReferenceData fromAnalysisSet;
    private EntityReferenceData toAnalysisSet;
    /**
     * Boxed Integer, so null is distinct from 0; unboxing a null value into an int throws
     * NullPointerException.
     */
    private Integer maxNumberOfLinesWhenCollectTaxAuthDocs;

    public Date getMinDateToCollectDoc() {
        return minDateToCollectDoc;
    }

    /**
     * Date setters keep the caller's Date instance, so later changes to it show through this
     * request.
     */
    public void setMinDateToCollectDoc(Date minDateToCollectDoc) {
        this.minDateToCollectDoc = minDateToCollectDoc;
    }

    public Date getMaxDateToCollectDoc() {
        return maxDateToCollectDoc;
    }

    public void setMaxDateToCollectDoc(Date maxDateToCollectDoc) {
        this.maxDateToCollectDoc = maxDateToCollectDoc;
    }

    public Date getMinCreationDateTimeToCollectDoc() {
        return minCreationDateTimeToCollectDoc;
    }

    public void setMinCreationDateTimeToCollectDoc(Date minCreationDateTimeToCollectDoc) {
        this.minCreationDateTimeToCollectDoc = minCreationDateTimeToCollectDoc;
    }

    public Date getMaxCreationDateTimeToCollectDoc() {
        return maxCreationDateTimeToCollectDoc;
    }

    public void setMaxCreationDateTimeToCollectDoc(Date maxCreationDateTimeToCollectDoc) {
        this.maxCreationDateTimeToCollectDoc = maxCreationDateTimeToCollectDoc;
    }

    public EntityReferenceData getCollectFromDoc() {
        return collectFromDoc;
    }

    public void setCollectFromDoc(EntityReferenceData collectFromDoc) {
        this.collectFromDoc = collectFromDoc;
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

    /**
     * Returns the end of the document range that collectFromDoc starts.
     */
    public EntityReferenceData getCollectToDoc() {
        return collectToDoc;
    }

    public void setCollectToDoc(EntityReferenceData collectToDoc) {
        this.collectToDoc = collectToDoc;
    }

    /**
     * Returns the reference as stored, or null if setTaxPayerConfig was never called.
     */
    public EntityReferenceData getTaxPayerConfig() {
        return taxPayerConfig;
    }

    public void setTaxPayerConfig(EntityReferenceData taxPayerConfig) {
        this.taxPayerConfig = taxPayerConfig;
    }

    /**
     * Returned as stored; no trimming or case folding happens here.
     */
    public String getFilteredType() {
        return filteredType;
    }

    public void setFilteredType(String filteredType) {
        this.filteredType = filteredType;
    }

    public EntityReferenceData getFromLegalEntity() {
        return fromLegalEntity;
    }

    public void setFromLegalEntity(EntityReferenceData fromLegalEntity) {
        this.fromLegalEntity = fromLegalEntity;
    }

    public EntityReferenceData getToLegalEntity() {
        return toLegalEntity;
    }

    public void setToLegalEntity(EntityReferenceData toLegalEntity) {
        this.toLegalEntity = toLegalEntity;
    }

    public EntityReferenceData getFromBranch() {
        return fromBranch;
    }

    public void setFromBranch(EntityReferenceData fromBranch) {
        this.fromBranch = fromBranch;
    }

    public EntityReferenceData getToBranch() {
        return toBranch;
    }

    public void setToBranch(EntityReferenceData toBranch) {
        this.toBranch = toBranch;
    }

    public EntityReferenceData getFromDepartment() {
        return fromDepartment;
    }

    public void setFromDepartment(EntityReferenceData fromDepartment) {
        this.fromDepartment = fromDepartment;
    }

    public EntityReferenceData getToDepartment() {
        return toDepartment;
    }

    public void setToDepartment(EntityReferenceData toDepartment) {
        this.toDepartment = toDepartment;
    }

    /**
     * Sector range ends, separate from the single sector reference read by getSector.
     */
    public EntityReferenceData getFromSector() {
        return fromSector;
    }

    public void setFromSector(EntityReferenceData fromSector) {
        this.fromSector = fromSector;
    }

    public EntityReferenceData getToSector() {
        return toSector;
    }

    public void setToSector(EntityReferenceData toSector) {
        this.toSector = toSector;
    }

    public EntityReferenceData getFromAnalysisSet() {
        return fromAnalysisSet;
    }

    public void setFromAnalysisSet(EntityReferenceData fromAnalysisSet) {
        this.fromAnalysisSet = fromAnalysisSet;
    }

    /**
     * Last of the from/to range getters; like the others it returns its own field with no fallback
     * to the single analysisSet value.
     */
    public EntityReferenceData getToAnalysisSet() {
        return toAnalysisSet;
    }

    public void setToAnalysisSet(EntityReferenceData toAnalysisSet) {
        this.toAnalysisSet = toAnalysisSet;
    }

    /**
     * May return null when no cap was set, so callers must check before using it as a number.
     */
    public Integer getMaxNumberOfLinesWhenCollectTaxAuthDocs() {
        return maxNumberOfLinesWhenCollectTaxAuthDocs;
    }

    public void setMaxNumberOfLinesWhenCollectTaxAuthDocs(Integer maxNumberOfLinesWhenCollectTaxAuthDocs) {
        this.maxNumberOfLinesWhenCollectTaxAuthDocs = maxNumberOfLinesWhenCollectTaxAuthDocs;
    }
}
