/*
 * Generates the Java source of a GeneratedTermPostActions class from field-ID constants found by
 * classpath scanning, and writes it into the ecpagui module tree. getAllValuesObjectsFields turns
 * each termConfig field string into a constant reference such as Foo.DocumentTerm_termConfig_x.
 * Each gen* step filters that shared set by name fragments and adds fixed AccountingSideConfig
 * IDs. It then appends one annotation group and a wrapper method that calls the TermsPostActions
 * method of the same name. All steps append to one StringBuilder, so main must write the header
 * first and the closing brace last.
 */
package com.alrito.ecpa.postactions;

import com.alrito.common.utilities.NaMaLogger;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.common.utilities.StringUtils;
import com.alrito.common.utils.ProjectPathUtil;
import com.alrito.specialserialization.ReflectionUtils;
import com.alrito.specialserialization.ScanningUtils;

import io.github.classgraph.ScanResult;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.StringJoiner;
import java.util.stream.Collectors;

public class GenCommonTermsGuiActions {

    public static void main(String[] args) {

        // Shared by all seven generator steps. Each step streams into a new set, so none of them
        // changes this one.
        Set<String> fieldIds = getAllValuesObjectsFields();

        StringBuilder builder = new StringBuilder();
        createClassHeader(builder);
        // These calls fix the order of the sections in the generated class. Each section holds its
        // annotations and its wrapper method, so reordering the calls changes only the layout.
        genSourceTypePostValidator(builder, fieldIds);
        genPreValidateReferenceType(builder, fieldIds);
        genPreValidateAccSourceType(builder, fieldIds);
        genPeValidateReferenceValue(builder, fieldIds);
        genPostAccountRefType(builder, fieldIds);
        genPostSourceType(builder, fieldIds);
        genFilterCreditAccount(builder, fieldIds);
        // Closes the class body that createClassHeader leaves open.
        builder.append("}");
        writeToGeneratedTermPostActionsFile(builder);
    }

    private static void writeToGeneratedTermPostActionsFile(StringBuilder builder) {
        try {
            // Files.write with default options creates or truncates the target. The one-element
            // list writes the whole source as a single line followed by the line separator. An
            // IOException is only logged, so main still returns normally.
            Files.write(Paths.get(ProjectPathUtil.ROOT
                    + "/modules/ecpa/ecpagui/src/main/java/com/alrito/ecpa/postactions/GeneratedTermPostActions.java"),
                    Collections.singletonList(builder));
        } catch (IOException e) {
            NaMaLogger.error(e);
        }
    }

    /**
     * Emits one SearcherContext for each account-reference field, all routed to
     * filterCreditAccount. The fixed AccountingSideConfig ID keeps the annotation array non-empty
     * even when the scan matches nothing.
     */
    private static void genFilterCreditAccount(StringBuilder builder, Set<String> fieldIds) {
        Set<String> fields = fieldIds.stream().filter(f -> f.contains("_accountRef")).collect(Collectors.toSet());
        fields.add("AllModulesFieldIDs.AccountingSideConfig_accountRef");
        // The prefix and suffix wrap the joined entries, so the output reads
        // "\n@SearcherContexts({\n@SearcherContext(fieldId = A)\n,@SearcherContext(fieldId =
        // B)\n})\n". The order of entries follows the set's iteration order.
        StringJoiner searcherContexts = new StringJoiner(",", "\n@SearcherContexts({\n", "})\n");
        fields.forEach(f -> searcherContexts.add(createGuiAction("SearcherContext", f, null, null)));
        builder.append(searcherContexts);
        builder.append("public DTOCriteria filterCreditAccount(ActionContext context)\n"
                + "\t{\n"
                + "\t\treturn TermsPostActions.filterCreditAccount(context);\n"
                + "\t}");
    }

