package com.alrito.common.utils;

import java.io.Closeable;
import java.io.InputStream;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import com.alrito.common.IBaseEntityDTO;
import com.alrito.common.constants.Language;
import com.alrito.common.constants.OutputFormat;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.layout.metadata.ReportMetadata;
import com.alrito.common.utilities.SimpleEntry;
import com.alrito.common.utils.translation.MessageTranslator;

/**
 * What the framework asks of the layer it runs in (the GUI server or the back-end): translations,
 * references, settings, files and the like. The layer installs its own at start.
 */
public abstract class NaMaLayersConnector {

	private static NaMaLayersConnector instance;

	public static NaMaLayersConnector getInstance() {
		return instance;
	}

	public static void setInstance(NaMaLayersConnector connector) {
		instance = connector;
	}

	/** Drops what the layer keeps cached; a layer with caches overrides it. */
	public void evictCache() {
	}

	public abstract void registerClosable(Closeable closeable);

	public abstract Long nextMessageSequence();

	public abstract List<MessageTranslator> getDBTranslators();

	public abstract SimpleEntry<EntityReferenceData, ReportMetadata> findReportMetadataById(String id);

	public abstract SimpleEntry<EntityReferenceData, ReportMetadata> findReportMetadataByCode(String code);

	public abstract boolean canDisplay(Object o);

	public abstract List runSQLQuery(String query, Object... parameters);

	public abstract InputStream getFile(Object id);

	public abstract String audit(Object entityType, Object id, Object versionNumber, Object actionType, Language language,
			OutputFormat outputFormat);

	public abstract String toHijri(Date date);

	/** The GUI server's address, from the settings unless the layer knows better. */
	public String getGuiServerURL() {
		return GeneralSettings.getGuiServerURL();
	}

	/** The URL with a trailing slash. */
	protected static String appendSlashIfNeeded(String url) {
		return url.endsWith("/") ? url : url + "/";
	}

	public abstract boolean isModuleLoaded(String moduleName);

	public abstract BigDecimal getVacation1RemainderBalance(Object empCodeOrId);

	public abstract BigDecimal getVacationRemainderBalance(Object empCodeOrId, Object vacationTypeIdOrCode, Object atDate);

	public abstract BigDecimal getVacation2RemainderBalance(Object empCodeOrId);

	public abstract BigDecimal getVacation3RemainderBalance(Object empCodeOrId);

	public abstract EntityReferenceData findItemByCode(String code);

	public abstract Object getValueFromModuleConfig(String moduleId, String fieldId);

	public abstract <T extends IBaseEntityDTO> T fetchReference(EntityReferenceData ref);

	public abstract boolean usingFrench();

	public abstract BigDecimal findCurrencyExchangeRate(Object targetCurrency, Object amountCurrency, Object date, Object rateKind);

	public abstract EntityReferenceData refByCode(String entityType, String code);

	public abstract EntityReferenceData refById(String entityType, String id);

	public abstract EntityReferenceData findByIdOrCode(String entityType, Object id);
}
