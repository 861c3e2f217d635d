/*
 * Fills document lines' specific dimensions (lot, box, size, color, warehouse, locator and the
 * like) from stock rows returned by the supply chain utility service. Where one stock row cannot
 * cover a line's quantity, the line is split into several lines. Every public overload ends in the
 * private collectLotids, which prepares dimensions, optionally clears the searched property, then
 * calls calculateForLine for each line; calculateForLine fetches a page of rows and hands it to
 * updateDetails for allocation. Two maps live for one call and are shared by all lines: takenQties
 * (quantity already reserved per stock row id) and exhaustedAvailableLines (next page counter per
 * item id). A weight-supplement line is handled last and receives whatever raw BOM quantity the
 * other lines left over.
 */
package com.alrito.supplychain.inventory.postactions;

import static com.alrito.common.utilities.NaMaMath.calcPercentageValue;
import static com.alrito.common.utilities.ObjectChecker.NOTisAnyEqualToFirst;
import static com.alrito.common.utilities.ObjectChecker.areEqual;
import static com.alrito.common.utilities.ObjectChecker.isEmptyOrNull;
import static com.alrito.common.utilities.ObjectChecker.isEmptyOrZero;
import static com.alrito.common.utilities.ObjectChecker.isNegative;
import static com.alrito.common.utilities.ObjectChecker.isNotEmptyOrNull;
import static com.alrito.common.utilities.ObjectChecker.isNotEmptyOrZero;

import com.alrito.common.SequentialUUID;
import com.alrito.common.constants.DateWrapper;
import com.alrito.common.exceptions.NaMaServiceExcepption;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObject;
import com.alrito.common.flatobjects.FlatObjectList;
import com.alrito.common.utilities.DimensionsUtil;
import com.alrito.common.utilities.NaMaMath;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.contracts.common.dtos.results.DTOTabularResult;
import com.alrito.contracts.common.dtos.results.PagedListResult;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOGenericDimensions;
import com.alrito.modules.manufacturing.contracts.details.DTOAbstractOrderBOMLine;
import com.alrito.modules.manufacturing.contracts.details.DTOOrderComponentLine;
import com.alrito.modules.manufacturing.enums.ConsiderActivePercentageType;
import com.alrito.modules.srvcenter.contracts.SubItemWS;
import com.alrito.modules.srvcenter.contracts.details.IDTOSubItemDocLine;
import com.alrito.modules.srvcenter.contracts.entities.DTOSubItem;
import com.alrito.modules.supplychain.contracts.SupplyChainUtilityWS;
import com.alrito.modules.supplychain.contracts.details.DTOBasicSCDocumentLine;
import com.alrito.modules.supplychain.contracts.details.DTOWeightScalePreparationDocLine;
import com.alrito.modules.supplychain.contracts.details.HasDetailsProperty;
import com.alrito.modules.supplychain.contracts.dtos.SearchForItemPropertyDTO;
import com.alrito.modules.supplychain.contracts.entities.DTOInvItem;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOItemSpecificDimensions;
import com.alrito.modules.supplychain.contracts.valueobjects.DTORawQuantity;
import com.alrito.modules.supplychain.enums.SalesOrderStatus;
import com.alrito.specialserialization.FlatObjectUtilies;
import com.alrito.specialserialization.ReflectionUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

public class CollectLotUtil {
	/**
	 * Stored in exhaustedAvailableLines once an item's last page has been allocated;
	 * calculateForLine returns early for any negative counter, so later lines of that item are not
	 * searched again in the same call.
	 */
	private static final int EXHAUSTED_ALL =-1;

	/**
	 * Invoked once, after all allocation and before the lines are flattened, so any change it
	 * makes to the list is included in the returned result.
	 */
	public static interface CollectLotCallback {
		void onCollectFinished(GUIActionResult result, List details, String detailsId);
	}

	/**
	 * Uses "details" as the result key, a zero total quantity and no BOM UOM, so the raw quantity
	 * tracked for weight-supplement lines starts from a zero total.
	 */
	public static GUIActionResult collectLotids(ActionContext actionContext, List<? extends HasDetailsProperty> details,
			EntityReferenceData hdrWarehouse, EntityReferenceData hdrLocator, String searchBy,
			CollectLotCallback callback, Boolean clearExistingData) {
		return collectLotids(actionContext, details, hdrWarehouse, hdrLocator, searchBy, "details", callback,
				clearExistingData, BigDecimal.ZERO, null);
	}
	
