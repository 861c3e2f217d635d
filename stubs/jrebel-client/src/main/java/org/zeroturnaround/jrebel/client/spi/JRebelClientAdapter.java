// Stand-in for the IDE plug-in client API (not served): only the members this project calls.
package org.zeroturnaround.jrebel.client.spi;

/** The hosting IDE; its product is named by -Djrebel.product (INTELLIJ when unset). */
public class JRebelClientAdapter {
    private static final JRebelClientAdapter INSTANCE = new JRebelClientAdapter();

    public static JRebelClientAdapter getInstance() {
        return INSTANCE;
    }

    public ClientSettings getClientSettings() {
        return new ClientSettings(Product.valueOf(System.getProperty("jrebel.product", "INTELLIJ")));
    }

    public static class ClientSettings {
        private final Product product;

        ClientSettings(Product product) {
            this.product = product;
        }

        public Product getProduct() {
            return product;
        }
    }
}
