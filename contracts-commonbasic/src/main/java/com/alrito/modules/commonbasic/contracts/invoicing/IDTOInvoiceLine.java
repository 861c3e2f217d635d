package com.alrito.modules.commonbasic.contracts.invoicing;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.utilities.MoneyEffectType;
import com.alrito.common.utilities.SimpleEntry;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceLineMoney;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOMoneyEffectDetails;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOTaxConfiguration;
import java.math.BigDecimal;
import java.util.List;

public interface IDTOInvoiceLine {

	String calcMasterRowId();

	default Boolean canBeNegative() {
		return null;
	}

	default boolean customTotalFor(MoneyEffectType effectType) {
		return false;
	}

	DTOInvoiceLineMoney getPrice();

	Boolean isFreeLine();

	void setPrice(DTOInvoiceLineMoney price);

	void setPrimQtyUom(EntityReferenceData primQtyUom);

	default String subjectDFCode() {
		return null;
	}

	default EntityReferenceData subjectedMF() {
		return null;
	}

	/** Only a line whose customTotalFor answers true computes its own total; others keep the current one. */
	default BigDecimal totalFor(MoneyEffectType effectType, BigDecimal currentTotal, List<SimpleEntry<MoneyEffectType,DTOMoneyEffectDetails>> effects, BigDecimal mainPrice, DTOTaxConfiguration taxConfiguration) {
		return currentTotal;
	}

	BigDecimal unitQuantity();

	default void updateNulls() {
	}

	void updateQtyVal(BigDecimal qtyVal);
}
