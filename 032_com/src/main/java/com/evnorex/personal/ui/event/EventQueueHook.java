package com.evnorex.personal.ui.event;

import java.awt.EventQueue;

/** The event queue put in place of the system's under the system look and feel; it dispatches as the system's does. */
public class EventQueueHook extends EventQueue {
}
