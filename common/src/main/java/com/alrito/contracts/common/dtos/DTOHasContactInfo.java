/*
 * Implemented by types that expose a single contact-information object.
 */
package com.alrito.contracts.common.dtos;

public interface DTOHasContactInfo {

    DTOContactInfo getContactInfo();
}
