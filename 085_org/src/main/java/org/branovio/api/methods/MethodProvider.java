package org.branovio.api.methods;

import org.apache.log4j.Logger;
import org.branovio._0._1.TabManager;
import org.branovio._0._1.MainFrame;
import org.branovio.api.Client;
import org.branovio.api.utilities.Timer;
import org.branovio.api.utilities.impl.Condition;
import org.branovio.api.wrappers.interactive.Player;
import org.branovio.core.Instance;

public class MethodProvider {

    private static final Logger LOGGER = Logger.getLogger(MethodProvider.class);

    protected Client client;

    private static Thread randomThread = null;

    /**
     * Instance shared by the static sleep helpers
     */
    private static Instance sharedInstance = null;

    private Instance instance;

    /**
     * Sleeps current thread for '@param time' milliseconds
     *
     * @param time the amount of time to sleep in milli-seconds
     */
    public static void sleep(int time) {
        if (!negate && time == 0) {
            return;
        }
        if (time < 0) {
            log(LogType.ERROR, negativeSleepMessage + time);
            return;
        }
        try {
            if (randomThread != null && !negate && sharedInstance != null && !negate && sharedInstance.getScriptManager() != null && !negate && sharedInstance.getScriptManager().getCurrentScript() != null && !negate && sharedInstance.getScriptManager().getCurrentScript().getRandomManager() != null && (negate || sharedInstance.getScriptManager().getCurrentScript().getRandomManager().isSolving() && Thread.currentThread().getName().equals(sharedInstance.getScriptManager().getCurrentThread().getName()))) {
                /* Wait while a random event is being solved, then sleep as requested */
                try {
                    synchronized (sharedInstance.getScriptManager().getLOCK()) {
                        sharedInstance.getScriptManager().getLOCK().wait();
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            Thread.sleep(time);
        } catch (InterruptedException ex) {

            /* Set this so we know we should break all loops */
            Thread.currentThread().interrupt();
        }
    }

    /**
     * Sleeps current thread for a random time between the given bounds
     *
     * @param min the minimum amount of time to sleep in milli-seconds
     * @param max the maximum amount of time to sleep in milli-seconds
     * @see Calculations
     */
    public static void sleep(int min, int max) {
        sleep(Calculations.random(min, max));
    }

    /**
     * Sleep until condition is true or timeout
     *
     * @param condition condition
     * @param timeout   timeout
     * @return true if condition was true, otherwise false
     */
    public static boolean sleepUntil(final Condition condition, final long timeout) {
        final Timer timer = new Timer(timeout);

        boolean conditionHeld = !condition.verify();

        while (conditionHeld && (!Thread.currentThread().isInterrupted() && !timer.finished())) {
            sleep(Calculations.random(10, 20));
            conditionHeld = !condition.verify();
        }
        return !conditionHeld;
    }

    /**
     * Sleep until condition is true or timeout. Sleep @param interval milliseconds between condition checks.
     *
     * @param timeout   timeout
     * @param interval  interval
     * @param condition condition
     * @return true if condition was true, otherwise false
     */
    public static boolean sleepUntil(final int timeout, final int interval, final Condition condition) {
        final Timer timer = new Timer(timeout);

        boolean conditionHeld = !condition.verify();

        while (conditionHeld && (!Thread.currentThread().isInterrupted() && !timer.finished())) {
            sleep(interval);
            conditionHeld = !condition.verify();
        }
        return !conditionHeld;
    }

    /**
     * Sleep while condition is true or timeout
     *
     * @param condition condition
     * @param timeout   timeout
     * @return true if condition stopped being true, otherwise false
     */
    public static boolean sleepWhile(final Condition condition, final long timeout) {
        final Timer timer = new Timer(timeout);

        boolean conditionHeld = condition.verify();

        while (conditionHeld && (!Thread.currentThread().isInterrupted() && !timer.finished())) {
            try {
                Thread.sleep(Calculations.random(10, 20));
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            conditionHeld = condition.verify();
        }

        return !conditionHeld;
    }

    /**
     * Sleep while condition is true or timeout. Sleep @param interval milliseconds between condition checks.
     *
     * @param timeout   timeout
     * @param interval  interval
     * @param condition condition
     * @return true if condition stopped being true, otherwise false
     */
    public static boolean sleepWhile(final int timeout, final int interval, final Condition condition) {
        final Timer timer = new Timer(timeout);

        boolean conditionHeld = condition.verify();

        while (conditionHeld && (!Thread.currentThread().isInterrupted() && !timer.finished())) {
            try {
                Thread.sleep(interval);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            conditionHeld = condition.verify();
        }

        return !conditionHeld;
    }

    /**
     * Gives a message to the debug console
     *
     * @param message the message to be displayed
     */
    public static void logInfo(String message) {
        log(LogType.INFO, message);
    }

    /**
     * Gives a message to the debug console
     *
     * @param message the message to be displayed
     */
    public static void logError(String message) {
        log(LogType.ERROR, message);
    }

    /**
     * Gives a message to the log console
     *
     * @param message The message to log
     */
    public static void log(String message) {
        log(LogType.SCRIPT, message);
    }

    public static void log(LogType type, String message) {
        switch (type) {
            case SCRIPT:
                LOGGER.warn(message);
                break;
            case CHAT:
                LOGGER.trace(message);
                break;
            case INFO:
                LOGGER.info(message);
                break;
            case ERROR:
                LOGGER.debug(message);
                break;
            case WARNING:
                LOGGER.warn(message);
                break;
            default:
                break;
        }

        MainFrame.getLogFrame().ifPresent(logListener -> logListener.log(type, message));
    }

    public static void setRandomThread(Thread thread) {
        randomThread = thread;
    }

    /**
     * @return The local player
     */
    public Player getLocalPlayer() {
        return client.getLocalPlayer();
    }

    public MethodProvider passInstance(Instance instance) {
        this.instance = instance;
        sharedInstance = instance;
        this.client = instance.getClient();
        return this;
    }

    /**
     * @return The client
     */
    public Client getClient() {
        return instance.getClient();
    }

    /**
     * Does the user have any of the ranks
     *
     * @param ranks the forum ranks
     * @return true if they have the rank
     */
    private boolean userHasRank(ForumRank... ranks) {
        for (ForumRank rank : ranks) {
            if (TabManager.getRankIds().contains(rank.getValue())) {
                return true;
            }
        }

        return false;
    }

    /**
     * Does the user not have any of the ranks
     *
     * @param ranks the forum ranks
     * @return true if they dont have the rank
     */
    private boolean userDoesntHaveRank(ForumRank... ranks) {
        for (ForumRank rank : ranks) {
            if (TabManager.getRankIds().contains(rank.getValue())) {
                return false;
            }
        }

        return true;
    }

    /**
     * Is the user a VIP
     *
     * @return true if a VIP
     */
    public boolean isUserVIP() {
        for (ForumRank rank : TabManager.getRanks()) {
            if (rank.isVIP()) {
                return true;
            }
        }

        return false;
    }

    /**
     * Is the user a SPONSOR
     *
     * @return true if they are
     */
    public boolean isUserSponsor() {
        for (ForumRank rank : TabManager.getRanks()) {
            if (rank.isSponsor()) {
                return true;
            }
        }

        return false;
    }

    public boolean addAccount(String username, String password, String displayName, String movingText) {
        return org.branovio.core._8.SavedAccounts.add(username, password, displayName, movingText);
    }

    public void deleteAccount(String username) {
        org.branovio.core._8.SavedAccounts.remove(username);
    }

    public boolean containsAccount(String username) {
        return org.branovio.core._8.SavedAccounts.contains(username);
    }

    public static boolean negate;

    private static final String negativeSleepMessage = "";

    public enum LogType {
        SCRIPT, CHAT, INFO, WARN, WARNING, ERROR, DEBUG
    }

}
