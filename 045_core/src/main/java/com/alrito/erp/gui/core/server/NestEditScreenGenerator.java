/*
 * Writes a tree of .nest text files under a sys folder, built from metadata fetched at run time:
 * edit screens, entity actions, system actions and enum-like constants. The static gen entry point
 * creates one generator and prepares the output folder. It then walks each available module's
 * entity types, emitting one screen file per edit view and one file per action that has questions,
 * then the shared generic actions, a business-function file and a constants file. Each file is
 * built in a fresh IndentedCodeGen held in a field, so the current module, layout, page and
 * metadata must be set by the outer calls before the nested page, block, grid and field methods
 * read them. Names are derived from titles and kept unique per scope through stacks of maps that
 * pages, groups and tables push and pop around their contents.
 */
package com.alrito.erp.gui.core.server;

import com.alrito.common.constants.ACCFeatures;
import com.alrito.common.constants.BSCFeatures;
import com.alrito.common.constants.FAFeatures;
import com.alrito.common.constants.Language;
import com.alrito.common.constants.SCFeatures;
import com.alrito.common.fieldids.Fields;
import com.alrito.common.flatobjects.IndentedCodeGen;
import com.alrito.common.layout.LayoutType;
import com.alrito.common.layout.ViewName;
import com.alrito.common.layout.edit.CompositeEditScreenField;
import com.alrito.common.layout.edit.EditScreenActionsBlock;
import com.alrito.common.layout.edit.EditScreenBlock;
import com.alrito.common.layout.edit.EditScreenField;
import com.alrito.common.layout.edit.EditScreenGrid;
import com.alrito.common.layout.edit.EditScreenGridColumn;
import com.alrito.common.layout.edit.EditScreenGroup;
import com.alrito.common.layout.edit.EditScreenLayout;
import com.alrito.common.layout.edit.EditScreenList;
import com.alrito.common.layout.edit.EditScreenPage;
import com.alrito.common.layout.edit.GUIActionPlaceholder;
import com.alrito.common.layout.edit.NaMaText;
import com.alrito.common.layout.metadata.EntityGUIActions;
import com.alrito.common.layout.metadata.EntityTypeMetaData;
import com.alrito.common.layout.metadata.FieldMetaData;
import com.alrito.common.layout.metadata.FieldType;
import com.alrito.common.layout.metadata.GUIActionInfo;
import com.alrito.common.layout.metadata.NaMaMetaData;
import com.alrito.common.layout.metadata.UIPreferences;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.common.utilities.StringUtils;
import com.alrito.common.utils.translation.TranslationUtil;
import com.alrito.contracts.common.dtos.ModuleDescription;
import com.alrito.contracts.common.dtos.requests.FetchPreferencesRequest;
import com.alrito.contracts.common.dtos.requests.GenNestParams;
import com.alrito.contracts.common.dtos.requests.ServiceRequest;
import com.alrito.erp.gui.core.server.actions.ActionsRepository;
import com.alrito.erp.guiserver.NamaGUIAppConfig;
import com.alrito.modules.commonbasic.enums.BusinessFunction;
import com.alrito.specialserialization.ScanningUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Stack;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;

public class NestEditScreenGenerator {

