/*
 * Handles each firing of a Thumbnail's one-shot init timer by re-running the thumbnail's reattach
 * and then deciding whether to poll again. While the control is enabled and reattach has still not
 * set a file name, the timer is re-armed; once a name is known or the control is disabled, the
 * timer is stopped. The work is wrapped in a Thread that a feature flag either runs inline or
 * starts separately.
 */
package com.lannefen.imageuploader;

import com.lannefen.imageuploader.tools.ImageTools;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class InitTimerListener implements ActionListener
{
    private final Thumbnail thumbnail;

    InitTimerListener(Thumbnail thumbnail)
    {
        this.thumbnail = thumbnail;
    }

    public final void actionPerformed(ActionEvent e)
    {
        ImageTools.debugLog("ActionListener initializationTimerListener.actionPerformed");
        Thread myThread = new Thread(new Runnable()
        {
            public final void run()
            {
                ImageTools.debugLog("actionPerformed:1");
                InitTimerListener.this.thumbnail.reattach();
                ImageTools.debugLog("actionPerformed:2");

                // This keeps polling at the 200 ms delay set in Thumbnail.startTimer until
                // reattach stores a non-empty file name. stopTimer comes before startTimer because
                // startTimer overwrites the field without looking at the old timer.
                if (InitTimerListener.this.thumbnail.enabled
                        && (Thumbnail.currentFileNameOf(InitTimerListener.this.thumbnail) == null
                        || Thumbnail.currentFileNameOf(InitTimerListener.this.thumbnail).compareTo("") == 0))
                {
                    ImageTools.debugLog("actionPerformed:5");
                    InitTimerListener.this.thumbnail.stopTimer();
                    InitTimerListener.this.thumbnail.startTimer();
                    ImageTools.debugLog("actionPerformed:6");
                }
                else
                {
                    ImageTools.debugLog("actionPerformed:3");
                    InitTimerListener.this.thumbnail.stopTimer();
                    ImageTools.debugLog("actionPerformed:4");
                }
                ImageTools.debugLog("actionPerformed:7");
            }
        });

        if (FeatureFlags.synchronousReattach)
        {
            try
            {
                // Calling run() instead of start() executes reattach on the Swing timer's own
                // event thread, without a new thread. Exceptions are swallowed so the timer
                // callback itself never throws.
                myThread.run();
            }
            catch (Exception ignored)
            {

            }
        }
        else
            myThread.start();
    }
}