	/**
	 * Best-fit mode searches by lot id, has no callback, asks the service for largest quantities
	 * first and then reorders each page with orderByBestFitQty.
	 */
	public static GUIActionResult collectLotIdsByBestFitQty(ActionContext actionContext, List<? extends HasDetailsProperty> details,
			EntityReferenceData hdrWarehouse, EntityReferenceData hdrLocator,Boolean clearExistingData) {
		return collectLotids(actionContext, details, hdrWarehouse, hdrLocator, "lotId", "details", null,
				clearExistingData, BigDecimal.ZERO, null,BigDecimal.ZERO,true);
	}


	/**
	 * Passes a zero density, which the main method replaces with 100.
	 */
	public static GUIActionResult collectLotids(ActionContext actionContext, List<? extends HasDetailsProperty> details,
			EntityReferenceData hdrWarehouse, EntityReferenceData hdrLocator, String searchBy, String detailsId,
			CollectLotCallback callback, Boolean clearExistingData, BigDecimal totalQuantity,
			EntityReferenceData bomUom) {
		return collectLotids(actionContext, details, hdrWarehouse, hdrLocator, searchBy, detailsId, callback,
				clearExistingData, totalQuantity, bomUom,BigDecimal.ZERO);
	}

	public static GUIActionResult collectLotids(ActionContext actionContext, List<? extends HasDetailsProperty> details,
			EntityReferenceData hdrWarehouse, EntityReferenceData hdrLocator, String searchBy, String detailsId,
			CollectLotCallback callback, Boolean clearExistingData, BigDecimal totalQuantity,
			EntityReferenceData bomUom, BigDecimal density) {
		return collectLotids(actionContext, details, hdrWarehouse, hdrLocator, searchBy, detailsId, callback,
				clearExistingData, totalQuantity, bomUom,density,false);
	}