	/**
	 * Output buffer for the file being built; it is replaced at the start of each generated file,
	 * so every append must happen inside that file's generation.
	 */
	private IndentedCodeGen src;
	private String currentModule;
	/**
	 * Layout currently being generated; nested methods read its owner to build ids and to match
	 * group patterns.
	 */
	private EditScreenLayout currentLayout;
	/**
	 * Actions found in action blocks or as placeholder fields on the current page; cleared when a
	 * page starts and written as buttons after all of its blocks.
	 */
	private List<GUIActionPlaceholder> currentPageActions = new ArrayList<>();
	/**
	 * Output root, always ending in "sys/"; every file is written below it.
	 */
	private String rootPath;
	private EditScreenPage currentPage;
	/**
	 * Lines of the layoutswithgroups.txt resource, such as Owner.*, Owner.layoutId.* or
	 * Owner.layoutId.pageResourceId.*, matched literally by shouldGenGroups; empty when the
	 * resource is absent.
	 */
	private List<String> layoutsToGenGroupsFor;
	/**
	 * Table names already used on the current page; cleared at the end of each page.
	 */
	private HashMap<String, String> currentGridIds = new HashMap<>();
	/**
	 * Stack of field-name scopes: a page pushes one, and a group pushes another only when groups
	 * are generated, so names are unique only within the innermost scope.
	 */
	private Stack<HashMap<String, String>> currentFields = new Stack<>();
	/**
	 * One scope per table for its column names.
	 */
	private Stack<HashMap<String, String>> currentColumns = new Stack<>();
	/**
	 * When false, disAmbiguateId returns names unchanged and records nothing, so repeated names
	 * pass through.
	 */
	private boolean disAmbiguate = true;
	/**
	 * Field metadata of the entity whose screen is being built, set at the start of genEditScreen
	 * and read by isGenericReference.
	 */
	private NaMaMetaData metadata;
	/**
	 * The first page of this layout, and of the ConfigEntry one below, is put in front of every
	 * non-default layout of that owner.
	 */
	private EditScreenLayout termDefaultlayout;
	private EditScreenLayout configEntryDefaultlayout;

	public NestEditScreenGenerator(String path, boolean disAmbiguate) {
		// Adds a slash when the path ends in neither separator, so "out" becomes "out/sys/" while
		// "out\\" becomes "out\\sys/".
		if (!path.endsWith("\\") && !path.endsWith("/")) {
			path = path + "/";
		}
		this.rootPath = path + "sys/";
		this.disAmbiguate = disAmbiguate;
	}

	public static void gen(GenNestParams request) throws Exception {
		String path = request.getPath();
		boolean disAmbiguate = request.isDisambiguate();
		NestEditScreenGenerator generator = new NestEditScreenGenerator(path, disAmbiguate);
		// Must run first: it deletes the output folder and loads the group patterns and default
		// layouts that genEditScreen relies on.
		generator.initialize();
		List<ModuleDescription> availableModules = NamaGUIAppConfig.instance().loadAvailableModules(new ServiceRequest()).getList();
		List<GUIActionInfo> genericActions = new ArrayList<>();
		HashSet<String> genericActionIds = new HashSet<>();
		for (ModuleDescription moduleDescription : availableModules) {
			List<EntityTypeMetaData> entityTypesMetaData = moduleDescription.getEntitiesMetaData().getEntityTypesMetaData();
			// Works on a copy, so adding the simple entities leaves the module metadata's list
			// unchanged.
			entityTypesMetaData = new ArrayList<EntityTypeMetaData>(entityTypesMetaData);
			entityTypesMetaData.addAll(moduleDescription.getEntitiesMetaData().getSimpleEntitiesMetaData());
			for (EntityTypeMetaData entityTypeMetaData : entityTypesMetaData) {
				List<ViewName> viewNames = ((UIPreferences) GCCoreServiceImpl.staticFetchPrefrences(FetchPreferencesRequest.viewNames(entityTypeMetaData.getEntityType())).getData()).getViewNames();
				// An entity with no view names gets no screen, but its actions are still checked
				// below.
				if (ObjectChecker.isNotEmptyOrNull(viewNames)) {
					for (ViewName viewName : viewNames) {
						// Only EDIT views produce screen files; other layout types are ignored.
						if (viewName.getType() == LayoutType.EDIT) {
							EditScreenLayout layout = ((UIPreferences) GCCoreServiceImpl.staticFetchPrefrences(FetchPreferencesRequest.editScreen(entityTypeMetaData.getEntityType(), viewName.getId())).getData()).getEditLayout();
							generator.genEditScreen(layout, moduleDescription.getModuleId());

						}
					}
				}
				EntityGUIActions entityGUIActions = ActionsRepository.getEntityGUIActions(entityTypeMetaData.getEntityType());
				if (entityGUIActions != null) {
					if (entityGUIActions.getActions() != null) {
						for (GUIActionInfo actionInfo : entityGUIActions.getActions()) {
							if (actionInfo.isGeneric()) {
								// Generic actions are kept once per id across all entities, the
								// first one seen winning, and are generated after the loop.
								if (genericActionIds.add(actionInfo.getId())) {
									genericActions.add(actionInfo);
								}
							} else {
								generator.generateAction(actionInfo, entityTypeMetaData.getEntityType(), moduleDescription.getModuleId());
							}
						}
					}
				}

			}

		}
		for (GUIActionInfo actionInfo : genericActions) {
			// Every generic action goes to module "basic" with entity type "Generic", so it lands
			// in screens/basic.
			generator.generateAction(actionInfo, "Generic", "basic");
		}
		// Each of these two calls replaces src, so they must come after all screens and actions
		// are written.
		generator.generateBusinessFunctions();
		generator.generateConstants();
	}

