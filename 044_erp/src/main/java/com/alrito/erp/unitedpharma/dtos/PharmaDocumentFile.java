/*
 * Extends the shared entity mapping for document DTOs with book, term, source document and value
 * date. Each of copyFrom, copyTo and copyFromTabularResult first runs the base mapping and then
 * handles these four fields, so the common fields are always copied before the document ones.
 */
package com.alrito.erp.unitedpharma.dtos;

import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.DocumentFileDTO;
import com.alrito.contracts.common.dtos.results.DTOTabularResult;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;

/**
 * PROPERTY access makes JAXB bind through the getters and setters rather than the fields.
 */
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class PharmaDocumentFile<T extends DocumentFileDTO> extends PharmaBaseEntity<T> {

  private PharmaFileOrDocReference book;

  private PharmaFileOrDocReference term;

  private PharmaFileOrDocReference fromDoc;

  private String valueDate;

  // Constructors
  public PharmaDocumentFile() {}

  public PharmaDocumentFile(String entityType) {
    super(entityType);
  }

  public PharmaDocumentFile(T dtoObj) {
    super(dtoObj);
  }

  @Override
  public void copyTo(T dtoObj) {
    super.copyTo(dtoObj);
    // Writes each document field only when it is set here, so an unset value leaves the DTO's
    // current one; references are reduced to type, id and code by toEntityRef.
    if (ObjectChecker.isNotEmptyOrNull(this.getBook()))
      dtoObj.setBook(toEntityRef(this.getBook()));
    if (ObjectChecker.isNotEmptyOrNull(this.getTerm()))
      dtoObj.setTerm(toEntityRef(this.getTerm()));
    if (ObjectChecker.isNotEmptyOrNull(this.getFromDoc()))
      dtoObj.setFromDoc(toEntityRef(this.getFromDoc()));
    if (ObjectChecker.isNotEmptyOrNull(this.getValueDate()))
      dtoObj.setValueDate(convertStringToDate(this.getValueDate()));
  }

  @Override
  public void copyFrom(T dtoObj) {
    super.copyFrom(dtoObj);
    this.setBook(new PharmaFileOrDocReference(dtoObj.getBook()));
    this.setTerm(new PharmaFileOrDocReference(dtoObj.getTerm()));
    this.setFromDoc(new PharmaFileOrDocReference(dtoObj.getFromDoc()));
    // Value date becomes an empty string when the DTO has none.
    this.setValueDate(convertDateToString(dtoObj.getValueDate()));

  }

  @Override
  public void copyFromTabularResult(DTOTabularResult result) {
    super.copyFromTabularResult(result);
    this.valueDate = convertDateToString(result.get("valueDate"));
    // The row's book, term and fromDoc values must already be PharmaFileOrDocReference objects or
    // null; any other type throws ClassCastException.
    this.book = (PharmaFileOrDocReference) result.get("book");
    this.term = (PharmaFileOrDocReference) result.get("term");
    this.fromDoc = (PharmaFileOrDocReference) result.get("fromDoc");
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

  public PharmaFileOrDocReference getFromDoc() {
    return fromDoc;
  }

  public void setFromDoc(PharmaFileOrDocReference fromDoc) {
    this.fromDoc = fromDoc;
  }

  public String getValueDate() {
    return valueDate;
  }

  public void setValueDate(String valueDate) {
    this.valueDate = valueDate;
  }

}