	/**
	 * Best-fit ordering is applied only when bestFitQty is true; the other overloads always pass
	 * false.
	 */
	private static GUIActionResult collectLotids(ActionContext actionContext, List<? extends HasDetailsProperty> details,
			EntityReferenceData hdrWarehouse, EntityReferenceData hdrLocator, String searchBy, String detailsId,
			CollectLotCallback callback, Boolean clearExistingData, BigDecimal totalQuantity,
			EntityReferenceData bomUom, BigDecimal density,boolean bestFitQty) {
		// Generic dimensions must exist and have their null values filled from the context before
		// the clear step and the legal entity copy below touch them.
		for (HasDetailsProperty detail : details) {
			if (detail instanceof DTOBasicSCDocumentLine) {
				DTOBasicSCDocumentLine l = (DTOBasicSCDocumentLine) detail;
				if (l.getGenericDimensions() == null) {
					l.setGenericDimensions(new DTOGenericDimensions());
				}
				l.getGenericDimensions().updateDimensionsIfNull(actionContext);
			}
		}
		DTORawQuantity rawQuantity = new DTORawQuantity();
		// A zero or empty density falls back to 100, which calcPercentageValue receives together
		// with the BOM total; the resulting raw quantity is then reduced by each line's calculated
		// quantity.
		BigDecimal finishedProductDensity=BigDecimal.valueOf(100);
		if(isNotEmptyOrZero(density)) {
			finishedProductDensity=density;
		}
		rawQuantity.setValue(calcPercentageValue(totalQuantity,finishedProductDensity));
		rawQuantity.setUom(bomUom);
		GUIActionResult result = new GUIActionResult();
		if (ObjectChecker.isTrue(clearExistingData)) {
			// This initial value also serves any searchBy text the switch does not list, because
			// the switch has no default branch, so an unknown property clears the lot id.
			Consumer<HasDetailsProperty> consumer = HasDetailsProperty::clearLotId;
			switch (searchBy) {
			case "lotId":
				consumer = HasDetailsProperty::clearLotId;
				break;
			case "revisionId":
				consumer = HasDetailsProperty::clearRevisionId;
				break;
			case "color":
				consumer = HasDetailsProperty::clearColor;
				break;
			case "size":
				consumer = HasDetailsProperty::clearSize;
				break;
			case "box":
				consumer = HasDetailsProperty::clearBox;
				break;
			case "measures":
				consumer = HasDetailsProperty::clearMeasures;
				break;
			case "activePerc":
				consumer = HasDetailsProperty::clearActivePercentage;
				break;
			case "inactivePerc":
				consumer = HasDetailsProperty::clearInActivePercentage;
				break;
			case "subItem":
				consumer = HasDetailsProperty::clearSubItem;
				break;
			case "locator":
				consumer = HasDetailsProperty::clearLocator;
				break;
			}
			details.forEach(consumer);
		}
        // The context's legal entity overwrites the one on every line that has generic dimensions,
        // whether or not the line already had one.
        updateDetailLegalEntitiesFromContext(actionContext, details);
		// Shared across all lines so that two lines drawing on the same stock row cannot both
		// claim its full net quantity.
		HashMap<String, BigDecimal> takenQties = new HashMap<String, BigDecimal>();
		HashMap<String,Integer> exhaustedAvailableLines=new HashMap<>();
		// Holds the index of the first weight-supplement line, or -1 while none has been seen.
		int weightSupplementIndex = -1;
		for (int i = 0; i < details.size(); i++) {
			HasDetailsProperty hasDetailsProperty = details.get(i);
			// Lines without an item are neither searched nor subtracted from the raw quantity.
			if (hasDetailsProperty.fetchItem() == null) {
				continue;
			}

			// Only the first weight-supplement line is kept for the final step; any later one that
			// is an order component line has its primary and overridden quantities set to zero and
			// receives no lots.
			if (hasDetailsProperty.fetchWeightSupplement()) {
				if (weightSupplementIndex == -1) {
					weightSupplementIndex = i;
				} else {
					// more than one weight supplement components
					if(hasDetailsProperty instanceof DTOOrderComponentLine) {
						DTOOrderComponentLine line = (DTOOrderComponentLine) hasDetailsProperty;
						line.updatePrimaryQty(BigDecimal.ZERO);
						line.setManualOverriddenQuantity(BigDecimal.ZERO);
					}
				}
			} else {
				// The list may grow inside calculateForLine, because updateDetails inserts split
				// and remainder lines right after index i; comparing sizes tells how many lines
				// were added.
				int originalSize = details.size();
				calculateForLine(actionContext, details, hdrWarehouse, hdrLocator, searchBy, takenQties,exhaustedAvailableLines, i,
						 bestFitQty);
				// The raw quantity drops by the calculated quantity of the line and of each line
				// inserted for it, leaving what the weight-supplement line must still cover.
				rawQuantity.setValue(fetchRemainingQuantityFrom(actionContext, rawQuantity, hasDetailsProperty));
				for (int added = 1; added <= details.size() - originalSize; added++) {
					rawQuantity.setValue(
							fetchRemainingQuantityFrom(actionContext, rawQuantity, details.get(i + added)));
				}
				// Steps past the inserted lines, so they, including any remainder line, are not
				// searched again in this pass.
				i += details.size() - originalSize;
			}
		}

		// The weight-supplement line gets the remaining raw quantity, converted through the item's
		// base unit into the line's own UOM, and only then collects lots. Example: if the BOM
		// needs 10 kg and the other lines took 7 kg, this line is set to 3 kg. When the item
		// cannot be resolved, its quantity is left as it was but lots are still collected.
		if (weightSupplementIndex >= 0) {
			HasDetailsProperty line =details.get(weightSupplementIndex); 
			DTOInvItem item = ActionContextUtils.getReference(actionContext, line.fetchItem());

			if (item != null) {
				BigDecimal remainingQtyInBase = item.calcQtyInBase(rawQuantity);
				if(line instanceof DTOOrderComponentLine) {
					((DTOOrderComponentLine)line).setManualOverriddenQuantity(BigDecimal.ZERO);
				}
				line.updatePrimaryQty(item.calcBaseInUOM(remainingQtyInBase,
						line.fetchQuantity().getQuantity().getPrimeQty().getUom()));
			}
			calculateForLine(actionContext, details, hdrWarehouse, hdrLocator, searchBy, takenQties,
					exhaustedAvailableLines, weightSupplementIndex, bestFitQty); 
		}
		// Runs before flattening so that its edits to the lines appear in the result.
		if (callback != null)
			callback.onCollectFinished(result, details, detailsId);
		
		// The result carries the whole list, flattened, under the detailsId key, including lines
		// inserted during allocation.
		FlatObjectList flatLines = FlatObjectUtilies.processCollection(details, detailsId);
		result.addUpdatedValues(detailsId, flatLines);
		return result;
	}

