// Part of the stand-in for the ERP's back-end (not in the project): the item codes of ModuleWS.searchFor and the item
// references that it hands out.
package com.alrito.stubs.erpserver;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObject;
import com.alrito.common.flatobjects.FlatObjectList;
import com.alrito.contracts.common.dtos.requests.SearchRequest;
import com.alrito.modules.supplychain.contracts.entities.DTOInvItem;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOInvItemCode;
import com.alrito.specialserialization.FlatObjectUtilies;

/**
 * The item codes that the back-end searches for the supply chain's item suggestions: each saved item's own code, named as the
 * item, with the item's plain values (preventUsage, purchasable...), which its item reference carries as its extra data too.
 */
final class ItemCodes {

	private ItemCodes() {
	}

	/** Whether the search asks for item codes. */
	static boolean asked(Object request) {
		return request instanceof SearchRequest search && DTOInvItemCode.class.getName().equals(search.getValueObjectClassName());
	}

	/**
	 * The code rows of the saved items, by the items' ids: each the item's plain values with its code, names, type Code and
	 * the item's reference.
	 */
	static Map<String, Object> of(Collection<Object> items) {
		Map<String, Object> codes = new LinkedHashMap<>();
		for (Object record : items) {
			DTOInvItem item = (DTOInvItem) record;
			EntityReferenceData ref = reference(item);
			Map<String, Object> row = new LinkedHashMap<>(ref.extraData());
			row.put("type", "Code");
			row.put("item", ref);
			codes.put(item.getId(), row);
		}
		return codes;
	}

	/** The item's reference as the back-end hands it out: its id, code and names, with its plain values (hasColor...) as extra data. */
	static EntityReferenceData reference(DTOInvItem item) {
		EntityReferenceData ref = new EntityReferenceData("InvItem", item.getId(), item.getCode());
		ref.setName1(item.getName1());
		ref.setName2(item.getName2());
		FlatObjectUtilies.createFlatObject(item).getValuesMap().forEach((name, value) -> {
			if (value != null && !(value instanceof FlatObject || value instanceof FlatObjectList || value instanceof Collection))
				ref.set(name, value);
		});
		return ref;
	}
}
