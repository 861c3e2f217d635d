package com.alrito.modules.commonbasic.contracts.invoicing;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.IDTOInstallmentLine;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceMoney;
import java.util.List;

public interface IDTOInvoice {

	IDTOExternalPaymentLine createExternalPaymentLine();

	IDTOInstallmentLine createPaymentScheduleLine();

	List<IDTOInstallmentLine> fetchInstallmentLines();

	DTOInvoiceMoney fetchMoney();

	EntityReferenceData fetchSubsidiary();

	List getDetails();

	DTOInvoiceMoney getMoney();
}