	@SuppressWarnings("unchecked")
    private static void updateDetailLegalEntitiesFromContext(ActionContext actionContext, List<? extends HasDetailsProperty> details) {
        if(DimensionsUtil.isNotNullDimension(actionContext.getLegalEntity())) {
            for (HasDetailsProperty detail : details) {
                if(detail.fetDtoGenericDimensions() != null) {
                    detail.fetDtoGenericDimensions().setLegalEntity(actionContext.getLegalEntity());
                }
            }
        }
    }

    /**
     * Searches stock for one line, selects which of the returned rows may be used and lets
     * updateDetails allocate them; i is the line's current index in the list.
     */
    private static void calculateForLine(ActionContext actionContext, List<? extends HasDetailsProperty> details,
            EntityReferenceData hdrWarehouse, EntityReferenceData hdrLocator, String searchBy,
            HashMap<String, BigDecimal> takenQties,
			HashMap<String, Integer> exhaustedAvailableLines, int i,
             boolean bestFitQty) {
        HasDetailsProperty hasDetailsProperty = details.get(i);
        DTOGenericDimensions gDim = hasDetailsProperty.fetDtoGenericDimensions();
        DTOItemSpecificDimensions sDim = hasDetailsProperty.fetchSpecificDimension();
        // Fresh objects are used only for the request and are not attached to the line;
        // updateDetails gives the line a specific dimension of its own when it takes a row.
        if (gDim == null) {
            gDim = new DTOGenericDimensions();
        }

        if (sDim == null) {
            sDim = new DTOItemSpecificDimensions();
        }

        gDim.updateDimensionsIfNull(actionContext);

        // Header warehouse and locator are used only where the line has none; when the line has
        // its own specific dimension, this sets them on the line itself.
        if (sDim.getWarehouse() == null) {
            sDim.setWarehouse(hdrWarehouse);
        }

        if (sDim.getLocator() == null) {
            sDim.setLocator(hdrLocator);
        }

        // The request uses the line's item, its generic and specific dimensions as filters and its
        // prime quantity UOM, plus the context's value and creation dates.
        SearchForItemPropertyDTO searchRequest = new SearchForItemPropertyDTO(actionContext.getEntityType(),
                hasDetailsProperty.fetchItem(), "", searchBy, gDim, sDim,
                hasDetailsProperty.fetchQuantity().getQuantity().getPrimeQty().getUom(), false)
                        .valueDate(actionContext.getValueDate()).creationDate(actionContext.getCreationDate());

        searchRequest.setForceAddQty(true);
        // Largest-first ordering is requested from the service only in best-fit mode.
        searchRequest.setLargestQtyFirst(bestFitQty);
		// The counter is kept per item id, so every line of the same item continues from where an
		// earlier line of that item stopped.
		Integer exhaustedAvaialbleCount = exhaustedAvailableLines.get(hasDetailsProperty.fetchItem().getId());
		if(exhaustedAvaialbleCount==null) {
			exhaustedAvaialbleCount=0;
		}
		// All pages of this item are used up; the method also returns before the Other1 marking at
		// the end.
		if(exhaustedAvaialbleCount<0) {
			return;
		}
		// Pages hold 50 rows, and the stored counter for the item is passed as the start position.
		int recordsCountPerPage = 50;
		searchRequest.setRecordsCount(recordsCountPerPage);
		searchRequest.setStartFrom(exhaustedAvaialbleCount);

        SupplyChainUtilityWS scUtilWS = ServiceUtility.getUtilityServiceClient(SupplyChainUtilityWS.class,
                "supplychain");

        PagedListResult<DTOTabularResult> listResult = scUtilWS.suggestPropertyListOfItem(new SendRequest<>(searchRequest));
        if (isNotEmptyOrNull(listResult.getTotalRecordsCount()) && listResult.getTotalRecordsCount() != 0) {
			// Example: with 120 rows in total and a counter of 1, 120 <= 100 is false, so this is
			// not the last page; with a counter of 2, 120 <= 150 makes it the last page.
			boolean isLastPage = (listResult.getTotalRecordsCount() < recordsCountPerPage) ||(listResult.getTotalRecordsCount() <= ((exhaustedAvaialbleCount + 1) * recordsCountPerPage));
            if (isNotEmptyOrNull(listResult) && isNotEmptyOrNull(listResult.getPage())) {
                List<DTOTabularResult> list = listResult.getPage();
                // Reordering uses the line's prime quantity and the quantities already taken, so
                // earlier lines' reservations shape the order.
                if (bestFitQty) {
					list = orderByBestFitQty(list, hasDetailsProperty.fetchQuantity().getQuantity().getPrimeQty().getValue(), takenQties);
		}
                // Weight scale preparation lines never split: they get the first row that covers
                // their whole quantity, or no row at all.
                if (hasDetailsProperty instanceof DTOWeightScalePreparationDocLine) {
					list = keepOnlyFirstLotCoveringWholeQty(hasDetailsProperty, list, takenQties);
				}
                updateDetails(details, list, i, takenQties, exhaustedAvailableLines,isLastPage);
            }
        }
        // Runs after allocation, so it sees whether a lot id was actually set on the line.
        if (hasDetailsProperty instanceof DTOWeightScalePreparationDocLine) {
			markAsOther1IfNoLotWasCollected((DTOWeightScalePreparationDocLine) hasDetailsProperty);
		}
    }

