/*
 * Supplies field-level helpers for the queue service configuration form. Two suggestion providers
 * build completion lists from values already entered in other rows of the form. A post actor fills
 * in a default last number derived from the suffix length. Each provider receives the rows named
 * in its contextFields, maps them to distinct codes, and narrows the result by the text currently
 * in the field being edited.
 */
package com.alrito.srvcenter.postactions.queueservice;

import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.SuggestionList;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PostActors;
import com.alrito.erp.gui.actions.annotations.SuggestionProvider;
import com.alrito.erp.gui.actions.annotations.SuggestionProviders;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.modules.srvcenter.contracts.details.DTOQueueServiceConfigAutoTicketingLine;
import com.alrito.modules.srvcenter.contracts.details.DTOQueueServiceLine;
import com.alrito.modules.srvcenter.contracts.details.GeneratedDTOQueueServiceConfigAutoTicketingLine;
import com.alrito.modules.srvcenter.contracts.details.GeneratedDTOQueueServiceLine;

import java.util.List;
import java.util.stream.Collectors;

import static com.alrito.common.utilities.ObjectChecker.areEqual;
import static com.alrito.common.utilities.ObjectChecker.getFirstNotEmptyOrZero;
import static java.lang.Math.pow;

@ActionsClass(entityTypes = "QueueServiceConfig")
public class QueueServiceConfigPostActions {

    /**
     * One method serves both the provider queue code and the auto-ticketing queue code fields, and
     * both draw their options from the letters of the configured queues.
     */
    @SuggestionProviders(
            {
                    @SuggestionProvider(
                            fieldId = "queueProviders.queueCode",
                            contextFields = {"queues"}),
                    @SuggestionProvider(
                            fieldId = "autoTicketingLines.ticketQueueCode",
                            contextFields = {"queues"})

            }
    )
    public SuggestionList filterQueueCodes(ActionContext context, List<DTOQueueServiceLine> queues) {
        // Duplicate letters are dropped so that each queue letter is offered once, in the order of
        // its first appearance.
        SuggestionList result =
                SuggestionList.fromItems(
                        queues.stream()
                                .map(GeneratedDTOQueueServiceLine::getQueueLetter)
                                .distinct()
                                .collect(Collectors.toList()));
        // The list is filtered by whatever the user has typed so far in the edited field.
        return result.filter(context.fieldValueStr());
    }

    /**
     * Registered for changes to both queue columns, although only a change to lastNumber can
     * produce a value.
     */
    @PostActors({
            @PostActor(
                    value = "queues.lastNumber",
                    contextFields = {"queues.lastNumber", "queues.suffixLength"}
            ),
            @PostActor(
                    value = "queues.suffixLength",
                    contextFields = {"queues.lastNumber", "queues.suffixLength"}
            )
    })
    public ListOfGenericValues postAutoCoding(ActionContext context, Integer lastNumber, Integer suffixLength) {
        ListOfGenericValues valuesToReturn = new ListOfGenericValues();
        // Both inputs fall back to 0 through getFirstNotEmptyOrZero, so the checks below compare
        // plain numbers.
        suffixLength = getFirstNotEmptyOrZero(suffixLength, 0);
        lastNumber = getFirstNotEmptyOrZero(lastNumber, 0);

        // The default applies only when lastNumber is zero or empty, a suffix length exists, and
        // the edit came from the lastNumber field itself. Editing suffixLength returns an empty
        // list.
        if (lastNumber == 0 && suffixLength != 0 && areEqual("queues.lastNumber", context.getFieldId())) {
            // The default is the largest number that fits in the suffix digits. For example,
            // suffixLength 3 gives 10^3 - 1 = 999. From suffixLength 10 onward, the double exceeds
            // the int range, and intValue() clamps it to 2147483647.
            valuesToReturn.addValue("queues.lastNumber", Double.valueOf(pow(10, suffixLength) - 1).intValue());
        }
        return valuesToReturn;
    }

    /**
     * Offers the step codes of the other auto-ticketing lines as targets for the then and else
     * steps.
     */
    @SuggestionProviders(
            {
                    @SuggestionProvider(
                            fieldId = "autoTicketingLines.thenStepCode",
                            contextFields = {"autoTicketingLines"}
                    ),
                    @SuggestionProvider(
                            fieldId = "autoTicketingLines.elseStepCode",
                            contextFields = {"autoTicketingLines"}
                    )
            }
    )
    public SuggestionList filterSteps(ActionContext context, List<DTOQueueServiceConfigAutoTicketingLine> lines) {
        // When an edited row index is present, that line is removed from the received list first,
        // so its own entry is not used as a source. Its code can still appear if another line
        // shares it.
        if (context.getObjectIndex() != null) {
            // intValue() makes this call List.remove(int), which removes by position. Passing the
            // Integer directly would select remove(Object) and look for an equal element instead.
            lines.remove(context.getObjectIndex().intValue());
        }
        // Codes are deduplicated before filtering by the field's current text, so each step code
        // is offered once.
        SuggestionList suggestionList =
                SuggestionList.fromItems(lines.stream()
                        .map(GeneratedDTOQueueServiceConfigAutoTicketingLine::getStepCode)
                        .distinct()
                        .collect(Collectors.toList())
                );
        return suggestionList.filter(context.fieldValueStr());
    }

}
