/*
 * Holds the fields shared by the mobile Pharma DTOs, flattened to strings, and maps them to and
 * from the ERP's BaseEntityDTO objects. Data enters through copyFrom from a DTO,
 * copyFromTabularResult from a query row, or the EntityReferenceData constructor, and leaves
 * through copyTo; subclasses override these and call super first. Dates travel as fourteen-digit
 * yyyyMMddHHmmss strings converted by the two static helpers. The organisational references are
 * only read from DTOs and are not written back by copyTo.
 */
package com.alrito.erp.unitedpharma.dtos;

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

/** Base class for United Pharma DTOs. */
public abstract class PharmaBaseEntity<T extends BaseEntityDTO> implements Serializable {

  private String name1;
  private String name2;
  private String code;
  /**
   * ERP id of the entity; copyTo writes it to the DTO's id only when that id is empty.
   */
  private String namaId;
  private String entityType;
  private String mobileEntityType;
  /**
   * Set to an empty string, not null, when the source has no date.
   */
  private String creationDate;
  private String lastUpdateDate;
  private String remarks;
  /**
   * Set only by the entity-type constructor, to a list holding that one type.
   */
  private List<String> allowedTypes;

  private PharmaFileOrDocReference branch;
  private PharmaFileOrDocReference legalEntity;
  private PharmaFileOrDocReference sector;
  private PharmaFileOrDocReference analysisSet;
  private PharmaFileOrDocReference department;


  public PharmaBaseEntity(String entityType) {
    this.entityType = entityType;
    this.setAllowedTypes(CollectionsUtility.asList(entityType));

  }

  /**
   * copyFrom is overridable, so a subclass override runs here before the subclass's own field
   * initializers; overrides must not depend on them.
   */
  public PharmaBaseEntity(T entity) {
    copyFrom(entity);
  }

  public PharmaBaseEntity() {
  }

  /**
   * A null reference leaves every field null; only code, id, type and names are copied, not dates,
   * remarks or references.
   */
  public PharmaBaseEntity(EntityReferenceData data) {
    if (data == null) {
      return;
    }

    this.code = data.getCode();
    this.namaId = data.getId();
    this.entityType = data.getEntityType();
    this.name1 = data.getName1();
    this.name2 = data.getName2();
  }

  /**
   * The DTO must not be null. Last update date falls back to creation date when the DTO's is
   * empty, so a never-updated entity reports its creation time. Names are copied only for master
   * files.
   */
  public void copyFrom(T dtoObj) {
    this.setCode(dtoObj.getCode());
    this.setNamaId(dtoObj.getId());
    this.setEntityType(dtoObj.getEntityType());
    this.setRemarks(dtoObj.getRemarks());
    this.setCreationDate(convertDateToString(dtoObj.getCreationDate()));
    this.setLastUpdateDate(convertDateToString(ObjectChecker.getFirstNotEmptyObj(
        dtoObj.getLastUpdateDate(), dtoObj.getCreationDate())));

    if (dtoObj instanceof MasterFileDTO mf) {
      this.setName1(mf.getName1());
      this.setName2(mf.getName2());
    }
    {
      // Each reference field is replaced by a new wrapper built from the DTO's reference.
      this.setBranch(new PharmaFileOrDocReference(dtoObj.getBranch()));
      this.setLegalEntity(new PharmaFileOrDocReference(dtoObj.getLegalEntity()));
      this.setSector(new PharmaFileOrDocReference(dtoObj.getSector()));
      this.setDepartment(new PharmaFileOrDocReference(dtoObj.getDepartment()));
      this.setAnalysisSet(new PharmaFileOrDocReference(dtoObj.getAnalysisSet()));
    }

  }

  /**
   * Code, id and type are filled only where the DTO lacks them, keeping an existing identity;
   * dates and remarks always overwrite, and an empty or unparseable date string becomes null.
   */
  public void copyTo(T dtoObj) {
    if (ObjectChecker.isEmptyOrNull(dtoObj.getCode())) {
      dtoObj.setCode(this.getCode());
    }
    if (ObjectChecker.isEmptyOrNull(dtoObj.getId())) {
      dtoObj.setId(this.getNamaId());
    }
    if (ObjectChecker.isEmptyOrNull(dtoObj.getEntityType())) {
      dtoObj.setEntityType(this.getEntityType());
    }
    dtoObj.setCreationDate(convertStringToDate(this.getCreationDate()));
    dtoObj.setLastUpdateDate(convertStringToDate(this.getLastUpdateDate()));
    dtoObj.setRemarks(this.getRemarks());

    if (dtoObj instanceof MasterFileDTO mf) {
      mf.setName1(this.getName1());
      mf.setName2(this.getName2());
    }
  }

