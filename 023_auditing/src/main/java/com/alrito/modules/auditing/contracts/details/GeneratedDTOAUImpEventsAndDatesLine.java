/*
 * Holds one detail line with two dates and three text fields, bound by JAXB through getter and
 * setter pairs (PROPERTY access). Each accessor works on its own field only, so the fields can be
 * set in any order.
 */
package com.alrito.modules.auditing.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOAUImpEventsAndDatesLine extends com.alrito.contracts.common.dtos.DTODetailLineWithAdditional implements Serializable {

  
  /**
   * java.util.Date is mutable and the setters store the reference given. A caller that changes
   * that Date afterwards also changes this line, and the same holds for the object a getter
   * returns. Nothing checks the order of the actual and planned dates, and either may be null.
   */
  private java.util.Date actualDate;
  private java.util.Date plannedDate;
  private String eventOrDate;
  private String notation;
  private String responsiblePerson;
  
  public java.util.Date getActualDate() {
    return actualDate;
  }
  public java.util.Date getPlannedDate() {
    return plannedDate;
  }
  public String getEventOrDate() {
    return eventOrDate;
  }
  public String getNotation() {
    return notation;
  }
  public String getResponsiblePerson() {
    return responsiblePerson;
  }
  
  public void setActualDate(java.util.Date actualDate) {
    this.actualDate = actualDate;
  }
  public void setEventOrDate(String eventOrDate) {
    this.eventOrDate = eventOrDate;
  }
  public void setNotation(String notation) {
    this.notation = notation;
  }
  public void setPlannedDate(java.util.Date plannedDate) {
    this.plannedDate = plannedDate;
  }
  public void setResponsiblePerson(String responsiblePerson) {
    this.responsiblePerson = responsiblePerson;
  }
  
  
}
