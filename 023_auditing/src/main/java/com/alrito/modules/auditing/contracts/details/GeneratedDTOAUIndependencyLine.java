/*
 * Holds one detail line that records an answer with its explanation, an attachment with its
 * number, three entity references and a text. JAXB reads and writes it through getter and setter
 * pairs (PROPERTY access), so the XML names follow the accessor names. Every setter only assigns
 * its own field, so no field is derived from another and any order of calls works. A concrete
 * subclass is needed to create instances.
 */
package com.alrito.modules.auditing.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOAUIndependencyLine extends com.alrito.contracts.common.dtos.DTODetailLineWithAdditional implements Serializable {

  
  /**
   * The attachment and attachmentNo are set separately. A number may be present with no
   * attachment, or the reverse. attachmentNo is an Integer wrapper, so null means no number rather
   * than zero.
   */
  private com.alrito.contracts.common.dtos.DTOLargeData attachment;
  /**
   * The design, execution and review references are independent. Setting one neither requires nor
   * clears the others.
   */
  private com.alrito.common.flatobjects.EntityReferenceData design;
  private com.alrito.common.flatobjects.EntityReferenceData execution;
  private com.alrito.common.flatobjects.EntityReferenceData review;
  private Integer attachmentNo;
  /**
   * The answer and its explanation are plain Strings with no link enforced. An explanation may be
   * stored without an answer.
   */
  private String answer;
  private String answerExplanation;
  /**
   * This indText is its own field. Nothing in this class copies it from, or keeps it in step with,
   * any other line holding a field of the same name.
   */
  private String indText;
  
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
  public String getAnswer() {
    return answer;
  }
  public String getAnswerExplanation() {
    return answerExplanation;
  }
  public String getIndText() {
    return indText;
  }
  
  public void setAnswer(String answer) {
    this.answer = answer;
  }
  public void setAnswerExplanation(String answerExplanation) {
    this.answerExplanation = answerExplanation;
  }
  public void setAttachment(com.alrito.contracts.common.dtos.DTOLargeData attachment) {
    this.attachment = attachment;
  }
  public void setAttachmentNo(Integer attachmentNo) {
    this.attachmentNo = attachmentNo;
  }
  public void setDesign(com.alrito.common.flatobjects.EntityReferenceData design) {
    this.design = design;
  }
  public void setExecution(com.alrito.common.flatobjects.EntityReferenceData execution) {
    this.execution = execution;
  }
  public void setIndText(String indText) {
    this.indText = indText;
  }
  public void setReview(com.alrito.common.flatobjects.EntityReferenceData review) {
    this.review = review;
  }
  
  
}
