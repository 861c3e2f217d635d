/*
 * Lets a document hand out its lines through one call typed as IDTOHasBarcodeLine.
 */
package com.alrito.modules.joborder.contracts.entities;

import java.util.List;

public interface IDTOHasBarcodeDoc {
	
	public List<? extends IDTOHasBarcodeLine> fetchDetails();

}