	@SuppressWarnings("unchecked")
	private void generateConstants() throws Exception {
		Set<Class<? extends Enum>> providerTypesSet = ScanningUtils.getSubTypesOf(Enum.class);
		List<Class<? extends Enum>> providerTypes = new ArrayList<>(providerTypesSet);
		// Sorting by full class name makes the choice stable when two enums share a simple name:
		// the first usable one in that order is kept and later ones are skipped.
		Collections.sort(providerTypes, Comparator.comparing(Class::getName));
		src = new IndentedCodeGen();
		HashSet<String> processed = new HashSet<String>();
		for (Class<? extends Enum> enumClass : providerTypes) {
			// A simple name that has already produced a module is skipped, keeping one enums
			// module per name.
			if(processed.contains(enumClass.getSimpleName())) {
				continue;
			}
			
			try {
				Object[] values;
				// Classes without a callable values() throw and land in the catch before being
				// marked processed, so a later enum with the same simple name can still be used.
				values = (Object[]) enumClass.getMethod("values").invoke(null);
				// Classes with an empty simple name, such as anonymous ones, are skipped and not
				// recorded.
				if(ObjectChecker.isEmptyOrNull(enumClass.getSimpleName())) {
					continue;
				}
				processed.add(enumClass.getSimpleName());
				
				src.indent("module sys.enums.", enumClass.getSimpleName());
				for (Object enuKey : values) {
					// The name is the constant's toString with its first letter upper-cased, and
					// the value is the plain toString, so a constant printing "draft" gives
					// constant Draft = 'draft'.
					String id = StringUtils.firstLetterUpper("" + enuKey);
					src.appendln("constant ", id, " = '", enuKey, "'");
				}
				src.deIndent("end module");
			} catch (Exception e) {
				// ignore invalid ones
			}
		}
		src.indent("module sys.enums.Boolean");
		src.appendln("constant Yes = 'true'");
		src.appendln("constant True = 'true'");
		src.appendln("constant No = 'false'");
		src.appendln("constant False = 'false'");
		src.deIndent("end module");
		
		src.indent("module sys.enums.EntityTypes");
		// Lists only the modules' entity types, not the simple entities that gen also walks.
		List<ModuleDescription> availableModules = NamaGUIAppConfig.instance().loadAvailableModules(new ServiceRequest()).getList();
		for (ModuleDescription moduleDescription : availableModules) {
			List<EntityTypeMetaData> entityTypesMetaData = moduleDescription.getEntitiesMetaData().getEntityTypesMetaData();
			for (EntityTypeMetaData entityTypeMetaData : entityTypesMetaData) {
				src.appendln("constant ", entityTypeMetaData.getEntityType(), " = '", entityTypeMetaData.getEntityType(), "'");
			}
		}
		src.deIndent("end module");
		
		List<Class<?>> featureClasses = Arrays.asList(BSCFeatures.class, SCFeatures.class, ACCFeatures.class, FAFeatures.class);
		
		for (Class<?> featureClass : featureClasses) {
			src.indent("module sys.enums.", featureClass.getSimpleName());
			// getFields returns only public fields, read with a null target, so each must be
			// static; the name comes from treating the field's value as a resource id.
			for (Field feature : featureClass.getFields()) {
				src.appendln("constant ", IdFromTitle.id(NaMaText.resource(feature.get(null).toString())), " = '", feature.get(null), "'");
			}
			src.deIndent("end module");
		}
		
		// All constants go into the single file sys/enums/enums.nest.
		File folder = new File(rootPath + "enums");
		folder.mkdirs();
		File file = new File(folder.getAbsolutePath() + "/enums.nest");
		FileUtils.writeStringToFile(file, src.toString(), "utf-8");
	}