    /**
     * Builds PostActors for the dimension source-type fields that are not account source. Each one
     * lists the entity-type field plus the matching reference-value field, and the ID form of the
     * value field depends on the kind of dimension.
     */
    private static void genPostSourceType(StringBuilder builder, Set<String> fieldIds) {
        Set<String> fields = fieldIds.stream().filter(f -> f.contains("Source_type") && !f.contains("accountSource")).collect(Collectors.toSet());
        fields.add("AllModulesFieldIDs.AccountingSideConfig_branchSource_type");
        fields.add("AllModulesFieldIDs.AccountingSideConfig_departmentSource_type");
        fields.add("AllModulesFieldIDs.AccountingSideConfig_sectorSource_type");
        fields.add("AllModulesFieldIDs.AccountingSideConfig_analysisSetSource_type");
        fields.add("AllModulesFieldIDs.AccountingSideConfig_entityDimensionSource_type");
        fields.add("AllModulesFieldIDs.AccountingSideConfig_ref1Source_type");
        fields.add("AllModulesFieldIDs.AccountingSideConfig_ref2Source_type");
        fields.add("AllModulesFieldIDs.AccountingSideConfig_ref3Source_type");
        StringJoiner postActors = new StringJoiner(",", "\n@PostActors({\n", "})\n");
        fields.forEach(f -> {
            List<String> fieldsToPreValidate = new ArrayList<>();
            // For example, X_branchSource_type becomes X_branchSource_entityType.
            fieldsToPreValidate.add(f.replace("Source_type", "Source_entityType"));
            // This is tested before the ref and dimensions branches, so
            // X_entityDimensionSource_type maps to X_entityDimension without any dimensions_ part.
            if(f.contains("entityDimension"))
                fieldsToPreValidate.add(f.replace("Source_type", ""));
            else if (f.contains("_ref1Source")||f.contains("_ref2Source")||f.contains("_ref3Source")){
                String withoutSourceType=f.replace("Source_type","");
                // The ref field is emitted as a Java string expression, not as a constant.
                // X_p_ref1Source_type gives withoutSourceType X_p_ref1, and dropping its last five
                // characters gives the expression X_p+"."+NotGeneratedFields.ref1.
                String s=(withoutSourceType.substring(0,withoutSourceType.length()-"_ref1".length()))+"+\".\"+";
                // The AccountingSideConfig ref fields drop the prefix expression, so
                // AllModulesFieldIDs.AccountingSideConfig_ref2Source_type yields plain
                // NotGeneratedFields.ref2.
                if(s.startsWith("AllModulesFieldIDs.AccountingSideConfig"))
                   s="";
                String refName=s+"NotGeneratedFields."+withoutSourceType.substring(withoutSourceType.length()-"ref1".length());
                fieldsToPreValidate.add(refName);
            }
            else {
                // Only the last underscore part is prefixed.
                // AllModulesFieldIDs.AccountingSideConfig_branchSource_type splits into
                // [AllModulesFieldIDs.AccountingSideConfig, branch] and is rejoined as
                // AllModulesFieldIDs.AccountingSideConfig_dimensions_branch, which matches an ID
                // that genPeValidateReferenceValue adds.
                String[] parts = f.replace("Source_type", "").split("_");
                String dimension = parts[parts.length - 1];
                parts[parts.length - 1] = "dimensions_" + dimension;
                fieldsToPreValidate.add(StringUtils.toCSVLineWithSep("_", parts));
            }
            postActors.add(createGuiAction("PostActor", f, null, fieldsToPreValidate));
        });
        builder.append(postActors);
        builder.append("public ListOfGenericValues postSourceType(ActionContext context)\n"
                + "\t{\n"
                + "\t\treturn TermsPostActions.postSourceType(context);\n"
                + "\t}");
    }

