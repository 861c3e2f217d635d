/*
 * Server-side form handlers for remark and form-document screens, bound by annotations to the
 * listed entity types. Picking a remark type fills empty related-entity slots with typed
 * placeholders and copies the type's upper levels into the form. Picking a source document copies
 * its header fields and detail grids into the current form, giving every copied line a fresh id.
 * The searcher methods share two static helpers: each remark-type level is narrowed to leaf types
 * allowed for this entity type and consistent with the levels already chosen. Detail-line handlers
 * stamp the current date or time when the matching flags are on.
 */
package com.alrito.basic.postactions;

import com.alrito.common.HasSettableId;
import com.alrito.common.SequentialUUID;
import com.alrito.common.constants.GridAction;
import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.criteria.DTOCriteriaBuilder.DTOExpressionBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.BaseEntityDTO;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GridActor;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.gui.server.DTOClassCalculator;
import com.alrito.modules.basic.contracts.details.DTOAbsDetailedRemarkLine;
import com.alrito.modules.basic.contracts.entities.DTOAbsDetailedRemark;
import com.alrito.modules.basic.contracts.entities.DTOAbsFormDoc;
import com.alrito.modules.basic.contracts.entities.DTOAbsRemarkType;
import com.alrito.specialserialization.FlatObjectUtilies;
import com.alrito.specialserialization.ReflectionUtils;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

@ActionsClass(entityTypes = { "Remark", "DetailedRemark", "MeetingRemark", "FormDoc1", "FormDoc2", "FormDoc3", "FormDoc4", "FormDoc5", "FormDoc6",
        "FormDoc7", "FormDoc8", "FormDoc9", "FormDoc10" })
public class RemarkPostActions {

    // Runs when any of the five remark-type levels changes. related1 and related2 are the form's
    // current values. The result holds only the fields to overwrite.
    @PostActor(value = { "remarkType", "remarkType2", "remarkType3", "remarkType4", "remarkType5" },
            contextFields = { "relatedEntity1", "relatedEntity2" })
    public ListOfGenericValues postRemarkType(ActionContext context, EntityReferenceData related1, EntityReferenceData related2) {
        ListOfGenericValues values = new ListOfGenericValues();
        // A cleared field returns an empty list, so the form keeps all its other values.
        if (ObjectChecker.isNotEmptyOrNull(context.fieldValue())) {
            EntityReferenceData remarkTypeRef = (EntityReferenceData) context.fieldValue();
            DTOAbsRemarkType remarkType = (DTOAbsRemarkType) ActionContextUtils.getReference(context, remarkTypeRef);
            // The placeholders carry only the entity type configured on the remark type. The other
            // constructor arguments are empty strings, so no actual record is selected yet.
            EntityReferenceData relatedEntity1 = new EntityReferenceData(remarkType.getRelated1Type(), "", "", "");
            EntityReferenceData relatedEntity2 = new EntityReferenceData(remarkType.getRelated2Type(), "", "", "");
            // A related entity the user has already chosen is not replaced. Only an empty slot
            // gets the typed placeholder.
            if (ObjectChecker.isEmptyOrNull(related1)) {
                values.addValue("relatedEntity1", relatedEntity1);
            }
            if (ObjectChecker.isEmptyOrNull(related2)) {
                values.addValue("relatedEntity2", relatedEntity2);
            }
            // Upper levels are sent only when the chosen type holds them. A blank level on the
            // type therefore leaves the form's existing value alone instead of clearing it.
            if (ObjectChecker.isNotEmptyOrNull(remarkType.fetchRemarkType())) {
                values.addValue("remarkType", remarkType.fetchRemarkType());
            }
            if (ObjectChecker.isNotEmptyOrNull(remarkType.fetchRemarkType2())) {
                values.addValue("remarkType2", remarkType.fetchRemarkType2());
            }
            if (ObjectChecker.isNotEmptyOrNull(remarkType.fetchRemarkType3())) {
                values.addValue("remarkType3", remarkType.fetchRemarkType3());
            }
            if (ObjectChecker.isNotEmptyOrNull(remarkType.fetchRemarkType4())) {
                values.addValue("remarkType4", remarkType.fetchRemarkType4());
            }
        }
        return values;
    }

    // The top level has no higher level to match, so only the shared leaf and usage filter
    // applies.
    @SearcherContext(fieldId = "remarkType")
    public DTOCriteria filterRemarkType(ActionContext actionContext) {
        DTOExpressionBuilder builder = remarkTypeLeafAndNotUsedFalse(actionContext.getEntityType());
        return builder.build();
    }