	private void initialize() throws IOException {
		// Removes the whole sys folder, so files from an earlier run do not remain beside new
		// ones.
		FileUtils.deleteDirectory(new File(rootPath));
		layoutsToGenGroupsFor = new ArrayList<>();
		InputStream layoutsWithGroups = NestEditScreenGenerator.class.getClassLoader().getResourceAsStream("layoutswithgroups.txt");
		// Without the resource the list stays empty and no layout gets groups.
		if (layoutsWithGroups != null) {
			layoutsToGenGroupsFor = IOUtils.readLines(layoutsWithGroups);
			layoutsWithGroups.close();
		}
		// Fetched with an empty view id, which isTheSameLayout treats as the default layout.
		termDefaultlayout = ((UIPreferences) GCCoreServiceImpl.staticFetchPrefrences(FetchPreferencesRequest.editScreen("DocumentTerm", "")).getData()).getEditLayout();
		configEntryDefaultlayout= ((UIPreferences) GCCoreServiceImpl.staticFetchPrefrences(FetchPreferencesRequest.editScreen("ConfigEntry", "")).getData()).getEditLayout();
	}

	private void generateAction(GUIActionInfo actionInfo, String entityType, String moduleName) throws IOException {
		if(ObjectChecker.isEmptyOrNull(actionInfo)) return;
		// An action with no questions gets no file.
		if(ObjectChecker.isEmptyOrNull(actionInfo.getQuestions())) return;
		this.currentModule = moduleName;
		src = new IndentedCodeGen();
		src.indent("module sys.screens.", currentModule);
		// For id "approve" on entity "SalesOrder" this writes entity ActionApproveSalesOrder :
		// 'SalesOrder#approve#Action'.
		src.indent("entity ", actionName(actionInfo.getId(), entityType), " : '", entityType, "#", actionInfo.getId(), "#Action'");
		src.indent("page Main  : 'main'");
		for (String question : actionInfo.getQuestions()) {
			NaMaText info = NaMaText.resource(entityType + "." + actionInfo.getId() + "." + question);
			// Each field is named from the English text of the resource key
			// entityType.actionId.question; these names are not checked for clashes.
			src.appendln("field " + IdFromTitle.id(TranslationUtil.translate(info, Language.English)), " : '" + question + "'");
		}
		src.deIndent("end page");
		src.deIndent("end entity");
		src.deIndent("end module");
		File folder = new File(rootPath + "screens/" + currentModule);
		folder.mkdirs();
		// The file name matches the entity name from actionName.
		File file = new File(folder.getAbsolutePath() + "/" + actionName(actionInfo.getId(), entityType) + ".nest");
		FileUtils.writeStringToFile(file, src.toString(), "utf-8");

	}

	private String actionName(String id, String entityType) {
		return "Action" + StringUtils.firstLetterUpper(id) + entityType;
	}

	private void generateBusinessFunctions() throws IOException {
		src = new IndentedCodeGen();
		src.indent("module sys.actions");
		// Temporary scope so disAmbiguateId can track the names used here; popped before the
		// module ends so the stack is empty again for later screens.
		currentFields.push(new HashMap<>());
		for (BusinessFunction businessFunction : BusinessFunction.values()) {
			String id = "";
			if (businessFunction == BusinessFunction.changeLocale) {
				id = "ChangeLanguage";
			} else {
				id = IdFromTitle.id(NaMaText.resource(BusinessFunction.class.getSimpleName() + "." + businessFunction.name()));
			}
			// Function names have no dots, so a clash prefixes the capitalized name itself: a
			// taken "Save" for function saveAll becomes "SaveAllSave".
			id = disAmbiguateId(currentFields.peek(), id, businessFunction.name());
			src.appendln("action ", id, " = '", businessFunction.name(), "'");
		}
		// These fixed actions are not recorded in the scope, so they are not checked against the
		// generated names.
		src.appendln("action ", "OK", " = '", "OK", "'");
		src.appendln("action ", "Cancel", " = '", "Cancel", "'");
		src.appendln("action ", "Yes", " = '", "Yes", "'");
		src.appendln("action ", "No", " = '", "No", "'");
		src.appendln("action ", "ShowApprovalCase", " = '", "showGeneratedSystemTransactionApprovalCase", "'");
		src.appendln("action ", "ShowCostInTrans", " = '", "showGeneratedSystemTransactionCostInTrans", "'");
		src.appendln("action ", "ShowCostOutTrans", " = '", "showGeneratedSystemTransactionCostOutTrans", "'");
		src.appendln("action ", "ShowQtyTrans", " = '", "showGeneratedSystemTransactionQtyTrans", "'");
		src.appendln("action ", "ShowReservationTrans", " = '", "showGeneratedSystemTransactionReservationTrans", "'");
		src.appendln("action ", "ShowLedgerTrans", " = '", "showGeneratedSystemTransactionLedgerTrans", "'");
		src.appendln("action ", "ShowSystemTrans", " = '", "showGeneratedSystemTransaction", "'");
		currentFields.pop();
		src.deIndent("end module");
		File folder = new File(rootPath + "actions");
		folder.mkdirs();
		File file = new File(folder.getAbsolutePath() + "/systemactions.nest");
		FileUtils.writeStringToFile(file, src.toString(), "utf-8");

	}

