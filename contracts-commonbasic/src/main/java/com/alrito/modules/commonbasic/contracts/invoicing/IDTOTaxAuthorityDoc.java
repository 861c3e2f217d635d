/*
 * Contract a tax-authority document offers: its invoice money and its tax-authority system fields.
 */
package com.alrito.modules.commonbasic.contracts.invoicing;

import com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceMoney;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOTaxAuthoritySysFields;

public interface IDTOTaxAuthorityDoc {

	DTOInvoiceMoney getMoney();

	DTOTaxAuthoritySysFields taxAuthoritySysFields();
}