    @PostActor("fromDoc")
    public ListOfGenericValues postFromDoc(ActionContext context) {
        // Each name is read reflectively from the source document and sent back under the same
        // name. The names must therefore match fields on both the source and the current form.
        List<String> headerFields = Arrays.asList("remarkDate", "remarkType", "remarkType2", "remarkType3", "remarkType4", "remarkType5",
                "relatedEntity1", "relatedEntity2", "d6", "d7", "d8", "d9", "d10", "d11", "d12", "d13", "d14", "d15", "d16", "d17", "d18",
                "d19", "d20", "fromTime", "toTime", "time1", "time2", "time3", "time4", "time5", "fillDate1WithLineInsertion",
                "fillTime1WithLineInsertion", "ref16", "ref17", "ref18", "ref19", "ref20", "ref1", "ref2", "ref3", "ref4", "ref5", "ref6",
                "ref7", "ref8", "ref9", "ref10", "ref11", "ref12", "ref13", "ref14", "ref15", "b1", "b2", "b3", "b4", "b5", "b6", "b7", "b8",
                "b9", "b10", "b11", "b12", "b13", "b14", "b15", "b16", "b17", "b18", "b19", "b20", "n6", "n7", "n8", "n9", "n10", "n11",
                "n12", "n13", "n14", "n15", "n16", "n17", "n18", "n19", "n20", "description6", "description7", "description8", "description9",
                "description10", "description11", "description12", "description13", "description14", "description15", "description16",
                "description17", "description18", "description19", "description20", "description21", "description22", "description23",
                "description24", "description25", "description26", "description27", "description28", "description29", "description30", "remarks");

        // Each of these fields holds a list of detail lines rather than a single value.
        List<String> detailFields = Arrays.asList("details", "details2", "details3", "details4", "details5", "details6", "details7",
                "details8", "details9", "details10");
        ListOfGenericValues values = new ListOfGenericValues();
        EntityReferenceData fromDocRef = (EntityReferenceData) context.fieldValue();
        if (ObjectChecker.isEmptyOrNull(fromDocRef)) {
            return values;
        }
        BaseEntityDTO fromDoc = ActionContextUtils.getReference(context, fromDocRef);
        // Only form documents and detailed remarks are copied. Any other referenced type yields an
        // empty result.
        if (fromDoc instanceof DTOAbsFormDoc || fromDoc instanceof DTOAbsDetailedRemark) {
            for (String field : headerFields) {
                values.addValue(field, ReflectionUtils.getFieldValue(field, fromDoc));
            }
            for (String detailField : detailFields) {
                List detailList = (List) ReflectionUtils.getFieldValue(detailField, fromDoc);
                // The source may be a different form type, so its lines are converted to the
                // detail class the current entity type uses for that same grid field.
                List<HasSettableId> list = FlatObjectUtilies.convertListToAnotherType(detailList,
                        DTOClassCalculator.calcDetailsClass(context.getEntityType(), detailField));
                // New GUI ids make the copies new rows, rather than lines sharing ids with the
                // source document's lines.
                for (HasSettableId line : list) {
                    line.setId(SequentialUUID.guiUUID());
                }
                // The converted list is passed through processCollection under the grid's field
                // name before being sent as that grid's value.
                values.addValue(detailField, FlatObjectUtilies.processCollection(list, detailField));

            }
        }

        return values;
    }

    // The lower level is offered only types whose remarkType matches the value already chosen, or
    // is unset.
    @SearcherContext(fieldId = "remarkType2", contextFields = { "remarkType" })
    public DTOCriteria filterRemarkType2(ActionContext actionContext, EntityReferenceData remarkType) {
        DTOExpressionBuilder builder = remarkTypeLeafAndNotUsedFalse(actionContext.getEntityType());
        builder = addRemarkTypeFilter(remarkType, builder, "remarkType");
        return builder.build();
    }

    // Appends "and (field = id or field is null)" to the builder. With an empty reference it
    // returns the builder unchanged. Example: remarkType with id X gives base and (remarkType = X
    // or remarkType is null).
    public static DTOExpressionBuilder addRemarkTypeFilter(EntityReferenceData remarkType, DTOExpressionBuilder builder,
            String remarkTypeField) {
        if (ObjectChecker.isEmptyOrNull(remarkType)) {
            return builder;
        }
        return builder.and().openBraket().field(remarkTypeField).equal(remarkType.getId()).or().field(remarkTypeField).isNull().closeBraket();
    }

    @SearcherContext(fieldId = "remarkType3", contextFields = { "remarkType", "remarkType2" })
    public DTOCriteria filterRemarkType3(ActionContext actionContext, EntityReferenceData remarkType, EntityReferenceData remarkType2) {
        // Each chosen higher level adds its own bracketed condition. Any level left empty adds
        // nothing, so the filter loosens accordingly.
        DTOExpressionBuilder builder = remarkTypeLeafAndNotUsedFalse(actionContext.getEntityType());
        builder = addRemarkTypeFilter(remarkType, builder, "remarkType");
        builder = addRemarkTypeFilter(remarkType2, builder, "remarkType2");
        return builder.build();
    }

