/*
 * Finds the NaMaEventHandler subtypes through class scanning, instantiates each concrete one, and
 * adds it to the shared NaMaEventBus instance. scan is the entry point and runs the steps in this
 * order.
 */
package com.alrito.erp.gui.core.server.bus;

import com.alrito.common.utilities.NaMaLogger;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.eventbus.NaMaEventBus;
import com.alrito.eventbus.NaMaEventHandler;
import com.alrito.specialserialization.ObjectCreatorUtil;
import com.alrito.specialserialization.ReflectionUtils;
import com.alrito.specialserialization.ScanningUtils;

import java.util.Set;

public class TopicSubscribersScanner {

	public static void scan() {
		Set<Class<? extends NaMaEventHandler>> subscriberClasses = ScanningUtils
			.getSubTypesOf(NaMaEventHandler.class);
		// Abstract types cannot be instantiated, so they are removed from the set before creation.
		ReflectionUtils.removeAbstractClasses(subscriberClasses);
		deferredRegister(subscriberClasses);
	}

	private static void deferredRegister(Set<Class<? extends NaMaEventHandler>> handlerClasses) {
		if (ObjectChecker.isEmptyOrNull(handlerClasses)) {
			NaMaLogger.info("No TopicSubscribers were found");
			return;
		}

		for (var handlerClass : handlerClasses) {
			NaMaEventHandler handler;
			try {
				handler = (NaMaEventHandler) ObjectCreatorUtil.creator(handlerClass).create();
			} catch (Exception e) {
				NaMaLogger.error(e);
				continue;
			}

			NaMaEventBus.instance().addHandler(handler);
		}
	}

}
