package com.alrito.eventbus;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class NaMaEventBusTest {

	@Test
	void firedEventReachesOnlyInterestedSubscribersEvenWhenOneFails() {
		List<String> received = new ArrayList<>();
		EventFilter filter = AggregatedFilter.all(EventIdFilter.create("entityChange"),
				EventPropertyFilter.anyValue("entityType", "ConfigEntry", "User"));
		NaMaEventHandler failing = new NaMaEventHandler() {
			public boolean isInterestedInEvent(NaMaEvent2 event) {
				return true;
			}

			public void handleEvent(NaMaEvent2 event) {
				throw new IllegalStateException("broken subscriber");
			}
		};
		NaMaEventHandler subscriber = new NaMaEventHandler() {
			public boolean isInterestedInEvent(NaMaEvent2 event) {
				return NaMaEventUtils.isEventInteresting(event, filter);
			}

			public void handleEvent(NaMaEvent2 event) {
				received.add(event.getId() + ":" + event.getProperty("entityType"));
			}
		};
		NaMaEventBus.instance().addHandler(failing);
		NaMaEventBus.instance().addHandler(subscriber);
		try {
			NaMaEventBus.instance().fireEvent(new NaMaEvent2("entityChange").property("entityType", "User"));
			NaMaEventBus.instance().fireEvent(new NaMaEvent2("entityChange").property("entityType", "Item"));
			NaMaEventBus.instance().fireEvent(new NaMaEvent2("approvalChange").property("entityType", "User"));
		} finally {
			NaMaEventBus.instance().removeHandler(failing);
			NaMaEventBus.instance().removeHandler(subscriber);
		}
		assertEquals(List.of("entityChange:User"), received);
	}
}
