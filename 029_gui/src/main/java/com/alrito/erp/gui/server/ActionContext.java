/*
 * Carries the state of one GUI action on the server: entity type, user, barcode flag, the edited
 * field with its row index and value, a set of dimension references (legal entity, sector, branch,
 * department, analysis set, book, term, group, fiscal year and period), dates, entity id and code,
 * and an object-keyed cache. The static create overloads build it in layers: the three-argument
 * form sets entity type, user and barcode flag, and every richer overload calls a smaller one
 * first and then fills dimensions, dates, id, code and committed flag, either from a FlatObject or
 * from a map of GenericValue context fields. Callers then read the values back, copy five
 * dimensions into a ServiceRequest, or keep looked-up objects in the cache by key.
 */
package com.alrito.erp.gui.server;

import com.alrito.common.HasDTODimensionsRef;
import com.alrito.common.constants.GridAction;
import com.alrito.common.fieldids.Fields;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObject;
import com.alrito.common.flatobjects.GenericValue;
import com.alrito.common.utilities.DimensionsUtil;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.BaseEntityDTO;
import com.alrito.contracts.common.dtos.requests.EntityServiceRequest;
import com.alrito.contracts.common.dtos.requests.ServiceRequest;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class ActionContext implements HasDTODimensionsRef {

	/**
	 * Not filled by the create overloads that read a context-field map; it holds a value only
	 * after setContextFields is called.
	 */
	private HashMap<String, GenericValue> contextFields;
	private String guiActionEditViewName;
	private String guiActionListViewName;
	private String entityType;
	private String fieldId;
	private Integer objectIndex;
	private Object fieldValue;
	private String userId;
	private Boolean barcodeOn;

	/**
	 * Defaults to true, so a context built by any factory here reports Arabic until
	 * setArabic(false) is called.
	 */
	private boolean arabic = true;

	/**
	 * One map for both addToCache and the entity cache methods, so an arbitrary key passed to
	 * addToCache can share a slot with an entity id.
	 */
	private HashMap<Object, Object> cache = new HashMap<>();

	private GridAction action;

	private EntityReferenceData analysisSet;
	private EntityReferenceData branch;
	private EntityReferenceData department;
	private EntityReferenceData legalEntity;
	private EntityReferenceData sector;
	private EntityReferenceData book;
	private EntityReferenceData term;
	private EntityReferenceData group;
	private String suggestionEntityType;
	private Object createdObject;
	private Date valueDate;
	private String placeExtraFilter;
	private EntityReferenceData fiscalPeriod;
	private EntityReferenceData fiscalYear;

	private String filteredTypeForSearcherContext;
	private Object specialParameter;

	private Boolean committedBefore;

	private String entityId;

	private String entityCode;
	private Date creationDate;

	public Boolean getCommittedBefore() {
		return committedBefore;
	}

	public void setCommittedBefore(Boolean committedBefore) {
		this.committedBefore = committedBefore;
	}

	public String getEntityId() {
		return entityId;
	}

	public void setEntityId(String entityId) {
		this.entityId = entityId;
	}

	public String getEntityCode() {
		return entityCode;
	}

	public void setEntityCode(String entityCode) {
		this.entityCode = entityCode;
	}

	public String getEntityType() {
		return entityType;
	}

	public void setEntityType(String entityType) {
		this.entityType = entityType;
	}

	public String getFieldId() {
		return fieldId;
	}

	public void setFieldId(String fieldId) {
		this.fieldId = fieldId;
	}

	/**
	 * The cast is unchecked, so a wrong target type fails with ClassCastException where the caller
	 * assigns the result, not here.
	 */
	@SuppressWarnings("unchecked")
	public <T> T getFieldValue() {
		return (T) fieldValue;
	}

	public Integer getObjectIndex() {
		return objectIndex;
	}

	public void setObjectIndex(Integer objectIndex) {
		this.objectIndex = objectIndex;
	}

	public void setFieldValue(Object fieldValue) {
		this.fieldValue = fieldValue;
	}

	public HashMap<Object, Object> getCache() {
		return cache;
	}

	public void setCache(HashMap<Object, Object> cache) {
		this.cache = cache;
	}

	public GridAction getAction() {
		return action;
	}

	public void setAction(GridAction action) {
		this.action = action;
	}

	/**
	 * Same result as getFieldValue.
	 */
	@SuppressWarnings("unchecked")
	public <T> T fieldValue() {
		T fieldValue = (T) getFieldValue();
		return fieldValue;
	}

	/**
	 * Works only when the stored value is a String or null; any other type fails with
	 * ClassCastException on return.
	 */
	public String fieldValueStr() {
		return fieldValue();
	}

	/**
	 * Writes through getCache, so a map swapped in with setCache receives the entry.
	 */
	public void addToCache(Object key, Object value) {
		getCache().put(key, value);
	}

	/**
	 * Fills the context from a flat entity: each dimension is converted with
	 * FlatObjectUtilies.toRealObject and cast to EntityReferenceData without a type check, so a
	 * non-reference value there fails with ClassCastException rather than becoming null. Dates,
	 * id, code and committed flag are read through Fields.
	 */
	public static ActionContext create(String entityType, String userId, Boolean barcodeOn, FlatObject entity) {
		ActionContext object = create(entityType, userId, barcodeOn);
		object.setAnalysisSet((EntityReferenceData) FlatObjectUtilies.toRealObject(Fields.analysisSet(entity)));
		object.setBranch((EntityReferenceData) FlatObjectUtilies.toRealObject(Fields.branch(entity)));
		object.setDepartment((EntityReferenceData) FlatObjectUtilies.toRealObject(Fields.department(entity)));
		object.setSector((EntityReferenceData) FlatObjectUtilies.toRealObject(Fields.sector(entity)));
		object.setBook((EntityReferenceData) FlatObjectUtilies.toRealObject(Fields.book(entity)));
		object.setTerm((EntityReferenceData) FlatObjectUtilies.toRealObject(Fields.term(entity)));
		object.setGroup((EntityReferenceData) FlatObjectUtilies.toRealObject(Fields.group(entity)));
		object.setFiscalYear((EntityReferenceData) FlatObjectUtilies.toRealObject(Fields.fiscalYear(entity)));
		object.setFiscalPeriod((EntityReferenceData) FlatObjectUtilies.toRealObject(Fields.fiscalPeriod(entity)));
		object.setLegalEntity((EntityReferenceData) FlatObjectUtilies.toRealObject(Fields.legalEntity(entity)));
		object.setValueDate(Fields.valueDate(entity));
		object.setCreationDate(Fields.creationDate(entity));
		object.setEntityId(Fields.id(entity));
		object.setEntityCode(Fields.code(entity));
		object.setCommittedBefore(Fields.commitedBefore(entity));
		return object;
	}

	/**
	 * Fills the context from a map keyed by field name; the map must be non-null, since each
	 * helper calls get on it. A missing key leaves that property null, and a wrong-typed
	 * dimension, id or code also becomes null.
	 */
	public static ActionContext create(String entityType, String userId, Boolean barcodeOn,
			HashMap<String, GenericValue> contextFields) {
		ActionContext context = create(entityType, userId, barcodeOn);
		context.setAnalysisSet(dim(contextFields, "analysisSet"));
		context.setBranch(dim(contextFields, "branch"));
		context.setDepartment(dim(contextFields, "department"));
		context.setSector(dim(contextFields, "sector"));
		context.setLegalEntity(dim(contextFields, "legalEntity"));
		context.setBook(dim(contextFields, "book"));
		context.setFiscalYear(dim(contextFields, "fiscalYear"));
		context.setFiscalPeriod(dim(contextFields, "fiscalPeriod"));
		context.setTerm(dim(contextFields, "term"));
		context.setGroup(dim(contextFields, "group"));
		context.setValueDate(date(contextFields, "valueDate"));
		context.setCreationDate(date(contextFields, "creationDate"));
		context.setCommittedBefore(bool(contextFields, "commitedBefore"));
		context.setEntityId(str(contextFields, "id"));
		context.setEntityCode(str(contextFields, "code"));
		return context;
	}

	/**
	 * Returns null both when the key is absent and when the stored value is not an
	 * EntityReferenceData, e.g. a String under "branch" yields a null branch.
	 */
	private static EntityReferenceData dim(HashMap<String, GenericValue> contextFields, String id) {
		GenericValue value = contextFields.get(id);
		if (value == null)
			return null;
		Object ref = value.fieldValue();
		if (!(ref instanceof EntityReferenceData))
			return null;
		return (EntityReferenceData) ref;
	}

	/**
	 * Unlike dim and str there is no type check: a value that is not a Date throws
	 * ClassCastException.
	 */
	private static Date date(HashMap<String, GenericValue> contextFields, String id) {
		GenericValue value = contextFields.get(id);
		if (value == null)
			return null;
		return (Date) value.fieldValue();
	}

	/**
	 * Only a String value is returned; a number stored under "id" gives null.
	 */
	private static String str(HashMap<String, GenericValue> contextFields, String id) {
		GenericValue value = contextFields.get(id);
		if (value == null)
			return null;
		Object s = value.fieldValue();
		if (!(s instanceof String))
			return null;
		return (String) s;
	}

	/**
	 * Casts without checking, so only a Boolean or null value is accepted under the given key.
	 */
	private static Boolean bool(HashMap<String, GenericValue> contextFields, String id) {
		GenericValue value = contextFields.get(id);
		if (value == null)
			return null;
		return (Boolean) value.fieldValue();
	}

	/**
	 * A bare context with every field null except arabic (true) and the empty cache; empty()
	 * builds the same thing.
	 */
	public static ActionContext dummy() {
		return new ActionContext();
	}

	public static ActionContext create(String entityType, String userId, Boolean barcodeOn) {
		ActionContext actionContext = new ActionContext();
		actionContext.setEntityType(entityType);
		actionContext.setUserId(userId);
		actionContext.setBarcodeOn(barcodeOn);
		return actionContext;
	}

	/**
	 * Builds on the context-field overload, so dimensions and dates come from contextFields, then
	 * adds the field id, row index and value of the field being acted on.
	 */
	public static ActionContext create(String entityType, String userId, Boolean barcodeOn, String fielId,
			Integer objectIndex, Object fieldValue, HashMap<String, GenericValue> contextFields) {
		ActionContext actionContext = create(entityType, userId, barcodeOn, contextFields);
		actionContext.setFieldValue(fieldValue);
		actionContext.setFieldId(fielId);
		actionContext.setObjectIndex(objectIndex);
		return actionContext;
	}

	/**
	 * Looks up by ref.getId(), the same key addEntityToCahche uses, so an entity stored there is
	 * found by a reference with that id. The ref must be non-null, and the unchecked cast fails
	 * only at the caller's assignment.
	 */
	@SuppressWarnings("unchecked")
	public <DTO extends BaseEntityDTO> DTO getCachedEntity(EntityReferenceData ref) {
		return (DTO) getCache().get(ref.getId());
	}

	/**
	 * Keys by the DTO's id, so storing a second DTO with the same id replaces the first.
	 */
	public <DTO extends BaseEntityDTO> void addEntityToCahche(DTO object) {

		getCache().put(object.getId(), object);

	}

	public boolean isArabic() {
		return arabic;
	}

	public void setArabic(boolean arabic) {
		this.arabic = arabic;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	@Override
	public EntityReferenceData getAnalysisSet() {
		return analysisSet;
	}

	public void setAnalysisSet(EntityReferenceData analysisSet) {
		this.analysisSet = analysisSet;
	}

	@Override
	public EntityReferenceData getBranch() {
		return branch;
	}

	public void setBranch(EntityReferenceData branch) {
		this.branch = branch;
	}

	@Override
	public EntityReferenceData getDepartment() {
		return department;
	}

	public void setDepartment(EntityReferenceData department) {
		this.department = department;
	}

	public EntityReferenceData getLegalEntity() {
		return legalEntity;
	}

	public void setLegalEntity(EntityReferenceData legalEntity) {
		this.legalEntity = legalEntity;
	}

	@Override
	public EntityReferenceData getSector() {
		return sector;
	}

	public void setSector(EntityReferenceData sector) {
		this.sector = sector;
	}

	public String getSuggestionEntityType() {
		return suggestionEntityType;
	}

	public void setSuggestionEntityType(String suggestionEntityType) {
		this.suggestionEntityType = suggestionEntityType;
	}

	public Boolean getBarcodeOn() {
		return barcodeOn;
	}

	public void setBarcodeOn(Boolean barcodeOn) {
		this.barcodeOn = barcodeOn;
	}

	@SuppressWarnings("unchecked")
	public <T> T getCreatedObject() {
		return (T) createdObject;
	}

	public void setCreatedObject(Object createdObject) {
		this.createdObject = createdObject;
	}

	@SuppressWarnings("unchecked")
	public <T> T createdObject() {
		return (T) getCreatedObject();
	}

	public EntityReferenceData getBook() {
		return book;
	}

	public void setBook(EntityReferenceData book) {
		this.book = book;
	}

	public EntityReferenceData getTerm() {
		return term;
	}

	public void setTerm(EntityReferenceData term) {
		this.term = term;
	}

	public EntityReferenceData getGroup() {
		return group;
	}

	public void setGroup(EntityReferenceData group) {
		this.group = group;
	}

	/**
	 * Copies only legal entity, sector, branch, department and analysis set; book, term, group and
	 * the fiscal references are not copied. A dimension is written only when
	 * DimensionsUtil.isNotNullDimension accepts it, so values already on the request survive. A
	 * null request is returned as is.
	 */
	public <T extends ServiceRequest> T copyDimensionsToRequest(T request) {
		if (request == null)
			return request;
		if (DimensionsUtil.isNotNullDimension(getLegalEntity()))
			request.getDimensionsIds().setLegalEntity(getLegalEntity());
		if (DimensionsUtil.isNotNullDimension(getSector()))
			request.getDimensionsIds().setSector(getSector());
		if (DimensionsUtil.isNotNullDimension(getBranch()))
			request.getDimensionsIds().setBranch(getBranch());
		if (DimensionsUtil.isNotNullDimension(getDepartment()))
			request.getDimensionsIds().setDepartment(getDepartment());
		if (DimensionsUtil.isNotNullDimension(getAnalysisSet()))
			request.getDimensionsIds().setAnalysisSet(getAnalysisSet());
		return request;
	}

	public Date getValueDate() {
		return valueDate;
	}

	public void setValueDate(Date valueDate) {
		this.valueDate = valueDate;
	}

	/**
	 * Always five elements in this fixed order, nulls included; Arrays.asList gives a fixed-size
	 * list, so add or remove on it throws.
	 */
	public List<?> dimensionsToList() {
		return Arrays.asList(getLegalEntity(), getSector(), getBranch(), getDepartment(), getAnalysisSet());
	}

	public String getPlaceExtraFilter() {
		return placeExtraFilter;
	}

	public void setPlaceExtraFilter(String placeExtraFilter) {
		this.placeExtraFilter = placeExtraFilter;
	}

	public EntityReferenceData getFiscalPeriod() {
		return fiscalPeriod;
	}

	public void setFiscalPeriod(EntityReferenceData fiscalPeriod) {
		this.fiscalPeriod = fiscalPeriod;
	}

	public EntityReferenceData getFiscalYear() {
		return fiscalYear;
	}

	public void setFiscalYear(EntityReferenceData fiscalYear) {
		this.fiscalYear = fiscalYear;
	}

	public static ActionContext empty() {
		return new ActionContext();
	}

	public String getFilteredTypeForSearcherContext() {
		return filteredTypeForSearcherContext;
	}

	public void setFilteredTypeForSearcherContext(String filteredTypeForSearcherContext) {
		this.filteredTypeForSearcherContext = filteredTypeForSearcherContext;
	}

	public Object getSpecialParameter() {
		return specialParameter;
	}

	public void setSpecialParameter(Object specialParameter) {
		this.specialParameter = specialParameter;
	}

	/**
	 * A null request leaves the current filtered type unchanged; returning this lets calls be
	 * chained.
	 */
	public ActionContext guessFilteredType(EntityServiceRequest req) {
		if (req != null) {
			setFilteredTypeForSearcherContext(req.getEntityType());
		}
		return this;
	}

	/**
	 * Fluent form of the setter that returns this for chaining.
	 */
	public ActionContext filteredTypeForSearcherContext(String filteredTypeForSearcherContext) {
		setFilteredTypeForSearcherContext(filteredTypeForSearcherContext);
		return this;
	}

	public Date getCreationDate() {
		return creationDate;
	}

	public void setCreationDate(Date creationDate) {
		this.creationDate = creationDate;
	}

	public HashMap<String, GenericValue> getContextFields() {
		return contextFields;
	}

	public void setContextFields(HashMap<String, GenericValue> contextFields) {
		this.contextFields = contextFields;
	}

	public String getGuiActionEditViewName() {
		return guiActionEditViewName;
	}

	public void setGuiActionEditViewName(String editViewName) {
		guiActionEditViewName = editViewName;
	}

	public String getGuiActionListViewName() {
		return guiActionListViewName;
	}

	public void setGuiActionListViewName(String listViewName) {
		guiActionListViewName = listViewName;
	}

	/**
	 * A non-empty list is returned unchanged; otherwise the entity id is added when it is
	 * non-empty. Example: ids null and entity id "E1" gives ["E1"]; ids ["A","B"] stays ["A","B"];
	 * both empty gives an empty list. The passed list is modified in place when the id is added.
	 */
	public List<String> entityIdOrSelectedIds(List<String> ids) {
		if (ids == null) {
			ids = new ArrayList<>();
		}
		if (ObjectChecker.isNotEmptyOrNull(ids))
			return ids;
		if (ObjectChecker.isNotEmptyOrNull(getEntityId()))
			ids.add(getEntityId());
		return ids;
	}

	public boolean fromVUe() {
		return ObjectChecker.isTrue(new ServiceRequest().getFromVue());
	}

}
