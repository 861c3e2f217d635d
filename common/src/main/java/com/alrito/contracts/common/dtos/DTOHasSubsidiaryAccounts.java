/*
 * Implemented by types that expose their subsidiary-account owner and their id.
 */
package com.alrito.contracts.common.dtos;

import com.alrito.modules.commonbasic.contracts.valueobjects.DTOSubsidiaryOwner;

public interface DTOHasSubsidiaryAccounts {

    DTOSubsidiaryOwner getSubsidiaryAccounts();

    String getId();
}
