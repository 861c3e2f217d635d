/*
 * Helpers for warehouse and locator fields on supply-chain screens: copying a chosen warehouse's
 * default locator into a target field, enabling detail locator widgets only once a warehouse is
 * set, and building the lookup criteria for locators. The criteria combine a warehouse match, an
 * optional related-party restriction switched on by the supply-chain module configuration, and,
 * when the entity type's filter line asks for it, a restriction to locator ids returned by a
 * remote quantity query. The methods are static and keep no state, reading the current field
 * value, entity type and legal entity from the passed ActionContext.
 */
package com.alrito.supplychain.inventory.postactions;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObject;
import com.alrito.common.layout.WidgetState;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOGenericDimensions;
import com.alrito.modules.supplychain.contracts.SupplyChainUtilityWS;
import com.alrito.modules.supplychain.contracts.WarehouseWS;
import com.alrito.modules.supplychain.contracts.details.DTOWarehouseLocatorFilterLine;
import com.alrito.modules.supplychain.contracts.dtos.DTOWareLocatorWithQtyFilterReq;
import com.alrito.modules.supplychain.contracts.entities.DTOWarehouse;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOItemSpecificDimensions;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOSupplyChainConfigurations;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.util.ArrayList;
import java.util.List;

public class LocatorsAndWareUtils {
	/**
	 * Returns an empty value list when the warehouse field is cleared, so no form field is
	 * overwritten; otherwise it loads the warehouse and puts its default locator under
	 * locatorField.
	 */
	public static ListOfGenericValues postWarehouseHeaderActions(ActionContext context, String locatorField) {
		ListOfGenericValues genericValues = new ListOfGenericValues();
		EntityReferenceData wareRef = context.getFieldValue();
		if (ObjectChecker.isEmptyOrNull(wareRef)) {
			return genericValues;
		}
		DTOWarehouse warehouse = ActionContextUtils.getReference(wareRef, WarehouseWS.class);
		genericValues.addValue(locatorField, warehouse.getDefaultLocator());
		return genericValues;
	}

	/**
	 * Overload that passes nulls for item and both dimension objects, so the quantity-based
	 * locator restriction is never applied.
	 */
	public static DTOCriteria filterLocatorByWarehouse(EntityReferenceData wareRef, EntityReferenceData subsidiary, EntityReferenceData customer, EntityReferenceData supplier, ActionContext context) {
        return filterLocatorByWarehouse(wareRef, subsidiary, customer, supplier,context, null, null, null);
    }

