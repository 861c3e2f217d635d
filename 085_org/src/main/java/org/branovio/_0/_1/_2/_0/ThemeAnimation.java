package org.branovio._0._1._2._0;

import java.util.Optional;

import org.branovio._0._2._0._0._0.NamedGroup;

/**
 * The client's animation groups: the components that slide together when a group is refreshed.
 */
public enum ThemeAnimation {
    MENU_SLIDE_IN,
    MENU_SLIDE_OUT;

    private final Optional<NamedGroup> animationGroup = Optional.of(new NamedGroup(name()));

    public Optional<NamedGroup> getAnimationGroup() {
        return animationGroup;
    }
}
