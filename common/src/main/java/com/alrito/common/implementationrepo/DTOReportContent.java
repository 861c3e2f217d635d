package com.alrito.common.implementationrepo;

public class DTOReportContent {
    private String saveToRepoCodeOrId;
    private Object code;
    private Object name1;
    private Object name2;
    private Object relatedToModule1;
    private Object relatedToEntity1;
    private Object systemReport;
    private String reportGroup;
    private Object reportType;

    public String getSaveToRepoCodeOrId() {
        return saveToRepoCodeOrId;
    }

    public void setSaveToRepoCodeOrId(String saveToRepoCodeOrId) {
        this.saveToRepoCodeOrId = saveToRepoCodeOrId;
    }

    public Object getCode() {
        return code;
    }

    public Object getName1() {
        return name1;
    }

    public Object getName2() {
        return name2;
    }

    public Object getRelatedToModule1() {
        return relatedToModule1;
    }

    public Object getRelatedToEntity1() {
        return relatedToEntity1;
    }

    public Object getSystemReport() {
        return systemReport;
    }

    public String getReportGroup() {
        return reportGroup;
    }

    public Object getReportType() {
        return reportType;
    }
}
