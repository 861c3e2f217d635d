/*
 * Abstract base for visit DTOs that move data between the kitchen API and a DocumentFileDTO
 * entity. Reading, copyFrom takes the nearest branch from the entity's branch and the employee
 * phone from its description1. Writing, copyTo fills the entity's branch, legal entity, sector,
 * analysis set and department from the customer reference, and a non-empty nearest branch wins for
 * the branch. The customer must therefore be set before copyTo runs. latitude and longtude split a
 * location string into a list and neither reads nor writes fields.
 */
package com.alrito.erp.kitchen.dtos;

import com.alrito.common.utilities.ObjectChecker;
import com.alrito.common.utilities.StringUtils;
import com.alrito.contracts.common.dtos.DocumentFileDTO;

import java.util.List;

public abstract class AbsKitchenVisit<T extends DocumentFileDTO> extends KitchenDocumentFile<T> {
   private String visitDate;
   private String attendanceAddress;
   private String attendanceLat;
   private String attendanceLon;
   private String paymentStatus;
   private KitchenFileOrDocReference customer;
   private KitchenFileOrDocReference nearestBranch;
   private KitchenFileOrDocReference employee;
   private String employeePhone;

   /**
    * copyFrom runs here after super(entity), and Java dispatches it to the most-derived override.
    * A subclass's copyFrom therefore runs before that subclass's own field initializers, which run
    * afterwards and can overwrite what it set.
    */
   public AbsKitchenVisit(T entity) {
      super(entity);
      copyFrom(entity);
   }

   public AbsKitchenVisit(String entityType) {
      super(entityType);
   }

   public AbsKitchenVisit() {
   }

   @Override
   public void copyFrom(T entity) {
      super.copyFrom(entity);
      setNearestBranch(new KitchenFileOrDocReference(entity.getBranch()));
      // Maps the entity's description1 into employeePhone.
      setEmployeePhone(entity.getDescription1());
   }

   @Override
   public void copyTo(T entity) {
      super.copyTo(entity);
      // Reads customer without a null check, so copyTo throws NullPointerException if setCustomer
      // was never called.
      entity.setBranch(toEntityRef(customer.getBranch()));
      // the nearest branch, when given, overrides the customer's branch
      if (ObjectChecker.isNotEmptyOrNull(getNearestBranch()))
         entity.setBranch(toEntityRef(getNearestBranch()));
      // These four always come from the customer, whatever nearestBranch holds.
      entity.setLegalEntity(toEntityRef(customer.getLegalEntity()));
      entity.setSector(toEntityRef(customer.getSector()));
      entity.setAnalysisSet(toEntityRef(customer.getAnalysisSet()));
      entity.setDepartment(toEntityRef(customer.getDepartment()));
   }

   /**
    * Takes the first list item. A location whose list is ["24.7", "46.6"] gives "24.7", a one-item
    * list gives that item, and an empty or null list gives null.
    */
   public String latitude(String location) {
      List<String> list = StringUtils.csvLineToList(location);
      if (ObjectChecker.isEmptyOrNull(list))
         return null;
      return list.get(0);
   }

   /**
    * Needs at least two list items. ["24.7", "46.6"] gives "46.6", while a list with only "24.7"
    * gives null.
    */
   public String longtude(String location) {
      List<String> list = StringUtils.csvLineToList(location);
      if (ObjectChecker.isEmptyOrNull(list) || list.size() < 2)
         return null;
      return list.get(1);
   }

   public String getVisitDate() {
      return visitDate;
   }

   public void setVisitDate(String visitDate) {
      this.visitDate = visitDate;
   }

   public String getAttendanceAddress() {
      return attendanceAddress;
   }

   public void setAttendanceAddress(String attendanceAddress) {
      this.attendanceAddress = attendanceAddress;
   }

   public String getAttendanceLat() {
      return attendanceLat;
   }

   public void setAttendanceLat(String attendanceLat) {
      this.attendanceLat = attendanceLat;
   }

   public String getAttendanceLon() {
      return attendanceLon;
   }

   public void setAttendanceLon(String attendanceLon) {
      this.attendanceLon = attendanceLon;
   }

   public String getPaymentStatus() {
      return paymentStatus;
   }

   public void setPaymentStatus(String paymentStatus) {
      this.paymentStatus = paymentStatus;
   }

   public KitchenFileOrDocReference getCustomer() {
      return customer;
   }

   public void setCustomer(KitchenFileOrDocReference customer) {
      this.customer = customer;
   }

   public KitchenFileOrDocReference getNearestBranch() {
      return nearestBranch;
   }

   public void setNearestBranch(KitchenFileOrDocReference nearestBranch) {
      this.nearestBranch = nearestBranch;
   }

   public KitchenFileOrDocReference getEmployee() {
      return employee;
   }

   public void setEmployee(KitchenFileOrDocReference employee) {
      this.employee = employee;
   }

   public String getEmployeePhone() {
      return employeePhone;
   }

   public void setEmployeePhone(String employeePhone) {
      this.employeePhone = employeePhone;
   }
}
