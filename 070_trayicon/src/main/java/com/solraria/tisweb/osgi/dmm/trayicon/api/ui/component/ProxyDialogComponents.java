/*
 * Groups the Swing widgets of a proxy settings dialog with its JFrame: four radio buttons and five
 * text fields whose names match ProxyData's nine values. Callers build it through builder(), whose
 * setters collect each widget by name and whose build() passes them to the constructor. The
 * constructor hands the frame to DialogComponents and keeps the rest. The object stores references
 * to the caller's widgets, so a getter returns the live component and whatever text has been typed
 * into it.
 */
package com.solraria.tisweb.osgi.dmm.trayicon.api.ui.component;

import javax.swing.JFrame;
import javax.swing.JPasswordField;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

public class ProxyDialogComponents extends DialogComponents {

    /**
     * No setter exists for these fields, so after construction the set of widgets is fixed even
     * though the fields are not final.
     */
    private JRadioButton noProxy;
    private JRadioButton systemProxy;
    private JRadioButton manualProxy;
    private JRadioButton automaticProxy;
    private JTextField hostField;
    private JTextField portField;
    private JTextField loginField;
    /**
     * JPasswordField masks its text on screen and hands it back as a char array through
     * getPassword().
     */
    private JPasswordField passwordField;
    private JTextField urlField;

    /**
     * Parameter order differs from field order: systemProxy comes last, after urlField, so direct
     * callers must pass it there; the builder hides this by naming each part.
     */
    public ProxyDialogComponents(JFrame jFrame,
                                 JRadioButton noProxy,
                                 JRadioButton manualProxy,
                                 JRadioButton automaticProxy,
                                 JTextField hostField,
                                 JTextField portField,
                                 JTextField loginField,
                                 JPasswordField passwordField,
                                 JTextField urlField,
                                 JRadioButton systemProxy) {
        // A Java constructor must call super first; it stores the frame that getMainFrame() later
        // returns.
        super(jFrame);
        this.noProxy = noProxy;
        this.systemProxy = systemProxy;
        this.manualProxy = manualProxy;
        this.automaticProxy = automaticProxy;
        this.hostField = hostField;
        this.portField = portField;
        this.loginField = loginField;
        this.passwordField = passwordField;
        this.urlField = urlField;
    }


    public static ProxyDialogComponentsBuilder builder() {
        return new ProxyDialogComponentsBuilder();
    }

    public JRadioButton getNoProxy() {
        return noProxy;
    }

    public JRadioButton getSystemProxy() {
        return systemProxy;
    }

    public JRadioButton getManualProxy() {
        return manualProxy;
    }

    public JRadioButton getAutomaticProxy() {
        return automaticProxy;
    }

    public JTextField getHostField() {
        return hostField;
    }

    public JTextField getPortField() {
        return portField;
    }

    public JTextField getLoginField() {
        return loginField;
    }

    public JPasswordField getPasswordField() {
        return passwordField;
    }

    public JTextField getUrlField() {
        return urlField;
    }

    /**
     * Fields start null and nothing is checked, so a widget that is never set becomes null in the
     * built object and its getter returns null.
     */
    public static class ProxyDialogComponentsBuilder {

        private JFrame jFrame;
        private JRadioButton noProxy;
        private JRadioButton manualProxy;
        private JRadioButton automaticProxy;
        private JTextField hostField;
        private JTextField portField;
        private JTextField loginField;
        private JPasswordField passwordField;
        private JTextField urlField;
        private JRadioButton systemProxy;

        ProxyDialogComponentsBuilder() {
        }

        public ProxyDialogComponentsBuilder jFrame(JFrame jFrame) {
            this.jFrame = jFrame;
            return this;
        }

        public ProxyDialogComponentsBuilder noProxy(JRadioButton noProxy) {
            this.noProxy = noProxy;
            return this;
        }

        public ProxyDialogComponentsBuilder manualProxy(JRadioButton manualProxy) {
            this.manualProxy = manualProxy;
            return this;
        }

        public ProxyDialogComponentsBuilder automaticProxy(JRadioButton automaticProxy) {
            this.automaticProxy = automaticProxy;
            return this;
        }

        public ProxyDialogComponentsBuilder hostField(JTextField hostField) {
            this.hostField = hostField;
            return this;
        }

        public ProxyDialogComponentsBuilder portField(JTextField portField) {
            this.portField = portField;
            return this;
        }

        public ProxyDialogComponentsBuilder loginField(JTextField loginField) {
            this.loginField = loginField;
            return this;
        }

        public ProxyDialogComponentsBuilder passwordField(JPasswordField passwordField) {
            this.passwordField = passwordField;
            return this;
        }

        public ProxyDialogComponentsBuilder urlField(JTextField urlField) {
            this.urlField = urlField;
            return this;
        }

        public ProxyDialogComponentsBuilder systemProxy(JRadioButton systemProxy) {
            this.systemProxy = systemProxy;
            return this;
        }

        /**
         * Each call creates a new object from the current values, so the builder can be reused;
         * the argument order here follows the constructor, with systemProxy last.
         */
        public ProxyDialogComponents build() {
            return new ProxyDialogComponents(jFrame, noProxy, manualProxy, automaticProxy, hostField, portField, loginField, passwordField, urlField, systemProxy);
        }

        /**
         * Lists each held reference by name, using Swing's own toString text for each widget and
         * "null" for parts not yet set.
         */
        @Override
        public String toString() {
            return "ProxyDialogComponents.ProxyDialogComponentsBuilder(jFrame=" + this.jFrame + ", noProxy=" + this.noProxy + ", manualProxy=" + this.manualProxy + ", automaticProxy=" + this.automaticProxy + ", hostField=" + this.hostField + ", portField=" + this.portField + ", loginField=" + this.loginField + ", passwordField=" + this.passwordField + ", urlField=" + this.urlField + ", systemProxy=" + this.systemProxy + ")";
        }
    }
}
