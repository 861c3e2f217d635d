/*
 * Handles edits on post-sales offer claims, offers and offer configs. Changing a claim's offer or
 * customer reloads its items and invoices from the supply chain utility service. The customer
 * search is narrowed to the offer's candidate customers. Editing an item's claim quantity
 * recomputes its remaining quantity and spreads the quantity over that item's invoices in list
 * order. It then derives a weighted discount, discounted price and claim value from those invoice
 * shares. Item code lookups delegate to shared inventory helpers, and config equation fields are
 * suggested from the price sources.
 */
package com.alrito.supplychain.inventory.postactions;

import com.alrito.common.constants.Language;
import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObject;
import com.alrito.common.layout.edit.NaMaText;
import com.alrito.common.utilities.NaMaMath;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.common.utils.translation.TranslationUtil;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.SuggestionList;
import com.alrito.contracts.common.dtos.SuggestionProvidedItem;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.contracts.common.dtos.results.GetResult;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PostActors;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.actions.annotations.SuggestionProvider;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.supplychain.contracts.SupplyChainUtilityWS;
import com.alrito.modules.supplychain.contracts.details.DTOPostSalesOfferClaimInvoicesLine;
import com.alrito.modules.supplychain.contracts.details.DTOPostSalesOfferClaimLine;
import com.alrito.modules.supplychain.contracts.dtos.DTOInvoicesToClaimResponse;
import com.alrito.modules.supplychain.contracts.entities.DTOPostSalesOffer;
import com.alrito.modules.supplychain.enums.PriceSource;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

@ActionsClass(entityTypes = { "PostSalesOfferClaim", "PostSalesOffer", "PostSalesOfferConfig" })
public class PostSalesOfferDocsPostActions {

	@PostActors({
			@PostActor(value = "postSalesOffer", contextFields = "_WHOLE_ENTITY__", entityTypes = "PostSalesOfferClaim"),
			@PostActor(value = "customer", contextFields = "_WHOLE_ENTITY__", entityTypes = "PostSalesOfferClaim") })
	public ListOfGenericValues postOfferOrCustomer(ActionContext context, FlatObject claim) {
		ListOfGenericValues values = new ListOfGenericValues();
		// The whole claim is sent, and both "items" and "invoices" are replaced from the same
		// response so the two lists stay consistent.
		SupplyChainUtilityWS ws = ServiceUtility.getUtilityServiceClient(SupplyChainUtilityWS.class);
		GetResult<DTOInvoicesToClaimResponse> response = ws.fetchPostSalesOfferDetailsForCustomer(new SendRequest(claim));
		values.addValue("items", response.getData().getItems());
		values.addValue("invoices", response.getData().getInvoices());
		return values;
	}

	@SearcherContext(fieldId = "customer", contextFields = "postSalesOffer")
	public DTOCriteria filterCustomers(ActionContext context, EntityReferenceData offerRef) {
		DTOPostSalesOffer dtoPostSalesOffer = ActionContextUtils.getReference(context, offerRef);
		// With no offer chosen, an empty criteria is returned and the customer search is not
		// narrowed.
		if (dtoPostSalesOffer == null)
			return new DTOCriteria();
		List<String> customersIds = dtoPostSalesOffer.getCandidateCustomers().stream().map(l -> l.getCustomer().getId())
				.collect(Collectors.toList());
		// Each candidate id is matched against both the customer id and the customer class id, so
		// a candidate entry can name either a single customer or a whole class.
		return DTOCriteriaBuilder.create().field("id").in(customersIds).or()
				.field("customerClass.id").in(customersIds).build();
	}

	@PostActor(value = "items.toClaimQty", contextFields = { "____ALL_LINE___items",
			"invoices" }, entityTypes = "PostSalesOfferClaim")
	public ListOfGenericValues postToClaimQty(ActionContext context, FlatObject flatLine,
			List<DTOPostSalesOfferClaimInvoicesLine> invoices) {
		ListOfGenericValues values = new ListOfGenericValues();
		// This is the newly entered quantity. Zero or negative returns no values, so neither the
		// line nor the invoices change.
		BigDecimal toClaimQty = (BigDecimal) context.fieldValue();
		if (ObjectChecker.isNegativeOrZero(toClaimQty)) {
			return values;
		}
		DTOPostSalesOfferClaimLine line = (DTOPostSalesOfferClaimLine) FlatObjectUtilies.toRealObject(flatLine);
		if (ObjectChecker.isEmptyOrNull(line.getItem())) {
			return values;
		}
		// Example: sold 10, previously claimed 3 and to-claim 4 gives remaining 3; missing sold or
		// previous quantities count as zero.
		BigDecimal remainingQty = ObjectChecker.toZeroIfNull(line.getTotalSoldQty())
				.subtract(ObjectChecker.toZeroIfNull(line.getPreviouslyClaimedQty()))
				.subtract(line.getToClaimQty());
		values.addValue("items.remainingQty", remainingQty);
		// Only invoices for the same item are kept, and invoices without an item are skipped. The
		// filtered list holds the same objects as the full list, so the distribution below changes
		// the full list too.
		List<DTOPostSalesOfferClaimInvoicesLine> itemInvoices = invoices.stream()
				.filter(l -> l.getItem() != null && ObjectChecker.areEqual(l.getItem().getItem(), line.getItem().getItem()))
				.collect(Collectors.toList());
		distributeToClaimQtyOnInvoices(toClaimQty, itemInvoices);
		// The whole invoice list is sent back, so other items' invoice lines are kept as they
		// were.
		values.addValue("invoices", FlatObjectUtilies.processCollection(invoices, "invoices"));
		// Without an offer price, only quantities are updated and the discount fields keep their
		// old values.
		if (ObjectChecker.isEmptyOrZero(line.getOfferPrice())) {
			return values;
		}
		calculateDiscountRelatedFields(itemInvoices, line, values, toClaimQty);
		// Claim value is the line's received sales value after discount minus the offer value
		// after discount that was just recalculated.
		values.addValue("items.claimValue",
				line.getTotalSalesValueAfterDiscount().subtract(line.getTotalOfferValueAfterDiscount()));
		return values;
	}

