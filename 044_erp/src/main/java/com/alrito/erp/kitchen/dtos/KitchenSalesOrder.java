/*
 * Maps a supply-chain sales order entity to a flat view object and back, adding to the fields the
 * KitchenDocumentFile parent already handles. Building from a DTOSalesOrder runs the parent
 * constructor and then copyFrom. copyFrom wraps the salesman, customer and branch in references,
 * turns two dates into strings, derives download URLs and titles for five attachments, and copies
 * the money totals. copyTo writes back only the verified flag and the status after the parent's
 * own fields. createKitchenDocFromDTO lets code holding only base types build a new instance from
 * a DTO.
 */
package com.alrito.erp.kitchen.dtos;

import com.alrito.contracts.common.dtos.BaseEntityDTO;
import com.alrito.erp.kitchen.utils.KitchenUrlBuilder;
import com.alrito.modules.supplychain.contracts.entities.DTOSalesOrder;

import java.math.BigDecimal;

public class KitchenSalesOrder extends KitchenDocumentFile<DTOSalesOrder> {

  private KitchenFileOrDocReference customer;
  private KitchenFileOrDocReference salesMan;
  private KitchenFileOrDocReference nearestBranch;
  /**
   * Filled from the entity's description5 field and never written back by copyTo.
   */
  private String typeOfContract;
  /**
   * Holds the entity's valueDate as text made by convertDateToString; installationDate below comes
   * from date1 the same way.
   */
  private String contractDate;
  private String installationDate;
  /**
   * Mirrors the entity's delivStatus in both directions: read in copyFrom, written in copyTo.
   */
  private String status;
  /**
   * The five raw attachment fields are never set by copyFrom, so they change only through their
   * setters.
   */
  private String attachment1;
  private String attachment2;
  private String attachment3;
  private String attachment4;
  private String attachment5;
  private String attachment1Title;
  private String attachment2Title;
  private String attachment3Title;
  private String attachment4Title;
  private String attachment5Title;
  /**
   * The URL and title fields are derived in copyAttachmentsFrom from the entity's attachment
   * values through KitchenUrlBuilder.
   */
  private String attachment1Url;
  private String attachment2Url;
  private String attachment3Url;
  private String attachment4Url;
  private String attachment5Url;
  /**
   * Mirrors the entity's authorizedByCustomer flag in both directions.
   */
  private Boolean verified;
  /**
   * The four money fields are copied from entity.getMoney() and never written back; if getMoney()
   * returns null, copyFrom throws NullPointerException.
   */
  private BigDecimal totalPrice;
  private BigDecimal netValue;
  private BigDecimal remaining;
  private BigDecimal paid;
  private BigDecimal n10;

  public KitchenSalesOrder() {
    // Passes the document type name to the parent and leaves every field here null until set.
    super("SalesOrder");
  }

  public KitchenSalesOrder(DTOSalesOrder entity) {
    super(entity);
    // copyFrom begins with super.copyFrom, so this one call fills both the parent's fields and the
    // fields declared here.
    copyFrom(entity);
  }

  @Override
  public void copyTo(DTOSalesOrder entity) {
    // Parent fields are written first, so the two assignments below win if the parent sets the
    // same entity properties.
    super.copyTo(entity);
    // Only verified and status are carried back, so edits to the references, dates, attachments or
    // money fields here do not reach the entity.
    entity.setAuthorizedByCustomer(getVerified());
    entity.setDelivStatus(getStatus());
  }

  @Override
  public void copyFrom(DTOSalesOrder entity) {
    super.copyFrom(entity);
    // Each call builds new reference objects, so a second copyFrom replaces the earlier references
    // instead of updating them.
    setSalesMan(new KitchenFileOrDocReference(entity.getSalesMan()));
    setCustomer(new KitchenFileOrDocReference(entity.getCustomer()));
    // The entity's branch field feeds nearestBranch.
    setNearestBranch(new KitchenFileOrDocReference(entity.getBranch()));
    setTypeOfContract(entity.getDescription5());
    setStatus(entity.getDelivStatus());
    setContractDate(convertDateToString(entity.getValueDate()));
    setInstallationDate(convertDateToString(entity.getDate1()));
    copyAttachmentsFrom(entity);
    // getMoney() is called once for each of the four totals, so all four come from whatever object
    // it returns at each call.
    setTotalPrice(entity.getMoney().getTotal());
    setNetValue(entity.getMoney().getNetValue());
    setRemaining(entity.getMoney().getRemaining());
    setPaid(entity.getMoney().getTotalPaid());
    setVerified(entity.getAuthorizedByCustomer());
    setN10(entity.getN10());
  }

  /**
   * A missing attachment or attachment info leaves the matching title null. Only the URL and
   * title fields are filled, and attachment1 to attachment5 stay as they were.
   */
  private void copyAttachmentsFrom(DTOSalesOrder entity) {
    // The entity's unnumbered getAttachment() feeds slot 1, and getAttachment2 to getAttachment5
    // feed slots 2 to 5.
    this.setAttachment1Url(KitchenUrlBuilder.buildDownloadUrl(entity.getAttachment()));
    this.setAttachment2Url(KitchenUrlBuilder.buildDownloadUrl(entity.getAttachment2()));
    this.setAttachment3Url(KitchenUrlBuilder.buildDownloadUrl(entity.getAttachment3()));
    this.setAttachment4Url(KitchenUrlBuilder.buildDownloadUrl(entity.getAttachment4()));
    this.setAttachment5Url(KitchenUrlBuilder.buildDownloadUrl(entity.getAttachment5()));

    // Titles are taken from the same source values as the URLs, so slot n's title and URL always
    // describe the same attachment.
    this.setAttachment1Title(KitchenUrlBuilder.extractFileName(entity.getAttachment()));
    this.setAttachment2Title(KitchenUrlBuilder.extractFileName(entity.getAttachment2()));
    this.setAttachment3Title(KitchenUrlBuilder.extractFileName(entity.getAttachment3()));
    this.setAttachment4Title(KitchenUrlBuilder.extractFileName(entity.getAttachment4()));
    this.setAttachment5Title(KitchenUrlBuilder.extractFileName(entity.getAttachment5()));
  }