    /**
     * Emits PostActors for account source entity-type fields. Each one prevalidates the sibling
     * subsidiary-account-type field, so X_accountSource_entityType points to
     * X_subsidiaryAccountType.
     */
    private static void genPostAccountRefType(StringBuilder builder, Set<String> fieldIds) {
        Set<String> fields = fieldIds.stream().filter(f -> f.contains("accountSource_entityType")).collect(Collectors.toSet());
        fields.add("AllModulesFieldIDs.AccountingSideConfig_accountSource_entityType");
        StringJoiner postActors = new StringJoiner(",", "\n@PostActors({\n", "})\n");
        fields.forEach(f -> {
            List<String> fieldsToPreValidate = new ArrayList<>();
            fieldsToPreValidate.add(f.replace("_accountSource_entityType", "_subsidiaryAccountType"));
            postActors.add(createGuiAction("PostActor", f, null, fieldsToPreValidate));
        });
        builder.append(postActors);
        builder.append("public ListOfGenericValues postAccountRefType(ActionContext context)\n"
                + "\t{\n"
                + "\t\treturn TermsPostActions.postAccountRefType(context);\n"
                + "\t}");
    }

    /**
     * Emits PreValidators for the reference-value fields: account refs, dimensions_ fields and
     * fields ending in _entityDimension. Fields under legalEntity, _lines or fixedCostRevisions
     * are skipped.
     */
    private static void genPeValidateReferenceValue(StringBuilder builder, Set<String> fieldIds) {
        Set<String> fields = fieldIds.stream()
                .filter(f -> !f.contains("legalEntity") && !f.contains("_lines")
                        && (f.contains("_accountRef") || f.contains("_dimensions_") || f.endsWith("_entityDimension")))
                .filter(f -> !f.contains("fixedCostRevisions")).collect(Collectors.toSet());
        fields.add("AllModulesFieldIDs.AccountingSideConfig_dimensions_branch");
        fields.add("AllModulesFieldIDs.AccountingSideConfig_dimensions_sector");
        fields.add("AllModulesFieldIDs.AccountingSideConfig_dimensions_department");
        fields.add("AllModulesFieldIDs.AccountingSideConfig_dimensions_analysisSet");
        fields.add("AllModulesFieldIDs.AccountingSideConfig_accountRef");
        StringJoiner preValidators = new StringJoiner(",", "\n@PreValidators({\n", "})\n");
        fields.forEach(f -> {
            List<String> contextFields = new ArrayList<>();
            // Each branch derives the source-type field that controls f. X_accountRef gives
            // X_accountSource_type, and X_dimensions_branch gives X_branchSource_type.
            if (f.contains("_accountRef")) {
                contextFields.add(f.replace("_accountRef", "_accountSource_type"));
            } else if (f.contains("_dimensions_")) {
                contextFields.add(f.replace("_dimensions_", "_") + "Source_type");
            } else // _entityDimension
                contextFields.add(f + "Source_type");
            // The source type goes first and the document type second, matching the order of the
            // sourceType and docType parameters of the generated wrapper.
            contextFields.add("AllModulesFieldIDs.DocumentTerm_documentType");
            preValidators.add(createGuiAction("PreValidator", f, contextFields, null));
        });
        builder.append(preValidators);
        builder.append("public WidgetState prevalidateReferenceValue(ActionContext actionContext, String sourceType, String docType)\n" + "\t{\n"
                + "\t\treturn TermsPostActions.prevalidateReferenceValue(actionContext, sourceType, docType);\n"
                + "\t}");
    }

    /**
     * Emits PreValidators for account source entity-type fields. Their state depends on the
     * account source type and on the document type.
     */
    private static void genPreValidateAccSourceType(StringBuilder builder, Set<String> fieldIds) {
        Set<String> fields = fieldIds.stream().filter(f -> f.contains("_accountSource_entityType")).collect(Collectors.toSet());
        fields.add("AllModulesFieldIDs.AccountingSideConfig_accountSource_entityType");
        StringJoiner preValidators = new StringJoiner(",", "\n@PreValidators({\n", "})\n");
        fields.forEach(f -> {
            List<String> contextFields = new ArrayList<>();
            // X_accountSource_entityType becomes X_accountSource_type.
            contextFields.add(f.replace("_entityType", "_type"));
            contextFields.add("AllModulesFieldIDs.DocumentTerm_documentType");
            preValidators.add(createGuiAction("PreValidator", f, contextFields, null));
        });
        builder.append(preValidators);
        builder.append("public WidgetState prevalidateAccSourceType(ActionContext actionContext, String sourceType, String docType)\n"
                + "\t{\n"
                + "\t\treturn TermsPostActions.prevalidateAccSourceType(actionContext, sourceType, docType);\n"
                + "\t}");
    }

