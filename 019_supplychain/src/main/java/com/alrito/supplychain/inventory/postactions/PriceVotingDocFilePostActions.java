/*
 * Serves the screens of price voting documents and files. Searcher filters limit the voter and
 * voting file lookups, post actors refill or recompute detail lines when a field changes, and GUI
 * actions compute suggested prices or choose agreed prices. Source and comparison lines come from
 * calcLinesFromSource, which loads the referenced entity and turns its lines into
 * DTOPriceVotingLine rows. Item pricing asks the supply chain utility service for the current
 * price and, when the module config allows it, the average cost. The agreedPrice and averageCost
 * post actors then keep the derived margin fields up to date.
 */
package com.alrito.supplychain.inventory.postactions;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObjectList;
import com.alrito.common.flatobjects.GenericValue;
import com.alrito.common.layout.WidgetState;
import com.alrito.common.utilities.CollectionsUtility;
import com.alrito.common.utilities.Converter;
import com.alrito.common.utilities.MultiKeyHash;
import com.alrito.common.utilities.NaMaMath;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.requests.SendListRequest;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.contracts.common.dtos.results.GetResult;
import com.alrito.contracts.common.dtos.results.ListResult;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PreValidator;
import com.alrito.erp.gui.actions.annotations.PreValidators;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.commonbasic.contracts.invoicing.IDTOInvoiceLine;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOGenericDimensions;
import com.alrito.modules.supplychain.contracts.SupplyChainUtilityWS;
import com.alrito.modules.supplychain.contracts.details.DTOBasicSCDocumentLine;
import com.alrito.modules.supplychain.contracts.details.DTOPriceVotingDocLine;
import com.alrito.modules.supplychain.contracts.details.DTOPriceVotingLine;
import com.alrito.modules.supplychain.contracts.details.DTOPriceVotingVoterLine;
import com.alrito.modules.supplychain.contracts.details.DTOSalesPriceListLine;
import com.alrito.modules.supplychain.contracts.entities.DTOBasicSCDocument;
import com.alrito.modules.supplychain.contracts.entities.DTOPriceVotingFile;
import com.alrito.modules.supplychain.contracts.entities.DTOSalesPriceList;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOItemDimensions;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOItemSpecificDimensions;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOSupplyChainConfigurations;
import com.alrito.modules.supplychain.enums.AgreedPriceSource;
import com.alrito.modules.supplychain.enums.PriceVotingStatus;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * One handler set serves both entity types, so field ids such as "details" must mean the same on
 * both screens.
 */
@ActionsClass(entityTypes = { "PriceVotingDoc", "PriceVotingFile" })
public class PriceVotingDocFilePostActions {

	
	// Limits the voter lookup to the voters listed on the chosen voting file. With no voting file
	// chosen, nothing is built and null is returned.
	@SearcherContext(fieldId = "voter" , contextFields = "votingFile")
	public DTOCriteria filterVoters(ActionContext ctx , EntityReferenceData votingFileRef){
		if (ObjectChecker.isNotEmptyOrNull(votingFileRef)) {
			// The reference is loaded in full so its voter lines can be read. The cast assumes
			// that the votingFile field always points to a price voting file.
			DTOPriceVotingFile votingFile = (DTOPriceVotingFile)ActionContextUtils.getReference(ctx, votingFileRef);
			List<String> votersList = new ArrayList<>();
			for (DTOPriceVotingVoterLine voterLine : votingFile.getVoters()) {
				// Each voter line needs a voter set, or this dereference fails. A file with no
				// voters produces an "in" over an empty list.
				votersList.add(voterLine.getVoter().getId());
			}
			return DTOCriteriaBuilder.create().field("id").in(votersList).build();
		}
		
		return null;
	}
	
	// Voting file lookups offer only files whose status is ReadyForVoting.
	@SearcherContext(fieldId = "votingFile")
	public DTOCriteria filterVotingFile(ActionContext ctx) {
		return BuildStatusCriteria();
	}
	
	// The status is compared as the enum's name string, so it must match how the status field is
	// stored.
	public static DTOCriteria BuildStatusCriteria() {
		return DTOCriteriaBuilder.create().field("status").equal(PriceVotingStatus.ReadyForVoting.name()).build();
	}
	
