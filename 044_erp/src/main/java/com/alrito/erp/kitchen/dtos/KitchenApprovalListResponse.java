/*
 * Holds one page of approval requests for the listApprovals endpoint, with the total record count,
 * page number and page size next to the values.
 */
package com.alrito.erp.kitchen.dtos;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class KitchenApprovalListResponse implements Serializable {
   private Long totalRecordsCount;
   private Integer pageNumber;
   private Integer recordsSize;
   /**
    * Starts as an empty ArrayList, so an unset response carries an empty list rather than null.
    * setValues can still replace it with null.
    */
   private List<KitchenApprovalRequest> values = new ArrayList<>();

   public Long getTotalRecordsCount() {
      return totalRecordsCount;
   }

   public void setTotalRecordsCount(Long totalRecordsCount) {
      this.totalRecordsCount = totalRecordsCount;
   }

   public Integer getPageNumber() {
      return pageNumber;
   }

   public void setPageNumber(Integer pageNumber) {
      this.pageNumber = pageNumber;
   }

   public Integer getRecordsSize() {
      return recordsSize;
   }

   public void setRecordsSize(Integer recordsSize) {
      this.recordsSize = recordsSize;
   }

   public List<KitchenApprovalRequest> getValues() {
      return values;
   }

   public void setValues(List<KitchenApprovalRequest> values) {
      this.values = values;
   }
}
