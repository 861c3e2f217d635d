package com.bellevio.launcher.gui.splash;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Frame;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JProgressBar;
import javax.swing.SwingConstants;
import javax.swing.Timer;

/**
 * The logo with a running bar, shown while the launcher starts. It closes itself after
 * {@link #SHOW_MILLIS}, so a modal splash hands back to its caller then.
 */
public class SplashScreen extends JDialog
{
	public static final int SHOW_MILLIS = 1500;

	public SplashScreen(Frame parent, boolean modal)
	{
		super(parent, modal);
		setUndecorated(true);
		JLabel logo = new JLabel(new ImageIcon(SplashScreen.class.getResource("/assets/logo.png")), SwingConstants.CENTER);
		logo.setBorder(BorderFactory.createEmptyBorder(20, 60, 10, 60));
		JProgressBar bar = new JProgressBar();
		bar.setIndeterminate(true);
		bar.setForeground(new Color(76, 1, 135));
		getContentPane().setBackground(new Color(15, 20, 21));
		getContentPane().add(logo, BorderLayout.CENTER);
		getContentPane().add(bar, BorderLayout.SOUTH);
		pack();
		setLocationRelativeTo(null);
		Timer close = new Timer(SHOW_MILLIS, e -> dispose());
		close.setRepeats(false);
		close.start();
	}
}
