/*
 * Holds one primary unit-of-measure line of an item for mobile use: the unit reference and its
 * rate to the base unit, built by MobileInvItem for each primary line.
 */
package com.alrito.erp.gui.core.server.mobile.mobileentities.supplychain;

import com.alrito.common.utilities.NaMaMath;
import com.alrito.erp.gui.core.server.mobile.mobileentities.basic.MobileDetailLine;
import com.alrito.erp.gui.core.server.mobile.mobileentities.basic.MobileFileOrDocReference;
import com.alrito.modules.supplychain.contracts.details.DTOPrimaryItemUOMLine;

public class MobileItemPrimaryLine extends MobileDetailLine<DTOPrimaryItemUOMLine>{
	
	private MobileFileOrDocReference uom;
	private Double rateToBase;
	
	
	public MobileItemPrimaryLine() {
		super();
	}

	public MobileItemPrimaryLine(DTOPrimaryItemUOMLine line) {
		super(line);
		// The unit is wrapped even when empty, unlike itemUnitsIds in MobileInvItem, which skips
		// empty units.
		setUom(new MobileFileOrDocReference(line.getUom()));
		// The rate passes through NaMaMath.zeroIfNull and is then stored as a Double.
		setRateToBase(NaMaMath.zeroIfNull(line.getRateToBase()).doubleValue());
	}
	
	public MobileFileOrDocReference getUom() {
		return uom;
	}
	
	public void setUom(MobileFileOrDocReference uom) {
		this.uom = uom;
	}
	
	public Double getRateToBase() {
		return rateToBase;
	}
	
	public void setRateToBase(Double rateToBase) {
		this.rateToBase = rateToBase;
	}

}