	private void genEditScreen(EditScreenLayout layout, String moduleName) throws IOException {
		this.currentModule = moduleName;
		// Fetched first, because isGenericReference reads it while fields and columns are
		// generated.
		metadata = ((UIPreferences) GCCoreServiceImpl.staticFetchPrefrences(FetchPreferencesRequest.metadata(layout.getOwner().getOwnerId())).getData()).getMetaData();
		src = new IndentedCodeGen();
		this.currentLayout = layout;
		src.indent("module sys.screens.", currentModule);
		src.indent("entity ", layoutName(layout), " : '", layout.getOwner().getOwnerId(), "#", layoutId(layout), "'");
		// Puts the default layout's first page in front of a non-default DocumentTerm or
		// ConfigEntry layout, changing that layout's own page list.
		if(ObjectChecker.areEqual(layout.getOwner().getOwnerId(), "DocumentTerm") && notTheDefaultLayout(layout))
			layout.getPages().add(0, termDefaultlayout.getPages().get(0));
		else if(ObjectChecker.areEqual(layout.getOwner().getOwnerId(), "ConfigEntry") && notTheDefaultLayout(layout))
			layout.getPages().add(0, configEntryDefaultlayout.getPages().get(0));
		for (EditScreenPage page : layout.getPages()) {
			genPage(page);
		}
		// More-actions are written at entity level, after every page, with type "more".
		if (ObjectChecker.isNotEmptyOrNull(layout.getMoreActions())) {
			for (GUIActionPlaceholder guiAction : layout.getMoreActions()) {
				genAction("more", guiAction);
			}
		}
		src.deIndent("end entity");
		src.deIndent("end module");
		File folder = new File(rootPath + "screens/" + currentModule);
		folder.mkdirs();
		File file = new File(folder.getAbsolutePath() + "/" + layoutName(layout) + ".nest");
		FileUtils.writeStringToFile(file, src.toString(), "utf-8");
	}

	private String layoutId(EditScreenLayout layout) {
		// These two owners always get "default", so each of their screens has the key
		// owner#default; other layouts fall back to "default" only when their id is empty.
		if(ObjectChecker.isAnyEqualToFirst(layout.getOwner().getOwnerId(), "DocumentTerm", "ConfigEntry"))
			return "default";
		return (String) ObjectChecker.getFirstNotEmptyObj(layout.getId(), "default");
	}

	private boolean notTheDefaultLayout(EditScreenLayout layout) {
		return !isTheSameLayout(layout.getId(), "default");
	}
	
	public static boolean isTheSameLayout(String actualId, String toCheckId) {
		// Null or empty on either side counts as "default", so (null, "default") and ("", null)
		// both compare equal.
		if(ObjectChecker.isEmptyOrNull(actualId)) {
			actualId = "default";
		}
		if(ObjectChecker.isEmptyOrNull(toCheckId)) {
			toCheckId = "default";
		}
		return ObjectChecker.areEqual(actualId, toCheckId);		
	}
	
