package com.alrito.common.flatobjects;

import java.io.Serializable;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

/**
 * A reference to an entity: its type, id and code, the names shown for it, and extra data that the
 * back-end sends along (such as a currency's fractionDecimalPlaces).
 */
public class EntityReferenceData implements com.alrito.common.HasId, Serializable {

	private static final long serialVersionUID = 1L;
	private String entityType;
	private String id;
	private String code;
	private String actualCode;
	private String namaId;
	private String name1;
	private String name2;
	private Date valueDate;
	/**
	 * Insertion-ordered; set, put and the typed getters below all read or write this one map.
	 */
	private Map<String, Object> data = new LinkedHashMap<>();

	public EntityReferenceData() {
	}

	public EntityReferenceData(String entityType, String id) {
		this.entityType = entityType;
		this.id = id;
	}

	public EntityReferenceData(String entityType, String id, String code) {
		this(entityType, id);
		this.code = code;
	}

	public EntityReferenceData(String entityType, String id, String code, Date valueDate) {
		this(entityType, id, code);
		this.valueDate = valueDate;
	}

	/**
	 * Differs from the Date overload only by the fourth argument's type, so passing a bare null
	 * there is ambiguous and will not compile without a cast.
	 */
	public EntityReferenceData(String entityType, String id, String code, String actualCode) {
		this(entityType, id, code);
		this.actualCode = actualCode;
	}

	public EntityReferenceData(String entityType, String id, String code, String actualCode, String namaId, String name1,
			String name2) {
		this(entityType, id, code, actualCode);
		this.namaId = namaId;
		this.name1 = name1;
		this.name2 = name2;
	}

	public static EntityReferenceData id(String entityType, String id) {
		return new EntityReferenceData(entityType, id);
	}

	/**
	 * The id stays null, so equality compares by code.
	 */
	public static EntityReferenceData code(String entityType, String code) {
		return new EntityReferenceData(entityType, null, code);
	}

	public static EntityReferenceData doc(String entityType, String id, String code, Date valueDate) {
		return new EntityReferenceData(entityType, id, code, valueDate);
	}

	@SuppressWarnings("unchecked")
	public <T> T get(String key) {
		return (T) data.get(key);
	}

	public void set(String key, Object value) {
		data.put(key, value);
	}

	public void put(String key, Object value) {
		data.put(key, value);
	}

	/** The extra data the back-end sent with the reference. */
	public Map<String, Object> extraData() {
		// Returns the live map, not a copy, so changes made through it show up in get and in the
		// named getters.
		return data;
	}

	public Map<String, Object> getExtraData() {
		return data;
	}

	public String getAltCode() {
		// Reads an extra-data key; a non-String value stored under it makes this cast throw.
		return (String) data.get("altCode");
	}

	public void setAltCode(String altCode) {
		data.put("altCode", altCode);
	}

	public String getDescriptor1() {
		return (String) data.get("descriptor1");
	}

	public String getDescriptor2() {
		return (String) data.get("descriptor2");
	}

	public String getColorCode() {
		return (String) data.get("colorCode");
	}

	/** The reference alone (type, id, code, names), without its extra data. */
	public EntityReferenceData toMasterRef() {
		// Drops valueDate and the extra data; the copy starts with a fresh empty map.
		return new EntityReferenceData(entityType, id, code, actualCode, namaId, name1, name2);
	}

	/** The reference of a document: type, id, code and value date. */
	public EntityReferenceData toDocumentRef() {
		// Keeps the value date but drops actualCode, the names and the extra data.
		return doc(entityType, id, code, valueDate);
	}

	public String getEntityType() {
		return entityType;
	}

	public void setEntityType(String entityType) {
		this.entityType = entityType;
	}

	@Override
	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getActualCode() {
		return actualCode;
	}

	public void setActualCode(String actualCode) {
		this.actualCode = actualCode;
	}

	public String getNamaId() {
		return namaId;
	}

	public void setNamaId(String namaId) {
		this.namaId = namaId;
	}

	public String getName1() {
		return name1;
	}

	public void setName1(String name1) {
		this.name1 = name1;
	}

	public String getName2() {
		return name2;
	}

	public void setName2(String name2) {
		this.name2 = name2;
	}

	public Date getValueDate() {
		return valueDate;
	}

	public void setValueDate(Date valueDate) {
		this.valueDate = valueDate;
	}

	public Map<String, Object> getData() {
		return data;
	}

	public void setData(Map<String, Object> data) {
		this.data = data;
	}

	@Override
	public boolean equals(Object o) {
		// Two code-only "Item" references with code A1 are equal. With id "5" on both, they are
		// equal even if their codes differ. One null id against a non-null one is never equal.
		return o instanceof EntityReferenceData r && Objects.equals(entityType, r.entityType) && Objects.equals(id, r.id)
				&& (id != null || Objects.equals(code, r.code));
	}

	@Override
	public int hashCode() {
		// The code enters the hash only when the id is null, matching equals.
		return Objects.hash(entityType, id, id == null ? code : null);
	}

	@Override
	public String toString() {
		// The code is preferred, e.g. "Item:A1"; with no code it shows the id, or "null".
		return entityType + ":" + (code != null ? code : id);
	}
}