	public static DTOCriteria filterLocatorByWarehouse(EntityReferenceData wareRef, EntityReferenceData subsidiary, EntityReferenceData customer, EntityReferenceData supplier, ActionContext context, EntityReferenceData item, FlatObject flatGenericDimensions, FlatObject flatItemDimensions) {
		// The dummy start lets each later condition be prefixed with and(), whichever of them end
		// up applying.
		DTOCriteriaBuilder.DTOExpressionBuilder criteria = DTOCriteriaBuilder.create().dummy();
		if (ObjectChecker.isNotEmptyOrNull(wareRef)) {
			criteria = criteria.and().field("warehouse").equal(wareRef.getId());
		}
		// A missing configuration falls back to a new object; any flag left unset fails isTrue, so
		// no party filter is added.
		DTOSupplyChainConfigurations config = ActionContextUtils.fetchModuleConfig("supplychain", DTOSupplyChainConfigurations.class);
		if (config == null) {
			config = new DTOSupplyChainConfigurations();
		}
		List<String> ids = new ArrayList<>();
		if (ObjectChecker.isTrue(config.getFilterLocatorBasedOnSubsidiary()) && ObjectChecker.isNotEmptyOrNull(subsidiary)) {
			ids.add(subsidiary.getId());
		}
		if (ObjectChecker.isTrue(config.getFilterLocatorBasedOnCustomer()) && ObjectChecker.isNotEmptyOrNull(customer)) {
			ids.add(customer.getId());
		}
		if (ObjectChecker.isTrue(config.getFilterLocatorBasedOnSupplier()) && ObjectChecker.isNotEmptyOrNull(supplier)) {
			ids.add(supplier.getId());
		}
		// Locators with no related party (null relatedTo) stay visible alongside matching ones;
		// for example subsidiary S1 plus customer C1 gives relatedTo.id in [S1, C1] or
		// relatedTo.id is null, while a single id uses equal instead of in.
		if (ObjectChecker.isNotEmptyOrNull(ids)) {
			if (ids.size() == 1) {
				criteria = criteria.and().openBraket().field("relatedTo.id").equal(ids.get(0)).or()
						.field("relatedTo.id").isNull().closeBraket();
			} else {
				criteria = criteria.and().openBraket().field("relatedTo.id").in(ids).or()
						.field("relatedTo.id").isNull().closeBraket();
			}
		}
		DTOWarehouseLocatorFilterLine filterLine = BasicSCDocumentPostActions.filterLineForWarehouseLocator(context.getEntityType());
		// The quantity filter runs only when item and both dimension objects are present and the
		// filter line for this entity type exists and applies to locators.
		if (ObjectChecker.areAllNotEmptyOrNull(item, flatGenericDimensions, flatItemDimensions) && filterLine != null && filterLine.forLocators()) {
			SupplyChainUtilityWS ws = ServiceUtility.getUtilityServiceClient(SupplyChainUtilityWS.class);
			DTOWareLocatorWithQtyFilterReq req = new DTOWareLocatorWithQtyFilterReq();
			req.setFilterLocatorByQty(filterLine.getShowLocatorsWithAvailableQtyOnly());
			req.setFilterRelatedLocators(filterLine.getShowLocatorsRelatedToItemOnly());
			req.setInvItem(item);
			DTOGenericDimensions genericDimensions = (DTOGenericDimensions) FlatObjectUtilies.toRealObject(flatGenericDimensions, DTOGenericDimensions.class.getName());
			DTOItemSpecificDimensions itemDimensions = (DTOItemSpecificDimensions) FlatObjectUtilies.toRealObject(flatItemDimensions, DTOItemSpecificDimensions.class.getName());
			req.setDimensions(genericDimensions);
			// The context's legal entity is set on the generic dimensions that go into the
			// request.
			genericDimensions.setLegalEntity(context.getLegalEntity());
			req.setItemDimensions(itemDimensions);
			List<String> locatorIDs = ws.fetchWareLocatorsWithQuantities(new SendRequest<>(req)).getList();
			// A null or empty result adds no id restriction, so the lookup then falls back to the
			// warehouse and party conditions instead of showing no locators.
			if (ObjectChecker.isNotEmptyOrNull(locatorIDs)) {
				criteria = criteria.and().field("id").in(locatorIDs);
			}
		}
		return criteria.build();
	}

	/**
	 * Detail locator widgets stay disabled until a warehouse reference is chosen.
	 */
	public static WidgetState prevalidateDetailLocators(EntityReferenceData wareRef) {
		if (ObjectChecker.isEmptyOrNull(wareRef)) {
			return WidgetState.Disabled;
		} else {
			return WidgetState.Enabled;
		}
	}

	public static ListOfGenericValues postWareDetailAction(ActionContext context, String DetailsLocatorId) {
		ListOfGenericValues genericValues = new ListOfGenericValues();
		EntityReferenceData wareRef = context.getFieldValue();
		if (ObjectChecker.isEmptyOrNull(wareRef)) {
			return genericValues;
		}
		DTOWarehouse warehouse = ActionContextUtils.getReference(wareRef, WarehouseWS.class);
		// Besides the default locator, the warehouse reference itself is written into the detail's
		// specific dimensions.
		genericValues.addValue("details.specificDimensions.warehouse", wareRef);
		genericValues.addValue(DetailsLocatorId, warehouse.getDefaultLocator());
		return genericValues;
	}
}
