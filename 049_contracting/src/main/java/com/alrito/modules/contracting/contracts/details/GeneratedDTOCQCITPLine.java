/*
 * Holds the text of one ITP detail line on top of the base detail line: an activity description,
 * inspection requirements, a reference document, a report reference and three separate
 * inspection-acceptance entries. Each field has a plain getter and setter that store and return
 * the string unchanged, so values start as null and no format or allowed value is enforced. With
 * property access, JAXB binds every getter/setter pair, and the XML element name follows the
 * getter name, so renaming an accessor changes the XML.
 */
package com.alrito.modules.contracting.contracts.details;

import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOCQCITPLine extends DTODetailLineWithAdditional implements Serializable {

    private String activityDescription;
    /**
     * inspectAcceptClient, inspectAcceptConsultant and inspectAcceptQc are independent strings;
     * setting one leaves the other two untouched, and any text, empty or null, is stored as given.
     */
    private String inspectAcceptClient;
    private String inspectAcceptConsultant;
    private String inspectAcceptQc;
    private String inspectionRequirements;
    private String referenceDocument;
    private String reportReference;

    public String getActivityDescription() {
        return this.activityDescription;
    }

    public String getInspectAcceptClient() {
        return this.inspectAcceptClient;
    }

    public String getInspectAcceptConsultant() {
        return this.inspectAcceptConsultant;
    }

    public String getInspectAcceptQc() {
        return this.inspectAcceptQc;
    }

    public String getInspectionRequirements() {
        return this.inspectionRequirements;
    }

    public String getReferenceDocument() {
        return this.referenceDocument;
    }

    public String getReportReference() {
        return this.reportReference;
    }

    public void setActivityDescription(String activityDescription) {
        this.activityDescription = activityDescription;
    }

    public void setInspectAcceptClient(String inspectAcceptClient) {
        this.inspectAcceptClient = inspectAcceptClient;
    }

    public void setInspectAcceptConsultant(String inspectAcceptConsultant) {
        this.inspectAcceptConsultant = inspectAcceptConsultant;
    }

    public void setInspectAcceptQc(String inspectAcceptQc) {
        this.inspectAcceptQc = inspectAcceptQc;
    }

    public void setInspectionRequirements(String inspectionRequirements) {
        this.inspectionRequirements = inspectionRequirements;
    }

    public void setReferenceDocument(String referenceDocument) {
        this.referenceDocument = referenceDocument;
    }

    public void setReportReference(String reportReference) {
        this.reportReference = reportReference;
    }

}
