/*
 * A receipt document line that adds nothing to the shared supply-chain line conversion.
 */
package com.alrito.erp.gui.core.server.mobile.mobileentities.supplychain;

import com.alrito.modules.supplychain.contracts.details.DTOBasicSCDocumentLine;

public class MobileStockReceiptLine extends MobileBasicSCDocumentLine<DTOBasicSCDocumentLine> {

}