    /**
     * Returns at most one row. Example: for a need of 5 and rows with 3, 7 and 9 available, only
     * the row with 7 is kept. A null need counts as 0, so the first row with non-negative
     * availability is chosen.
     */
    private static List<DTOTabularResult> keepOnlyFirstLotCoveringWholeQty(HasDetailsProperty line,
            List<DTOTabularResult> stockRows, Map<String, BigDecimal> takenQties) {
        final BigDecimal neededQty = NaMaMath.zeroIfNull(line.fetchQuantity().getQuantity().getPrimeQty().getValue());
        return stockRows.stream().filter(row -> availableQty(row, takenQties).compareTo(neededQty) >= 0).findFirst()
                .map(Collections::singletonList).orElseGet(Collections::<DTOTabularResult>emptyList);
    }

    /**
     * A line left without a lot id becomes Other1 only when NOTisAnyEqualToFirst holds for its
     * current status with Packaged and Canceled.
     */
    private static void markAsOther1IfNoLotWasCollected(DTOWeightScalePreparationDocLine line) {
        boolean noLotCollected = line.fetchSpecificDimension() == null
                || isEmptyOrNull(line.fetchSpecificDimension().getLotId());
        if (noLotCollected && NOTisAnyEqualToFirst(line.getStatus(),
                SalesOrderStatus.Packaged.name(), SalesOrderStatus.Canceled.name())) {
            line.setStatus(SalesOrderStatus.Other1.name());
        }
    }

    /**
     * Example: for a need of 10 with rows available 4, 12, 6 and 15, the row with 12 covers it,
     * leaving -2, so the order is 12, 4, 6, 15. For a need of 20, no row covers it, so 15 comes
     * first; then 6 covers the remaining 5, giving 15, 6, 4, 12. Rows not picked keep their
     * original relative order at the end.
     */
    private static List<DTOTabularResult> orderByBestFitQty(List<DTOTabularResult> stockRows, BigDecimal neededQty,
            Map<String, BigDecimal> takenQties) {
        List<DTOTabularResult> notOrderedYet = new ArrayList<>(stockRows);
        List<DTOTabularResult> ordered = new ArrayList<>();
        // Repeatedly take the row with the smallest available quantity that still covers
        // what is left to allocate; if no row covers it, take the largest one, and repeat
        // until nothing is left to allocate.
        BigDecimal unsatisfied = NaMaMath.zeroIfNull(neededQty);
        while (!notOrderedYet.isEmpty() && unsatisfied.signum() > 0) {
            DTOTabularResult bestFit = findBestFitRow(notOrderedYet, unsatisfied, takenQties);
			BigDecimal bestFitQty = availableQty(bestFit, takenQties);
			// Stops once the best remaining row has nothing available, which means all remaining
			// rows are exhausted; they are appended unchanged.
			if (bestFitQty.signum() <= 0) {
				break;
			}
            notOrderedYet.remove(bestFit);
			ordered.add(bestFit);
			unsatisfied = unsatisfied.subtract(bestFitQty);
        }
        ordered.addAll(notOrderedYet);
        return ordered;
    }

    /**
     * Picks the smallest row whose available quantity still covers neededQty, otherwise the
     * largest row. The list must not be empty, since Collections.max throws on an empty
     * collection; the caller's loop ensures this.
     */
    private static DTOTabularResult findBestFitRow(List<DTOTabularResult> stockRows, BigDecimal neededQty,
            Map<String, BigDecimal> takenQties) {
        Comparator<DTOTabularResult> byAvailableQty = Comparator.comparing(row -> availableQty(row, takenQties));
        return stockRows.stream().filter(row -> availableQty(row, takenQties).compareTo(neededQty) >= 0)
                .min(byAvailableQty).orElseGet(() -> Collections.max(stockRows, byAvailableQty));
    }

