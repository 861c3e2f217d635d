package com.alrito.common.utilities;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

import com.alrito.contracts.common.dtos.BaseEntityDTO;
import com.alrito.contracts.common.dtos.MasterFileDTO;

/**
 * The DTO class of each entity type, which the layer's calculator fills at start (dtoClasses,
 * allEntities, and the term and config classes), and what follows from it: the class of a detail's
 * lines, whether a type is a master file or a document.
 */
public abstract class CommonDTOClassCalculator {

	protected static Map<String, Class<? extends BaseEntityDTO>> dtoClasses;
	protected static List<String> allEntities;
	protected static Map<String, Class<?>> dtoTermClasses;
	private static CommonDTOClassCalculator instance;

	protected CommonDTOClassCalculator() {
		instance = this;
	}

	public abstract boolean isDocumentFile(Class<?> klass);

	public abstract Class termDTOClassFor(String documentType);

	@SuppressWarnings("unchecked")
	public static <T> Class<T> getDTOClassFor(String entityType) {
		return dtoClasses == null || entityType == null ? null : (Class<T>) dtoClasses.get(entityType);
	}

	public static List<String> getAllEntities() {
		return allEntities;
	}

	public static boolean isMaster(String entityType) {
		Class<?> klass = getDTOClassFor(entityType);
		return klass != null && MasterFileDTO.class.isAssignableFrom(klass);
	}

	public static boolean isDocument(String entityType) {
		Class<?> klass = getDTOClassFor(entityType);
		return klass != null && instance != null && instance.isDocumentFile(klass);
	}

	public static boolean isEntitySubclassOf(String entityType, Class<?> superClass) {
		Class<?> klass = getDTOClassFor(entityType);
		return klass != null && superClass.isAssignableFrom(klass);
	}

	/** The class of the lines of a detail field (a List of them) of the entity type's DTO. */
	@SuppressWarnings("unchecked")
	public static <T> Class<T> calcDetailsClass(String entityType, String detailFieldId) {
		Class<?> klass = getDTOClassFor(entityType);
		if (klass == null || detailFieldId == null || detailFieldId.isEmpty())
			return null;
		String getter = "get" + Character.toUpperCase(detailFieldId.charAt(0)) + detailFieldId.substring(1);
		try {
			Method method = klass.getMethod(getter);
			Type type = method.getGenericReturnType();
			if (type instanceof ParameterizedType p && p.getActualTypeArguments()[0] instanceof Class<?> line)
				return (Class<T>) line;
		} catch (NoSuchMethodException e) {
			// no such detail
		}
		return null;
	}

	/** A creator of new lines of a detail of the entity type. */
	public static <T> ObjectCreator<T> creatorForDetailsClass(String entityType, String detailFieldId) {
		Class<T> klass = calcDetailsClass(entityType, detailFieldId);
		return klass == null ? null : com.alrito.specialserialization.ObjectCreatorUtil.creator(klass);
	}
}
