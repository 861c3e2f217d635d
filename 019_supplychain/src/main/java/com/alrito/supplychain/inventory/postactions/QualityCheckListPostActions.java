/*
 * Controls the answer settings of each row in the checks grid of a quality check list.
 * Pre-validators enable the operator fields only for Average or Number answers, each number field
 * only once its operator is set, and the choices field only for MultipleChoices. Post actors reset
 * dependent values: clearing an operator zeroes its number, and changing the answer type blanks
 * the choices, operators and default answer, zeroes both numbers, and asks for the dependent
 * fields to be re-validated. Default answers are suggested from the comma-separated choices.
 */
package com.alrito.supplychain.inventory.postactions;

import com.alrito.common.layout.WidgetState;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.SuggestionList;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PreValidator;
import com.alrito.erp.gui.actions.annotations.PreValidators;
import com.alrito.erp.gui.actions.annotations.SuggestionProvider;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.modules.supplychain.enums.AnswerType;

import java.math.BigDecimal;

@ActionsClass(entityTypes = { "QualityCheckList" })
public class QualityCheckListPostActions {

  // Both operator fields share this check; any answer type other than Average or Number disables
  // them.
  @PreValidators({ @PreValidator(value = "checks.largestOperator", contextFields = "checks.answerType"),
      @PreValidator(value = "checks.leastOperator", contextFields = {
          "checks.answerType" }) })
  public WidgetState prevalidateOperators(ActionContext actionContext, String answerType) {
    if (ObjectChecker.isAnyEqualToFirst(answerType, AnswerType.Average.toString(), AnswerType.Number.toString()))
      return WidgetState.Enabled;
    else
      return WidgetState.Disabled;
  }

  // After the largest operator changes, largestNumber is re-validated. An empty operator resets
  // the number to zero, and prevalidateLargeNum then disables it.
  @PostActor(value = "checks.largestOperator", fieldsToPrevalidate = "checks.largestNumber")
  public ListOfGenericValues postLargeOp(ActionContext actionContext) {
    ListOfGenericValues values = new ListOfGenericValues();
    String op = actionContext.fieldValue();
    if (ObjectChecker.isEmptyOrNull(op))
      values.addValue("checks.largestNumber",
          BigDecimal.ZERO);
    return values;
  }

  @PreValidator(value = "checks.largestNumber", contextFields = "checks.largestOperator")
  public WidgetState prevalidateLargeNum(ActionContext actionContext, String op) {
    if (ObjectChecker.isEmptyOrNull(op))
      return WidgetState.Disabled;
    else
      return WidgetState.Enabled;
  }

  // Mirrors postLargeOp for the least operator and leastNumber.
  @PostActor(value = "checks.leastOperator", fieldsToPrevalidate = "checks.leastNumber")
  public ListOfGenericValues postLeastOp(ActionContext actionContext) {
    ListOfGenericValues values = new ListOfGenericValues();
    String op = actionContext.fieldValue();
    if (ObjectChecker.isEmptyOrNull(op))
      values.addValue("checks.leastNumber",
          BigDecimal.ZERO);
    return values;
  }

  @PreValidator(value = "checks.leastNumber", contextFields = "checks.leastOperator")
  public WidgetState prevalidateLeastNum(ActionContext actionContext, String op) {
    if (ObjectChecker.isEmptyOrNull(op))
      return WidgetState.Disabled;
    else
      return WidgetState.Enabled;
  }

  // Only the MultipleChoices answer type enables the choices field; every other value disables it.
  @PreValidator(value = "checks.choices", contextFields = "checks.answerType")
  public WidgetState prevalidateChoices(ActionContext actionContext, String answerType) {
    if (ObjectChecker.areNotEqual(answerType, AnswerType.MultipleChoices.toString()))
      return WidgetState.Disabled;
    else
      return WidgetState.Enabled;
  }

  // The fields listed for re-validation are those whose enabled state depends on answerType. Both
  // numbers are reset to BigDecimal.ZERO, whereas the text fields are set to empty strings.
  @PostActor(value = "checks.answerType", fieldsToPrevalidate = {
      "checks.choices",
      "checks.largestOperator",
      "checks.leastOperator" })
  public ListOfGenericValues postAnswerType(ActionContext actionContext) {
    ListOfGenericValues list = new ListOfGenericValues();
    // clear choice and operators and numbers
    list.addValue("checks.choices",
        "");
    list.addValue("checks.largestNumber",
        BigDecimal.ZERO);
    list.addValue("checks.largestOperator",
        "");
    list.addValue("checks.leastNumber",
        BigDecimal.ZERO);
    list.addValue("checks.leastOperator",
        "");
    list.addValue("checks.defaultAnswer",
        "");
    return list;
  }

  // Offers one suggestion per comma-separated piece of choices, and only for multiple-choice
  // answers. For example, "Pass,Fail" gives Pass and Fail, while "Pass, Fail" keeps the leading
  // space in " Fail".
  @SuggestionProvider(fieldId = "checks.defaultAnswer", contextFields = {
      "checks.choices",
      "checks.answerType" })
  public SuggestionList suggestDescription(ActionContext actionContext, String choices, String answerType) {
    SuggestionList list = new SuggestionList();
    boolean multipleChoiceAnswer = ObjectChecker.isNotEmptyOrNull(choices)
        && ObjectChecker.areEqual(answerType, AnswerType.MultipleChoices.toString());
    if (multipleChoiceAnswer) {
      // String.split drops trailing empty strings, so "A,B," yields two items, but "A,,B" keeps an
      // empty middle item.
      String[] split = choices.split(",");
      for (String item : split)
        list.addItem(item);
    }
    return list;
  }

}
