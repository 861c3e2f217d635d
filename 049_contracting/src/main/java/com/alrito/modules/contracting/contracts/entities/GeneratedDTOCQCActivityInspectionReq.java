/*
 * Carries the data of one activity inspection request as a flat bean built on DocumentFileDTO,
 * holding three groups of reviewing engineers, two entity references and seven text fields.
 * Nothing is computed: each setter stores its argument as given and each getter hands the same
 * reference back, with no null, empty or format checks. Because JAXB property access is declared,
 * the XML mapping comes from the getter/setter pairs rather than the fields, so renaming an
 * accessor renames its element. The class is abstract, so a concrete subclass is what gets
 * created.
 */
package com.alrito.modules.contracting.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DocumentFileDTO;
import com.alrito.modules.contracting.contracts.valueobjects.DTOCQCReviewedByEngineers;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

// this is generated class
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("unused")
public abstract class GeneratedDTOCQCActivityInspectionReq extends DocumentFileDTO implements Serializable {
   /**
    * The three engineer groups share one value type, so which group a value lands in depends only
    * on which setter is called.
    */
   private DTOCQCReviewedByEngineers consultantEngineers;
   private DTOCQCReviewedByEngineers qcEngineers;
   private DTOCQCReviewedByEngineers siteEngineers;
   /**
    * surveyEngineer and to hold entity references, not plain text, unlike the remaining fields.
    */
   private EntityReferenceData surveyEngineer;
   private EntityReferenceData to;
   private String activity;
   private String area;
   private String attach;
   private String building;
   private String drawingNo;
   /**
    * reviewedByConsultant and reviewedByQc are free text kept apart from consultantEngineers and
    * qcEngineers, and no code here keeps the two in step.
    */
   private String reviewedByConsultant;
   private String reviewedByQc;
   private String specificationNo;

    public DTOCQCReviewedByEngineers getConsultantEngineers() {
        return consultantEngineers;
    }

    public DTOCQCReviewedByEngineers getQcEngineers() {
        return qcEngineers;
    }

    public DTOCQCReviewedByEngineers getSiteEngineers() {
        return siteEngineers;
    }

    public EntityReferenceData getSurveyEngineer() {
        return surveyEngineer;
    }

    public EntityReferenceData getTo() {
        return to;
    }

    public String getActivity() {
        return activity;
    }

    public String getArea() {
        return area;
    }

    public String getAttach() {
        return attach;
    }

    public String getBuilding() {
        return building;
    }

    public String getDrawingNo() {
        return drawingNo;
    }

    public String getReviewedByConsultant() {
        return reviewedByConsultant;
    }

    public String getReviewedByQc() {
        return reviewedByQc;
    }

    public String getSpecificationNo() {
        return specificationNo;
    }

    /**
     * JAXB property access binds getter/setter pairs, so a property added with only one of the two
     * may not be mapped; setters here are in alphabetical order, not field order.
     */
    public void setActivity(String activity) {
        this.activity = activity;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setAttach(String attach) {
        this.attach = attach;
    }

    public void setBuilding(String building) {
        this.building = building;
    }

    public void setConsultantEngineers(DTOCQCReviewedByEngineers consultantEngineers) {
        this.consultantEngineers = consultantEngineers;
    }

    public void setDrawingNo(String drawingNo) {
        this.drawingNo = drawingNo;
    }

    public void setQcEngineers(DTOCQCReviewedByEngineers qcEngineers) {
        this.qcEngineers = qcEngineers;
    }

    public void setReviewedByConsultant(String reviewedByConsultant) {
        this.reviewedByConsultant = reviewedByConsultant;
    }

    public void setReviewedByQc(String reviewedByQc) {
        this.reviewedByQc = reviewedByQc;
    }

    public void setSiteEngineers(DTOCQCReviewedByEngineers siteEngineers) {
        this.siteEngineers = siteEngineers;
    }

    public void setSpecificationNo(String specificationNo) {
        this.specificationNo = specificationNo;
    }

    public void setSurveyEngineer(EntityReferenceData surveyEngineer) {
        this.surveyEngineer = surveyEngineer;
    }

    public void setTo(EntityReferenceData to) {
        this.to = to;
    }
}
