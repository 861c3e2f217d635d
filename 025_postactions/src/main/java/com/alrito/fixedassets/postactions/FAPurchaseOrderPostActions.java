/*
 * Post-action handlers for fixed-asset purchase documents, each returning field updates as a
 * ListOfGenericValues. The price handlers keep a detail line's quantity, unit price and line price
 * consistent whichever of them was edited. postFrom runs when the source document reference
 * changes: it copies header fields from that document and rebuilds the detail lines with the line
 * type matching the current entity.
 */
package com.alrito.fixedassets.postactions;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.common.utilities.ObjectCreator;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PostActors;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.modules.fixedassets.contracts.details.DTOAbstFAPurchOrderLine;
import com.alrito.modules.fixedassets.contracts.details.DTOFAInitialReceiptLine;
import com.alrito.modules.fixedassets.contracts.details.DTOFAPurchOrderReqLine;
import com.alrito.modules.fixedassets.contracts.details.DTOFAPurchaseOfferLine;
import com.alrito.modules.fixedassets.contracts.details.DTOFAPurchaseOrderLine;
import com.alrito.modules.fixedassets.contracts.entities.DTOAbstractFAPurchaseOrder;
import com.alrito.specialserialization.FlatObjectUtilies;
import com.alrito.specialserialization.ObjectCreatorUtil;

import java.math.BigDecimal;
import java.math.MathContext;
import java.util.ArrayList;
import java.util.List;

@ActionsClass(entityTypes = { "FAPurchaseOrder", "FAPurchaseOffer", "FAInitialReceipt" })
public class FAPurchaseOrderPostActions {

	// Both actors share one method because multiplication is commutative: fieldValue holds
	// whichever field changed and the parameter holds the other, e.g. 3 × 2.50 gives price 7.50.
	@PostActors({
		@PostActor(value = "details.quantity", contextFields = "details.price.unitPrice"), 
		@PostActor(value = "details.price.unitPrice", contextFields = "details.quantity")
	})
	public ListOfGenericValues postPrice(ActionContext context, BigDecimal unitPrice) {
		BigDecimal qty = context.fieldValue();
		ListOfGenericValues genericValues = new ListOfGenericValues();
		// Null operands count as zero, so a missing quantity or unit price yields price 0 instead
		// of failing.
		genericValues.addValue("details.price.price", ObjectChecker.toZeroIfNull(qty).multiply(ObjectChecker.toZeroIfNull(unitPrice)));
		return genericValues;
	}
	
	@PostActor(value="details.price.price" ,contextFields="details.quantity")
	public ListOfGenericValues postTotal(ActionContext context, BigDecimal qty) {
		BigDecimal total =context.fieldValue();
		ListOfGenericValues genericValues =new ListOfGenericValues();
		// A zero or null quantity returns an empty list, leaving unitPrice untouched and avoiding
		// division by zero.
		if (ObjectChecker.toZeroIfNull(qty).signum() == 0) {
			return genericValues;
		}
		// DECIMAL64 bounds the quotient to 16 significant digits with half-even rounding, so 10 /
		// 3 gives 3.333333333333333 instead of throwing on a non-terminating expansion.
		genericValues.addValue("details.price.unitPrice", total.divide(qty, MathContext.DECIMAL64));
		return genericValues;
	}
	
	
	@SuppressWarnings("unchecked")
	@PostActor(value = {"fromDoc"},contextFields ={"term"})
	public ListOfGenericValues postFrom(ActionContext context, EntityReferenceData term) {
		ListOfGenericValues values = new ListOfGenericValues();

		DTOAbstractFAPurchaseOrder fromDoc = (DTOAbstractFAPurchaseOrder) ActionContextUtils.getReference(context, (EntityReferenceData) context.fieldValue());

		// An unresolved source document produces no updates at all, so header and details keep
		// their current values.
		if (ObjectChecker.isEmptyOrNull(fromDoc)) {
			return values;
		}
		values.addValue("employee", fromDoc.getEmployee());
		values.addValue("supplier", fromDoc.getSupplier());
		values.addValue("location", fromDoc.getLocation());
		values.addValue("department", fromDoc.getDepartment());
		// The shipping address is flattened before being returned, while the other header fields
		// are passed as fetched.
		values.addValue("shippingAddress", FlatObjectUtilies.createFlatObject(fromDoc.getShippingAddress()));
		Boolean considerSatisfied = ActionContextUtils.getTermCachedField(context, term,
				"termConfig.considerSatisfiedQtiesInFromDoc");
		List<DTOAbstFAPurchOrderLine> lines = new ArrayList<>();
		ObjectCreator<? extends DTOAbstFAPurchOrderLine> creator =null;
		if (ObjectChecker.areEqual(context.getEntityType(), "FAPurchaseRequest")) {
			creator = ObjectCreatorUtil.creator(DTOFAPurchOrderReqLine.class);
		}
		if (ObjectChecker.areEqual(context.getEntityType(), "FAPurchaseOffer")) {
			creator = ObjectCreatorUtil.creator(DTOFAPurchaseOfferLine.class);
		}
		if (ObjectChecker.areEqual(context.getEntityType(), "FAPurchaseOrder")) {
			creator = ObjectCreatorUtil.creator(DTOFAPurchaseOrderLine.class);
		}
		if (ObjectChecker.areEqual(context.getEntityType(), "FAInitialReceipt")) {
			creator = ObjectCreatorUtil.creator(DTOFAInitialReceiptLine.class);
		}
		// If no entity type matches, creator stays null and details is replaced by an empty
		// collection.
		if (creator != null) {
			for (DTOAbstFAPurchOrderLine line : fromDoc.fetchDetails()) {
				BigDecimal qtyToUse = line.getQuantity();
				// With the term flag on, each line carries only its unsatisfied quantity (ordered
				// 10 with 4 unsatisfied gives 4), and lines reported as empty or negative are
				// skipped.
				if (ObjectChecker.isTrue(considerSatisfied)) {
					BigDecimal unsatisfied = line.getUnsatisfiedQty();
					if (ObjectChecker.isEmptyOrNegative(unsatisfied)) {
						continue;
					}
					qtyToUse = unsatisfied;
				}

				DTOAbstFAPurchOrderLine newLine = creator.create();
				newLine.setAssetName(line.getAssetName());
				newLine.setQuantity(qtyToUse);
				newLine.setRemarks(line.getRemarks());
				newLine.updatePrice(line.fetchPrice());
				// The origin line id links each new line back to the source line it was copied
				// from.
				newLine.setOriginLineId(line.getId());
				lines.add(newLine);
			}
		}
		values.addValue("details", FlatObjectUtilies.processCollection(lines, "details"));
		return values;
	}
	
}