	// mustBeSaved makes sure the record exists under this id before the utility service computes
	// the voters' suggested prices. The refresh then reloads the screen to show them.
	@GUIAction(id ="calculateSuggestedPrices" , mustBeSaved = true , contextFields = "id")
	public GUIActionResult calculateSuggestedPrices (ActionContext ctx , String id) {
		SupplyChainUtilityWS utilityWs = ServiceUtility.getUtilityServiceClient(SupplyChainUtilityWS.class, "supplychain");
		utilityWs.calculateVotersSuggestedPrices(new SendRequest(id));
		return GUIActionResult.success().refresh();
	}
	
	
	// Overwrites the agreed price of every detail line with the suggested price chosen by
	// agreedPriceSource.
	@GUIAction(id = "updateAgreedPrice" , contextFields = { "agreedPriceSource", "details" })
	public GUIActionResult updateAgreedPriceSource(ActionContext ctx, String agreedPriceSource, List<DTOPriceVotingLine> priceVotingLines) {
		GUIActionResult result = new GUIActionResult();
		for (DTOPriceVotingLine priceVotingLine : priceVotingLines) {
			if (ObjectChecker.areEqual(agreedPriceSource, AgreedPriceSource.MaxSuggestedPrice)) {
				priceVotingLine.setAgreedPrice(priceVotingLine.getMaxSuggestedPrice());
			} else if (ObjectChecker.areEqual(agreedPriceSource, AgreedPriceSource.MinSuggestedPrice)) {
				priceVotingLine.setAgreedPrice(priceVotingLine.getMinSuggestedPrice());
			} else {
				priceVotingLine.setAgreedPrice(priceVotingLine.getAvgSuggestedPrice());
			}
		}
		// The edited lines go back to the screen as the whole "details" collection, replacing what
		// the grid held.
		result.addUpdatedValues("details" , FlatObjectUtilies.processCollection(priceVotingLines, "details"));
		return result;
	}
	

	// When the source reference changes, the details are rebuilt from that source's lines. The
	// lines are computed first but sent only when the reference is not empty, so clearing the
	// source leaves the details as they were.
	@PostActor("source")
	public ListOfGenericValues postSource(ActionContext ctx) {
		ListOfGenericValues values = new ListOfGenericValues();
		EntityReferenceData sourceRef = (EntityReferenceData) ctx.fieldValue();
		List<DTOPriceVotingLine> priceVotingLines = calcLinesFromSource(ctx, sourceRef);
		if (ObjectChecker.isNotEmptyOrNull(sourceRef)) {
			FlatObjectList flatObject = FlatObjectUtilies.processCollection(priceVotingLines , "details");
			values.addValue(new GenericValue("details", flatObject));
		}
		return values;
	}
	
	// Builds the matching key from item, color, size, revision and customer. A missing dimension
	// becomes an empty string, so null and empty compare equal. A line with no dimensions gets an
	// empty dimensions object as a side effect.
	private MultiKeyHash key(DTOPriceVotingLine line) {
		if (line.getItemDimensions() == null) {
			line.setItemDimensions(new DTOItemSpecificDimensions());
		}
		return MultiKeyHash.of(line.getItem(),
				ObjectChecker.toStringOrEmpty(line.getItemDimensions().getColor()),
				ObjectChecker.toStringOrEmpty(line.getItemDimensions().getSize()),
				ObjectChecker.toStringOrEmpty(line.getItemDimensions().getRevisionId()),
				line.getCustomer());
	}