	private void genPage(EditScreenPage page) {
		this.currentPage = page;
		// The page name comes from the title, or "main" when that gives nothing; the key is the
		// flattened title.
		src.indent("page ", ObjectChecker.getFirstNotEmptyObj(IdFromTitle.id(page.getTitle()), "main"), " : '", IdFromTitle.flatten(page.getTitle()), "'");
		// A fresh scope per page lets the same field name appear on different pages.
		currentFields.push(new HashMap<>());
		currentPageActions.clear();
		for (EditScreenBlock block : page.getBlocks()) {
			genBlock(block);
		}
		// Buttons come after all blocks, whatever their place on the page.
		for (GUIActionPlaceholder guiAction : currentPageActions) {
			genAction("button", guiAction);
		}
		src.deIndent("end page");
		currentFields.pop();
		currentGridIds.clear();
	}

	private void genAction(String type, GUIActionPlaceholder guiAction) {
		src.appendln(type + " action ", IdFromTitle.id(guiAction, currentLayout.getOwner()), " : '", guiAction.getId(), "'");
	}

	private void genBlock(EditScreenBlock block) {
		if (block instanceof EditScreenGroup) {
			genGroup((EditScreenGroup) block);
		} else if (block instanceof EditScreenGrid) {
			genGrid((EditScreenGrid) block);
		} else if (block instanceof EditScreenList) {
			// lists are not generated
		} else if (block instanceof EditScreenActionsBlock) {
			// Actions are only collected here; genPage writes them once the page's blocks are
			// done.
			currentPageActions.addAll(((EditScreenActionsBlock) block).getActions());
		}

	}

	private void genGrid(EditScreenGrid grid) {
		currentColumns.push(new HashMap<>());
		String gridId = IdFromTitle.id(grid, currentLayout.getOwner());
		// Table names are made unique page-wide, using the grid's field id for prefixes.
		gridId = disAmbiguateId(currentGridIds, gridId, grid.getFieldId());
		src.indent("table ", gridId, " : '", grid.getId(), "'");
		for (EditScreenGridColumn column : grid.getColumns()) {
			genColumn(column);
		}
		src.deIndent("end table");
		currentColumns.pop();

	}

	private void genColumn(EditScreenGridColumn column) {
		String nestId = IdFromTitle.id(column, currentLayout.getOwner());
		HashMap<String, String> map = currentColumns.peek();
		nestId = disAmbiguateId(map, nestId, column.getId());
		// A generic reference becomes two columns: nestId+"Type" keyed by the entityType sub-id
		// and nestId+"Value" keyed by the raw id; only the base name is recorded in the scope.
		if (isGenericReference(column.getId())) {
			src.appendln("column " + nestId, "Type : '", Fields.subId(column.getId(), "entityType"), "'");
			src.appendln("column " + nestId, "Value : '", column.getId(), "'");
		} else {
			src.appendln("column " + nestId, " : '", column.getId(), "'");
		}

	}

	private boolean isGenericReference(String id) {
		FieldMetaData fieldMetadata = this.metadata.getFieldMetadata(id);
		// Returns false when the metadata has no entry for the id.
		if (fieldMetadata != null) {
			if (fieldMetadata.getFieldType() == FieldType.Genericreference) {
				return true;
			}
		}
		return false;
	}

	private void genGroup(EditScreenGroup block) {
		String id = IdFromTitle.id(block.getTitle());
		// A group line is written only when a pattern matches and the title yields a name;
		// otherwise fields join the enclosing scope with no group line.
		if (shouldGenGroups() && ObjectChecker.isNotEmptyOrNull(id)) {
			src.indent("group " + id);
			currentFields.push(new HashMap<>());
		}
		for (EditScreenField field : block.getFields()) {
			genField(field);
		}
		// Repeats the same test after the fields, so indent and deIndent, and push and pop, stay
		// paired.
		if (shouldGenGroups() && ObjectChecker.isNotEmptyOrNull(id)) {
			src.deIndent("end group");
			currentFields.pop();
		}
	}

