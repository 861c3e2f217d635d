package com.alrito.specialserialization;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.LinkedHashSet;
import java.util.Set;

import io.github.classgraph.ClassGraph;
import io.github.classgraph.ClassInfo;
import io.github.classgraph.ClassInfoList;
import io.github.classgraph.ScanResult;

/**
 * Finds the program's classes and methods by annotation or super type, with ClassGraph over the class
 * path. The packages scanned are those named by the system property nama.scan.packages (comma
 * separated), com.alrito by default; the scan is made once and kept.
 */
public class ScanningUtils {

	private static ScanResult scanResult;

	private static synchronized ScanResult scanResult() {
		if (scanResult == null)
			scanResult = createReflectionScanner(System.getProperty("nama.scan.packages", "com.alrito").split(","));
		return scanResult;
	}

	/** Drops the kept scan, so that the next search scans again. */
	public static synchronized void reset() {
		if (scanResult != null)
			scanResult.close();
		scanResult = null;
	}

	public static ScanResult createReflectionScanner(String... packages) {
		return new ClassGraph().enableClasspath().enableClassInfo().enableMethodInfo().enableAnnotationInfo().ignoreClassVisibility().ignoreMethodVisibility().acceptPackages(packages).scan();
	}

	public static Set<Method> getMethodsAnnotatedWith(Class<? extends Annotation> annotation) {
		Set<Method> methods = new LinkedHashSet<>();
		for (Class<?> klass : load(scanResult().getClassesWithMethodAnnotation(annotation.getName())))
			for (Method method : klass.getDeclaredMethods())
				if (method.isAnnotationPresent(annotation))
					methods.add(method);
		return methods;
	}

	public static Set<Class<?>> getTypesAnnotatedWith(Class<? extends Annotation> annotation) {
		return load(scanResult().getClassesWithAnnotation(annotation.getName()));
	}

	public static <T> Set<Class<? extends T>> getSubTypesOf(Class<T> type) {
		return getSubTypesOf(scanResult(), type);
	}

	/** The classes of the scan that are of the type (all of them for Object), the type itself aside. */
	@SuppressWarnings("unchecked")
	public static <T> Set<Class<? extends T>> getSubTypesOf(ScanResult result, Class<T> type) {
		ClassInfoList found;
		if (type == Object.class)
			found = result.getAllClasses();
		else if (type.isInterface())
			found = result.getAllClassesImplementing(type.getName());
		else
			found = result.getAllSubclasses(type.getName());
		Set<Class<? extends T>> classes = new LinkedHashSet<>();
		for (Class<?> klass : load(found))
			if (type.isAssignableFrom(klass) && klass != type)
				classes.add((Class<? extends T>) klass);
		return classes;
	}

	private static ClassLoader loader() {
		ClassLoader loader = Thread.currentThread().getContextClassLoader();
		return loader != null ? loader : ScanningUtils.class.getClassLoader();
	}

	private static Set<Class<?>> load(ClassInfoList list) {
		Set<Class<?>> classes = new LinkedHashSet<>();
		for (ClassInfo info : list) {
			try {
				classes.add(Class.forName(info.getName(), false, loader()));
			} catch (ClassNotFoundException | LinkageError e) {
				// a class that can't be loaded here is left out
			}
		}
		return classes;
	}
}