	// Fills each detail line's compared price from the initial price of the matching line in the
	// chosen comparison entity.
	@PostActor(value = "compareWith" , contextFields ="details")
	public ListOfGenericValues postComparedWith(ActionContext ctx , List<DTOPriceVotingLine> details) {
		ListOfGenericValues values = new ListOfGenericValues();
		HashMap<MultiKeyHash, BigDecimal> comparisonMap = new HashMap<MultiKeyHash, BigDecimal>();
		EntityReferenceData compareWithRef = (EntityReferenceData) ctx.fieldValue();
		List<DTOPriceVotingLine> comparingLines = calcLinesFromSource(ctx, compareWithRef);
		// Lines built by createVotingLine never set a customer, so their keys hold a null
		// customer. A detail line that has a customer therefore finds no match.
		for (DTOPriceVotingLine comparingLine : comparingLines) {
			// For duplicate keys the later line wins, since put replaces the value. For example,
			// two lines for item A in red, priced 10 then 12, store 12.
			comparisonMap.put(key(comparingLine), comparingLine.getInitialPrice());
		}
		for (DTOPriceVotingLine votingFileLine : details) {
			// A detail line with no matching comparison line gets zero rather than null.
			votingFileLine.setComparedPrice(ObjectChecker.toZeroIfNull(comparisonMap.get(key(votingFileLine))));
		}
		FlatObjectList flatObject = FlatObjectUtilies.processCollection(details , "details");
		values.addValue("details" , flatObject);
		return values;
	}
	

	// When the voting file changes, the document's details become one line per file detail. Item,
	// customer and dates are copied; no prices are copied.
	@PostActor("votingFile")
	public ListOfGenericValues postVotingFileAction(ActionContext ctx) {
		ListOfGenericValues values = new ListOfGenericValues();
		EntityReferenceData votingFileRef = (EntityReferenceData) ctx.fieldValue();
		DTOPriceVotingFile priceVotingFile = (DTOPriceVotingFile) ActionContextUtils.getReference(ctx, votingFileRef);
		// With an unresolved or empty file, no values are returned and the current details stay as
		// they are.
		if (priceVotingFile == null) {
			return values;
		}
		List<DTOPriceVotingDocLine> priceVotingDocLines = CollectionsUtility.convert(priceVotingFile.getDetails(), new Converter<DTOPriceVotingLine, DTOPriceVotingDocLine>() {
			@Override
			public DTOPriceVotingDocLine convert(DTOPriceVotingLine priceVotingfileLine) {
				DTOPriceVotingDocLine line = new DTOPriceVotingDocLine();
				line.setItem(priceVotingfileLine.getItem());
				line.setCustomer(priceVotingfileLine.getCustomer());
				line.setFromDate(priceVotingfileLine.getFromDate());
				line.setToDate(priceVotingfileLine.getToDate());
				// The file's remarks are repeated on every document line.
				line.setVotingFileRemarks(priceVotingFile.getRemarks());
				return line;
			}
		});
		FlatObjectList flatObject = FlatObjectUtilies.processCollection(priceVotingDocLines , "details");
		values.addValue("details" , flatObject);
		return values;
	}
	
	// Chooses the converter by the runtime type of the loaded entity. Any other type, or a null
	// reference (instanceof is false for null), gives an empty list.
	private List<DTOPriceVotingLine> calcLinesFromSource( ActionContext ctx, EntityReferenceData sourceRef) {
		Object source = ActionContextUtils.getReference(ctx, sourceRef);
		if (source instanceof DTOBasicSCDocument ) {
			return createLinesFromBasicSCDocument((DTOBasicSCDocument) source);
		} else if (source instanceof DTOSalesPriceList) {
			return createLinesFromSalesPriceList((DTOSalesPriceList) source);
		}
		return new ArrayList<>();
	}

	// Each price list line's default price becomes the initial price of its voting line.
	private List<DTOPriceVotingLine> createLinesFromSalesPriceList(DTOSalesPriceList source) {
		List<DTOSalesPriceListLine> details = source.getDetails();
		
		return CollectionsUtility.convert(details, new Converter<DTOSalesPriceListLine, DTOPriceVotingLine>() {
			@Override
			public DTOPriceVotingLine convert(DTOSalesPriceListLine line) {
				return createVotingLine(line.getItem(), line.getItemDimensions() , line.getDefaultPrice());
			}
		});
	}

