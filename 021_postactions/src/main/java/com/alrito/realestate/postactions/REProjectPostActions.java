/*
 * Adds an action to real-estate project forms that asks for a count, prefix, suffix length and
 * first number. It then calls the real-estate utility service once to create squares for the saved
 * project. The answers and the project id are packed into one DTORSCreationReq, and the service
 * result decides between a failure message and plain success.
 */
package com.alrito.realestate.postactions;

import com.alrito.common.ServiceResponse;
import com.alrito.common.layout.edit.NaMaText;
import com.alrito.common.layout.metadata.FieldType;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.GUIFields;
import com.alrito.erp.gui.actions.annotations.GuiField;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.realestate.contracts.RealestateUtilityWs;
import com.alrito.modules.realestate.contracts.valueobjects.DTORSCreationReq;

@ActionsClass(entityTypes = {"REProject"})
public class REProjectPostActions {

  // Each question id matches the name of a method parameter after id, and each question is
  // declared as an editable, non-calculated integer or text field.
  @GUIAction(
      id = "generateSquare",
      mustBeSaved = true,
      contextFields = {"id"},
      questions = {"count", "prefix", "suffixLength", "firstNumber"},
      questionsMetadata =
          @GUIFields(
              fields = {
                @GuiField(id = "count", type = FieldType.Integer, enabled = true, calculated = false),
                @GuiField(id = "prefix", type = FieldType.Text, enabled = true, calculated = false),
                @GuiField(
                    id = "suffixLength",
                    type = FieldType.Integer,
                    enabled = true,
                    calculated = false),
                @GuiField(
                    id = "firstNumber",
                    type = FieldType.Integer,
                    enabled = true,
                    calculated = false)
              }))
  public GUIActionResult generateSquares(
      ActionContext actionContext,
      String id,
      Integer count,
      String prefix,
      Integer suffixLength,
      Integer firstNumber) {

    // The answers are copied into the request exactly as received; no range or null checks are
    // made here.
    DTORSCreationReq data = new DTORSCreationReq();
    data.setCount(count);
    data.setId(id);
    data.setSuffixLength(suffixLength);
    data.setFirstNumber(firstNumber);
    data.setPrefix(prefix);

    RealestateUtilityWs client =
        ServiceUtility.getUtilityServiceClient(RealestateUtilityWs.class, "realestate");
    ServiceResponse floors = client.createSquares(new SendRequest(data));
    // On failure, both the Arabic and English messages are shown.
    if (!floors.getResult().isSucceded()) {
      return new GUIActionResult()
          .failure(
              NaMaText.text(
                  floors.getResult().getArabicMessage(), floors.getResult().getEnglishMessage()));
    }
    // Success returns without requesting a refresh, unlike createContracts on rent contracts.
    return GUIActionResult.success();
  }
}