  @Override
  public <M extends KitchenBaseEntity, DTO extends BaseEntityDTO> M createKitchenDocFromDTO(
      DTO dto) {
    // Both casts are unchecked: a DTO that is not a DTOSalesOrder throws ClassCastException here,
    // while a wrong M only fails where the caller assigns the result.
    return (M) new KitchenSalesOrder((DTOSalesOrder) dto);
  }

  public KitchenFileOrDocReference getCustomer() {
    return customer;
  }

  public void setCustomer(KitchenFileOrDocReference customer) {
    this.customer = customer;
  }

  public KitchenFileOrDocReference getSalesMan() {
    return salesMan;
  }

  public void setSalesMan(KitchenFileOrDocReference salesMan) {
    this.salesMan = salesMan;
  }

  public KitchenFileOrDocReference getNearestBranch() {
    return nearestBranch;
  }

  public void setNearestBranch(KitchenFileOrDocReference nearestBranch) {
    this.nearestBranch = nearestBranch;
  }

  public String getTypeOfContract() {
    return typeOfContract;
  }

  public void setTypeOfContract(String typeOfContract) {
    this.typeOfContract = typeOfContract;
  }

  public String getContractDate() {
    return contractDate;
  }

  public void setContractDate(String contractDate) {
    this.contractDate = contractDate;
  }

  public String getStatus() {
    return status;
  }

  public void setStatus(String status) {
    this.status = status;
  }

  public BigDecimal getTotalPrice() {
    return totalPrice;
  }

  public void setTotalPrice(BigDecimal totalPrice) {
    this.totalPrice = totalPrice;
  }

  public BigDecimal getNetValue() {
    return netValue;
  }

  public void setNetValue(BigDecimal netValue) {
    this.netValue = netValue;
  }

  public BigDecimal getRemaining() {
    return remaining;
  }

  public void setRemaining(BigDecimal remaining) {
    this.remaining = remaining;
  }

  public BigDecimal getPaid() {
    return paid;
  }

  public void setPaid(BigDecimal paid) {
    this.paid = paid;
  }

  public String getAttachment1() {
    return attachment1;
  }

  public void setAttachment1(String attachment1) {
    this.attachment1 = attachment1;
  }

  public String getAttachment1Title() {
    return attachment1Title;
  }

  public void setAttachment1Title(String attachment1Title) {
    this.attachment1Title = attachment1Title;
  }

  public String getAttachment1Url() {
    return attachment1Url;
  }

  public void setAttachment1Url(String attachment1Url) {
    this.attachment1Url = attachment1Url;
  }

  public String getAttachment2() {
    return attachment2;
  }

  public void setAttachment2(String attachment2) {
    this.attachment2 = attachment2;
  }

  public String getAttachment2Title() {
    return attachment2Title;
  }

  public void setAttachment2Title(String attachment2Title) {
    this.attachment2Title = attachment2Title;
  }

  public String getAttachment2Url() {
    return attachment2Url;
  }

  public void setAttachment2Url(String attachment2Url) {
    this.attachment2Url = attachment2Url;
  }

  public String getAttachment3() {
    return attachment3;
  }

  public void setAttachment3(String attachment3) {
    this.attachment3 = attachment3;
  }

  public String getAttachment3Title() {
    return attachment3Title;
  }

  public void setAttachment3Title(String attachment3Title) {
    this.attachment3Title = attachment3Title;
  }

  public String getAttachment3Url() {
    return attachment3Url;
  }

  public void setAttachment3Url(String attachment3Url) {
    this.attachment3Url = attachment3Url;
  }

  public String getAttachment4() {
    return attachment4;
  }

  public void setAttachment4(String attachment4) {
    this.attachment4 = attachment4;
  }

  public String getAttachment4Title() {
    return attachment4Title;
  }

  public void setAttachment4Title(String attachment4Title) {
    this.attachment4Title = attachment4Title;
  }

  public String getAttachment4Url() {
    return attachment4Url;
  }

  public void setAttachment4Url(String attachment4Url) {
    this.attachment4Url = attachment4Url;
  }

  public String getAttachment5() {
    return attachment5;
  }

  public void setAttachment5(String attachment5) {
    this.attachment5 = attachment5;
  }

  public String getAttachment5Title() {
    return attachment5Title;
  }

  public void setAttachment5Title(String attachment5Title) {
    this.attachment5Title = attachment5Title;
  }

  public String getAttachment5Url() {
    return attachment5Url;
  }

  public void setAttachment5Url(String attachment5Url) {
    this.attachment5Url = attachment5Url;
  }

  public String getInstallationDate() {
    return installationDate;
  }

  public void setInstallationDate(String installationDate) {
    this.installationDate = installationDate;
  }

  public Boolean getVerified() {
    return verified;
  }

  public void setVerified(Boolean verified) {
    this.verified = verified;
  }

  /**
   * Copied from the entity's n10 in copyFrom but not written back by copyTo.
   */
  public BigDecimal getN10() {
    return n10;
  }

  public void setN10(BigDecimal n10) {
    this.n10 = n10;
  }
}
