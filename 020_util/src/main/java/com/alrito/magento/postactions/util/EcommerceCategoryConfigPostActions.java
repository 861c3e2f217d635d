/*
 * Supplies suggestion lists for the category-level and category-id fields of
 * EcommerceCategoryConfig lines. Both suggesters rely on listCategories, which fetches one Magento
 * site's category tree as JSON through the utility service. It flattens the tree recursively into
 * CategoryInfo records and then drops inactive categories. The id suggester narrows its list by
 * the level already chosen on the same line. listCategories and CategoryInfo are public and
 * static, so other action classes can reuse the same category list.
 */
package com.alrito.magento.postactions.util;

import com.alrito.common.exceptions.NaMaServiceExcepption;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.utilities.NaMaMath;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.SuggestionList;
import com.alrito.contracts.common.dtos.SuggestionProvidedItem;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.SuggestionProvider;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.utils.NamaJSON;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.magento.contracts.MagentoUtilityWs;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

@ActionsClass(entityTypes = "EcommerceCategoryConfig")
public class EcommerceCategoryConfigPostActions {

	/**
	 * Flat record for one node of the category tree; extractCategories fills the fields directly,
	 * so every field is set even when the JSON key is missing.
	 */
	public static class CategoryInfo {
		private Integer id;
		private Integer level;
		private String name;
		private boolean isActive;

		/**
		 * The level is both the value and the only content; the labels are left empty.
		 */
		private SuggestionProvidedItem toLevelItem() {
			return new SuggestionProvidedItem(ObjectChecker.toStringOrEmpty(level), "", "", null);
		}

		/**
		 * Uses the category id as the stored value and the name as both display labels.
		 */
		public SuggestionProvidedItem toIdItem() {
			return new SuggestionProvidedItem(ObjectChecker.toStringOrEmpty(id), name, name, null);
		}

		public Integer getId() {
			return id;
		}

		public void setId(Integer id) {
			this.id = id;
		}

		public Integer getLevel() {
			return level;
		}

		public void setLevel(Integer level) {
			this.level = level;
		}

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		public boolean isActive() {
			return isActive;
		}

		public void setActive(boolean active) {
			isActive = active;
		}
	}

	@SuggestionProvider(fieldId = "lines.categoryLevel", contextFields = { "magentoSite" })
	public SuggestionList suggestCategoryLevel(ActionContext context, EntityReferenceData site) {
		SuggestionList list = new SuggestionList();
		if (site == null) {
			return list;
		}
		// Each call fetches the whole tree from the service again; no result is kept between
		// calls.
		list.setSuggestions(listCategories(site.getId()).stream().map(CategoryInfo::toLevelItem).distinct().collect(Collectors.toList()));
		return list.filter(context.fieldValueStr());
	}

	public static List<CategoryInfo> listCategories(String magentoSiteId) {
		try {
			MagentoUtilityWs ws = ServiceUtility.getUtilityServiceClient(MagentoUtilityWs.class);
			// The response data is parsed as a single JSON object, the root category, and not as a
			// list.
			Map<String, Object> data = NamaJSON.read(ws.listEcommerceCategories(new SendRequest(magentoSiteId)).getData(), Map.class);
			List<CategoryInfo> categories = new ArrayList<>();
			extractCategories(data, categories);
			// Runs after the full traversal, so an active child of an inactive parent is still
			// kept; the recursion never checks isActive.
			categories.removeIf(c -> !c.isActive);
			return categories;
		} catch (IOException e) {
			throw new NaMaServiceExcepption(e);
		}
	}

	/**
	 * Depth-first, parent before children: a root 1 with children 2 and 3, where 2 has child 4,
	 * yields the order 1, 2, 4, 3.
	 */
	private static void extractCategories(Map<String, Object> data, List<CategoryInfo> categories) {
		// An empty or null node adds no record and ends that branch.
		if (ObjectChecker.isEmptyOrNull(data)) {
			return;
		}
		CategoryInfo info = new CategoryInfo();
		categories.add(info);
		// The value goes through its string form, so a number or a numeric string both parse; when
		// the parser gives null the id becomes 0, and intValue drops any fraction.
		info.id = NaMaMath.zeroIfNull(ObjectChecker.tryParseDecimal(ObjectChecker.toStringOrEmpty(data.get("id")))).intValue();
		info.level = NaMaMath.zeroIfNull(ObjectChecker.tryParseDecimal(ObjectChecker.toStringOrEmpty(data.get("level")))).intValue();
		info.name = ObjectChecker.toStringOrEmpty(data.get("name"));
		info.isActive = ObjectChecker.isTrue(ObjectChecker.toStringOrEmpty(data.get("is_active")));
		if (ObjectChecker.isEmptyOrNull(data.get("children_data"))) {
			return;
		}
		// Raw cast: children_data must be a list of maps, or the cast or loop fails at runtime.
		List<Map<String, Object>> categs = (List) data.get("children_data");
		for (Map<String, Object> categ : categs) {
			extractCategories(categ, categories);
		}
	}

	@SuggestionProvider(fieldId = "lines.categoryId", contextFields = { "magentoSite", "lines.categoryLevel" })
	public SuggestionList suggestCategoryId(ActionContext context, EntityReferenceData site, Integer level) {
		SuggestionList list = new SuggestionList();
		if (site == null) {
			return list;
		}
		list.setSuggestions(listCategories(site.getId()).stream().filter(c -> {
			// A null or zero level keeps every category; otherwise only categories whose level
			// equals it, so level 2 keeps just the second-level categories.
			return ObjectChecker.isEmptyOrZero(level) || ObjectChecker.areEqual(c.level, level);
		}).map(CategoryInfo::toIdItem).collect(Collectors.toList()));
		return list.filter(context.fieldValueStr());
	}

}
