/*
 * Holds one detail line that collects seven Boolean flags, an attachment with its number, three
 * entity references and several text fields. JAXB binds every field through its getter and setter
 * pair because access is PROPERTY, so the XML names follow the accessor names. No propOrder is
 * given, so declaration order does not fix element order. Each setter assigns only its own field,
 * and no field is derived from another. Callers may fill the fields in any order and leave any of
 * them null. Java serialization of an instance works only if every non-null field holds a
 * Serializable object.
 */
package com.alrito.modules.auditing.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOAUProcedureCheckLine extends com.alrito.contracts.common.dtos.DTODetailLineWithAdditional implements Serializable {

  
  /**
   * The seven flags are Boolean wrappers, so each can be true, false or null. Null has to be
   * handled before unboxing. Setting one flag never changes the others.
   */
  private Boolean gAccuracy;
  private Boolean gCompletion;
  private Boolean gEvaluation;
  private Boolean gExistence;
  private Boolean gHealth;
  private Boolean gOccurrence;
  private Boolean gShowAndTab;
  /**
   * The attachment and its number are stored separately. The Integer attachmentNo may be null, and
   * nothing keeps it consistent with the attachment.
   */
  private com.alrito.contracts.common.dtos.DTOLargeData attachment;
  /**
   * The design, execution and review references are independent and may each be null.
   */
  private com.alrito.common.flatobjects.EntityReferenceData design;
  private com.alrito.common.flatobjects.EntityReferenceData execution;
  private com.alrito.common.flatobjects.EntityReferenceData review;
  private Integer attachmentNo;
  private String auditorComment;
  /**
   * The three recommendation fields and finalRecommendation are separate Strings. Nothing here
   * derives the final recommendation from the others, so callers must set it themselves.
   */
  private String auditorManagerRecommendation;
  private String auditorRecommendation;
  /**
   * The spelling of this name is carried by getDeliverdToType and setDeliverdToType, and with
   * PROPERTY access it becomes the XML element name. Renaming the accessors changes what is
   * written and read.
   */
  private String deliverdToType;
  private String effect;
  private String finalRecommendation;
  private String notation;
  private String partnerRecommendation;
  /**
   * This procedureText is its own field. No code here copies it from another line holding a field
   * of the same name.
   */
  private String procedureText;
  
  /**
   * JAXB pairs the getters with their setters by name, not by position, so the order of the
   * getters and the alphabetical order of the setters has no effect on binding.
   */
  public Boolean getGAccuracy() {
    return gAccuracy;
  }
  public Boolean getGCompletion() {
    return gCompletion;
  }
  public Boolean getGEvaluation() {
    return gEvaluation;
  }
  public Boolean getGExistence() {
    return gExistence;
  }
  public Boolean getGHealth() {
    return gHealth;
  }
  public Boolean getGOccurrence() {
    return gOccurrence;
  }
  public Boolean getGShowAndTab() {
    return gShowAndTab;
  }
  public com.alrito.contracts.common.dtos.DTOLargeData getAttachment() {
    return attachment;
  }
  public com.alrito.common.flatobjects.EntityReferenceData getDesign() {
    return design;
  }
  public com.alrito.common.flatobjects.EntityReferenceData getExecution() {
    return execution;
  }
  public com.alrito.common.flatobjects.EntityReferenceData getReview() {
    return review;
  }
  public Integer getAttachmentNo() {
    return attachmentNo;
  }
  public String getAuditorComment() {
    return auditorComment;
  }
  public String getAuditorManagerRecommendation() {
    return auditorManagerRecommendation;
  }
  public String getAuditorRecommendation() {
    return auditorRecommendation;
  }
  public String getDeliverdToType() {
    return deliverdToType;
  }
  public String getEffect() {
    return effect;
  }
  public String getFinalRecommendation() {
    return finalRecommendation;
  }
  public String getNotation() {
    return notation;
  }
  public String getPartnerRecommendation() {
    return partnerRecommendation;
  }
  public String getProcedureText() {
    return procedureText;
  }
  
  /**
   * The setters do no validation or copying. For example, setAttachmentNo(-1) or setEffect("") is
   * stored and later returned exactly as passed.
   */
  public void setAttachment(com.alrito.contracts.common.dtos.DTOLargeData attachment) {
    this.attachment = attachment;
  }
  public void setAttachmentNo(Integer attachmentNo) {
    this.attachmentNo = attachmentNo;
  }
  public void setAuditorComment(String auditorComment) {
    this.auditorComment = auditorComment;
  }
  public void setAuditorManagerRecommendation(String auditorManagerRecommendation) {
    this.auditorManagerRecommendation = auditorManagerRecommendation;
  }
  public void setAuditorRecommendation(String auditorRecommendation) {
    this.auditorRecommendation = auditorRecommendation;
  }
  public void setDeliverdToType(String deliverdToType) {
    this.deliverdToType = deliverdToType;
  }
  public void setDesign(com.alrito.common.flatobjects.EntityReferenceData design) {
    this.design = design;
  }
  public void setEffect(String effect) {
    this.effect = effect;
  }
  public void setExecution(com.alrito.common.flatobjects.EntityReferenceData execution) {
    this.execution = execution;
  }
  public void setFinalRecommendation(String finalRecommendation) {
    this.finalRecommendation = finalRecommendation;
  }
  public void setGAccuracy(Boolean gAccuracy) {
    this.gAccuracy = gAccuracy;
  }
  public void setGCompletion(Boolean gCompletion) {
    this.gCompletion = gCompletion;
  }
  public void setGEvaluation(Boolean gEvaluation) {
    this.gEvaluation = gEvaluation;
  }
  public void setGExistence(Boolean gExistence) {
    this.gExistence = gExistence;
  }
  public void setGHealth(Boolean gHealth) {
    this.gHealth = gHealth;
  }
  public void setGOccurrence(Boolean gOccurrence) {
    this.gOccurrence = gOccurrence;
  }
  public void setGShowAndTab(Boolean gShowAndTab) {
    this.gShowAndTab = gShowAndTab;
  }
  public void setNotation(String notation) {
    this.notation = notation;
  }
  public void setPartnerRecommendation(String partnerRecommendation) {
    this.partnerRecommendation = partnerRecommendation;
  }
  public void setProcedureText(String procedureText) {
    this.procedureText = procedureText;
  }
  public void setReview(com.alrito.common.flatobjects.EntityReferenceData review) {
    this.review = review;
  }
  
  
}