    /**
     * Net quantity minus what earlier lines in this call already reserved from the same row, with
     * nulls counted as zero; the result can be negative.
     */
    private static BigDecimal availableQty(DTOTabularResult stockRow, Map<String, BigDecimal> takenQties) {
        BigDecimal net = stockRow.<BigDecimal>get("data.net");
        String id = stockRow.get("id");
        return NaMaMath.zeroIfNull(net).subtract(NaMaMath.zeroIfNull(takenQties.get(id)));
    }

	@SuppressWarnings("unchecked")
	private static <T extends HasDetailsProperty> void updateDetails(List<T> details, List<DTOTabularResult> list,
			int lineIndex, HashMap<String, BigDecimal> taken, HashMap<String, Integer> exhaustedAvailable, boolean lastPage) {
		int addedLines = 0;
		T originalLine = details.get(lineIndex);
		BigDecimal unsatisfied = originalLine.fetchQuantity().getQuantity().getPrimeQty().getValue();
		// The snapshot holds the line before any row's values are copied onto it, so every copy
		// and the remainder line start from the original dimensions.
		FlatObject flatLine = FlatObjectUtilies.createFlatObject(originalLine);
		boolean reservedAny = false;
		for (int i = 0; i < list.size() && isNotEmptyOrZero(unsatisfied); i++) {
			String id = list.get(i).<String>get("id");
			BigDecimal reserved = NaMaMath.zeroIfNull(taken.get(id));
			// Records an entry for every row visited, even one skipped for having no available
			// quantity.
			taken.put(id, reserved);
			BigDecimal availableQty = NaMaMath.zeroIfNull(list.get(i).<BigDecimal>get("data.net")).subtract(reserved);
			if (isEmptyOrZero(availableQty) || isNegative(availableQty)) {
				continue;
			}
			T newLine;
			if (!reservedAny) {
				newLine = originalLine;
			} else {
				newLine = (T) FlatObjectUtilies.toRealObject(flatLine);
				newLine.setLineId(SequentialUUID.geenerateStrUUID(0, 19));
			}
			// A line searched with a fresh specific dimension gets its own to take the row's values.
			if (newLine.fetchSpecificDimension() == null) {
				ReflectionUtils.setProperty(newLine, "specificDimensions", new DTOItemSpecificDimensions());
			}

		// Only non-empty row values are copied, so a line keeps its own value wherever the row has
		// none.
		if (isNotEmptyOrNull(list.get(i).get("dimensions.specificDimensions.lotId"))) {
			newLine.fetchSpecificDimension().setLotId(list.get(i).<String>get("dimensions.specificDimensions.lotId"));
		}
		if (isNotEmptyOrNull(list.get(i).get("dimensions.specificDimensions.box"))) {
			newLine.fetchSpecificDimension().setBox(list.get(i).<String>get("dimensions.specificDimensions.box"));
		}
		if (isNotEmptyOrNull(list.get(i).get("details.expiryDate"))) {
			newLine.setExpiryDateLine(((DateWrapper)list.get(i).get("details.expiryDate")).toDate());
		}
		if (isNotEmptyOrNull(list.get(i).get("details.productionDate"))) {
			newLine.setProductionDateLine(((DateWrapper)list.get(i).get("details.productionDate")).toDate());
		}
		if (isNotEmptyOrNull(list.get(i).get("dimensions.specificDimensions.size"))) {
			newLine.fetchSpecificDimension().setSize(list.get(i).<String>get("dimensions.specificDimensions.size"));
		}
		if (isNotEmptyOrNull(list.get(i).get("dimensions.specificDimensions.color"))) {
			newLine.fetchSpecificDimension().setColor(list.get(i).<String>get("dimensions.specificDimensions.color"));
		}
		if (isNotEmptyOrNull(list.get(i).get("dimensions.specificDimensions.revisionId"))) {
			newLine.fetchSpecificDimension().setRevisionId(list.get(i).<String>get("dimensions.specificDimensions.revisionId"));
		}
		if (isNotEmptyOrNull(list.get(i).get("dimensions.specificDimensions.warehouse"))) {
			newLine.fetchSpecificDimension().setWarehouse(list.get(i).<EntityReferenceData>get("dimensions.specificDimensions.warehouse"));
		}
		if (isNotEmptyOrNull(list.get(i).get("dimensions.specificDimensions.locator"))) {
			newLine.fetchSpecificDimension().setLocator(list.get(i).<EntityReferenceData>get("dimensions.specificDimensions.locator"));
		}
		if (isNotEmptyOrNull(list.get(i).get("dimensions.specificDimensions.activePerc"))) {
			newLine.fetchSpecificDimension().setActivePerc(list.get(i).<String>get("dimensions.specificDimensions.activePerc"));
		}
		if (isNotEmptyOrNull(list.get(i).get("dimensions.specificDimensions.inactivePerc"))) {
			newLine.fetchSpecificDimension().setInactivePerc(list.get(i).<String>get("dimensions.specificDimensions.inactivePerc"));
		}
        if (isNotEmptyOrNull(list.get(i).get("dimensions.specificDimensions.subItem"))) {
            newLine.fetchSpecificDimension().setSubItem(list.get(i).<EntityReferenceData>get("dimensions.specificDimensions.subItem"));
            if (newLine instanceof IDTOSubItemDocLine) {
                IDTOSubItemDocLine l = (IDTOSubItemDocLine) newLine;
                l.copySubItemPropertiesFromSubItem(ActionContextUtils.<DTOSubItem>getReference(list.get(i).<EntityReferenceData>get("dimensions.specificDimensions.subItem"), SubItemWS.class));
            }
        }

		// The still-needed quantity is scaled by the line's percentage and capped at what the row
		// has. Example: with an active percentage of "50", 10 becomes 20, and with 15 available it
		// is capped to 15.
		BigDecimal requiredQty = divideQtyOnPercent(newLine, unsatisfied);
		if (availableQty.compareTo(requiredQty) <= 0) {
			requiredQty = availableQty;
		}
			newLine.updatePrimaryQty(requiredQty);
			// Outside BOM lines, the quantity counted against the need starts as the row's full
			// availability and is then capped at what is still unsatisfied.
			BigDecimal newLineQty = availableQty;
			if (newLine instanceof DTOAbstractOrderBOMLine) {
				DTOAbstractOrderBOMLine l = (DTOAbstractOrderBOMLine) newLine;
				int fractionalPlaces = (int) newLine.fetchQuantity().getQuantity().getPrimeQty().getUom()
						.get("fractionDecimalPlaces");
				// For BOM lines, the quantity is scaled back by the percentage and rounded up to
				// the UOM's decimal places; that figure becomes the manual override and counts
				// against the need.
				newLineQty = multiplyQtyAtPercent(newLine, requiredQty).setScale(fractionalPlaces, RoundingMode.CEILING);
				l.setManualOverriddenQuantity(newLineQty);
			}
		if (unsatisfied.compareTo(newLineQty) <= 0) {
			newLineQty = unsatisfied;
		}
		// A line is inserted, and reservedAny is set, only when it actually received a non-zero
		// quantity.
		if (isNotEmptyOrZero(newLineQty)) {
			if (reservedAny) {
				details.add(lineIndex + addedLines + 1, newLine);
				addedLines++;
			}
				reservedAny = true;
			}
			unsatisfied = unsatisfied.subtract(newLineQty);

        // The row is charged the percentage-scaled form of what this line took, so later lines see
        // less available.
        reserved = reserved.add(divideQtyOnPercent(newLine, newLineQty));
		taken.put(id, reserved);
		}

		// The uncovered rest becomes one extra line with a new id and the original dimensions,
		// placed after the split lines. The item's page counter then advances by one, or becomes
		// EXHAUSTED_ALL when this page was the last. No rest line is added when no row was used.
		if (isNotEmptyOrZero(unsatisfied) && reservedAny) {
			T unsatisfiedLine = (T) FlatObjectUtilies.toRealObject(flatLine);
			unsatisfiedLine.setId(SequentialUUID.guiUUID());
			Integer exhaustedAvaialbleCount = exhaustedAvailable.get(originalLine.fetchItem().getId());
			if(exhaustedAvaialbleCount==null) {
				exhaustedAvaialbleCount=0;
			}
			exhaustedAvaialbleCount++;
			if(lastPage) {
				exhaustedAvaialbleCount=EXHAUSTED_ALL;
			}
			exhaustedAvailable.put(originalLine.fetchItem().getId(),exhaustedAvaialbleCount );
			unsatisfiedLine.updatePrimaryQty(unsatisfied);
			if (unsatisfiedLine instanceof DTOAbstractOrderBOMLine) {
				((DTOAbstractOrderBOMLine) unsatisfiedLine).setManualOverriddenQuantity(unsatisfied);
			}
			details.add(lineIndex + addedLines + 1, unsatisfiedLine);
		}
	}

