/*
 * Mobile form of one additional spare-part line on a maintenance visit. It carries a spare-part
 * reference and a quantity. The DTO constructor reads both fields after super(line), and
 * copyToDTOLine writes them back after the superclass line copy.
 */
package com.alrito.erp.gui.core.server.mobile.mobileentities.maintenance;

import com.alrito.erp.gui.core.server.mobile.mobileentities.basic.MobileDetailLine;
import com.alrito.erp.gui.core.server.mobile.mobileentities.basic.MobileFileOrDocReference;
import com.alrito.modules.crm.contracts.details.DTOMnVisitAdditionalSparePart;

import java.math.BigDecimal;

public class MobileAdditionalSparePart extends MobileDetailLine<DTOMnVisitAdditionalSparePart> {

	private MobileFileOrDocReference item;
	private BigDecimal quantity;

	public MobileAdditionalSparePart() {
	}
	
	public MobileAdditionalSparePart(DTOMnVisitAdditionalSparePart line) {
		super(line);
		quantity = line.getQuantity();
		// The DTO's spare part is wrapped as a MobileFileOrDocReference so the mobile side holds
		// it in reference form.
		item = new MobileFileOrDocReference(line.getSparePart());
	}

	@Override
	public void copyToDTOLine(DTOMnVisitAdditionalSparePart line) {
		super.copyToDTOLine(line);
		// The item is converted through the toEntityRef of a fresh MobileFileOrDocReference and
		// then set as the line's spare part.
		line.setSparePart(new MobileFileOrDocReference().toEntityRef(getItem()));
		line.setQuantity(getQuantity());
	}

	public MobileFileOrDocReference getItem() {
		return item;
	}

	public void setItem(MobileFileOrDocReference item) {
		this.item = item;
	}

	public BigDecimal getQuantity() {
		return quantity;
	}

	public void setQuantity(BigDecimal quantity) {
		this.quantity = quantity;
	}

}
