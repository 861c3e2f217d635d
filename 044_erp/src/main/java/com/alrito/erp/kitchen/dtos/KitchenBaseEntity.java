/*
 * Holds the shared fields of a kitchen-side view of an ERP entity as plain strings and reference
 * wrappers, and copies them to and from a BaseEntityDTO or a tabular result row. Subclasses bind T
 * to one DTO type and override copyFrom and copyTo, calling the base versions first and then
 * adding their own fields. They also implement createKitchenDocFromDTO as a factory. Dates travel
 * as 14-digit strings: the copy-in methods format them with convertDateToString, and copyTo parses
 * them back with convertStringToDate.
 */
package com.alrito.erp.kitchen.dtos;

import com.alrito.common.constants.DateWrapper;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.utilities.CollectionsUtility;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.BaseEntityDTO;
import com.alrito.contracts.common.dtos.DTOLargeData;
import com.alrito.contracts.common.dtos.MasterFileDTO;
import com.alrito.contracts.common.dtos.results.DTOTabularResult;
import com.alrito.erp.gui.core.server.mobile.CommonMobileAppsUtil;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public abstract class KitchenBaseEntity<T extends BaseEntityDTO> implements Serializable {

	private String name1;
	private String name2;
	private String code;
	private String namaId;
	private String entityType;
	private String mobileEntityType;
	private String creationDate;
	private String lastUpdateDate;
	private String remarks;

	private List<String> allowedTypes;

	/*
	 IF YOU ADD ANOTHER RELATED ENTITY , REMEMBER TO MAP IT TO THE DTO IN THE FROM AND TO METHODS
	 */
	private KitchenFileOrDocReference branch;
	private KitchenFileOrDocReference legalEntity;
	private KitchenFileOrDocReference sector;
	private KitchenFileOrDocReference analysisSet;
	private KitchenFileOrDocReference department;

	public KitchenBaseEntity(String entityType) {
		this.entityType = entityType;
		this.setAllowedTypes(CollectionsUtility.asList(entityType));
	}

	/**
	 * copyFrom is called from this constructor, so a subclass override already runs here, before
	 * the subclass constructor body and its field initializers. Overrides must not rely on either.
	 * entity must not be null, since copyFrom dereferences it.
	 */
	public KitchenBaseEntity(T entity) {
		copyFrom(entity);
	}

	public KitchenBaseEntity() {
	}

	/**
	 * A null reference leaves every field null, as the no-arg constructor does. Remarks, dates and
	 * the organisational references are never filled here.
	 */
	public KitchenBaseEntity(EntityReferenceData entityReferenceData) {
		if (entityReferenceData == null)
			return;
		this.code = entityReferenceData.getCode();
		this.namaId = entityReferenceData.getId();
		this.entityType = entityReferenceData.getEntityType();
		this.name1 = entityReferenceData.getName1();
		this.name2 = entityReferenceData.getName2();
	}

	/**
	 * Overwrites code, id, type, remarks, dates and the five references, even with null. Names are
	 * read only when the DTO is a MasterFileDTO; otherwise name1 and name2 keep their previous
	 * values.
	 */
	public void copyFrom(T entity) {
		setCode(entity.getCode());
		setNamaId(entity.getId());
		setEntityType(entity.getEntityType());
		setRemarks(entity.getRemarks());
		setCreationDate(this.convertDateToString(entity.getCreationDate()));
		// lastUpdateDate falls back to creationDate, so a DTO never updated after creation reports
		// its creation time in both fields.
		setLastUpdateDate(this
				.convertDateToString(ObjectChecker.getFirstNotEmptyObj(entity.getLastUpdateDate(), entity.getCreationDate())));
		if (entity instanceof MasterFileDTO) {
			MasterFileDTO file = (MasterFileDTO) entity;
			setName1(file.getName1());
			setName2(file.getName2());
		}
		// Each reference is wrapped in a new object, so after this method the five getters return
		// a non-null wrapper even when the DTO holds no reference. A subclass that overrides
		// setBranch receives this call instead of this class's field.
		setBranch(new KitchenFileOrDocReference(entity.getBranch()));
		setLegalEntity(new KitchenFileOrDocReference(entity.getLegalEntity()));
		setSector(new KitchenFileOrDocReference(entity.getSector()));
		setDepartment(new KitchenFileOrDocReference(entity.getDepartment()));
		setAnalysisSet(new KitchenFileOrDocReference(entity.getAnalysisSet()));
	}

	/**
	 * Code, id, entity type and names are written only where the DTO's own value is empty, so
	 * values already on the DTO win. Dates and remarks are always overwritten, and an empty date
	 * string sets the DTO date to null. The five organisational references are not written here;
	 * subclasses set them.
	 */
	public void copyTo(T entity) {
		if (ObjectChecker.isEmptyOrNull(entity.getCode())) {
			entity.setCode(this.getCode());
		}
		if (ObjectChecker.isEmptyOrNull(entity.getId())) {
			entity.setId(this.getNamaId());
		}
		if (ObjectChecker.isEmptyOrNull(entity.getEntityType())) {
			entity.setEntityType(this.getEntityType());
		}

		entity.setCreationDate(this.convertStringToDate(this.getCreationDate()));
		entity.setLastUpdateDate(this.convertStringToDate(this.getLastUpdateDate()));

		entity.setRemarks(this.getRemarks());

		if (entity instanceof MasterFileDTO) {
			MasterFileDTO mFile = (MasterFileDTO) entity;
			if (ObjectChecker.isEmptyOrNull(mFile.getName1())) {
				mFile.setName1(this.getName1());
			}
			if (ObjectChecker.isEmptyOrNull(mFile.getName2())) {
				mFile.setName2(this.getName2());
			}
		}
	}

	/**
	 * Reads fixed column keys from one row and leaves the organisational references untouched.
	 * lastUpdateDate falls back to creationDate, as in copyFrom.
	 */
	public void copyFromTabularResult(DTOTabularResult result) {
		this.setNamaId(result.getStr("id"));
		this.setCode(result.getStr("code"));
		this.setEntityType(result.getStr("entityType"));
		this.setRemarks(result.getStr("remarks"));
		this.setCreationDate(this.convertDateToString(result.get("creationDate")));
		this.setLastUpdateDate(this.convertDateToString(
				ObjectChecker.getFirstNotEmptyObj(result.get("lastUpdateDate"), result.get("creationDate"))));
		this.setName1(result.getStr("name1"));
		this.setName2(result.getStr("name2"));
	}

	/**
	 * Accepts a DateWrapper or a java.util.Date; null or any other type, a String included, gives
	 * "". The pattern yields 14 digits in the JVM's default time zone, so a moment at 14:07:09
	 * ends in "140709". Milliseconds are dropped, so a round trip through convertStringToDate
	 * truncates to whole seconds.
	 */
	public static String convertDateToString(Object obj) {
		Date date = null;
		if (obj instanceof DateWrapper) {
			date = ((DateWrapper) obj).toDate();
		} else if (obj instanceof Date) {
			date = (Date) obj;
		}
		if (date == null)
			return "";
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
		return dateFormat.format(date);
	}

	public String refId(EntityReferenceData entityReferenceData) {
		return entityReferenceData == null ? null : entityReferenceData.getId();
	}

	public EntityReferenceData toEntityRef(KitchenBaseEntity<?> entity) {
		if(entity == null)
			return null;
		return new EntityReferenceData(entity.entityType, entity.namaId, entity.code);
	}

	/**
	 * Null, empty or unparseable input gives null instead of an exception.
	 */
	public static Date convertStringToDate(String dateAsString) {
		try {
			if(ObjectChecker.isEmptyOrNull(dateAsString))
				return null;
			
			SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
			// SimpleDateFormat is lenient by default and parses from the start of the string.
			// Out-of-range parts therefore roll over (month 13 becomes January of the next year),
			// and trailing characters are ignored.
			Date parsedDate = dateFormat.parse(dateAsString);

			return parsedDate;
		} catch (ParseException e) {
			return null;
		}
	}

	public boolean mobileCanSaveEntityToNama() {
		return true;
	}

	/**
	 * Factory that wraps a DTO in a new instance of the implementing class. The caller chooses M,
	 * so implementations return an unchecked cast, and a DTO of the wrong type fails with
	 * ClassCastException.
	 */
	public abstract <M extends KitchenBaseEntity, DTO extends BaseEntityDTO> M createKitchenDocFromDTO(DTO entity);

	public boolean canSaveEntityToNama() {
		return true;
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

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getNamaId() {
		return namaId;
	}

	public void setNamaId(String namaId) {
		this.namaId = namaId;
	}

	public String getEntityType() {
		return entityType;
	}

	public void setEntityType(String entityType) {
		this.entityType = entityType;
	}

	public String getMobileEntityType() {
		return mobileEntityType;
	}

	public void setMobileEntityType(String mobileEntityType) {
		this.mobileEntityType = mobileEntityType;
	}

	public String getCreationDate() {
		return creationDate;
	}

	public void setCreationDate(String creationDate) {
		this.creationDate = creationDate;
	}

	public String getLastUpdateDate() {
		return lastUpdateDate;
	}

	public void setLastUpdateDate(String lastUpdateDate) {
		this.lastUpdateDate = lastUpdateDate;
	}

	public String getRemarks() {
		return remarks;
	}

	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}

	public List<String> getAllowedTypes() {
		return allowedTypes;
	}

	public void setAllowedTypes(List<String> allowedTypes) {
		this.allowedTypes = allowedTypes;
	}

	/**
	 * Delegates building the large-data DTO from the base64 string to CommonMobileAppsUtil,
	 * passing true as its second argument.
	 */
	public DTOLargeData createDTOLargeData(String base64FromMobile, String remarks) {
		return CommonMobileAppsUtil.createFromBase64(base64FromMobile, true, remarks);
	}

	public KitchenFileOrDocReference getBranch() {
		return branch;
	}

	public void setBranch(KitchenFileOrDocReference branch) {
		this.branch = branch;
	}

	public KitchenFileOrDocReference getLegalEntity() {
		return legalEntity;
	}

	public void setLegalEntity(KitchenFileOrDocReference legalEntity) {
		this.legalEntity = legalEntity;
	}

	public KitchenFileOrDocReference getSector() {
		return sector;
	}

	public void setSector(KitchenFileOrDocReference sector) {
		this.sector = sector;
	}

	public KitchenFileOrDocReference getAnalysisSet() {
		return analysisSet;
	}

	public void setAnalysisSet(KitchenFileOrDocReference analysisSet) {
		this.analysisSet = analysisSet;
	}

	public KitchenFileOrDocReference getDepartment() {
		return department;
	}

	public void setDepartment(KitchenFileOrDocReference department) {
		this.department = department;
	}
}
