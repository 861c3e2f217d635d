package org.branovio.core;

import java.util.Optional;

import org.branovio.api.methods.skills.Skill;

/**
 * A game account the client keeps: its name, e-mail, password, bank PIN and the skill it trains.
 */
public class _9 {
    private String name, email, password, pin;
    private Skill skill;

    public _9(Optional<String> name, Optional<String> email, Optional<String> password, Optional<String> pin) {
        this.name = name.orElse("");
        this.email = email.orElse("");
        this.password = password.orElse("");
        this.pin = pin.orElse("");
    }

    public String _0_3() {
        return name;
    }

    public String _3_2() {
        return email;
    }

    public String _5_2() {
        return password;
    }

    public String _6_2() {
        return pin;
    }

    public Skill _4_2() {
        return skill;
    }

    public void _1_2(String name) {
        this.name = name;
    }

    public void _2_3(String email) {
        this.email = email;
    }

    public void _0_4(String password) {
        this.password = password;
    }

    public void _3_4(String pin) {
        this.pin = pin;
    }

    public void _0_7(Skill skill) {
        this.skill = skill;
    }

    @Override
    public String toString() {
        return name;
    }
}
