package com.evvivo.license.client;

import javax.swing.JPanel;

/** The panel that the licence dialog shows while a licence job runs. */
class ProgressPanel extends JPanel
{
}
