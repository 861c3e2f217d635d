/*
 * Extends DTOAbsMnInvoiceTermConfig with two Boolean switches, a stock issue book and term
 * reference and a list of external effect lines. Each is exposed through a plain getter and setter
 * that JAXB binds as a property. This class does not check that a book or term is set when a
 * switch is true.
 */
package com.alrito.modules.crm.contracts.valueobjects;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceExternalEffectLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOMnEstimationTermConfig
    extends DTOAbsMnInvoiceTermConfig implements
        Serializable {

  /**
   * Wrapper Booleans that start as null, which is distinct from false; unboxing while null throws
   * NullPointerException.
   */
  private Boolean genStockIssueWithServiceItems;

  private Boolean genStockIssueWithSpareParts;

  private EntityReferenceData stockIssueBook;

  private EntityReferenceData stockIssueTerm;

  /**
   * Starts empty, so it is never null unless setExternalEffectLines passes null. The getter
   * returns this same list and the setter swaps the reference.
   */
  private List<DTOInvoiceExternalEffectLine> externalEffectLines = new ArrayList<>();

  public Boolean getGenStockIssueWithServiceItems() {
    return genStockIssueWithServiceItems;
  }


  public Boolean getGenStockIssueWithSpareParts() {
    return genStockIssueWithSpareParts;
  }


  public EntityReferenceData getStockIssueBook() {
    return stockIssueBook;
  }


  public EntityReferenceData getStockIssueTerm() {
    return stockIssueTerm;
  }


  public List<DTOInvoiceExternalEffectLine> getExternalEffectLines() {
    return externalEffectLines;
  }


  public void setExternalEffectLines(final List<DTOInvoiceExternalEffectLine> externalEffectLines) {
    this.externalEffectLines = externalEffectLines;
  }

  public void setGenStockIssueWithServiceItems(final Boolean genStockIssueWithServiceItems) {
    this.genStockIssueWithServiceItems = genStockIssueWithServiceItems;
  }


  public void setGenStockIssueWithSpareParts(final Boolean genStockIssueWithSpareParts) {
    this.genStockIssueWithSpareParts = genStockIssueWithSpareParts;
  }


  public void setStockIssueBook(final EntityReferenceData stockIssueBook) {
    this.stockIssueBook = stockIssueBook;
  }


  public void setStockIssueTerm(final EntityReferenceData stockIssueTerm) {
    this.stockIssueTerm = stockIssueTerm;
  }



}
