package com.evvivo.license.client;

import javax.swing.JDialog;

/** The licence dialog of an activation client; its licence jobs run in ProductInfoDialog$1. */
public class ProductInfoDialog extends JDialog
{
    final Client decoder;

    public ProductInfoDialog(final Object client)
    {
        decoder = new Client(client);
    }

    /** The activation client that the dialog's jobs work on. */
    static final class Client
    {
        final Object mode;

        Client(final Object mode)
        {
            this.mode = mode;
        }
    }

    /** What a licence job reports to: the dialog that started it. */
    static final class DialogContext
    {
        final ProductInfoDialog owner;

        DialogContext(final ProductInfoDialog owner)
        {
            this.owner = owner;
        }
    }
}