	private List<DTOPriceVotingLine> createLinesFromBasicSCDocument(DTOBasicSCDocument source) {
		List<DTOBasicSCDocumentLine> details = source.fetchLines();
		
		return CollectionsUtility.convert(details, new Converter<DTOBasicSCDocumentLine, DTOPriceVotingLine>() {
			@Override
			public DTOPriceVotingLine convert(DTOBasicSCDocumentLine line) {
				BigDecimal initialPrice = BigDecimal.ZERO;
				// Only lines that implement the invoice line contract carry a price. Every other
				// document line starts at zero.
				if (line instanceof IDTOInvoiceLine) {
					initialPrice = ((IDTOInvoiceLine) line).getPrice().getPrice();
				}
				return createVotingLine(line.fetchItem(), line.fetchSpecificDimension() , initialPrice);
			}
		});
	}

	// Copies the three dimensions into a new object, so the voting line never shares the source's
	// dimensions instance. itemDimensions must not be null.
	private DTOPriceVotingLine createVotingLine(EntityReferenceData item, DTOItemSpecificDimensions itemDimensions , BigDecimal initialPrice) {
		DTOPriceVotingLine line = new DTOPriceVotingLine();
		line.setItem(item);
		line.setItemDimensions(new DTOItemSpecificDimensions());
		line.getItemDimensions().setColor(itemDimensions.getColor());
		line.getItemDimensions().setSize(itemDimensions.getSize());
		line.getItemDimensions().setRevisionId(itemDimensions.getRevisionId());
		line.setInitialPrice(initialPrice);
		return line;
	}

	// Recomputes a detail line's pricing fields when its item changes, using the line's customer
	// and dimensions as context.
	@PostActor(value = "details.item" , contextFields = {"details.customer" , "details.itemDimensions"})
	public ListOfGenericValues postItem(ActionContext ctx , EntityReferenceData customerRef , DTOItemSpecificDimensions specificDim) {
		ListOfGenericValues values = new ListOfGenericValues();
		EntityReferenceData itemRef = (EntityReferenceData) ctx.fieldValue();
		// Clearing the item resets every derived price and margin field to zero, the agreed price
		// included.
		if (ObjectChecker.isEmptyOrNull(itemRef)) {
			values.addValue("details.averageCost", BigDecimal.ZERO);
			values.addValue("details.currentPrice", BigDecimal.ZERO);
			values.addValue("details.profitMargin", BigDecimal.ZERO);
			values.addValue("details.profitMarginPercentage", BigDecimal.ZERO);
			values.addValue("details.newProfitMargin", BigDecimal.ZERO);
			values.addValue("details.agreedPrice", BigDecimal.ZERO);
			values.addValue("details.newProfitMarginPercentage", BigDecimal.ZERO);
			return values;
		}
		
		BigDecimal currentItemCost = BigDecimal.ZERO;
		BigDecimal currentItemPrice = BigDecimal.ZERO;
		
		
		SendListRequest<DTOItemDimensions> request = prepareRequest(ctx, specificDim, itemRef);
		
		// Without a stored module config, a default one is used so that the flag below can still
		// be read.
		DTOSupplyChainConfigurations config = ActionContextUtils.fetchModuleConfig("supplychain", DTOSupplyChainConfigurations.class);
		if (config == null) {
			config = new DTOSupplyChainConfigurations();
		}
		
		SupplyChainUtilityWS ws = ServiceUtility.getUtilityServiceClient(SupplyChainUtilityWS.class);
		
		// The current price is written only on a successful call. Otherwise it stays zero in the
		// margin math and the field is not sent.
		GetResult<BigDecimal> priceResult = ws.getCurrentItemPrice(request);
		if (priceResult != null && priceResult.succeded()) {
			currentItemPrice = priceResult.getData();
			values.addValue("details.currentPrice", currentItemPrice);
		}
		
		Boolean calculateAverage = config.getCalculateItemAverageCostWithVotingFile();
		// The average cost is fetched only when the config asks for it. Otherwise the cost stays
		// zero and the margin equals the price.
		if (calculateAverage) {
			ListResult<BigDecimal> avgList = ws.calculateAvgCost(request);
			// The request holds exactly one item, so the first result belongs to it.
			currentItemCost = avgList.getList().get(0);
			values.addValue("details.averageCost", currentItemCost);
		}
		
		// Negative margins are clamped to zero. A price of 120 with a cost of 100 gives 20, while
		// a price of 80 with a cost of 100 gives 0.
		BigDecimal profitMargin = ObjectChecker.toZeroIfNegative(currentItemPrice.subtract(currentItemCost));
		BigDecimal profitMarginPercent = ObjectChecker.toZeroIfNegative(NaMaMath.calcPercentage(currentItemPrice, profitMargin, 3));
		values.addValue("details.profitMargin", profitMargin);
		values.addValue("details.profitMarginPercentage", profitMarginPercent);
		
		return values;
	}

	
	
	
	// Recomputes the new margin when the agreed price changes. Nulls count as zero, and unlike
	// postItem the result is not clamped: an agreed price of 90 with an average cost of 100 gives
	// -10.
	@PostActor(value = "details.agreedPrice" , contextFields = "details.averageCost")
	public ListOfGenericValues postAgreedPrice(ActionContext ctx, BigDecimal averageCost) {
		ListOfGenericValues values = new ListOfGenericValues();
		BigDecimal agreedPrice = (BigDecimal) ctx.fieldValue();
		BigDecimal newProfitMargin = ObjectChecker.toZeroIfNull(agreedPrice).subtract(ObjectChecker.toZeroIfNull(averageCost));
		values.addValue("details.newProfitMargin", newProfitMargin);
		values.addValue("details.newProfitMarginPercentage", NaMaMath.calcPercentage(agreedPrice, newProfitMargin, 3));
		return values;
	}
	
	
	// An edited average cost changes both the margin on the current price and the margin on the
	// agreed price. For example, a cost of 100 with a current price of 120 and an agreed price of
	// 110 gives 20 and 10.
	@PostActor(value = "details.averageCost", contextFields = { "details.currentPrice", "details.agreedPrice" })
	public ListOfGenericValues postAverageCost(ActionContext ctx, BigDecimal currentPrice, BigDecimal agreedPrice) {
		ListOfGenericValues values = new ListOfGenericValues();
		BigDecimal averageCost = NaMaMath.zeroIfNull((BigDecimal) ctx.fieldValue());
		BigDecimal profitMargin = ObjectChecker.toZeroIfNull(currentPrice).subtract(averageCost);
		BigDecimal newProfitMargin = ObjectChecker.toZeroIfNull(agreedPrice).subtract(averageCost);
		
		values.addValue("details.newProfitMargin", newProfitMargin);
		values.addValue("details.profitMargin", profitMargin);
		values.addValue("details.profitMarginPercentage", NaMaMath.calcPercentage(currentPrice, profitMargin, 3));
		values.addValue("details.newProfitMargin", newProfitMargin);
		values.addValue("details.newProfitMarginPercentage", NaMaMath.calcPercentage(agreedPrice, newProfitMargin, 3));
		return values;
	}
	
