/*
 * Builds mobile master-file wrappers for item classes and inventory items, tagging each with the
 * ids of the ancestor levels that the country's mobile shop configuration picks. Each public
 * method loads the "apps" module config and finds the entry for the given dimensions and country.
 * It turns the configured level names into depths through the levels table, then looks up the
 * reference at each depth. Item classes resolve a depth through section, parent or a reflected
 * field; inventory items use direct getters.
 */
package com.alrito.erp.gui.core.server.mobile;

import com.alrito.common.exceptions.NaMaServiceExcepption;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.utilities.CollectionsUtility;
import com.alrito.contracts.common.dtos.MasterFileDTO;
import com.alrito.erp.gui.core.server.mobile.mobileentities.supplychain.MobileMasterFileItem;
import com.alrito.erp.gui.core.server.mobile.mobileentities.supplychain.MobileMasterFileLevel2;
import com.alrito.erp.gui.core.server.mobile.mobileentities.supplychain.MobileMasterFileLevel3;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.modules.basic.contracts.common.DTOAPPSConfiguration;
import com.alrito.modules.basic.contracts.valueobjects.DTOMobileShopCountryConfig;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOGenericDimensions;
import com.alrito.modules.supplychain.contracts.entities.DTOInvItem;
import com.alrito.modules.supplychain.contracts.entities.IDTOIsItemClass;
import com.alrito.specialserialization.ReflectionUtils;

import java.util.Map;

public class GCMobileItemLevelsUtil {

    /**
     * Maps configured level names to depths: section is 0 and ItemClassN is N. A name not in the
     * map gives null from get, which both lookup helpers return as a null reference, so that
     * level's id ends up null.
     */
    private static final Map<String, Integer> levels = CollectionsUtility.map("ItemSection", 0, "ItemClass1", 1, "ItemClass2", 2, "ItemClass3", 3, "ItemClass4", 4, "ItemClass5", 5, "ItemClass6", 6, "ItemClass7", 7, "ItemClass8", 8,
            "ItemClass9", 9,
            "ItemClass10", 10);

	/**
	 * Only the configured level one is resolved, so the wrapper carries a single ancestor id.
	 */
	public <T extends MasterFileDTO & IDTOIsItemClass> MobileMasterFileLevel2<T> createLevel2(
			DTOGenericDimensions dimensions, String country, T entity) {
		DTOAPPSConfiguration config = ActionContextUtils
				.fetchModuleConfig("apps", DTOAPPSConfiguration.class);
		DTOMobileShopCountryConfig mobileConfig = config.findConfigForCountry(dimensions, country);
        EntityReferenceData l1 = fetch(entity, levels.get(mobileConfig.getLevelOne()));
		// A missing reference, whether from an unknown level name or an empty slot on the entity,
		// becomes a null id rather than an exception.
		return new MobileMasterFileLevel2<>(entity, l1 == null ? null : l1.getId());
	}

	public <T extends MasterFileDTO & IDTOIsItemClass> MobileMasterFileLevel3<?> createLevel3(
			DTOGenericDimensions dimensions, String country, T entity) {
		DTOAPPSConfiguration config = ActionContextUtils
				.fetchModuleConfig("apps", DTOAPPSConfiguration.class);
		DTOMobileShopCountryConfig mobileConfig = config.findConfigForCountry(dimensions, country);
        EntityReferenceData l1 = fetch(entity, levels.get(mobileConfig.getLevelOne()));
        // Levels one and two are resolved independently, so either id can be null while the other
        // is set.
        EntityReferenceData l2 = fetch(entity, levels.get(mobileConfig.getLevelTwo()));
		return new MobileMasterFileLevel3<>(entity, l1 == null ? null : l1.getId(), l2 == null ? null : l2.getId());
	}

	public MobileMasterFileItem createMobileMasterFileItems(DTOGenericDimensions dimensions, String country,
			DTOInvItem item) {
		DTOAPPSConfiguration config = ActionContextUtils
				.fetchModuleConfig("apps", DTOAPPSConfiguration.class);
		DTOMobileShopCountryConfig mobileConfig = config.findConfigForCountry(dimensions, country);
        // Same lookups as for item classes, but through the inventory item's own getters.
        EntityReferenceData l1 = fetchInvItemLevel(item, levels.get(mobileConfig.getLevelOne()));
        EntityReferenceData l2 = fetchInvItemLevel(item, levels.get(mobileConfig.getLevelTwo()));
        EntityReferenceData l3 = fetchInvItemLevel(item, levels.get(mobileConfig.getLevelThree()));
        return new MobileMasterFileItem<>(item, l1 == null ? null : l1.getId(), l2 == null ? null : l2.getId(),
                l3 == null ? null : l3.getId());
	}

	/**
	 * Overload for callers that only hold a MasterFileDTO: it rejects anything that isn't a
	 * DTOInvItem, then casts and delegates to the typed overload above.
	 */
	public MobileMasterFileItem createMobileMasterFileItems(DTOGenericDimensions dimensions, String country,
			MasterFileDTO dto) {
		if (!(dto instanceof DTOInvItem))
			throw new NaMaServiceExcepption("entity " + dto + " is not instance of InvItem");
		return createMobileMasterFileItems(dimensions, country, (DTOInvItem) dto);
	}

    /**
     * Resolves a depth on an item class: 0 means its section, one less than fetchLevel() means its
     * parent, and anything else reads the field named itemClass plus the depth. For a class where
     * fetchLevel() is 5, depth 4 returns the parent and depth 3 reads field itemClass3.
     */
    private static EntityReferenceData fetch(IDTOIsItemClass itemClass, Integer level) {
		if (level == null)
			return null;
        if (level.intValue() == 0) {
            return itemClass.fetchSection();
        } else if (level.intValue() == itemClass.fetchLevel() - 1) {
            return itemClass.fetchParent();
        } else {
            // The field name is built at runtime, so it must match the entity's field exactly,
            // lowercase prefix included.
            return (EntityReferenceData) ReflectionUtils.getFieldValue("itemClass" + level, itemClass);
        }
	}

    private static EntityReferenceData fetchInvItemLevel(DTOInvItem invItem, Integer level) {
        if (level == null) {
            return null;
        }
        // Switching on the Integer unboxes it, which the null check above makes possible; depths
        // outside 0 to 10 fall to default and give null.
        switch (level) {
            case 0:
                return invItem.getSection();
            case 1:
                return invItem.getItemClass1();
            case 2:
                return invItem.getItemClass2();
            case 3:
                return invItem.getItemClass3();
            case 4:
                return invItem.getItemClass4();
            case 5:
                return invItem.getItemClass5();
            case 6:
                return invItem.getItemClass6();
            case 7:
                return invItem.getItemClass7();
            case 8:
                return invItem.getItemClass8();
            case 9:
                return invItem.getItemClass9();
            case 10:
                return invItem.getItemClass10();
            default:
                return null;
        }
    }

}
