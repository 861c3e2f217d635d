/*
 * Builds the maps from entity type to DTO class used elsewhere through the inherited fields.
 * doSetup scans for concrete BaseEntityDTO subtypes, instantiates each to ask its entity type, and
 * records type to class plus a list of all types. Term and config DTO classes are loaded lazily
 * from a remote utility service on the first termDTOClassFor call. Both paths share one static
 * lock.
 */
package com.alrito.erp.gui.server;

import com.alrito.common.exceptions.NaMaServiceExcepption;
import com.alrito.common.utilities.CommonDTOClassCalculator;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.BaseEntityDTO;
import com.alrito.contracts.common.dtos.DocumentFileDTO;
import com.alrito.contracts.common.dtos.requests.ServiceRequest;
import com.alrito.contracts.common.dtos.results.MapResult;
import com.alrito.contracts.common.services.CoreUtilitiesWS;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.specialserialization.ObjectCreatorUtil;
import com.alrito.specialserialization.ReflectionScanningUtil;
import com.alrito.specialserialization.ReflectionUtils;
import com.alrito.specialserialization.ScanningUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

public class DTOClassCalculator extends CommonDTOClassCalculator implements ReflectionScanningUtil {
	private static Object lock = new Object();

	@Override
	public void doSetup() {
		synchronized (lock) {
			// Abstract classes are removed because each remaining class is instantiated to read
			// its entity type.
			Set<Class<? extends BaseEntityDTO>> subTypesOf = ScanningUtils.getSubTypesOf(BaseEntityDTO.class);
			ReflectionUtils.removeAbstractClasses(subTypesOf);
			dtoClasses = new HashMap<String, Class<? extends BaseEntityDTO>>();
			allEntities = new ArrayList<String>();
			for (Class<? extends BaseEntityDTO> klass : subTypesOf) {
				BaseEntityDTO object = ObjectCreatorUtil.creator(klass).create();
				String entityType = object.calcEntityType();
				// Two classes reporting the same entity type leave the later one in the map but
				// both entries in allEntities.
				dtoClasses.put(entityType, klass);
				allEntities.add(entityType);
			}
		}
	}

	@Override
	public int order() {
		return 0;
	}

	@Override
	public boolean isDocumentFile(Class<?> klass) {
		// True for DocumentFileDTO itself and any class that extends or implements it.
		return DocumentFileDTO.class.isAssignableFrom(klass);
	}

	@Override
	public Class termDTOClassFor(String documentType) {
		setupTermAndConfigEntryMaps();
		return (Class) dtoTermClasses.get(documentType);
	}

	private static void setupTermAndConfigEntryMaps() {
		synchronized (lock) {
			// A non-empty map means it was already loaded; an empty result from the service leaves
			// it empty, so the service is called again next time.
			if (ObjectChecker.isNotEmptyOrNull(dtoTermClasses))
				return;
			dtoTermClasses = new HashMap<>();
			MapResult<String, String> result = ServiceUtility.getUtilityServiceClient(CoreUtilitiesWS.class)
					.getTermConfigDTOClasses(new ServiceRequest());
			result.getData().forEach((type, klass) -> {
				try {
					dtoTermClasses.put(type, Class.forName(klass));
				} catch (ClassNotFoundException e) {
					// A class name that cannot be loaded aborts the fill with a service exception;
					// entries put before it remain in the map.
					throw new NaMaServiceExcepption(e);
				}
			});
		}
	}

}