    /**
     * Weight-supplement lines and lines without a percentage type return the quantity unchanged;
     * otherwise the result is qty * percentage / 100, rounded to the UOM's decimal places.
     * Example: 20 at "50" gives 10.
     */
    private static BigDecimal multiplyQtyAtPercent(HasDetailsProperty line, BigDecimal qty) {
        if (line.fetchWeightSupplement()) {
            return qty;
        }
        if (isEmptyOrNull(line.fetchConsiderActivePercentageType())) {
            return qty;
        }
        String percentageStr = "";
        if (areEqual(line.fetchConsiderActivePercentageType(), ConsiderActivePercentageType.FromActivePercentage)) {
            percentageStr = line.fetchSpecificDimension().getActivePerc();
        }
        if (areEqual(line.fetchConsiderActivePercentageType(), ConsiderActivePercentageType.FromInactivePercentage)) {
            percentageStr = line.fetchSpecificDimension().getInactivePerc();
        }
        int fractionalPlaces = (int) line.fetchQuantity().getQuantity().getPrimeQty().getUom()
                .get("fractionDecimalPlaces");
        return NaMaMath.divide(
                qty.multiply(calculateNumberFromPercentageStr(percentageStr)), BigDecimal.valueOf(100), fractionalPlaces);
    }

    /**
     * The inverse of multiplyQtyAtPercent, computing qty * 100 / percentage. Example: 10 at "50"
     * gives 20, and an empty percentage string leaves the quantity unchanged because it counts as
     * 100.
     */
    private static BigDecimal divideQtyOnPercent(HasDetailsProperty line, BigDecimal qty) {
        if (line.fetchWeightSupplement()) {
            return qty;
        }
        if (isEmptyOrNull(line.fetchConsiderActivePercentageType())) {
            return qty;
        }
        String percentageStr = "";
        if (areEqual(line.fetchConsiderActivePercentageType(), ConsiderActivePercentageType.FromActivePercentage.toString())) {
            percentageStr = line.fetchSpecificDimension().getActivePerc();
        }
        if (areEqual(line.fetchConsiderActivePercentageType(),
                ConsiderActivePercentageType.FromInactivePercentage.toString())) {
            percentageStr = line.fetchSpecificDimension().getInactivePerc();
        }
        int fractionalPlaces = (int) line.fetchQuantity().getQuantity().getPrimeQty().getUom().get("fractionDecimalPlaces");
        return NaMaMath.divide(qty.multiply(BigDecimal.valueOf(100)), calculateNumberFromPercentageStr(percentageStr),
                fractionalPlaces);
    }

