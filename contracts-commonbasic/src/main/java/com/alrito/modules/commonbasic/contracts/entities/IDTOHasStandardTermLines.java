package com.alrito.modules.commonbasic.contracts.entities;

import com.alrito.modules.commonbasic.contracts.details.IDTOStandardTermLine;
import java.util.List;

/** A document with standard term lines. */
public interface IDTOHasStandardTermLines {

	List<? extends IDTOStandardTermLine> fetchTermLines();

	/** The ids of the standard terms this document's lines carry; none unless the document says. */
	default Object[] standardTermIds() {
		return new Object[0];
	}
}
