/*
 * Groups the widgets of a status dialog, a start and a stop button plus version and status labels,
 * with the JFrame they belong to. builder() collects each part by name and build() passes them to
 * the constructor, which hands the frame to DialogComponents and keeps the rest. Getters return
 * the caller's own component objects, so any change made through them acts on those same
 * components.
 */
package com.solraria.tisweb.osgi.dmm.trayicon.api.ui.component;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;

public class StatusDialogComponents extends DialogComponents {

    private JButton startBtn;
    private JButton stopBtn;
    private JLabel versionLabel;
    private JLabel statusLabel;

    /**
     * Parameter order matches the builder's build() call: frame, start, stop, version, status; no
     * argument is checked for null.
     */
    public StatusDialogComponents(JFrame jFrame,
                                  JButton startBtn,
                                  JButton stopBtn,
                                  JLabel versionLabel,
                                  JLabel statusLabel) {
        super(jFrame);
        this.startBtn = startBtn;
        this.stopBtn = stopBtn;
        this.versionLabel = versionLabel;
        this.statusLabel = statusLabel;
    }

    public static StatusDialogComponentsBuilder builder() {
        return new StatusDialogComponentsBuilder();
    }

    public JButton getStartBtn() {
        return startBtn;
    }

    public JButton getStopBtn() {
        return stopBtn;
    }

    public JLabel getVersionLabel() {
        return versionLabel;
    }

    public JLabel getStatusLabel() {
        return statusLabel;
    }

    /**
     * Parts never set stay null; build() may be called again after changing a part, each time
     * giving a new object.
     */
    public static class StatusDialogComponentsBuilder {

        private JFrame jFrame;
        private JButton startBtn;
        private JButton stopBtn;
        private JLabel versionLabel;
        private JLabel statusLabel;

        StatusDialogComponentsBuilder() {
        }

        public StatusDialogComponentsBuilder jFrame(JFrame jFrame) {
            this.jFrame = jFrame;
            return this;
        }

        public StatusDialogComponentsBuilder startBtn(JButton startBtn) {
            this.startBtn = startBtn;
            return this;
        }

        public StatusDialogComponentsBuilder stopBtn(JButton stopBtn) {
            this.stopBtn = stopBtn;
            return this;
        }

        public StatusDialogComponentsBuilder versionLabel(JLabel versionLabel) {
            this.versionLabel = versionLabel;
            return this;
        }

        public StatusDialogComponentsBuilder statusLabel(JLabel statusLabel) {
            this.statusLabel = statusLabel;
            return this;
        }

        public StatusDialogComponents build() {
            return new StatusDialogComponents(jFrame, startBtn, stopBtn, versionLabel, statusLabel);
        }

        /**
         * Shows which parts are still null before build() is called.
         */
        @Override
        public String toString() {
            return "StatusDialogComponents.StatusDialogComponentsBuilder(jFrame=" + this.jFrame + ", startBtn=" + this.startBtn + ", stopBtn=" + this.stopBtn + ", versionLabel=" + this.versionLabel + ", statusLabel=" + this.statusLabel + ")";
        }
    }
}
