/*
 * Maps a customer between the mobile form and DTOCustomer, adding mobile and email taken from the
 * DTO's contact info, plus an app token that neither copy method touches.
 */
package com.alrito.erp.unitedpharma.dtos;

import com.alrito.contracts.common.dtos.BaseEntityDTO;
import com.alrito.contracts.common.dtos.DTOContactInfo;
import com.alrito.modules.commonbasic.contracts.entities.DTOCustomer;

/** A United Pharma customer for the mobile app, backed by {@code DTOCustomer}. */
public class PharmaCustomer extends PharmaMasterFile<DTOCustomer> {

  private String mobile;
  private String email;


  private String customerToken;

  public PharmaCustomer() {
    super("Customer");
  }


  public PharmaCustomer(DTOCustomer dtoObj) {
    super(dtoObj);
  }

  @Override
  public void copyFrom(DTOCustomer dtoObj) {
    // If the DTO has no contact info, mobile and email keep their prior values.
    super.copyFrom(dtoObj);
    DTOContactInfo contactInfo = dtoObj.getContactInfo();
    if (contactInfo != null) {
      setMobile(contactInfo.getMobile());
      setEmail(contactInfo.getEmail());
    }
  }

  /**
   * Creates contact info when absent; mobile and email always overwrite the DTO's, nulls included,
   * while other contact fields are kept.
   */
  @Override
  public void copyTo(DTOCustomer dtoObj) {
    super.copyTo(dtoObj);
    DTOContactInfo contactInfo = dtoObj.getContactInfo();
    if (contactInfo == null) {
      contactInfo = new DTOContactInfo();
    }
    contactInfo.setMobile(this.getMobile());
    contactInfo.setEmail(this.getEmail());
    dtoObj.setContactInfo(contactInfo);
  }

  public String getMobile() {
    return mobile;
  }

  public void setMobile(String mobile) {
    this.mobile = mobile;
  }

  public String getEmail() {
    return email;
  }

  public void setEmail(String email) {
    this.email = email;
  }

  public String getCustomerToken() {
    return customerToken;
  }

  public void setCustomerToken(String customerToken) {
    this.customerToken = customerToken;
  }

  /**
   * The caller must pass a DTOCustomer; any other DTO fails the cast with ClassCastException.
   */
  @Override
  public <M extends PharmaBaseEntity, DTO extends BaseEntityDTO> M createPharmaDocFromDTO(
      DTO dto) {
    return (M) new PharmaCustomer((DTOCustomer) dto);
  }
}
