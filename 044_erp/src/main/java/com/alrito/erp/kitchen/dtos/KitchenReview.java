/*
 * Wraps a CRM review record in a kitchen-side model holding the customer and related-record
 * references, a numeric rating and free text. Conversion runs both ways: the DTO constructor and
 * copyFrom read the record. Beyond what the base class writes, copyTo sends the four own fields
 * back and also fills the record's branch, legal entity, sector, analysis set and department from
 * the customer reference.
 */
package com.alrito.erp.kitchen.dtos;

import com.alrito.contracts.common.dtos.BaseEntityDTO;
import com.alrito.modules.crm.contracts.entities.DTOKitchenNetReview;

import java.math.BigDecimal;

public class KitchenReview extends KitchenMasterFile<DTOKitchenNetReview> {

  private KitchenFileOrDocReference customer;
  private KitchenFileOrDocReference relatedTo;
  /**
   * Held as a double here but stored as a BigDecimal in the DTO; copyTo uses BigDecimal.valueOf,
   * so 4.5 becomes 4.5 and 0.1 becomes 0.1 rather than its long binary expansion.
   */
  private double rating;
  private String content;

  public KitchenReview() {
    super("KitchenNetReview");
  }

  @Override
  public <M extends KitchenBaseEntity, DTO extends BaseEntityDTO> M createKitchenDocFromDTO(
      DTO dto) {
    // The cast throws ClassCastException unless dto is a DTOKitchenNetReview; M is unchecked, so
    // the caller's target type must accept a KitchenReview.
    return (M) new KitchenReview((DTOKitchenNetReview) dto);
  }

  public KitchenReview(DTOKitchenNetReview entity) {
    super(entity);
    copyFrom(entity);
  }

  @Override
  public void copyTo(DTOKitchenNetReview entity) {
    super.copyTo(entity);
    entity.setContent(getContent());
    entity.setCustomer(toEntityRef(getCustomer()));
    entity.setRelatedTo(toEntityRef(getRelatedTo()));
    entity.setRating(BigDecimal.valueOf(getRating()));
    // These five lines read through getCustomer(), so copyTo needs a non-null customer reference.
    entity.setBranch(toEntityRef(getCustomer().getBranch()));
    entity.setLegalEntity(toEntityRef(getCustomer().getLegalEntity()));
    entity.setSector(toEntityRef(getCustomer().getSector()));
    entity.setAnalysisSet(toEntityRef(getCustomer().getAnalysisSet()));
    entity.setDepartment(toEntityRef(getCustomer().getDepartment()));
  }

  @Override
  public void copyFrom(DTOKitchenNetReview entity) {
    super.copyFrom(entity);
    setContent(entity.getContent());
    setCustomer(new KitchenFileOrDocReference(entity.getCustomer()));
    setRelatedTo(new KitchenFileOrDocReference(entity.getRelatedTo()));
    // doubleValue() needs a non-null rating on the DTO and keeps only as much precision as a
    // double holds.
    setRating(entity.getRating().doubleValue());
  }

  public KitchenFileOrDocReference getCustomer() {
    return customer;
  }

  public void setCustomer(KitchenFileOrDocReference customer) {
    this.customer = customer;
  }

  public KitchenFileOrDocReference getRelatedTo() {
    return relatedTo;
  }

  public void setRelatedTo(KitchenFileOrDocReference relatedTo) {
    this.relatedTo = relatedTo;
  }

  public double getRating() {
    return rating;
  }

  public void setRating(double rating) {
    this.rating = rating;
  }

  public String getContent() {
    return content;
  }

  public void setContent(String content) {
    this.content = content;
  }
}
