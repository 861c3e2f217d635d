/*
 * Merges keyword lines from a chain of keyword templates into an entity's own keyword lines.
 * getParentsAndChildrenOf builds the template list to merge: the target's ancestors from the root
 * down, the target itself, then every template whose hierarchy path contains the target id.
 * fillKeywordsFromParents walks that list through fillKeywordLines, which fills four parallel
 * lists (keyword, English keyword, file, value) that stay equal in length. Keywords the entity
 * already has are dropped, and the rest become new line objects of the requested class.
 */
package com.alrito.erp.gui.utils;

import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.utilities.CollectionsUtility;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.common.utilities.ObjectCreator;
import com.alrito.contracts.common.dtos.requests.ListPageMatchingRequest;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.basic.contracts.KeywordTemplateWS;
import com.alrito.modules.basic.contracts.details.DTOKeywordLine;
import com.alrito.modules.basic.contracts.entities.DTOKeywordTemplate;
import com.alrito.modules.commonbasic.contracts.details.IDTOHasKeyword;
import com.alrito.specialserialization.ObjectCreatorUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class KeywordTemplateUtils {
	public static <T extends IDTOHasKeyword> List<IDTOHasKeyword> fillKeywordsFromParents(List<T> currentKeyWordLines,
			List<DTOKeywordTemplate> parents, Class<? extends IDTOHasKeyword> klass) {
		// With no templates the result is an empty list, even if currentKeyWordLines has entries.
		if (ObjectChecker.isEmptyOrNull(parents))
			return new ArrayList<>();

		List<String> currentKeWords = new ArrayList<String>();
		// Walks backwards so removing index i does not shift the entries still to visit; lines
		// with an empty keyword are removed from the caller's own list.
		for (int i = currentKeyWordLines.size() - 1; i >= 0; i--) {
			T line = currentKeyWordLines.get(i);
			if (ObjectChecker.isNotEmptyOrNull(line.getKeyword()))
				currentKeWords.add(line.getKeyword());
			else
				currentKeyWordLines.remove(i);
		}

		List<String> newKeywords = new ArrayList<>();
		List<String> englishKeywords = new ArrayList<>();
		List<EntityReferenceData> keywordFiles = new ArrayList<>();
		List<EntityReferenceData> keywordValues = new ArrayList<>();

		for (DTOKeywordTemplate parent : parents) {
			fillKeywordLines(parent.getDetails(), newKeywords, englishKeywords, keywordFiles, keywordValues);
		}

		// The four lists are parallel, so an index is removed from all of them together to keep
		// keyword i matched with its English keyword, file and value; the backward walk keeps
		// later indexes valid.
		for (int i = newKeywords.size() - 1; i >= 0; i--) {
			if (currentKeWords.contains(newKeywords.get(i))) {
				newKeywords.remove(i);
				englishKeywords.remove(i);
				keywordFiles.remove(i);
				keywordValues.remove(i);
			}
		}

		newKeywords.removeAll(currentKeWords);

		ObjectCreator<? extends IDTOHasKeyword> creator = ObjectCreatorUtil.creator(klass);
		List<IDTOHasKeyword> newLines = new ArrayList<IDTOHasKeyword>(newKeywords.size());

		// Each new line takes the entries at the same index from the four lists, so a template's
		// keyword keeps its own English keyword, file and value.
		for (int i = 0; i < newKeywords.size(); i++) {
			IDTOHasKeyword o = creator.create();
			o.setKeyword(newKeywords.get(i));
			o.setEnglishKeyword(englishKeywords.get(i));
			o.setKeyWordFile(keywordFiles.get(i));
			o.updateKeyWordValue(keywordValues.get(i));
			newLines.add(o);
		}
		// The result is the surviving current lines followed by the new template lines.
		return CollectionsUtility.join(currentKeyWordLines, newLines);

	}

	/**
	 * The first occurrence of a keyword wins. Templates arrive root first, so if root has "color"
	 * with value A and a child has "color" with value B, only A is kept.
	 */
	private static void fillKeywordLines(List<DTOKeywordLine> details, List<String> currentKeWords,
			List<String> englishKeywords, List<EntityReferenceData> keywordFiles,
			List<EntityReferenceData> keywordValues) {
		for (int i = 0; i < details.size(); i++) {
			DTOKeywordLine line = details.get(i);
			if (!currentKeWords.contains(line.getKeyword())) {
				currentKeWords.add(line.getKeyword());
				englishKeywords.add(line.getEnglishKeyword());
				keywordFiles.add(line.getKeyWordFile());
				keywordValues.add(line.getKeyWordValue());
			}
		}
	}

	public static List<DTOKeywordTemplate> getParentsAndChildrenOf(ActionContext actionContext,
			EntityReferenceData template) {
		List<DTOKeywordTemplate> parents = new ArrayList<>();
		if (ObjectChecker.isEmptyOrNull(template))
			return parents;
		DTOKeywordTemplate dtoParent = null;
		EntityReferenceData current = template;
		// Climbs parent references one template at a time until a template has an empty parent;
		// each step loads the full template through the action context.
		while (ObjectChecker.isNotEmptyOrNull(current)) {
			dtoParent = ActionContextUtils.getReference(actionContext, current);
			parents.add(dtoParent);
			current = dtoParent.getParent();
		}
		// The climb collects the target first and the root last: for target C with parent B and
		// grandparent A, [C, B, A] becomes [A, B, C].
		Collections.reverse(parents);
		KeywordTemplateWS ws = (KeywordTemplateWS) ServiceUtility.getServiceClient("KeywordTemplate");
		// Descendants are found by matching the target id, with hyphens removed, inside
		// fullHierarchyPath. The id-not-equal condition keeps the target from appearing twice;
		// descendants are appended after the chain.
		List<DTOKeywordTemplate> children = ws.listPageMatching(new ListPageMatchingRequest("KeywordTemplate",
				DTOCriteriaBuilder.create().field("fullHierarchyPath").contains(template.getId().replace("-", ""))
						.and().field("id").notEqual(template.getId()).build()))
				.getList();
		parents.addAll(children);
		return parents;

	}

}
