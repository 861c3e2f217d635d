/*
 * Starts the plugin by routing almost all of its work through call sites that are linked lazily by
 * a static bootstrap method on qProtect. Each private static helper owns one slot in
 * Linkage.cells. On first use, a helper runs the bootstrap with a fixed 13-argument list and
 * caches either the resulting CallSite or the LinkageError. It then calls the site's target with
 * invokeExact. onEnable stores the instance in the static plugin field, sends four console calls,
 * and then calls register and enable in that order; registerConfigs and registerCommands build the
 * Config and wire command executors through the same helpers, and every failure is rethrown
 * unwrapped through Linkage.pass.
 */
package wtf.onien.hcfeffects;

import java.io.File;
import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReferenceArray;
import java.util.function.BiConsumer;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

import unnamed.qProtect;

import wtf.onien.hcfeffects.commands.DevCommand;
import wtf.onien.hcfeffects.commands.FireResistanceCommand;
import wtf.onien.hcfeffects.commands.HCFEffectsCommand;
import wtf.onien.hcfeffects.commands.HasteCommand;
import wtf.onien.hcfeffects.commands.InvisibilityCommand;
import wtf.onien.hcfeffects.commands.NightvisionCommand;
import wtf.onien.hcfeffects.commands.SpeedCommand;
import wtf.onien.hcfeffects.utilities.Config;

public class HCFEffects extends JavaPlugin {
    
    /**
     * Config built by registerConfigs. It stays null until that method has run, so getMessages
     * returns null before then.
     */
    private Config messages;
    /**
     * Single static instance, set at the start of onEnable and cleared in onDisable, so getPlugin
     * returns null outside the enabled period. The lambda in registerCommands reads this field
     * rather than using this.
     */
    private static HCFEffects plugin;


    public static boolean flag0;
    public static boolean flag1;
    public static boolean flag2;
    public static boolean flag3;
    public static boolean flag4;
    public static boolean flag5;
    public static boolean flag6;
    public static boolean flag7;

    /**
     * Order matters here. The static instance is stored before any call site runs, then the four
     * console lines run, and register and enable come last. Each nested expression is evaluated
     * innermost first, and Java evaluates an outer call's arguments left to right. So the sender
     * helper on each line is linked and invoked before the text chain beside it.
     */
    @Override
    public void onEnable() {
        HCFEffects.plugin = this;
        
        // On the first run this line links cells in the order 2, 4, 3, 0. The sender comes first,
        // then colorCode, whose result feeds colorize, and sendMessage runs last with both values.
        sendMessage(consoleSender(), colorize(colorCode("")));
        // A fresh StringBuilder first gets trimText's result through appendPart. It then gets,
        // through appendText, the String that textOf makes from getDescription(this). toText turns
        // the builder into a String that stripCodes processes before sendLine. The append helpers
        // take Object and return StringBuilder, so the chain needs no casts.
        sendLine(consoleSenderAlt(), stripCodes(toText(appendText(appendPart(new StringBuilder(), trimText("")), textOf(getDescription(this))))));
        // Same shape as the line above, with a String-to-String chain: suffixOf feeds prefixOf,
        // and the result goes with the sender from cell 15 to setPrefix.
        setPrefix(consoleSenderExtra(), prefixOf(suffixOf("")));
        // labelOf feeds formatOf, and the result goes with the sender from cell 19 to setSuffix.
        // Each sender on these four lines comes from its own cell, so no CallSite is shared
        // between them.
        setSuffix(consoleSenderLast(), formatOf(labelOf("")));

        // register and enable both use the (Object)void type from objectVoid and both receive
        // this. They are called once per onEnable, register first.
        register(this);
        enable(this);
    }

    /**
     * Builds the Config from this plugin, a name from configName, and the String that configPath
     * makes from dataFolder(this). It overwrites any earlier messages value; onEnable does not
     * call it directly.
     */
    protected void registerConfigs() {
        this.messages = new Config(this, configName(""), configPath(dataFolder(this)));
    }

    /**
     * Wires seven executors, each onto a command looked up by name on this, then walks the command
     * map of the plugin description to set usage and description on every entry. The seven wiring
     * lines use cells 27 through 47, three per line: binding, lookup and name.
     */
    protected void registerCommands() {
        // Arguments run left to right, so commandName runs first, then getCommand, and the
        // executor object is created only after the lookup returns. The PluginCommand return type
        // only serves invokeExact; the value is passed on as Object to a site typed (Object,
        // CommandExecutor)void.
        setExecutor(getCommand(this, commandName("")), new HCFEffectsCommand());
        // Every call of registerCommands creates new executor objects, since each line constructs
        // its executor inline.
        bindExecutor(findCommand(this, commandLabel("")), new DevCommand());
        attachExecutor(lookupCommand(this, commandAlias("")), new HasteCommand());
        linkExecutor(resolveCommand(this, commandPath("")), new FireResistanceCommand());
        hookExecutor(fetchCommand(this, commandTag("")), new InvisibilityCommand());
        wireExecutor(obtainCommand(this, commandKey("")), new NightvisionCommand());
        // Last of the seven wiring lines; it uses cells 45, 46 and 47.
        bindCommandExecutor(pickCommand(this, commandHandle("")), new SpeedCommand());

        // The description comes from cell 50 and its map from cell 49. The map is raw, and the
        // consumer is typed BiConsumer<String, Object>, so keys are taken as command names and
        // values are not read.
        forEachCommand(commandMap(description(this)), (name, command) -> {
            // Looks the command up again by name through cell 51 instead of using the map value.
            final PluginCommand pluginCommand = commandFor(this, name);

            // Each entry gets a new StringBuilder: appendLine adds usageText's result, appendUsage
            // then adds the map key, and usageOf turns the builder into the String passed to
            // setUsage. For a key k the usage is usageText's part followed by k, so only the
            // trailing name differs between entries.
            setUsage(pluginCommand, usageOf(appendUsage(appendLine(new StringBuilder(), usageText("")), name)));
            // describe reads a String from the Config returned for the static plugin, at the path
            // from configKey, and commandDescription processes it. The Command returned by
            // setDescriptionText is discarded. configKey and describe receive the same arguments
            // for every entry, since nothing here depends on the key.
            setDescriptionText(pluginCommand, commandDescription(describe(configFor(HCFEffects.plugin), configKey(""))));
        });
    }

    /**
     * Clears the static instance so getPlugin returns null after disable. messages and the cached
     * sites in Linkage.cells are left as they are, so a later enable reuses the sites already
     * linked.
     */
    @Override
    public void onDisable() {
        HCFEffects.plugin = null;
    }

    /**
     * Returns the Config from registerConfigs, or null if it has not run.
     */
    public Config getMessages() {
        return messages;
    }

    /**
     * Static accessor for the instance stored by onEnable. It is null before enable and after
     * onDisable.
     */
    public static HCFEffects getPlugin() {
        return plugin;
    }

