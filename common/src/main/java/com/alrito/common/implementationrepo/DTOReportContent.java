/*
 * Carries a report description as plain fields: a target given as code or id, a code and two names
 * typed as Object, three entity references, and group and type texts. Only the target, the code
 * and the two names have setters here; the other fields are only read through getters.
 */
package com.alrito.common.implementationrepo;

import com.alrito.common.flatobjects.EntityReferenceData;

public class DTOReportContent {
    /**
     * One string that may hold either a code or an id; nothing in this class tells which one it
     * is.
     */
    private String saveToRepoCodeOrId;
    /**
     * Code and both names are typed as Object, so any value can be stored and callers must cast
     * when reading.
     */
    private Object code;
    private Object name1;
    private Object name2;
    private EntityReferenceData relatedToModule1;
    private EntityReferenceData relatedToEntity1;
    private EntityReferenceData systemReport;
    private String reportGroup;
    private String reportType;

    public String getSaveToRepoCodeOrId() {
        return saveToRepoCodeOrId;
    }

    public void setSaveToRepoCodeOrId(String saveToRepoCodeOrId) {
        this.saveToRepoCodeOrId = saveToRepoCodeOrId;
    }

    public Object getCode() {
        return code;
    }

    public void setCode(Object code) {
        this.code = code;
    }

    public Object getName1() {
        return name1;
    }

    public void setName1(Object name1) {
        this.name1 = name1;
    }

    public Object getName2() {
        return name2;
    }

    public void setName2(Object name2) {
        this.name2 = name2;
    }

    /**
     * From this getter on, the fields have no setter in this class.
     */
    public EntityReferenceData getRelatedToModule1() {
        return relatedToModule1;
    }

    public EntityReferenceData getRelatedToEntity1() {
        return relatedToEntity1;
    }

    public EntityReferenceData getSystemReport() {
        return systemReport;
    }

    public String getReportGroup() {
        return reportGroup;
    }

    public String getReportType() {
        return reportType;
    }
}