    /**
     * An empty or null string counts as 100, meaning no scaling; any text that BigDecimal cannot
     * parse raises NaMaServiceExcepption.
     */
    private static BigDecimal calculateNumberFromPercentageStr(String percentageStr) {
        try {
			if (isEmptyOrNull(percentageStr)) {
				return BigDecimal.valueOf(100);
			}
			return new BigDecimal(percentageStr);
        } catch (Exception e) {
            throw new NaMaServiceExcepption("active or inactive percentage contains letters");
        }
    }

	/**
	 * Subtracts the line's calculated quantity from the BOM quantity. When both share a UOM, the
	 * values are subtracted directly, for example 10 kg minus 2 kg gives 8. Otherwise both are
	 * converted to the item's base unit, subtracted and converted back into the BOM UOM. An
	 * unknown item leaves the BOM quantity unchanged.
	 */
	private static BigDecimal fetchRemainingQuantityFrom(ActionContext actionContext, DTORawQuantity bomQty, HasDetailsProperty line) {
		DTOInvItem item = ActionContextUtils.getReference(actionContext, line.fetchItem());
		if (item == null) {
			return bomQty.getValue();
		}
		DTORawQuantity primeQty = line.fetchCalculatedQuantity();

		if (areEqual(primeQty.getUom(), bomQty.getUom())) {
			return bomQty.getValue().subtract(primeQty.getValue());
		}

		BigDecimal lineQty = item.calcQtyInBase(primeQty);
		BigDecimal bomQuantity = item.calcQtyInBase(bomQty);
		return item.calcBaseInUOM(bomQuantity.subtract(lineQty), bomQty.getUom());
	}
}
