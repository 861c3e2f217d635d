/*
 * Carries, as plain strings, what is needed to run an HTML template for a mobile entity: the
 * mobile entity type, entityNamaId, a printer type, an output format and namaEntity. Each setter
 * stores its value unchecked.
 */
package com.alrito.contracts.common.dtos.requests;

public class RunMobileHTMLTemplateRequest extends ServiceRequest {
    private String mobileEntityType;
    private String entityNamaId;
    private String printerType;
    /**
     * A String here, unlike the OutputFormat enum in RunReportRequest, so any text is accepted and
     * nothing checks it.
     */
    private String outputFormat;
    private String namaEntity;

    public String getMobileEntityType() {
        return mobileEntityType;
    }

    public void setMobileEntityType(String mobileEntityType) {
        this.mobileEntityType = mobileEntityType;
    }

    public String getEntityNamaId() {
        return entityNamaId;
    }

    public void setEntityNamaId(String entityNamaId) {
        this.entityNamaId = entityNamaId;
    }

    public String getPrinterType() {
        return printerType;
    }

    public void setPrinterType(String printerType) {
        this.printerType = printerType;
    }

    public String getOutputFormat() {
        return outputFormat;
    }

    public void setOutputFormat(String outputFormat) {
        this.outputFormat = outputFormat;
    }

    public String getNamaEntity() {
        return namaEntity;
    }

    public void setNamaEntity(String namaEntity) {
        this.namaEntity = namaEntity;
    }
}