    /**
     * Calls the site in cell 0, typed (Object, String)void. Every helper follows the same pattern:
     * read the cell; if it is empty, link through the bootstrap and store the CallSite with keep;
     * if linking throws a LinkageError, store that instead, so later calls rethrow it through get
     * without relinking.
     */
    private static void sendMessage(Object target, String message) {
        Linkage linked = Linkage.cells.get(0);
        if (linked == null) {
            try {
                // The 13 arguments match qProtectType: the lookup, a name, the expected
                // MethodType, an int flag and nine strings. Helpers whose type starts with an
                // Object parameter pass 1 as the flag and the others pass 0; voidObjectString
                // starts with Object, so the flag is 1 here.
                linked = Linkage.keep(0, Linkage.bootstrap(bootstrapHandle(), MethodHandles.lookup(), "", voidObjectString(), 1, "", "", "", "", "", "", "", "", ""), null);
            } catch (LinkageError error) {
                // Caches the failure. This catch also receives any LinkageError from
                // bootstrapHandle, so a failed handle lookup ends up stored in this cell as well
                // as in cell 1.
                linked = Linkage.keep(0, null, error);
            }
        }
        // invokeExact needs the call's symbolic type to equal the target's type exactly. Here the
        // arguments are declared Object and String and the call is a statement, giving
        // (Object,String)void, which Linkage.bootstrap already checked against voidObjectString.
        try {
            ((CallSite)linked.get()).getTarget().invokeExact(target, message);
        } catch (Throwable error) {
            // Rethrows whatever the target threw, checked or not, without wrapping. pass never
            // returns, and the throw in front of it satisfies the compiler.
            throw Linkage.pass(error);
        }
    }

