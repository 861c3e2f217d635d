/*
 * Builds the import list's lines from the record import configs that point at it.
 * collectFileIdsFromConfigs queries those configs, gathers their file ids once each, and wraps
 * every id in a new line with a fresh GUI id. The GUI action returns these as updated lines, and
 * the suggestion provider offers the same ids while typing.
 */
package com.alrito.basic.postactions;

import com.alrito.common.SequentialUUID;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.layout.edit.NaMaText;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.SuggestionList;
import com.alrito.contracts.common.dtos.requests.ListPageMatchingRequest;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.SuggestionProvider;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.basic.contracts.RecordImportConfigWS;
import com.alrito.modules.basic.contracts.details.DTORecordImportListLine;
import com.alrito.modules.basic.contracts.entities.DTORecordImportConfig;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.util.Collection;
import java.util.List;
import java.util.stream.Collectors;

@ActionsClass(entityTypes = "RecordImportList")
public class RecordImportListPostActions {
	@GUIAction(id = "collectFileIdsFromConfigs")
	public GUIActionResult collectFileIdsFromConfigs(ActionContext context) {
		// An empty result, whether because no config references this list or because its configs
		// yield no file ids, ends in the failure message below, and no lines value is sent.
		List<DTORecordImportListLine> lines = collectFileIdsFromConfigs(context.getEntityId());
		if (ObjectChecker.isNotEmptyOrNull(lines))
			return GUIActionResult.create().addUpdatedValues("lines",
					FlatObjectUtilies.processCollection(lines, "lines"));
		return GUIActionResult.create()
				.failure(NaMaText.text("Could not find any import config that belongs to this list",
						"Could not find any import config that belongs to this list"));
	}

	@SuggestionProvider(fieldId = "lines.fileId")
	public SuggestionList suggestFileId(ActionContext context) {
		// Suggestions are rebuilt from the configs on each call, not read from the lines already
		// on the form.
		List<DTORecordImportListLine> lines = collectFileIdsFromConfigs(context.getEntityId());
		SuggestionList list = new SuggestionList();
		lines.stream().map(DTORecordImportListLine::getFileId).forEach(list::addItem);
		return list.filter(context.fieldValueStr()).limit(25);
	}

	private static List<DTORecordImportListLine> collectFileIdsFromConfigs(String importListId) {
		RecordImportConfigWS ws = ServiceUtility.getServiceClient("RecordImportConfig");
		List<DTORecordImportConfig> list = ws.listPageMatching(
				new ListPageMatchingRequest()
						.criteria(DTOCriteriaBuilder.create().field("importList").equal(importListId).build()))
				.getList();
		// distinct runs on the ids before lines are built, so a file id used by two configs yields
		// one line. Each line gets its own new id from SequentialUUID.guiUUID.
		List<DTORecordImportListLine> lines = list.stream().map(DTORecordImportConfig::collectFileIds)
				.flatMap(Collection::stream).distinct().map(fileId -> {
					DTORecordImportListLine l = new DTORecordImportListLine();
					l.setFileId(fileId);
					l.setId(SequentialUUID.guiUUID());
					return l;
				}).collect(Collectors.toList());
		return lines;
	}

}