	// Spreads the claimed quantity over the item's invoices in order, up to each invoice's unclaimed quantity
	private void distributeToClaimQtyOnInvoices(BigDecimal toClaimQty,
			List<DTOPostSalesOfferClaimInvoicesLine> itemInvoices) {
		// Each invoice is reset before it takes its share, so lowering the quantity also clears
		// later invoices. Example: unclaimed 5 and 8 with a claim of 7 gives shares 5 and 2,
		// leaving 0 and 6. Any quantity beyond the total unclaimed is not assigned.
		for (DTOPostSalesOfferClaimInvoicesLine invoicesLine : itemInvoices) {
			BigDecimal qtyCouldBeClaimed = NaMaMath.zeroIfNull(invoicesLine.getTotalSoldQty())
					.subtract(NaMaMath.zeroIfNull(invoicesLine.getPreviouslyClaimedQty()));
			invoicesLine.setToClaimQty(BigDecimal.ZERO);
			invoicesLine.setRemainingQty(qtyCouldBeClaimed);
			// Once the quantity runs out, the remaining invoices keep zero to-claim and their full
			// unclaimed quantity as remaining.
			if (ObjectChecker.isNegativeOrZero(toClaimQty)) {
				continue;
			}
			invoicesLine.setToClaimQty(ObjectChecker.getMinValue(invoicesLine.getRemainingQty(), toClaimQty));
			invoicesLine.setRemainingQty(qtyCouldBeClaimed.subtract(invoicesLine.getToClaimQty()));
			toClaimQty = toClaimQty.subtract(invoicesLine.getToClaimQty());
		}
	}

	// Adds up each invoice's discount value, its offer price times its share times its discount
	// percent, and expresses that total as a percentage of the line's to-claim quantity times its
	// offer price. This gives one discount weighted across the invoices.
	private void calculateDiscountRelatedFields(List<DTOPostSalesOfferClaimInvoicesLine> itemInvoices,
			DTOPostSalesOfferClaimLine line, ListOfGenericValues values, BigDecimal toClaimQty) {
		BigDecimal invoicesDiscVal = BigDecimal.ZERO;
		for (DTOPostSalesOfferClaimInvoicesLine invoicesLine : itemInvoices) {
			invoicesDiscVal = NaMaMath.add(invoicesDiscVal, NaMaMath.calcPercentageValue(
					NaMaMath.multiply(invoicesLine.getOfferPrice(), invoicesLine.getToClaimQty()),
					invoicesLine.getDiscountPercent()));
		}
		line.setDiscountPercent(NaMaMath.calcPercentage(NaMaMath.multiply(line.getToClaimQty(), line.getOfferPrice()),
				invoicesDiscVal));
		values.addValue("items.discountPercent", line.getDiscountPercent());
		// The discounted price is the offer price less its discount share. The total uses the
		// entered quantity, not the line's stored one.
		line.setOfferPriceAfterDiscount(line.getOfferPrice().subtract(
				NaMaMath.calcPercentageValue(line.getOfferPrice(), line.getDiscountPercent())));
		values.addValue("items.offerPriceAfterDiscount", line.getOfferPriceAfterDiscount());
		line.setTotalOfferValueAfterDiscount(line.getOfferPriceAfterDiscount().multiply(toClaimQty));
		values.addValue("items.totalOfferValueAfterDiscount", line.getTotalOfferValueAfterDiscount());
	}

	@SuggestionProvider(fieldId = "details.item.itemCode", entityTypes = { "PostSalesOffer" })
	public SuggestionList suggestItemCode(ActionContext context) {
		// Uses the shared item code suggestions with no extra filters.
		return InvTransCommon.suggestItemCode(context, null, null, null, null);
	}

	@PostActor(value = "details.item.itemCode", contextFields = "details.item.item", entityTypes = { "PostSalesOffer" })
	public ListOfGenericValues postInvItemCode(ActionContext context, EntityReferenceData currentItemRef) {
		String itemCode = (String) context.getFieldValue();
		// The typed code and the currently selected item are passed to the shared item lookup,
		// which builds the resulting field values.
		return BasicSCDocumentPostActions.postInvItem(context, currentItemRef, itemCode, null, null, null, null);
	}

	@SuggestionProvider(fieldId = "equationFields", entityTypes = { "PostSalesOfferConfig" })
	public SuggestionList suggestEquationFields(ActionContext context) {
		// Offers every price source except Equation, plus Quantity, each labelled in Arabic and
		// English from the text resource of the same name.
		List<String> fields = Arrays.stream(PriceSource.values()).map(Enum::name).collect(Collectors.toList());
		fields.removeIf(f -> ObjectChecker.areEqual(f, PriceSource.Equation.name()));
		fields.add("Quantity");
		SuggestionList list = new SuggestionList();
		for (String field : fields) {
			list.addItem(new SuggestionProvidedItem(field,
					TranslationUtil.translate(NaMaText.resource(field), Language.Arabic),
					TranslationUtil.translate(NaMaText.resource(field), Language.English)));
		}
		// Only suggestions that match what the user has typed so far are returned.
		return list.filter(context.fieldValueStr());
	}
}