    /**
     * Resolves the bootstrap method handle once and caches it in cell 1. Every other helper calls
     * this while linking, so a failure here makes every helper not yet linked fail as well.
     */
    private static MethodHandle bootstrapHandle() {
        Linkage linked = Linkage.cells.get(1);
        if (linked == null) {
            try {
                // Looks up a static method on qProtect with the 13-Object signature from
                // qProtectType, using this class's lookup for access checks.
                linked = Linkage.keep(1, MethodHandles.lookup().findStatic(qProtect.class, "", qProtectType()), null);
            } catch (ReflectiveOperationException error) {
                // Reflective failures such as NoSuchMethodException or IllegalAccessException are
                // turned into the matching LinkageError, so they can be cached and rethrown like
                // any other link error.
                linked = Linkage.keep(1, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linked = Linkage.keep(1, null, error);
            }
        }
        // get rethrows the cached error if the lookup failed; otherwise this cast returns the
        // handle.
        return (MethodHandle)linked.get();
    }

    /**
     * Thirteen Object parameters returning Object. Every helper passes exactly thirteen arguments,
     * so invokeWithArguments matches the arity directly.
     */
    private static MethodType qProtectType() {
        Class<?>[] parameters = new Class<?>[]{Object.class, Object.class, Object.class, Object.class, Object.class, Object.class, Object.class, Object.class, Object.class, Object.class, Object.class, Object.class, Object.class};
        return MethodType.methodType(Object.class, parameters);
    }

    /**
     * (Object, String)void, shared by sendMessage, sendLine, setPrefix, setSuffix and setUsage.
     */
    private static MethodType voidObjectString() {
        Class<?>[] parameters = new Class<?>[]{Object.class, String.class};
        return MethodType.methodType(void.class, parameters);
    }

    /**
     * Cell 2. The cast to ConsoleCommandSender gives invokeExact the return type required by
     * consoleSenderNoArgs, so the symbolic type is ()ConsoleCommandSender.
     */
    private static ConsoleCommandSender consoleSender() {
        Linkage linked = Linkage.cells.get(2);
        if (linked == null) {
            try {
                // The type has no leading Object parameter, so the flag is 0.
                linked = Linkage.keep(2, Linkage.bootstrap(bootstrapHandle(), MethodHandles.lookup(), "", consoleSenderNoArgs(), 0, "", "", "", "", "", "", "", "", ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(2, null, error);
            }
        }
        try {
            return ((ConsoleCommandSender)((CallSite)linked.get()).getTarget().invokeExact());
        } catch (Throwable error) {
            throw Linkage.pass(error);
        }
    }

    /**
     * ()ConsoleCommandSender, used by the four sender helpers in cells 2, 6, 15 and 19. Each is
     * linked separately even though the types are equal.
     */
    private static MethodType consoleSenderNoArgs() {
        Class<?>[] parameters = new Class<?>[]{};
        return MethodType.methodType(ConsoleCommandSender.class, parameters);
    }

    /**
     * String to String through cell 3. Worked type check: text is declared String and the result
     * is cast to String, so invokeExact sees (String)String, the same type stringString builds and
     * bootstrap verified.
     */
    private static String colorize(String text) {
        Linkage linked = Linkage.cells.get(3);
        if (linked == null) {
            try {
                linked = Linkage.keep(3, Linkage.bootstrap(bootstrapHandle(), MethodHandles.lookup(), "", stringString(), 0, "", "", "", "", "", "", "", "", ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(3, null, error);
            }
        }
        try {
            return ((String)((CallSite)linked.get()).getTarget().invokeExact(text));
        } catch (Throwable error) {
            throw Linkage.pass(error);
        }
    }

    /**
     * (String)String, the most shared type here, used by nineteen helpers: colorize, colorCode,
     * stripCodes, trimText, prefixOf, suffixOf, formatOf, labelOf, configName, the seven
     * command-name helpers, usageText, commandDescription and configKey.
     */
    private static MethodType stringString() {
        Class<?>[] parameters = new Class<?>[]{String.class};
        return MethodType.methodType(String.class, parameters);
    }

    /**
     * Cell 4. In onEnable its result is the input to colorize, so on the first enable it is linked
     * and run before cell 3.
     */
    private static String colorCode(String text) {
        Linkage linked = Linkage.cells.get(4);
        if (linked == null) {
            try {
                linked = Linkage.keep(4, Linkage.bootstrap(bootstrapHandle(), MethodHandles.lookup(), "", stringString(), 0, "", "", "", "", "", "", "", "", ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(4, null, error);
            }
        }
        try {
            return ((String)((CallSite)linked.get()).getTarget().invokeExact(text));
        } catch (Throwable error) {
            throw Linkage.pass(error);
        }
    }

    /**
     * Same (Object, String)void shape as sendMessage but with its own cell 5; it carries the
     * second console line, built from the description.
     */
    private static void sendLine(Object target, String message) {
        Linkage linked = Linkage.cells.get(5);
        if (linked == null) {
            try {
                linked = Linkage.keep(5, Linkage.bootstrap(bootstrapHandle(), MethodHandles.lookup(), "", voidObjectString(), 1, "", "", "", "", "", "", "", "", ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(5, null, error);
            }
        }
        try {
            ((CallSite)linked.get()).getTarget().invokeExact(target, message);
        } catch (Throwable error) {
            throw Linkage.pass(error);
        }
    }

    /**
     * Second sender helper, cell 6. It runs before the StringBuilder chain on its line because it
     * is the first argument of sendLine.
     */
    private static ConsoleCommandSender consoleSenderAlt() {
        Linkage linked = Linkage.cells.get(6);
        if (linked == null) {
            try {
                linked = Linkage.keep(6, Linkage.bootstrap(bootstrapHandle(), MethodHandles.lookup(), "", consoleSenderNoArgs(), 0, "", "", "", "", "", "", "", "", ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(6, null, error);
            }
        }
        try {
            return ((ConsoleCommandSender)((CallSite)linked.get()).getTarget().invokeExact());
        } catch (Throwable error) {
            throw Linkage.pass(error);
        }
    }

    /**
     * Cell 7. It receives toText's String and hands its result to sendLine.
     */
    private static String stripCodes(String text) {
        Linkage linked = Linkage.cells.get(7);
        if (linked == null) {
            try {
                linked = Linkage.keep(7, Linkage.bootstrap(bootstrapHandle(), MethodHandles.lookup(), "", stringString(), 0, "", "", "", "", "", "", "", "", ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(7, null, error);
            }
        }
        try {
            return ((String)((CallSite)linked.get()).getTarget().invokeExact(text));
        } catch (Throwable error) {
            throw Linkage.pass(error);
        }
    }

    /**
     * Cell 8. onEnable passes it the StringBuilder returned by appendText; declaring the parameter
     * Object keeps the symbolic type (Object)String whatever is passed.
     */
    private static String toText(Object value) {
        Linkage linked = Linkage.cells.get(8);
        if (linked == null) {
            try {
                linked = Linkage.keep(8, Linkage.bootstrap(bootstrapHandle(), MethodHandles.lookup(), "", stringObject(), 1, "", "", "", "", "", "", "", "", ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(8, null, error);
            }
        }
        try {
            return ((String)((CallSite)linked.get()).getTarget().invokeExact(value));
        } catch (Throwable error) {
            throw Linkage.pass(error);
        }
    }

    /**
     * (Object)String, shared by toText, textOf, configPath and usageOf.
     */
    private static MethodType stringObject() {
        Class<?>[] parameters = new Class<?>[]{Object.class};
        return MethodType.methodType(String.class, parameters);
    }

    /**
     * Cell 9. The builder is declared Object, so the call type is (Object, String)StringBuilder,
     * and the returned builder lets the chain continue.
     */
    private static StringBuilder appendText(Object target, String value) {
        Linkage linked = Linkage.cells.get(9);
        if (linked == null) {
            try {
                linked = Linkage.keep(9, Linkage.bootstrap(bootstrapHandle(), MethodHandles.lookup(), "", stringBuilderObjectString(), 1, "", "", "", "", "", "", "", "", ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(9, null, error);
            }
        }
        try {
            return ((StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(target, value));
        } catch (Throwable error) {
            throw Linkage.pass(error);
        }
    }

    /**
     * (Object, String)StringBuilder, used by the four append helpers in cells 9, 10, 54 and 55.
     */
    private static MethodType stringBuilderObjectString() {
        Class<?>[] parameters = new Class<?>[]{Object.class, String.class};
        return MethodType.methodType(StringBuilder.class, parameters);
    }

    /**
     * Cell 10. It is the first step applied to the fresh StringBuilder in onEnable, before
     * appendText.
     */
    private static StringBuilder appendPart(Object target, String value) {
        Linkage linked = Linkage.cells.get(10);
        if (linked == null) {
            try {
                linked = Linkage.keep(10, Linkage.bootstrap(bootstrapHandle(), MethodHandles.lookup(), "", stringBuilderObjectString(), 1, "", "", "", "", "", "", "", "", ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(10, null, error);
            }
        }
        try {
            return ((StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(target, value));
        } catch (Throwable error) {
            throw Linkage.pass(error);
        }
    }

    /**
     * Cell 11. Its result is the String handed to appendPart.
     */
    private static String trimText(String text) {
        Linkage linked = Linkage.cells.get(11);
        if (linked == null) {
            try {
                linked = Linkage.keep(11, Linkage.bootstrap(bootstrapHandle(), MethodHandles.lookup(), "", stringString(), 0, "", "", "", "", "", "", "", "", ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(11, null, error);
            }
        }
        try {
            return ((String)((CallSite)linked.get()).getTarget().invokeExact(text));
        } catch (Throwable error) {
            throw Linkage.pass(error);
        }
    }

    /**
     * Cell 12. It turns the PluginDescriptionFile from getDescription into the String given to
     * appendText.
     */
    private static String textOf(Object value) {
        Linkage linked = Linkage.cells.get(12);
        if (linked == null) {
            try {
                linked = Linkage.keep(12, Linkage.bootstrap(bootstrapHandle(), MethodHandles.lookup(), "", stringObject(), 1, "", "", "", "", "", "", "", "", ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(12, null, error);
            }
        }
        try {
            return ((String)((CallSite)linked.get()).getTarget().invokeExact(value));
        } catch (Throwable error) {
            throw Linkage.pass(error);
        }
    }

    /**
     * Cell 13, typed (Object)PluginDescriptionFile; onEnable passes this. description in cell 50
     * has the same type but a separate cell.
     */
    private static PluginDescriptionFile getDescription(Object target) {
        Linkage linked = Linkage.cells.get(13);
        if (linked == null) {
            try {
                linked = Linkage.keep(13, Linkage.bootstrap(bootstrapHandle(), MethodHandles.lookup(), "", pluginDescriptionFileObject(), 1, "", "", "", "", "", "", "", "", ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(13, null, error);
            }
        }
        try {
            return ((PluginDescriptionFile)((CallSite)linked.get()).getTarget().invokeExact(target));
        } catch (Throwable error) {
            throw Linkage.pass(error);
        }
    }

    /**
     * (Object)PluginDescriptionFile, used by getDescription and description.
     */
    private static MethodType pluginDescriptionFileObject() {
        Class<?>[] parameters = new Class<?>[]{Object.class};
        return MethodType.methodType(PluginDescriptionFile.class, parameters);
    }

    /**
     * Cell 14. It takes the sender from consoleSenderExtra and the String from prefixOf.
     */
    private static void setPrefix(Object target, String prefix) {
        Linkage linked = Linkage.cells.get(14);
        if (linked == null) {
            try {
                linked = Linkage.keep(14, Linkage.bootstrap(bootstrapHandle(), MethodHandles.lookup(), "", voidObjectString(), 1, "", "", "", "", "", "", "", "", ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(14, null, error);
            }
        }
        try {
            ((CallSite)linked.get()).getTarget().invokeExact(target, prefix);
        } catch (Throwable error) {
            throw Linkage.pass(error);
        }
    }

    /**
     * Third sender helper, cell 15, linked independently of cells 2, 6 and 19.
     */
    private static ConsoleCommandSender consoleSenderExtra() {
        Linkage linked = Linkage.cells.get(15);
        if (linked == null) {
            try {
                linked = Linkage.keep(15, Linkage.bootstrap(bootstrapHandle(), MethodHandles.lookup(), "", consoleSenderNoArgs(), 0, "", "", "", "", "", "", "", "", ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(15, null, error);
            }
        }
        try {
            return ((ConsoleCommandSender)((CallSite)linked.get()).getTarget().invokeExact());
        } catch (Throwable error) {
            throw Linkage.pass(error);
        }
    }

    /**
     * Cell 16. It consumes suffixOf's result.
     */
    private static String prefixOf(String text) {
        Linkage linked = Linkage.cells.get(16);
        if (linked == null) {
            try {
                linked = Linkage.keep(16, Linkage.bootstrap(bootstrapHandle(), MethodHandles.lookup(), "", stringString(), 0, "", "", "", "", "", "", "", "", ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(16, null, error);
            }
        }
        try {
            return ((String)((CallSite)linked.get()).getTarget().invokeExact(text));
        } catch (Throwable error) {
            throw Linkage.pass(error);
        }
    }

    /**
     * Cell 17. It is the innermost call on the setPrefix line, so it runs first there, after the
     * sender.
     */
    private static String suffixOf(String text) {
        Linkage linked = Linkage.cells.get(17);
        if (linked == null) {
            try {
                linked = Linkage.keep(17, Linkage.bootstrap(bootstrapHandle(), MethodHandles.lookup(), "", stringString(), 0, "", "", "", "", "", "", "", "", ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(17, null, error);
            }
        }
        try {
            return ((String)((CallSite)linked.get()).getTarget().invokeExact(text));
        } catch (Throwable error) {
            throw Linkage.pass(error);
        }
    }

    /**
     * Cell 18. It is paired with consoleSenderLast and formatOf.
     */
    private static void setSuffix(Object target, String suffix) {
        Linkage linked = Linkage.cells.get(18);
        if (linked == null) {
            try {
                linked = Linkage.keep(18, Linkage.bootstrap(bootstrapHandle(), MethodHandles.lookup(), "", voidObjectString(), 1, "", "", "", "", "", "", "", "", ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(18, null, error);
            }
        }
        try {
            ((CallSite)linked.get()).getTarget().invokeExact(target, suffix);
        } catch (Throwable error) {
            throw Linkage.pass(error);
        }
    }

    /**
     * Fourth and last sender helper, cell 19.
     */
    private static ConsoleCommandSender consoleSenderLast() {
        Linkage linked = Linkage.cells.get(19);
        if (linked == null) {
            try {
                linked = Linkage.keep(19, Linkage.bootstrap(bootstrapHandle(), MethodHandles.lookup(), "", consoleSenderNoArgs(), 0, "", "", "", "", "", "", "", "", ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(19, null, error);
            }
        }
        try {
            return ((ConsoleCommandSender)((CallSite)linked.get()).getTarget().invokeExact());
        } catch (Throwable error) {
            throw Linkage.pass(error);
        }
    }

    /**
     * Cell 20. It consumes labelOf's result.
     */
    private static String formatOf(String text) {
        Linkage linked = Linkage.cells.get(20);
        if (linked == null) {
            try {
                linked = Linkage.keep(20, Linkage.bootstrap(bootstrapHandle(), MethodHandles.lookup(), "", stringString(), 0, "", "", "", "", "", "", "", "", ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(20, null, error);
            }
        }
        try {
            return ((String)((CallSite)linked.get()).getTarget().invokeExact(text));
        } catch (Throwable error) {
            throw Linkage.pass(error);
        }
    }

    /**
     * Cell 21. It is the innermost call on the setSuffix line.
     */
    private static String labelOf(String text) {
        Linkage linked = Linkage.cells.get(21);
        if (linked == null) {
            try {
                linked = Linkage.keep(21, Linkage.bootstrap(bootstrapHandle(), MethodHandles.lookup(), "", stringString(), 0, "", "", "", "", "", "", "", "", ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(21, null, error);
            }
        }
        try {
            return ((String)((CallSite)linked.get()).getTarget().invokeExact(text));
        } catch (Throwable error) {
            throw Linkage.pass(error);
        }
    }

    /**
     * Cell 22, typed (Object)void; its only argument is the instance passed by onEnable. The
     * parameter name hides the static plugin field inside this method.
     */
    private static void register(Object plugin) {
        Linkage linked = Linkage.cells.get(22);
        if (linked == null) {
            try {
                linked = Linkage.keep(22, Linkage.bootstrap(bootstrapHandle(), MethodHandles.lookup(), "", objectVoid(), 1, "", "", "", "", "", "", "", "", ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(22, null, error);
            }
        }
        try {
            ((CallSite)linked.get()).getTarget().invokeExact(plugin);
        } catch (Throwable error) {
            throw Linkage.pass(error);
        }
    }

    /**
     * (Object)void, used by register and enable.
     */
    private static MethodType objectVoid() {
        Class<?>[] parameters = new Class<?>[]{Object.class};
        return MethodType.methodType(void.class, parameters);
    }

    /**
     * Cell 23. It runs after register and is the last step of onEnable.
     */
    private static void enable(Object plugin) {
        Linkage linked = Linkage.cells.get(23);
        if (linked == null) {
            try {
                linked = Linkage.keep(23, Linkage.bootstrap(bootstrapHandle(), MethodHandles.lookup(), "", objectVoid(), 1, "", "", "", "", "", "", "", "", ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(23, null, error);
            }
        }
        try {
            ((CallSite)linked.get()).getTarget().invokeExact(plugin);
        } catch (Throwable error) {
            throw Linkage.pass(error);
        }
    }

    /**
     * Cell 24. It supplies the name argument for the Config constructor.
     */
    private static String configName(String text) {
        Linkage linked = Linkage.cells.get(24);
        if (linked == null) {
            try {
                linked = Linkage.keep(24, Linkage.bootstrap(bootstrapHandle(), MethodHandles.lookup(), "", stringString(), 0, "", "", "", "", "", "", "", "", ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(24, null, error);
            }
        }
        try {
            return ((String)((CallSite)linked.get()).getTarget().invokeExact(text));
        } catch (Throwable error) {
            throw Linkage.pass(error);
        }
    }

    /**
     * Cell 25. It turns the File from dataFolder into the String path for Config.
     */
    private static String configPath(Object folder) {
        Linkage linked = Linkage.cells.get(25);
        if (linked == null) {
            try {
                linked = Linkage.keep(25, Linkage.bootstrap(bootstrapHandle(), MethodHandles.lookup(), "", stringObject(), 1, "", "", "", "", "", "", "", "", ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(25, null, error);
            }
        }
        try {
            return ((String)((CallSite)linked.get()).getTarget().invokeExact(folder));
        } catch (Throwable error) {
            throw Linkage.pass(error);
        }
    }

    /**
     * Cell 26, typed (Object)File. The cast to File keeps invokeExact's return type exact.
     */
    private static File dataFolder(Object target) {
        Linkage linked = Linkage.cells.get(26);
        if (linked == null) {
            try {
                linked = Linkage.keep(26, Linkage.bootstrap(bootstrapHandle(), MethodHandles.lookup(), "", fileObject(), 1, "", "", "", "", "", "", "", "", ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(26, null, error);
            }
        }
        try {
            return ((File)((CallSite)linked.get()).getTarget().invokeExact(target));
        } catch (Throwable error) {
            throw Linkage.pass(error);
        }
    }

    /**
     * (Object)File, used only by dataFolder.
     */
    private static MethodType fileObject() {
        Class<?>[] parameters = new Class<?>[]{Object.class};
        return MethodType.methodType(File.class, parameters);
    }

    /**
     * Cell 27. It attaches the executor to the command returned by getCommand; the command is
     * declared Object, so the call type is (Object, CommandExecutor)void whatever its runtime
     * class.
     */
    private static void setExecutor(Object command, CommandExecutor executor) {
        Linkage linked = Linkage.cells.get(27);
        if (linked == null) {
            try {
                linked = Linkage.keep(27, Linkage.bootstrap(bootstrapHandle(), MethodHandles.lookup(), "", voidObjectCommandExecutor(), 1, "", "", "", "", "", "", "", "", ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(27, null, error);
            }
        }
        try {
            ((CallSite)linked.get()).getTarget().invokeExact(command, executor);
        } catch (Throwable error) {
            throw Linkage.pass(error);
        }
    }

    /**
     * (Object, CommandExecutor)void, shared by the seven binding helpers in cells 27, 30, 33, 36,
     * 39, 42 and 45. Each concrete executor is widened to CommandExecutor by the parameter type
     * before the exact call.
     */
    private static MethodType voidObjectCommandExecutor() {
        Class<?>[] parameters = new Class<?>[]{Object.class, CommandExecutor.class};
        return MethodType.methodType(void.class, parameters);
    }

    /**
     * Cell 28. It looks a command up on the given target by name, typed (Object,
     * String)PluginCommand.
     */
    private static PluginCommand getCommand(Object target, String name) {
        Linkage linked = Linkage.cells.get(28);
        if (linked == null) {
            try {
                linked = Linkage.keep(28, Linkage.bootstrap(bootstrapHandle(), MethodHandles.lookup(), "", pluginCommandObjectString(), 1, "", "", "", "", "", "", "", "", ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(28, null, error);
            }
        }
        try {
            return ((PluginCommand)((CallSite)linked.get()).getTarget().invokeExact(target, name));
        } catch (Throwable error) {
            throw Linkage.pass(error);
        }
    }

    /**
     * (Object, String)PluginCommand, used by the seven lookup helpers and by commandFor in cell
     * 51.
     */
    private static MethodType pluginCommandObjectString() {
        Class<?>[] parameters = new Class<?>[]{Object.class, String.class};
        return MethodType.methodType(PluginCommand.class, parameters);
    }

    /**
     * Cell 29. It gives the name argument for getCommand.
     */
    private static String commandName(String text) {
        Linkage linked = Linkage.cells.get(29);
        if (linked == null) {
            try {
                linked = Linkage.keep(29, Linkage.bootstrap(bootstrapHandle(), MethodHandles.lookup(), "", stringString(), 0, "", "", "", "", "", "", "", "", ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(29, null, error);
            }
        }
        try {
            return ((String)((CallSite)linked.get()).getTarget().invokeExact(text));
        } catch (Throwable error) {
            throw Linkage.pass(error);
        }
    }

    /**
     * Cell 30. It binds the DevCommand instance to the command from findCommand.
     */
    private static void bindExecutor(Object command, CommandExecutor executor) {
        Linkage linked = Linkage.cells.get(30);
        if (linked == null) {
            try {
                linked = Linkage.keep(30, Linkage.bootstrap(bootstrapHandle(), MethodHandles.lookup(), "", voidObjectCommandExecutor(), 1, "", "", "", "", "", "", "", "", ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(30, null, error);
            }
        }
        try {
            ((CallSite)linked.get()).getTarget().invokeExact(command, executor);
        } catch (Throwable error) {
            throw Linkage.pass(error);
        }
    }

    /**
     * Cell 31. It is the lookup for the DevCommand line, with the same type as getCommand but
     * linked on its own.
     */
    private static PluginCommand findCommand(Object target, String name) {
        Linkage linked = Linkage.cells.get(31);
        if (linked == null) {
            try {
                linked = Linkage.keep(31, Linkage.bootstrap(bootstrapHandle(), MethodHandles.lookup(), "", pluginCommandObjectString(), 1, "", "", "", "", "", "", "", "", ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(31, null, error);
            }
        }
        try {
            return ((PluginCommand)((CallSite)linked.get()).getTarget().invokeExact(target, name));
        } catch (Throwable error) {
            throw Linkage.pass(error);
        }
    }

    /**
     * Cell 32. It gives the name for findCommand.
     */
    private static String commandLabel(String text) {
        Linkage linked = Linkage.cells.get(32);
        if (linked == null) {
            try {
                linked = Linkage.keep(32, Linkage.bootstrap(bootstrapHandle(), MethodHandles.lookup(), "", stringString(), 0, "", "", "", "", "", "", "", "", ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(32, null, error);
            }
        }
        try {
            return ((String)((CallSite)linked.get()).getTarget().invokeExact(text));
        } catch (Throwable error) {
            throw Linkage.pass(error);
        }
    }

    /**
     * Cell 33. It binds the HasteCommand instance.
     */
    private static void attachExecutor(Object command, CommandExecutor executor) {
        Linkage linked = Linkage.cells.get(33);
        if (linked == null) {
            try {
                linked = Linkage.keep(33, Linkage.bootstrap(bootstrapHandle(), MethodHandles.lookup(), "", voidObjectCommandExecutor(), 1, "", "", "", "", "", "", "", "", ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(33, null, error);
            }
        }
        try {
            ((CallSite)linked.get()).getTarget().invokeExact(command, executor);
        } catch (Throwable error) {
            throw Linkage.pass(error);
        }
    }

    /**
     * Cell 34. It is the lookup for the HasteCommand line.
     */
    private static PluginCommand lookupCommand(Object target, String name) {
        Linkage linked = Linkage.cells.get(34);
        if (linked == null) {
            try {
                linked = Linkage.keep(34, Linkage.bootstrap(bootstrapHandle(), MethodHandles.lookup(), "", pluginCommandObjectString(), 1, "", "", "", "", "", "", "", "", ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(34, null, error);
            }
        }
        try {
            return ((PluginCommand)((CallSite)linked.get()).getTarget().invokeExact(target, name));
        } catch (Throwable error) {
            throw Linkage.pass(error);
        }
    }

    /**
     * Cell 35. It gives the name for lookupCommand.
     */
    private static String commandAlias(String text) {
        Linkage linked = Linkage.cells.get(35);
        if (linked == null) {
            try {
                linked = Linkage.keep(35, Linkage.bootstrap(bootstrapHandle(), MethodHandles.lookup(), "", stringString(), 0, "", "", "", "", "", "", "", "", ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(35, null, error);
            }
        }
        try {
            return ((String)((CallSite)linked.get()).getTarget().invokeExact(text));
        } catch (Throwable error) {
            throw Linkage.pass(error);
        }
    }

    /**
     * Cell 36. It binds the FireResistanceCommand instance.
     */
    private static void linkExecutor(Object command, CommandExecutor executor) {
        Linkage linked = Linkage.cells.get(36);
        if (linked == null) {
            try {
                linked = Linkage.keep(36, Linkage.bootstrap(bootstrapHandle(), MethodHandles.lookup(), "", voidObjectCommandExecutor(), 1, "", "", "", "", "", "", "", "", ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(36, null, error);
            }
        }
        try {
            ((CallSite)linked.get()).getTarget().invokeExact(command, executor);
        } catch (Throwable error) {
            throw Linkage.pass(error);
        }
    }

    /**
     * Cell 37. It is the lookup for the FireResistanceCommand line.
     */
    private static PluginCommand resolveCommand(Object target, String name) {
        Linkage linked = Linkage.cells.get(37);
        if (linked == null) {
            try {
                linked = Linkage.keep(37, Linkage.bootstrap(bootstrapHandle(), MethodHandles.lookup(), "", pluginCommandObjectString(), 1, "", "", "", "", "", "", "", "", ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(37, null, error);
            }
        }
        try {
            return ((PluginCommand)((CallSite)linked.get()).getTarget().invokeExact(target, name));
        } catch (Throwable error) {
            throw Linkage.pass(error);
        }
    }

    /**
     * Cell 38. It gives the name for resolveCommand.
     */
    private static String commandPath(String text) {
        Linkage linked = Linkage.cells.get(38);
        if (linked == null) {
            try {
                linked = Linkage.keep(38, Linkage.bootstrap(bootstrapHandle(), MethodHandles.lookup(), "", stringString(), 0, "", "", "", "", "", "", "", "", ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(38, null, error);
            }
        }
        try {
            return ((String)((CallSite)linked.get()).getTarget().invokeExact(text));
        } catch (Throwable error) {
            throw Linkage.pass(error);
        }
    }

    /**
     * Cell 39. It binds the InvisibilityCommand instance.
     */
    private static void hookExecutor(Object command, CommandExecutor executor) {
        Linkage linked = Linkage.cells.get(39);
        if (linked == null) {
            try {
                linked = Linkage.keep(39, Linkage.bootstrap(bootstrapHandle(), MethodHandles.lookup(), "", voidObjectCommandExecutor(), 1, "", "", "", "", "", "", "", "", ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(39, null, error);
            }
        }
        try {
            ((CallSite)linked.get()).getTarget().invokeExact(command, executor);
        } catch (Throwable error) {
            throw Linkage.pass(error);
        }
    }

    /**
     * Cell 40. It is the lookup for the InvisibilityCommand line.
     */
    private static PluginCommand fetchCommand(Object target, String name) {
        Linkage linked = Linkage.cells.get(40);
        if (linked == null) {
            try {
                linked = Linkage.keep(40, Linkage.bootstrap(bootstrapHandle(), MethodHandles.lookup(), "", pluginCommandObjectString(), 1, "", "", "", "", "", "", "", "", ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(40, null, error);
            }
        }
        try {
            return ((PluginCommand)((CallSite)linked.get()).getTarget().invokeExact(target, name));
        } catch (Throwable error) {
            throw Linkage.pass(error);
        }
    }

    /**
     * Cell 41. It gives the name for fetchCommand.
     */
    private static String commandTag(String text) {
        Linkage linked = Linkage.cells.get(41);
        if (linked == null) {
            try {
                linked = Linkage.keep(41, Linkage.bootstrap(bootstrapHandle(), MethodHandles.lookup(), "", stringString(), 0, "", "", "", "", "", "", "", "", ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(41, null, error);
            }
        }
        try {
            return ((String)((CallSite)linked.get()).getTarget().invokeExact(text));
        } catch (Throwable error) {
            throw Linkage.pass(error);
        }
    }

    /**
     * Cell 42. It binds the NightvisionCommand instance.
     */
    private static void wireExecutor(Object command, CommandExecutor executor) {
        Linkage linked = Linkage.cells.get(42);
        if (linked == null) {
            try {
                linked = Linkage.keep(42, Linkage.bootstrap(bootstrapHandle(), MethodHandles.lookup(), "", voidObjectCommandExecutor(), 1, "", "", "", "", "", "", "", "", ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(42, null, error);
            }
        }
        try {
            ((CallSite)linked.get()).getTarget().invokeExact(command, executor);
        } catch (Throwable error) {
            throw Linkage.pass(error);
        }
    }

    /**
     * Cell 43. It is the lookup for the NightvisionCommand line.
     */
    private static PluginCommand obtainCommand(Object target, String name) {
        Linkage linked = Linkage.cells.get(43);
        if (linked == null) {
            try {
                linked = Linkage.keep(43, Linkage.bootstrap(bootstrapHandle(), MethodHandles.lookup(), "", pluginCommandObjectString(), 1, "", "", "", "", "", "", "", "", ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(43, null, error);
            }
        }
        try {
            return ((PluginCommand)((CallSite)linked.get()).getTarget().invokeExact(target, name));
        } catch (Throwable error) {
            throw Linkage.pass(error);
        }
    }

    /**
     * Cell 44. It gives the name for obtainCommand.
     */
    private static String commandKey(String text) {
        Linkage linked = Linkage.cells.get(44);
        if (linked == null) {
            try {
                linked = Linkage.keep(44, Linkage.bootstrap(bootstrapHandle(), MethodHandles.lookup(), "", stringString(), 0, "", "", "", "", "", "", "", "", ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(44, null, error);
            }
        }
        try {
            return ((String)((CallSite)linked.get()).getTarget().invokeExact(text));
        } catch (Throwable error) {
            throw Linkage.pass(error);
        }
    }

    /**
     * Cell 45. It binds the SpeedCommand instance, the last of the seven.
     */
    private static void bindCommandExecutor(Object command, CommandExecutor executor) {
        Linkage linked = Linkage.cells.get(45);
        if (linked == null) {
            try {
                linked = Linkage.keep(45, Linkage.bootstrap(bootstrapHandle(), MethodHandles.lookup(), "", voidObjectCommandExecutor(), 1, "", "", "", "", "", "", "", "", ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(45, null, error);
            }
        }
        try {
            ((CallSite)linked.get()).getTarget().invokeExact(command, executor);
        } catch (Throwable error) {
            throw Linkage.pass(error);
        }
    }

    /**
     * Cell 46. It is the lookup for the SpeedCommand line.
     */
    private static PluginCommand pickCommand(Object target, String name) {
        Linkage linked = Linkage.cells.get(46);
        if (linked == null) {
            try {
                linked = Linkage.keep(46, Linkage.bootstrap(bootstrapHandle(), MethodHandles.lookup(), "", pluginCommandObjectString(), 1, "", "", "", "", "", "", "", "", ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(46, null, error);
            }
        }
        try {
            return ((PluginCommand)((CallSite)linked.get()).getTarget().invokeExact(target, name));
        } catch (Throwable error) {
            throw Linkage.pass(error);
        }
    }

    /**
     * Cell 47, the last of the seven name helpers. It feeds pickCommand.
     */
    private static String commandHandle(String text) {
        Linkage linked = Linkage.cells.get(47);
        if (linked == null) {
            try {
                linked = Linkage.keep(47, Linkage.bootstrap(bootstrapHandle(), MethodHandles.lookup(), "", stringString(), 0, "", "", "", "", "", "", "", "", ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(47, null, error);
            }
        }
        try {
            return ((String)((CallSite)linked.get()).getTarget().invokeExact(text));
        } catch (Throwable error) {
            throw Linkage.pass(error);
        }
    }

    /**
     * Cell 48, typed (Object, BiConsumer)void. The lambda from registerCommands is passed as the
     * consumer, and any exception it throws reaches the caller through pass.
     */
    private static void forEachCommand(Object target, BiConsumer<String, Object> consumer) {
        Linkage linked = Linkage.cells.get(48);
        if (linked == null) {
            try {
                linked = Linkage.keep(48, Linkage.bootstrap(bootstrapHandle(), MethodHandles.lookup(), "", objectBiConsumerVoid(), 1, "", "", "", "", "", "", "", "", ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(48, null, error);
            }
        }
        try {
            ((CallSite)linked.get()).getTarget().invokeExact(target, consumer);
        } catch (Throwable error) {
            throw Linkage.pass(error);
        }
    }

    /**
     * (Object, BiConsumer)void. The raw BiConsumer class is used because a MethodType carries no
     * generic arguments.
     */
    private static MethodType objectBiConsumerVoid() {
        Class<?>[] parameters = new Class<?>[]{Object.class, BiConsumer.class};
        return MethodType.methodType(void.class, parameters);
    }

    /**
     * Cell 49. It returns a raw Map; the cast to Map makes the symbolic return type match
     * mapObject.
     */
    private static Map commandMap(Object target) {
        Linkage linked = Linkage.cells.get(49);
        if (linked == null) {
            try {
                linked = Linkage.keep(49, Linkage.bootstrap(bootstrapHandle(), MethodHandles.lookup(), "", mapObject(), 1, "", "", "", "", "", "", "", "", ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(49, null, error);
            }
        }
        try {
            return ((Map)((CallSite)linked.get()).getTarget().invokeExact(target));
        } catch (Throwable error) {
            throw Linkage.pass(error);
        }
    }

    private static MethodType mapObject() {
        Class<?>[] parameters = new Class<?>[]{Object.class};
        return MethodType.methodType(Map.class, parameters);
    }

    /**
     * Cell 50. It is a second (Object)PluginDescriptionFile site, used only by registerCommands.
     */
    private static PluginDescriptionFile description(Object target) {
        Linkage linked = Linkage.cells.get(50);
        if (linked == null) {
            try {
                linked = Linkage.keep(50, Linkage.bootstrap(bootstrapHandle(), MethodHandles.lookup(), "", pluginDescriptionFileObject(), 1, "", "", "", "", "", "", "", "", ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(50, null, error);
            }
        }
        try {
            return ((PluginDescriptionFile)((CallSite)linked.get()).getTarget().invokeExact(target));
        } catch (Throwable error) {
            throw Linkage.pass(error);
        }
    }

    /**
     * Cell 51. It fetches the command again for each map key inside the lambda.
     */
    private static PluginCommand commandFor(Object target, String name) {
        Linkage linked = Linkage.cells.get(51);
        if (linked == null) {
            try {
                linked = Linkage.keep(51, Linkage.bootstrap(bootstrapHandle(), MethodHandles.lookup(), "", pluginCommandObjectString(), 1, "", "", "", "", "", "", "", "", ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(51, null, error);
            }
        }
        try {
            return ((PluginCommand)((CallSite)linked.get()).getTarget().invokeExact(target, name));
        } catch (Throwable error) {
            throw Linkage.pass(error);
        }
    }

    /**
     * Cell 52. It applies the built usage String to the command.
     */
    private static void setUsage(Object target, String usage) {
        Linkage linked = Linkage.cells.get(52);
        if (linked == null) {
            try {
                linked = Linkage.keep(52, Linkage.bootstrap(bootstrapHandle(), MethodHandles.lookup(), "", voidObjectString(), 1, "", "", "", "", "", "", "", "", ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(52, null, error);
            }
        }
        try {
            ((CallSite)linked.get()).getTarget().invokeExact(target, usage);
        } catch (Throwable error) {
            throw Linkage.pass(error);
        }
    }

    /**
     * Cell 53. It turns the usage builder into a String; the parameter is Object, so the call type
     * is (Object)String.
     */
    private static String usageOf(Object builder) {
        Linkage linked = Linkage.cells.get(53);
        if (linked == null) {
            try {
                linked = Linkage.keep(53, Linkage.bootstrap(bootstrapHandle(), MethodHandles.lookup(), "", stringObject(), 1, "", "", "", "", "", "", "", "", ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(53, null, error);
            }
        }
        try {
            return ((String)((CallSite)linked.get()).getTarget().invokeExact(builder));
        } catch (Throwable error) {
            throw Linkage.pass(error);
        }
    }

    /**
     * Cell 54. It appends the map key, the second and last append in the usage chain.
     */
    private static StringBuilder appendUsage(Object builder, String value) {
        Linkage linked = Linkage.cells.get(54);
        if (linked == null) {
            try {
                linked = Linkage.keep(54, Linkage.bootstrap(bootstrapHandle(), MethodHandles.lookup(), "", stringBuilderObjectString(), 1, "", "", "", "", "", "", "", "", ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(54, null, error);
            }
        }
        try {
            return ((StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(builder, value));
        } catch (Throwable error) {
            throw Linkage.pass(error);
        }
    }

    /**
     * Cell 55. It is the first append on the fresh builder and takes usageText's result.
     */
    private static StringBuilder appendLine(Object builder, String value) {
        Linkage linked = Linkage.cells.get(55);
        if (linked == null) {
            try {
                linked = Linkage.keep(55, Linkage.bootstrap(bootstrapHandle(), MethodHandles.lookup(), "", stringBuilderObjectString(), 1, "", "", "", "", "", "", "", "", ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(55, null, error);
            }
        }
        try {
            return ((StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(builder, value));
        } catch (Throwable error) {
            throw Linkage.pass(error);
        }
    }

    /**
     * Cell 56. Its result starts every usage String, and its argument does not depend on the map
     * entry.
     */
    private static String usageText(String name) {
        Linkage linked = Linkage.cells.get(56);
        if (linked == null) {
            try {
                linked = Linkage.keep(56, Linkage.bootstrap(bootstrapHandle(), MethodHandles.lookup(), "", stringString(), 0, "", "", "", "", "", "", "", "", ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(56, null, error);
            }
        }
        try {
            return ((String)((CallSite)linked.get()).getTarget().invokeExact(name));
        } catch (Throwable error) {
            throw Linkage.pass(error);
        }
    }

    /**
     * Cell 57, typed (Object, String)Command. The result must be cast to Command for invokeExact
     * even though registerCommands ignores it.
     */
    private static Command setDescriptionText(Object command, String description) {
        Linkage linked = Linkage.cells.get(57);
        if (linked == null) {
            try {
                linked = Linkage.keep(57, Linkage.bootstrap(bootstrapHandle(), MethodHandles.lookup(), "", commandObjectString(), 1, "", "", "", "", "", "", "", "", ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(57, null, error);
            }
        }
        try {
            return ((Command)((CallSite)linked.get()).getTarget().invokeExact(command, description));
        } catch (Throwable error) {
            throw Linkage.pass(error);
        }
    }

    /**
     * (Object, String)Command, used only by setDescriptionText.
     */
    private static MethodType commandObjectString() {
        Class<?>[] parameters = new Class<?>[]{Object.class, String.class};
        return MethodType.methodType(Command.class, parameters);
    }

    /**
     * Cell 58. It processes the String read by describe before that String reaches
     * setDescriptionText.
     */
    private static String commandDescription(String text) {
        Linkage linked = Linkage.cells.get(58);
        if (linked == null) {
            try {
                linked = Linkage.keep(58, Linkage.bootstrap(bootstrapHandle(), MethodHandles.lookup(), "", stringString(), 0, "", "", "", "", "", "", "", "", ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(58, null, error);
            }
        }
        try {
            return ((String)((CallSite)linked.get()).getTarget().invokeExact(text));
        } catch (Throwable error) {
            throw Linkage.pass(error);
        }
    }

    /**
     * Cell 59. It reads a String from the Config, passed as Object, at the path given.
     */
    private static String describe(Object config, String path) {
        Linkage linked = Linkage.cells.get(59);
        if (linked == null) {
            try {
                linked = Linkage.keep(59, Linkage.bootstrap(bootstrapHandle(), MethodHandles.lookup(), "", stringObjectString(), 1, "", "", "", "", "", "", "", "", ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(59, null, error);
            }
        }
        try {
            return ((String)((CallSite)linked.get()).getTarget().invokeExact(config, path));
        } catch (Throwable error) {
            throw Linkage.pass(error);
        }
    }

    /**
     * (Object, String)String, used only by describe. Its parameters are the same as
     * voidObjectString's, but it returns String.
     */
    private static MethodType stringObjectString() {
        Class<?>[] parameters = new Class<?>[]{Object.class, String.class};
        return MethodType.methodType(String.class, parameters);
    }

    /**
     * Cell 60. It gets a Config from the object passed in, which registerCommands takes from the
     * static field.
     */
    private static Config configFor(Object plugin) {
        Linkage linked = Linkage.cells.get(60);
        if (linked == null) {
            try {
                linked = Linkage.keep(60, Linkage.bootstrap(bootstrapHandle(), MethodHandles.lookup(), "", configObject(), 1, "", "", "", "", "", "", "", "", ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(60, null, error);
            }
        }
        try {
            return ((Config)((CallSite)linked.get()).getTarget().invokeExact(plugin));
        } catch (Throwable error) {
            throw Linkage.pass(error);
        }
    }

    /**
     * (Object)Config, used only by configFor.
     */
    private static MethodType configObject() {
        Class<?>[] parameters = new Class<?>[]{Object.class};
        return MethodType.methodType(Config.class, parameters);
    }

    /**
     * Cell 61, the highest index. Linkage.cells has length 62, so indices 0 to 61 are all in
     * range.
     */
    private static String configKey(String text) {
        Linkage linked = Linkage.cells.get(61);
        if (linked == null) {
            try {
                linked = Linkage.keep(61, Linkage.bootstrap(bootstrapHandle(), MethodHandles.lookup(), "", stringString(), 0, "", "", "", "", "", "", "", "", ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(61, null, error);
            }
        }
        try {
            return ((String)((CallSite)linked.get()).getTarget().invokeExact(text));
        } catch (Throwable error) {
            throw Linkage.pass(error);
        }
    }

    // One lazily linked call site (or its linkage error) per cell.
    private static final class Linkage {
        /**
         * Length 62 covers cells 0 through 61, one per helper method, with bootstrapHandle in cell
         * 1. A new helper needs a new index and a larger array, or get throws
         * IndexOutOfBoundsException. Reusing an index would hand back another helper's CallSite,
         * whose type was never checked against the new helper's.
         */
        static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<Linkage>(62);
        /**
         * The linked object: a CallSite, or a MethodHandle for cell 1. It is null when error is
         * set.
         */
        final Object value;
        /**
         * The cached failure. When it is non-null, every get rethrows this same instance.
         */
        final LinkageError error;

        Linkage(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }

        /**
         * compareAndSet stores only if the cell is still empty, and the cell is then read back. So
         * when two threads link the same cell at once, both return the winner's Linkage and the
         * loser's result is dropped, leaving one CallSite per cell.
         */
        static Linkage keep(int cell, Object value, LinkageError error) {
            cells.compareAndSet(cell, null, new Linkage(value, error));
            return cells.get(cell);
        }

        /**
         * Throws the cached LinkageError instead of returning, so a failed link fails again at
         * every call with the same error object and is never retried.
         */
        Object get() {
            if (this.error != null) {
                throw this.error;
            }
            return this.value;
        }

        /**
         * Runs the bootstrap handle with all arguments and requires a CallSite whose target type
         * equals arguments[2], the MethodType each helper passes third. Any non-Error failure is
         * wrapped in BootstrapMethodError, which is a LinkageError, so the helpers can cache it.
         */
        static Object bootstrap(MethodHandle bootstrap, Object ... arguments) {
            try {
                Object made = bootstrap.invokeWithArguments(arguments);
                // A null result also fails here, since instanceof is false for null.
                if (!(made instanceof CallSite)) {
                    throw new ClassCastException();
                }
                // Example: colorize passes stringString, so a site whose target is (Object)String
                // fails here rather than later inside invokeExact.
                if (!((CallSite)made).getTarget().type().equals(arguments[2])) {
                    throw new WrongMethodTypeException();
                }
                return made;
            } catch (Error error) {
                // Errors pass through unchanged. Errors that are not LinkageErrors, such as
                // OutOfMemoryError, are not caught by the helpers either, so the cell stays empty
                // and the next call tries to link again.
                throw error;
            } catch (Throwable error) {
                // Wraps every other Throwable, including the ClassCastException and
                // WrongMethodTypeException thrown above, so callers need to catch only
                // LinkageError.
                throw new BootstrapMethodError(error);
            }
        }

        static Object constant(MethodHandle bootstrap, Object ... arguments) {
            try {
                if (bootstrap.type().parameterCount() < 2 || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
                    throw new BootstrapMethodError();
                }
                return MethodHandles.identity((Class<?>)arguments[2]).invoke(bootstrap.invokeWithArguments(arguments));
            } catch (Error error) {
                throw error;
            } catch (Throwable error) {
                throw new BootstrapMethodError(error);
            }
        }

        /**
         * Returns the cause directly when it already is a LinkageError. Otherwise it starts from
         * IncompatibleClassChangeError and replaces it by exception type: IllegalAccessException
         * gives IllegalAccessError, NoSuchMethodException gives NoSuchMethodError, and
         * NoSuchFieldException gives NoSuchFieldError. These exception types are unrelated, so at
         * most one replacement applies.
         */
        static LinkageError failure(ReflectiveOperationException error) {
            if (error.getCause() instanceof LinkageError) {
                return (LinkageError)error.getCause();
            }
            LinkageError produced = new IncompatibleClassChangeError(error.getMessage());
            if (error instanceof IllegalAccessException) {
                produced = new IllegalAccessError(error.getMessage());
            }
            if (error instanceof NoSuchMethodException) {
                produced = new NoSuchMethodError(error.getMessage());
            }
            if (error instanceof NoSuchFieldException) {
                produced = new NoSuchFieldError(error.getMessage());
            }
            // Attaches the underlying cause if there is one, else the reflective exception itself,
            // so the stack trace still shows where the lookup failed.
            produced.initCause(error.getCause() == null ? error : error.getCause());
            return produced;
        }

        /**
         * Throws the Throwable as it is, through an unchecked cast to a type parameter that
         * erasure reduces to Throwable, so checked exceptions escape without being declared. It
         * never returns; the RuntimeException return type only lets callers write throw
         * Linkage.pass(error), so the compiler sees the branch end.
         */
        static <T extends Throwable> RuntimeException pass(Throwable error) throws T {
            throw (T) error;
        }
    }
}
