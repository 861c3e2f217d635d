/*
 * Carries one row of appointment capacity data for a work center and reservation date: hour
 * totals, an engineer count, a reception time window and a fully-reserved flag, on top of what
 * DTOLocalEntity already holds. Every field is a plain property with a getter and setter, and JAXB
 * binds them through those pairs because the access type is PROPERTY. No member reads another, so
 * there is no required order of calls.
 */
package com.alrito.modules.srvcenter.contracts.valueobjects;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTOLocalEntity;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOSrvCAppointmentsSysEntry extends DTOLocalEntity 
 implements Serializable
{

 /**
  * The three hour figures are set independently, and nothing here keeps remainingHours equal to
  * availableHours minus reservedHours. For example, setting reservedHours to 5 leaves
  * remainingHours unchanged until its own setter is called.
  */
 private BigDecimal availableHours;     
 private BigDecimal remainingHours;     
 private BigDecimal reservedHours;     
 private Boolean fullyReserved;     
 /**
  * The times are java.util.Date objects, stored and returned by reference. A caller that mutates a
  * returned Date changes this entry's value too.
  */
 private Date receptionAverageTime;     
 private Date receptionEndTime;     
 private Date receptionStartTime;     
 private Date reservationDate;   
 private EntityReferenceData workCenter;   
 private Integer availableEngineers;     
 private String tableId;  

 public  BigDecimal getAvailableHours() {
     return  availableHours  ;
 }

 public  BigDecimal getRemainingHours() {
     return  remainingHours  ;
 }

 public  BigDecimal getReservedHours() {
     return  reservedHours  ;
 }

 public  Boolean getFullyReserved() {
     return  fullyReserved  ;
 }

 public  Date getReceptionAverageTime() {
     return  receptionAverageTime  ;
 }

 public  Date getReceptionEndTime() {
     return  receptionEndTime  ;
 }

 public  Date getReceptionStartTime() {
     return  receptionStartTime  ;
 }

 public  Date getReservationDate() {
     return  reservationDate  ;
 }

 public  EntityReferenceData getWorkCenter() {
     return  workCenter  ;
 }

 public  Integer getAvailableEngineers() {
     return  availableEngineers  ;
 }

 public  String getTableId() {
     return  tableId  ;
 }

 public  void setAvailableEngineers(Integer param) {
      availableEngineers = param ;
 }

 public  void setAvailableHours(BigDecimal param) {
      availableHours = param ;
 }

 public  void setFullyReserved(Boolean param) {
      fullyReserved = param ;
 }

 public  void setReceptionAverageTime(Date param) {
      receptionAverageTime = param ;
 }

 public  void setReceptionEndTime(Date param) {
      receptionEndTime = param ;
 }

 public  void setReceptionStartTime(Date param) {
      receptionStartTime = param ;
 }

 public  void setRemainingHours(BigDecimal param) {
      remainingHours = param ;
 }

 public  void setReservationDate(Date param) {
      reservationDate = param ;
 }

 public  void setReservedHours(BigDecimal param) {
      reservedHours = param ;
 }

 public  void setTableId(String param) {
      tableId = param ;
 }

 public  void setWorkCenter(EntityReferenceData param) {
      workCenter = param ;
 }
}
