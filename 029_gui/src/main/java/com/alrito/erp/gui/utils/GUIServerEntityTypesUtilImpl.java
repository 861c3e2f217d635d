/*
 * Keeps a process-wide cache of entity type metadata, keyed by entity type, and answers
 * document-versus-master questions from it. updateEntityTypesMetadata fills the shared map from
 * module descriptions. The query methods read whatever has been loaded so far, so their answers
 * depend on that update having run first.
 */
package com.alrito.erp.gui.utils;

import com.alrito.common.layout.metadata.EntityTypeMetaData;
import com.alrito.common.layout.metadata.ModuleEntitiesMetaData;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.ModuleDescription;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

public class GUIServerEntityTypesUtilImpl {

	/**
	 * Static and concurrent, so updates and lookups from different threads share one map.
	 * ConcurrentHashMap rejects null keys and values, so isDocument(null) throws.
	 */
	private static ConcurrentHashMap<String, EntityTypeMetaData> entityTypesMetadata = new ConcurrentHashMap<>();

	public static boolean isDocument(String entityType) {
		EntityTypeMetaData entityTypeMetaData = getEntityTypesMetadata().get(entityType);
		// Unknown types count as non-documents, so isMaster reports them as masters.
		if (entityTypeMetaData != null) {
			return ObjectChecker.isTrue(entityTypeMetaData.getIsDocument());
		}
		return false;
	}

	public static List<String> getAllEntityTypes() {
		return entityTypesMetadata.keySet().stream().collect(Collectors.toList());
	}

	public static List<String> getAllDocumentEntityTypes() {
		return entityTypesMetadata.keySet().stream().filter(GUIServerEntityTypesUtilImpl::isDocument)
				.collect(Collectors.toList());
	}

	public static List<String> getAllMasterEntityTypes() {
		return entityTypesMetadata.keySet().stream().filter(GUIServerEntityTypesUtilImpl::isMaster)
				.collect(Collectors.toList());
	}

	public static boolean isMaster(String entityType) {
		return !isDocument(entityType);
	}

	public static ConcurrentHashMap<String, EntityTypeMetaData> getEntityTypesMetadata() {
		return entityTypesMetadata;
	}

	public static void updateEntityTypesMetadata(List<ModuleDescription> moduleList) {
		if (moduleList == null)
			return;
		for (ModuleDescription description : moduleList) {
			ModuleEntitiesMetaData entityStaticMetaData = description.getEntitiesMetaData();
			for (EntityTypeMetaData entityCodeMetaData : entityStaticMetaData.getEntityTypesMetaData()) {
				// A later module overwrites an earlier entry with the same type. Entries are never
				// removed.
				getEntityTypesMetadata().put(entityCodeMetaData.getEntityType(), entityCodeMetaData);
			}
		}
	}
}