	private boolean shouldGenGroups() {
		// For owner "SalesInvoice", layout id "v2" and page resource "main", the lines that match
		// are "SalesInvoice.*", "SalesInvoice.v2.*" and "SalesInvoice.v2.main.*".
		boolean shouldGen = layoutsToGenGroupsFor.contains(currentLayout.getOwner().getOwnerId() + ".*");
		shouldGen = shouldGen || layoutsToGenGroupsFor.contains(currentLayout.getOwner().getOwnerId() + "." + currentLayout.getId() + ".*");
		// The page-level pattern is checked only when the page has a title.
		if (!shouldGen && ObjectChecker.isNotEmptyOrNull(currentPage.getTitle())) {
			shouldGen = shouldGen || layoutsToGenGroupsFor
					.contains(currentLayout.getOwner().getOwnerId() + "." + currentLayout.getId() + "." + currentPage.getTitle().getResourceId() + ".*");
		}
		return shouldGen;
	}

	private void genField(EditScreenField field) {
		if (field instanceof CompositeEditScreenField) {
			genCompositeField((CompositeEditScreenField) field);
		} else if (field instanceof GUIActionPlaceholder) {
			// Placeholders inside groups also become page buttons, not fields.
			currentPageActions.add((GUIActionPlaceholder) field);
		} else {
			genSimpleField(field);
		}
	}

	private void genSimpleField(EditScreenField field) {
		String nestId = IdFromTitle.id(field, currentLayout.getOwner());
		HashMap<String, String> map = currentFields.peek();
		nestId = disAmbiguateId(map, nestId, field.getId());
		// Unlike columns, both entries here key off the raw id with '#entityType' and '#value'
		// suffixes.
		if (isGenericReference(field.getId())) {
			src.appendln("field " + nestId, "Type : '" + field.getId() + "#entityType'");
			src.appendln("field " + nestId, "Value : '" + field.getId() + "#value'");
		} else {
			src.appendln("field " + nestId, " : '" + field.getId() + "'");
		}
	}

	// Makes nestId unique in map by prefixing parts of the dotted id, then by appending a counter
	private String disAmbiguateId(HashMap<String, String> map, String nestId, String id) {
		if (!disAmbiguate) {
			return nestId;
		}
		String originalId = nestId;
		// Only a clash triggers prefixing; a first use keeps its plain name.
		if (map.containsKey(originalId)) {
			String[] path = id.split("\\.");
			String concated = "";
			// Prefixes capitalized segments from the second-to-last backward until free: for id
			// customer.address.name and a taken "Name", it tries "AddressName" and then
			// "CustomerAddressName".
			for (int i = path.length - 2; i >= 0 && map.containsKey(nestId); i--) {
				concated = StringUtils.firstLetterUpper(path[i]) + concated;
				nestId = concated + originalId;
			}
			// If every prefix is taken, the capitalized last segment is added too, giving for
			// example "CustomerAddressNameName".
			if (map.containsKey(nestId)) {
				concated = concated + StringUtils.firstLetterUpper(path[path.length - 1]);
				nestId = concated + originalId;
			}
		}
		int i = 1;
		// The counter is appended on top of the previous try, so "X" becomes "X1" and then "X12",
		// not "X2".
		while (map.containsKey(nestId)) {
			nestId = nestId + i;
			i++;
		}
		// Records the final name so later calls in the same scope avoid it.
		map.put(nestId, nestId);
		return nestId;
	}

	private void genCompositeField(CompositeEditScreenField field) {
		// A group line is always written, but no scope is pushed, so subfields share the enclosing
		// names; nested composites recurse through genField.
		src.indent("group " + IdFromTitle.id(field, currentLayout.getOwner()));
		for (EditScreenField subField : field.getSubFields()) {
			genField(subField);
		}
		src.deIndent("end group");

	}

	private static String layoutName(EditScreenLayout layout) {

		// The English owner text plus the layout id unless empty or "default"; the replace calls
		// apply only to the layout-id part, so owner DocumentTerm with id DocumentTermSales gives
		// the owner text followed by "Sales".
		return TranslationUtil.translateArgument(Language.English, layout.getOwner().getOwnerId()) + (ObjectChecker.isEmptyOrNull(layout.getId()) || ObjectChecker.areEqual(layout.getId(), "default") ? "" : layout.getId())
				.replace("DocumentTerm", "").replace("ConfigEntry", "");

	}

}
