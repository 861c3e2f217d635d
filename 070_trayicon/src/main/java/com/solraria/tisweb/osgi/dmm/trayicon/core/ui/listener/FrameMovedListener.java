/*
 * Rescales a frame each time it is moved. It passes the frame and the fixed minimum and up-scaled
 * sizes given at construction to the shared UI scaling instance.
 */
package com.solraria.tisweb.osgi.dmm.trayicon.core.ui.listener;

import com.solraria.tisweb.osgi.dmm.trayicon.api.ui.component.UiScaling;
import com.solraria.tisweb.osgi.dmm.trayicon.core.ui.component.DefaultUiScaling;

import java.awt.Dimension;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

import javax.swing.JFrame;

public class FrameMovedListener extends ComponentAdapter {
	private final JFrame jFrame;
	private final Dimension minimumDefaultSize;
	private final Dimension upScaledSize;
	private final UiScaling uiScaling = DefaultUiScaling.getInstance();

	public FrameMovedListener(JFrame jFrame,Dimension minimumDefaultSize, Dimension upScaledSize) {
		this.jFrame = jFrame;
		this.minimumDefaultSize = minimumDefaultSize;
		this.upScaledSize = upScaledSize;
	}

	/**
	 * Only moves trigger rescaling, since componentMoved is the only adapter method overridden
	 * here.
	 */
	@Override
	public void componentMoved(ComponentEvent e) {
		uiScaling.scaleJFrame(jFrame, minimumDefaultSize, upScaledSize);
	}
}
