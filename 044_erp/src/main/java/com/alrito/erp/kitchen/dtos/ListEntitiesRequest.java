/*
 * Carries the filters and paging values of a list query as a plain bean with getters and setters
 * and no checks of its own. Every String and List field stays null until set, so readers must
 * treat null as a filter that was not given.
 */
package com.alrito.erp.kitchen.dtos;

import java.util.List;

public class ListEntitiesRequest {

  private String entityType;
  private String customerId;
  private String employeeId;
  private String userId;
  private String itemSectionId;
  /**
   * A single search text, held exactly as given, with no trimming or case change here.
   */
  private String searchByInCodeOrNames;
  private String reviewId;
  private String crmQuestionairTemplateId;
  private String customerSectorId;
  /**
   * Primitive ints, so an unset page size or page reads as 0 rather than null; this class does not
   * say whether pages start at 0 or 1.
   */
  private int pageSize;
  private int page;
  /**
   * Boxed, unlike the paging fields, so it can be null, true or false, and null stays distinct
   * from false.
   */
  private Boolean orderReviewByRating;
  /**
   * Both id lists are kept by reference as passed to the setter, so later changes to the caller's
   * list show through the getter.
   */
  private List<String> itemsIds;
  private List<String> itemClassIds;

  public String getEntityType() {
    return entityType;
  }

  public void setEntityType(String entityType) {
    this.entityType = entityType;
  }

  public String getCustomerId() {
    return customerId;
  }

  public void setCustomerId(String customerId) {
    this.customerId = customerId;
  }

  public String getEmployeeId() {
    return employeeId;
  }

  public void setEmployeeId(String employeeId) {
    this.employeeId = employeeId;
  }

  public int getPageSize() {
    return pageSize;
  }

  public void setPageSize(int pageSize) {
    this.pageSize = pageSize;
  }

  public int getPage() {
    return page;
  }

  public void setPage(int page) {
    this.page = page;
  }

  public List<String> getItemsIds() {
    return itemsIds;
  }

  public void setItemsIds(List<String> itemsIds) {
    this.itemsIds = itemsIds;
  }

  public String getItemSectionId() {
    return itemSectionId;
  }

  public void setItemSectionId(String itemSectionId) {
    this.itemSectionId = itemSectionId;
  }

  public List<String> getItemClassIds() {
    return itemClassIds;
  }

  public void setItemClassIds(List<String> itemClassIds) {
    this.itemClassIds = itemClassIds;
  }

  public String getSearchByInCodeOrNames() {
    return searchByInCodeOrNames;
  }

  public void setSearchByInCodeOrNames(String searchByInCodeOrNames) {
    this.searchByInCodeOrNames = searchByInCodeOrNames;
  }

  public String getReviewId() {
    return reviewId;
  }

  public void setReviewId(String reviewId) {
    this.reviewId = reviewId;
  }

  public Boolean getOrderReviewByRating() {
    return orderReviewByRating;
  }

  public void setOrderReviewByRating(Boolean orderReviewByRating) {
    this.orderReviewByRating = orderReviewByRating;
  }

  public String getCrmQuestionairTemplateId() {
    return crmQuestionairTemplateId;
  }

  public void setCrmQuestionairTemplateId(String crmQuestionairTemplateId) {
    this.crmQuestionairTemplateId = crmQuestionairTemplateId;
  }

  public String getCustomerSectorId() {
    return customerSectorId;
  }

  public void setCustomerSectorId(String customerSectorId) {
    this.customerSectorId = customerSectorId;
  }

  public String getUserId() {
    return userId;
  }

  public void setUserId(String userId) {
    this.userId = userId;
  }
}
