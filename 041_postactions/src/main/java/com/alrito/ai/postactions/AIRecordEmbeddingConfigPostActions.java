/*
 * Provides two GUI actions and one suggestion provider for AIRecordEmbeddingConfig records. Both
 * actions get the AI utility service client, send it only the record's id, and refresh the screen
 * afterwards. One calls embedDataRows and the other calls reEmbedDataRows. The suggestion provider
 * offers field ids for the entity type chosen on an embedding line.
 */
package com.alrito.ai.postactions;

import com.alrito.common.layout.metadata.FieldType;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.SuggestionList;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.SuggestionProvider;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.utils.EntityFieldIdsSuggestionUtil;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.ai.contracts.AIUtilityWS;

@ActionsClass(entityTypes = "AIRecordEmbeddingConfig")
public class AIRecordEmbeddingConfigPostActions {

  @GUIAction(id = "embedDataRows", mustBeSaved = true)
  public GUIActionResult embedDataRows(ActionContext context) {
    AIUtilityWS service = ServiceUtility.getUtilityServiceClient(AIUtilityWS.class);
    service.embedDataRows(new SendRequest(context.getEntityId()));
    return GUIActionResult.success().refresh();
  }

  /**
   * Follows the same flow as embedDataRows but calls reEmbedDataRows. Neither action reads field
   * values from the context, only the entity id.
   */
  @GUIAction(id = "reEmbedDataRows", mustBeSaved = true)
  public GUIActionResult reEmbedDataRows(ActionContext context) {
    AIUtilityWS service = ServiceUtility.getUtilityServiceClient(AIUtilityWS.class);
    service.reEmbedDataRows(new SendRequest(context.getEntityId()));
    return GUIActionResult.success().refresh();
  }

  /**
   * The entityType parameter receives the masterEntityType of the same embedding line through
   * contextFields, so the field ids offered follow whichever entity type that line names.
   */
  @SuggestionProvider(
      fieldId = "embeddingLines.extraEmbeddedFields",
      contextFields = "embeddingLines.masterEntityType")
  public SuggestionList suggestExtraFields(ActionContext context, String entityType) {
    return EntityFieldIdsSuggestionUtil.suggestListOfFieldsId(
        entityType, null, context, new FieldType[0]);
  }
}
