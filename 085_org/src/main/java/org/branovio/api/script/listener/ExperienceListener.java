package org.branovio.api.script.listener;

import java.util.EventListener;

import org.branovio.api.methods.skills.Skill;

/**
 * Hears the experience gained in a skill.
 */
public interface ExperienceListener extends EventListener {
    void onExperienceChange(Skill skill, int oldExperience, int newExperience);
}
