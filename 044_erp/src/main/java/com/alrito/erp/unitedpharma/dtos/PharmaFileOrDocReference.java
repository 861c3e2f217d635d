/*
 * Lightweight reference to a master file or document, used for the organisational and document
 * links of other Pharma DTOs. It can be filled from a full DTO, from an EntityReferenceData or
 * from a query row. Master files add the main file name, and documents add value date, book and
 * term. Both save checks return false.
 */
package com.alrito.erp.unitedpharma.dtos;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.BaseEntityDTO;
import com.alrito.contracts.common.dtos.DocumentFileDTO;
import com.alrito.contracts.common.dtos.MasterFileDTO;
import com.alrito.contracts.common.dtos.results.DTOTabularResult;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;

@XmlAccessorType(XmlAccessType.PROPERTY)
public class PharmaFileOrDocReference extends PharmaBaseEntity<BaseEntityDTO> {

  private String mainFileName;

  private PharmaFileOrDocReference book;

  private PharmaFileOrDocReference term;

  private String valueDate;


  /**
   * The DTO must not be null, since copyFrom reads it at once in the base mapping.
   */
  public PharmaFileOrDocReference(BaseEntityDTO dtoObj) {
    copyFrom(dtoObj);
  }

  @Override
  public void copyFrom(BaseEntityDTO dtoObj) {
    super.copyFrom(dtoObj);
    if (dtoObj instanceof MasterFileDTO mf) {
      // mainFileName stays null if the master file has no main file or the main file has no
      // attachment info.
      if (mf.getMainFile() != null && mf.getMainFile().getAttachmentInfo() != null) {
        mainFileName = mf.getMainFile().getAttachmentInfo().getFileName();
      }
    }

    // Only document DTOs supply value date, book and term; for master files these stay null.
    if (dtoObj instanceof DocumentFileDTO doc) {
      this.setValueDate(convertDateToString(doc.getValueDate()));
      this.setBook(new PharmaFileOrDocReference(doc.getBook()));
      this.setTerm(new PharmaFileOrDocReference(doc.getTerm()));
    }
  }

  /**
   * A null reference leaves every field null; otherwise identity and names come from the base
   * constructor and only the value date is added.
   */
  public PharmaFileOrDocReference(EntityReferenceData refObj) {
    super(refObj);

    if (refObj == null) {
      return;
    }
    this.valueDate = convertDateToString(refObj.getValueDate());
  }

  // no arg constructor
  public PharmaFileOrDocReference() {
    // Delegates to the reference constructor with a fresh EntityReferenceData rather than null.
    super(new EntityReferenceData());
  }

  public static PharmaFileOrDocReference fromTabularResult(DTOTabularResult result) {
    var container = new PharmaFileOrDocReference();
    container.copyFromTabularResult(result);
    return container;
  }

  @Override
  public void copyFromTabularResult(DTOTabularResult result) {
    super.copyFromTabularResult(result);
    // The main file name is read from the "mainFile" column; book and term must already be
    // references in the row, or the cast fails.
    this.mainFileName = result.getStr("mainFile");
    this.valueDate = convertDateToString(result.get("valueDate"));
    this.book = (PharmaFileOrDocReference) result.get("book");
    this.term = (PharmaFileOrDocReference) result.get("term");
  }

  @Override
  public <M extends PharmaBaseEntity, DTO extends BaseEntityDTO> M createPharmaDocFromDTO(
      DTO dto) {
    return (M) new PharmaFileOrDocReference(dto);
  }

  @Override
  public boolean mobileCanSaveEntityToNama() {
    return false;
  }

  @Override
  public boolean canSaveEntityToNama() {
    return false;
  }

  public String getMainFileName() {
    return mainFileName;
  }

  public void setMainFileName(String mainFileName) {
    this.mainFileName = mainFileName;
  }

  public PharmaFileOrDocReference getBook() {
    return book;
  }

  public void setBook(PharmaFileOrDocReference book) {
    this.book = book;
  }

  public PharmaFileOrDocReference getTerm() {
    return term;
  }

  public void setTerm(PharmaFileOrDocReference term) {
    this.term = term;
  }

  public String getValueDate() {
    return valueDate;
  }

  public void setValueDate(String valueDate) {
    this.valueDate = valueDate;
  }
}
