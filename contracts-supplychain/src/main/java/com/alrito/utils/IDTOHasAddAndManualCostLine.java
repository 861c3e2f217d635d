package com.alrito.utils;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTOTransactionMoney;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOMoneyEffectDetails;

/** An additional-cost line, entered or made by hand: an expense item with its taxes, total and posting sides. */
public interface IDTOHasAddAndManualCostLine {

	EntityReferenceData getExpenseItem();

	DTOMoneyEffectDetails getTax1();

	DTOMoneyEffectDetails getTax2();

	DTOMoneyEffectDetails getTax3();

	DTOMoneyEffectDetails getTax4();

	String getCreditSide();

	EntityReferenceData getAccount();

	EntityReferenceData getSubsidiary();

	void updateNulls();

	DTOTransactionMoney fetchTotal();
}