    /**
     * Emits PreValidators for subsidiary-account-type fields, skipping those under
     * _termConfig_subsidiary.
     */
    private static void genPreValidateReferenceType(StringBuilder builder, Set<String> fieldIds) {
        Set<String> fields = fieldIds.stream().filter(f -> f.contains("_subsidiaryAccountType") && !f.contains("_termConfig_subsidiary"))
                .collect(Collectors.toSet());
        fields.add("AllModulesFieldIDs.AccountingSideConfig_subsidiaryAccountType");
        StringJoiner preValidators = new StringJoiner(",", "\n@PreValidators({\n", "})\n");
        fields.forEach(f -> {
            List<String> contextFields = new ArrayList<>();
            contextFields.add(f.replace("_subsidiaryAccountType", "_accountSource_type"));
            contextFields.add("AllModulesFieldIDs.DocumentTerm_documentType");
            // The third context field feeds the accSourceType parameter, so these three entries
            // must stay in the same order as the wrapper's String parameters.
            contextFields.add(f.replace("_subsidiaryAccountType", "_accountSource_entityType"));
            preValidators.add(createGuiAction("PreValidator", f, contextFields, null));
        });
        builder.append(preValidators);
        builder.append("public static WidgetState prevalidateReferenceType(ActionContext actionContext, String sourceType, String docType, String accSourceType)\n"
                + "\t{\n"
                + "\t\treturn TermsPostActions.prevalidateReferenceType(actionContext, sourceType, docType, accSourceType);\n"
                + "\t}");
    }

    /**
     * Emits PostActors for account source-type fields. A change to X_accountSource_type
     * prevalidates X_accountSource_entityType, X_accountRef and X_subsidiaryAccountType.
     */
    private static void genSourceTypePostValidator(StringBuilder builder, Set<String> fieldIds) {
        Set<String> fields = fieldIds.stream().filter(f -> f.contains("accountSource_type")).collect(Collectors.toSet());
        fields.add("AllModulesFieldIDs.AccountingSideConfig_accountSource_type");
        StringJoiner postActors = new StringJoiner(",", "\n@PostActors({\n", "})\n");
        fields.forEach(f -> {
            List<String> fieldsToPreValidate = new ArrayList<>();
            // replace swaps every "_type" occurrence in f, not only the last one.
            fieldsToPreValidate.add(f.replace("_type", "_entityType"));
            fieldsToPreValidate.add(f.replace("_accountSource_type", "_accountRef"));
            fieldsToPreValidate.add(f.replace("_accountSource_type", "_subsidiaryAccountType"));
            postActors.add(createGuiAction("PostActor", f, null, fieldsToPreValidate));
        });
        builder.append(postActors);
        builder.append("public ListOfGenericValues sourceTypePostValidator(ActionContext context)\n"
                + "\t{\n"
                + "\t\treturn TermsPostActions.sourceTypePostValidator(context);\n"
                + "\t}");
    }

    private static String createGuiAction(String actionName, String value, List<String> contextFields,
            List<String> fieldsToPreValidate) {
        StringJoiner action = new StringJoiner(",", "@" + actionName + "(", ")\n");
        // SearcherContext names its target with fieldId, while the other annotations use value.
        if (actionName.equals("SearcherContext")) {
            action.add("fieldId = " + value);
        } else {
            action.add("value = " + value);
        }
        if (ObjectChecker.isNotEmptyOrNull(contextFields)) {
            action.add("contextFields = {" + StringUtils.toCSVLineWithSep(",", contextFields) + "}");
        }
        if (ObjectChecker.isNotEmptyOrNull(fieldsToPreValidate)) {
            action.add("fieldsToPrevalidate = {" + StringUtils.toCSVLineWithSep(",", fieldsToPreValidate) + "}");
        }
        return action.toString();
    }