	// Builds a one-element request that pairs the item and its specific dimensions with the legal
	// entity, analysis set, branch, sector and department from the action context.
	public SendListRequest<DTOItemDimensions> prepareRequest(ActionContext ctx , DTOItemSpecificDimensions specificDim , EntityReferenceData itemRef) {
		SendListRequest<DTOItemDimensions> request = new SendListRequest<DTOItemDimensions>(new ArrayList<>());
		DTOGenericDimensions dimensions = new DTOGenericDimensions();
		dimensions.setLegalEntity(ctx.getLegalEntity());
		dimensions.setAnalysisSet(ctx.getAnalysisSet());
		dimensions.setBranch(ctx.getBranch());
		dimensions.setSector(ctx.getSector());
		dimensions.setDepartment(ctx.getDepartment());
		request.getData().add(new DTOItemDimensions(itemRef , specificDim , dimensions));
		return request;
	}
	
	
	
	// The five computed price and margin fields are shown disabled, so users cannot type into them
	// directly.
	@PreValidators({
		@PreValidator("details.newProfitMargin"),
		@PreValidator("details.newProfitMarginPercentage"),
		@PreValidator("details.profitMargin"),
		@PreValidator("details.profitMarginPercentage"),
		@PreValidator("details.currentPrice")
	})
	public WidgetState prevalidateFields(ActionContext ctx) {
		return WidgetState.Disabled;
	}
}
