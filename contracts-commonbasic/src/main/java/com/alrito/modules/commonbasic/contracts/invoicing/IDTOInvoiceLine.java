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

	Boolean canBeNegative();

	boolean customTotalFor(MoneyEffectType arg0);

	DTOInvoiceLineMoney getPrice();

	Boolean isFreeLine();

	void setPrice(DTOInvoiceLineMoney arg0);

	void setPrimQtyUom(EntityReferenceData arg0);

	String subjectDFCode();

	EntityReferenceData subjectedMF();

	BigDecimal totalFor(MoneyEffectType arg0, BigDecimal arg1, List<SimpleEntry<MoneyEffectType,DTOMoneyEffectDetails>> arg2, BigDecimal arg3, DTOTaxConfiguration arg4);

	BigDecimal unitQuantity();

	void updateNulls();

	void updateQtyVal(BigDecimal arg0);
}