  /** Populates the common DTO fields from a {@link DTOTabularResult} row. */
  public void copyFromTabularResult(DTOTabularResult result) {
    setNamaId(result.getStr("id"));
    setCode(result.getStr("code"));
    setEntityType(result.getStr("entityType"));
    setRemarks(result.getStr("remarks"));
    setCreationDate(convertDateToString(result.get("creationDate")));
    // Same fallback as copyFrom: an empty lastUpdateDate column takes the creationDate value.
    setLastUpdateDate(convertDateToString(ObjectChecker.getFirstNotEmptyObj(
        result.get("lastUpdateDate"), result.get("creationDate"))));
    setName1(result.getStr("name1"));
    setName2(result.getStr("name2"));
  }

  /**
   * Accepts a DateWrapper or Date; null or any other type gives "". A new formatter per call is
   * needed because SimpleDateFormat is not thread-safe; the result uses the default time zone and
   * sorts in time order as text.
   */
  public static String convertDateToString(Object obj) {
    Date date = null;
    if (obj instanceof DateWrapper dw) {
      date = dw.toDate();
    } else if (obj instanceof Date d) {
      date = d;
    }
    if (date == null) {
      return "";
    }

    return new SimpleDateFormat("yyyyMMddHHmmss").format(date);
  }

  public String refId(EntityReferenceData node) {
    return node == null ? null : node.getId();
  }

  /**
   * Keeps only type, id and code; names and dates are dropped.
   */
  public EntityReferenceData toEntityRef(PharmaBaseEntity<?> obj) {
    if (obj == null) {
      return null;
    }
    return new EntityReferenceData(obj.entityType, obj.namaId, obj.code);
  }

  /**
   * Inverse of convertDateToString: null, empty or unparseable text all yield null instead of
   * throwing.
   */
  public static Date convertStringToDate(String date) {
    try {
      if (ObjectChecker.isEmptyOrNull(date)) {
        return null;
      }
      return new SimpleDateFormat("yyyyMMddHHmmss").parse(date);
    } catch (ParseException e) {
      return null;
    }
  }

  /**
   * Default allows saving; PharmaFileOrDocReference overrides both checks to return false.
   */
  public boolean mobileCanSaveEntityToNama() {
    return true;
  }

  /**
   * Each subclass returns a new instance of itself from the DTO through an unchecked cast, so the
   * caller must pass the DTO type that subclass expects.
   */
  public abstract <M extends PharmaBaseEntity, DTO extends BaseEntityDTO> M createPharmaDocFromDTO(
      DTO dto);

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
   * Delegates decoding of the base64 attachment to CommonMobileAppsUtil.
   */
  public DTOLargeData createDTOLargeData(String attachEncoded, String attachName) {
    return CommonMobileAppsUtil.createFromBase64(attachEncoded, true, attachName);
  }

  public PharmaFileOrDocReference getBranch() {
    return branch;
  }

  public void setBranch(PharmaFileOrDocReference branch) {
    this.branch = branch;
  }

  public PharmaFileOrDocReference getLegalEntity() {
    return legalEntity;
  }

  public void setLegalEntity(PharmaFileOrDocReference legalEntity) {
    this.legalEntity = legalEntity;
  }

  public PharmaFileOrDocReference getSector() {
    return sector;
  }

  public void setSector(PharmaFileOrDocReference sector) {
    this.sector = sector;
  }

  public PharmaFileOrDocReference getAnalysisSet() {
    return analysisSet;
  }

  public void setAnalysisSet(PharmaFileOrDocReference analysisSet) {
    this.analysisSet = analysisSet;
  }

  public PharmaFileOrDocReference getDepartment() {
    return department;
  }

  public void setDepartment(PharmaFileOrDocReference department) {
    this.department = department;
  }

}
