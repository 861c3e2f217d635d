package org.branovio._0._2._0._0._0;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

import org.branovio._0._2.ThemedWidget;
import org.branovio._0._2._0.Wrapper;

/**
 * The {@link NamedGroup} class defines a named map of components to the
 * animations that are started when the group is refreshed.
 *
 */
public class NamedGroup extends Wrapper<String, Map<ThemedWidget, Animation>, ThemedWidget> {
	
	/**
	 * Constructs a {@link NamedGroup}.
	 * 
	 * @param name The group name.
	 */
	public NamedGroup(String name) {
		super(name, Optional.of(new HashMap<>()));
	}
	
	/**
	 * Registers the given {@link ThemedWidget} and {@link Animation}.
	 * 
	 * @param component Provides the component.
	 * @param animation Provides the animation.
	 */
	public void register(Optional<ThemedWidget> component, Optional<Animation> animation) {
		component.ifPresent(_component -> {
			registerKey(animation, _component);
		});
	}
	
	/**
	 * Refreshes the {@link NamedGroup}.
	 */
	public void refresh() {
		getValue().ifPresent(NamedGroup::notifyEntries);
	}
	
	/**
	 * Starts the animation of every entry of the named group.
	 * 
	 * @param notifier Provides the notifier.
	 */
	private static void notifyEntries(Map<ThemedWidget, Animation> notifier) {
		for (Map.Entry<ThemedWidget, Animation> entry : notifier.entrySet()) {
			entry.getValue().start(Optional.ofNullable(entry.getKey()));
		}
	}
	
	/**
	 * Registers the given {@link ThemedWidget}.
	 * 
	 * @param animation Provides the animation to register.
	 * @param component Provides the component to register.
	 */
	private void registerKey(Optional<Animation> animation, ThemedWidget component) {
		animation.ifPresent(_animation -> {
			putEntry(component, _animation);	
		});
	}
	
	/**
	 * Puts the {@link Animation} into the {@link Wrapper} value.
	 * 
	 * @param component Provides the component.
	 * @param animation Provides the animation.
	 */
	private void putEntry(ThemedWidget component, Animation animation) {
		getValue().ifPresent(entries -> {
			putIntoMap(component, animation, entries);
		});
	}
	
	/**
	 * Puts the {@link Animation} and {@link ThemedWidget} into the entries.
	 * 
	 * @param component Provides the component.
	 * @param animation Provides the animation.
	 * @param entries Provides the entries.
	 */
	private static void putIntoMap(ThemedWidget component, Animation animation, Map<ThemedWidget, Animation> entries) {
		entries.put(component, animation);
	}
}
