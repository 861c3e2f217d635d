/*
 * Extends DTOAbsRESalesTermConfig with a list of DTORESalesDocTermInstTypeAccLine rows and one
 * EntityReferenceData reference.
 */
package com.alrito.modules.realestate.contracts.valueobjects;

import com.alrito.modules.realestate.contracts.details.DTORESalesDocTermInstTypeAccLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTORESalesDocTermConfig extends DTOAbsRESalesTermConfig implements Serializable {

  /**
   * Starts as an empty ArrayList, so the getter returns a list rather than null until
   * setConcernedPartyAccounts is called with null.
   */
  private List<DTORESalesDocTermInstTypeAccLine> concernedPartyAccounts = new ArrayList<DTORESalesDocTermInstTypeAccLine>();

  private com.alrito.common.flatobjects.EntityReferenceData genUnitGroupGroup;

  public GeneratedDTORESalesDocTermConfig() {
  }

  public com.alrito.common.flatobjects.EntityReferenceData getGenUnitGroupGroup() {
    return this.genUnitGroupGroup;
  }

  /**
   * Returns the live list, so adding or removing through the result changes this config directly.
   */
  public List<DTORESalesDocTermInstTypeAccLine> getConcernedPartyAccounts() {
    return this.concernedPartyAccounts;
  }

  /**
   * Stores the caller's list itself without copying, so later changes to that list show up here.
   */
  public void setConcernedPartyAccounts(List<DTORESalesDocTermInstTypeAccLine> list) {
    this.concernedPartyAccounts = list;
  }

  public void setGenUnitGroupGroup(com.alrito.common.flatobjects.EntityReferenceData reference) {
    this.genUnitGroupGroup = reference;
  }

}
