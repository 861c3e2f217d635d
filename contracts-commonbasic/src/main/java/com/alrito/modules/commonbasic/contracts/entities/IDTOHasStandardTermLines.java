package com.alrito.modules.commonbasic.contracts.entities;

import com.alrito.common.flatobjects.IDTOInstallmentLine;
import com.alrito.modules.commonbasic.contracts.details.IDTOStandardTermLine;
import java.util.List;

/** A document with standard term lines, from which payment schedule lines are made. */
public interface IDTOHasStandardTermLines {

	IDTOInstallmentLine createPaymentScheduleLine();

	List<? extends IDTOStandardTermLine> fetchTermLines();

	/** The ids of the standard terms this document's lines carry; none unless the document says. */
	default Object[] standardTermIds() {
		return new Object[0];
	}
}