    @SearcherContext(fieldId = "remarkType4", contextFields = { "remarkType", "remarkType2", "remarkType3" })
    public DTOCriteria filterRemarkType4(ActionContext actionContext, EntityReferenceData remarkType, EntityReferenceData remarkType2,
            EntityReferenceData remarkType3) {
        DTOExpressionBuilder builder = remarkTypeLeafAndNotUsedFalse(actionContext.getEntityType());
        builder = addRemarkTypeFilter(remarkType, builder, "remarkType");
        builder = addRemarkTypeFilter(remarkType2, builder, "remarkType2");
        builder = addRemarkTypeFilter(remarkType3, builder, "remarkType3");
        return builder.build();
    }

    @SearcherContext(fieldId = "remarkType5", contextFields = { "remarkType", "remarkType2", "remarkType3", "remarkType4" })
    public DTOCriteria filterRemarkType5(ActionContext actionContext, EntityReferenceData remarkType, EntityReferenceData remarkType2,
            EntityReferenceData remarkType3, EntityReferenceData remarkType4) {
        // The same chain of conditions as the shorter searchers, extended to four higher levels
        // for the deepest level.
        DTOExpressionBuilder builder = remarkTypeLeafAndNotUsedFalse(actionContext.getEntityType());
        builder = addRemarkTypeFilter(remarkType, builder, "remarkType");
        builder = addRemarkTypeFilter(remarkType2, builder, "remarkType2");
        builder = addRemarkTypeFilter(remarkType3, builder, "remarkType3");
        builder = addRemarkTypeFilter(remarkType4, builder, "remarkType4");
        return builder.build();
    }

    // The list checked here holds eight of the thirteen annotated types; FormDoc6 to FormDoc10 are
    // absent. Depending on the NOTisAnyEqualToFirst check, the method returns either a dummy
    // expression or the filter isLeaf = true and notWith + entityType = false. Example: "Remark"
    // gives notWithRemark = false.
    public static DTOExpressionBuilder remarkTypeLeafAndNotUsedFalse(String entityType) {
        if (ObjectChecker.NOTisAnyEqualToFirst(entityType,
                new String[] { "Remark", "DetailedRemark", "MeetingRemark", "FormDoc1", "FormDoc2", "FormDoc3", "FormDoc4", "FormDoc5", })) {
            return DTOCriteriaBuilder.create().dummy();
        }
        return DTOCriteriaBuilder.create().field("isLeaf").equal(true).and().field("notWith" + entityType).equal(false);
    }

    // Runs when a line is inserted into the details grid. The "details." prefix addresses the
    // fields of the newly inserted line.
    @GridActor(actions = { GridAction.InsertLine }, fieldId = "details", contextFields = { "fillDate1WithLineInsertion",
            "fillTime1WithLineInsertion" })
    public ListOfGenericValues postDetailLine(ActionContext context, Boolean copyDate1, Boolean copyTime1) {
        ListOfGenericValues values = new ListOfGenericValues();
        if (ObjectChecker.isTrue(copyDate1)) {
            // The date uses the plain server clock, while the time goes through the GMT-adjusted
            // helper.
            values.addValue("details.date1", new Date());
        }
        if (ObjectChecker.isTrue(copyTime1)) {
            values.addValue("details.time1", ActionContextUtils.gmtAdjustedNow());
        }
        return values;
    }

    // Runs when either flag is toggled. It fills only the first existing line, and only its empty
    // date or time.
    @PostActor(value = { "fillDate1WithLineInsertion", "fillTime1WithLineInsertion" },
            contextFields = { "fillDate1WithLineInsertion", "fillTime1WithLineInsertion", "details" })
    public ListOfGenericValues postDateOrTimeForDetailLine(ActionContext context, Boolean copyDate1, Boolean copyTime1,
            List<DTOAbsDetailedRemarkLine> details) {
        ListOfGenericValues values = new ListOfGenericValues();
        // no lines yet, nothing to fill
        if (ObjectChecker.isEmptyOrNull(details)) {
            return values;
        }
        // Only the first line is touched. Later lines keep whatever they hold.
        DTOAbsDetailedRemarkLine firstLine = details.getFirst();
        // A date already present is kept, so toggling the flag on again does not overwrite it.
        if (ObjectChecker.isTrue(copyDate1) && ObjectChecker.isEmptyOrNull(firstLine.getDate1())) {
            firstLine.setDate1(new Date());
        }
        if (ObjectChecker.isTrue(copyTime1) && ObjectChecker.isEmptyOrNull(firstLine.getTime1())) {
            firstLine.setTime1(ActionContextUtils.gmtAdjustedNow());
        }
        // The line is modified in place inside the list, so the whole details grid is sent back,
        // even when neither flag was on.
        values.addValue("details", FlatObjectUtilies.processCollection(details, "details"));
        return values;
    }

}