    /**
     * Collects the termConfig field IDs from the classes in com.alrito.common.fieldids, each
     * mapped through getField.
     */
    private static Set<String> getAllValuesObjectsFields() {
        Set<String> fields = new HashSet<>();
        ScanResult result = ScanningUtils.createReflectionScanner("com.alrito.common.fieldids");
        // Every class found in the package counts, because all classes are subtypes of Object.
        Set<Class<?>> valueObjectsClasses = ScanningUtils.getSubTypesOf(result, Object.class);
        Set<String> addedFields = new HashSet<>();
        valueObjectsClasses.forEach(v -> {
            List<String> values = ReflectionUtils.classFieldsToList(v).stream()
                    .filter(f -> f.contains("termConfig.")).collect(Collectors.toList());
            // A string already taken from an earlier class is dropped, so each raw string is
            // mapped through only the first class that yielded it.
            values.removeAll(addedFields);
            addedFields.addAll(values);
            // Replacement happens after the dedup bookkeeping, so addedFields keeps the raw
            // strings and the mapped constants are what get returned.
            values.replaceAll(f -> getField(v, f));
            fields.addAll(values);
        });
        return fields;
    }

    private static String getField(Class<?> v, String f) {
        String className = v.getSimpleName();
        // drop a single trailing digit from the class name
        if (className.endsWith("0") || className.endsWith("1") || className.endsWith("2") || className.endsWith("3")
                || className.endsWith("4") || className.endsWith("5") || className.endsWith("6") || className.endsWith("7")
                || className.endsWith("8") || className.endsWith("9"))
            className = className.substring(0, className.length() - 1);
        // For example, class Foo2 with "termConfig.a.b" gives "Foo.DocumentTerm_termConfig_a_b".
        // Every dot after the class name becomes an underscore.
        return className + "." + ("DocumentTerm." + f).replace(".", "_");
    }

    private static void createClassHeader(StringBuilder builder) {
        // The generated class imports the fieldids packages so that the unquoted constant
        // references in the annotations compile. @ActionsClass ties it to both DocumentTerm and
        // AccountingSideConfig. The body brace is left open on purpose.
        builder.append("package com.alrito.ecpa.postactions;\n" + "\n" + "import com.alrito.common.constants.DomainBaseEntities;\n"
                + "import com.alrito.common.constants.BSCEntities;\n"
                + "import com.alrito.common.constants.ManufacturingEntities;\n"
                + "import com.alrito.common.criteria.DTOCriteria;\n"
                + "import com.alrito.common.criteria.DTOCriteriaBuilder;\n" + "import com.alrito.common.fieldids.*;\n"
                + "import com.alrito.common.layout.WidgetState;\n" + "import com.alrito.common.utilities.ObjectChecker;\n"
                + "import com.alrito.contracts.common.dtos.ListOfGenericValues;\n"
                + "import com.alrito.erp.gui.actions.annotations.*;\n"
                + "import com.alrito.erp.gui.server.ActionContext;\n"
                + "import com.alrito.modules.basic.enums.AccountDimensionSourceType;\n"
                + "import com.alrito.modules.basic.enums.DimensionSourceType;\n" + "\n"
                + "import static com.alrito.common.fieldids.AllModulesFieldIDs.Account_type;\n"
                + "import static com.alrito.common.fieldids.AllModulesFieldIDs.DocumentTerm_documentType;\n"
                + "import static com.alrito.common.fieldids.AllModulesValueObjectIDs.*;\n" + "\n"
                + "@ActionsClass(entityTypes = {DomainBaseEntities.DocumentTerm,BSCEntities.AccountingSideConfig})\n"
                + "public class GeneratedTermPostActions\n" + "{");
    }

}
