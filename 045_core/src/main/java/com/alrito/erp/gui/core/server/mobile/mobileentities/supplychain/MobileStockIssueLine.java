/*
 * A stock issue line that adds nothing to the generic line mapping over DTOBasicSCDocumentLine.
 */
package com.alrito.erp.gui.core.server.mobile.mobileentities.supplychain;

import com.alrito.modules.supplychain.contracts.details.DTOBasicSCDocumentLine;

public class MobileStockIssueLine extends MobileBasicSCDocumentLine<DTOBasicSCDocumentLine> {

}
