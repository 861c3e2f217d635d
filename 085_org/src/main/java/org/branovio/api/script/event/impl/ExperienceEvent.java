/*
 * Carries one skill's experience change, with the old and new totals, and hands all three to an
 * experience listener when dispatched.
 */
package org.branovio.api.script.event.impl;

import java.util.EventListener;
import java.util.EventObject;

import org.branovio.api.methods.skills.Skill;
import org.branovio.api.script.listener.ExperienceListener;

/**
 * Experience gained in a skill.
 */
public class ExperienceEvent extends EventObject {
    private final Skill skill;
    private final int oldExperience;
    private final int newExperience;

    public ExperienceEvent(Object source, Skill skill, int oldExperience, int newExperience) {
        super(source);
        this.skill = skill;
        this.oldExperience = oldExperience;
        this.newExperience = newExperience;
    }

    /**
     * The cast is unchecked, so passing a listener of any other kind throws ClassCastException.
     */
    public void dispatch(EventListener listener) {
        ((ExperienceListener) listener).onExperienceChange(skill, oldExperience, newExperience);
    }
}
