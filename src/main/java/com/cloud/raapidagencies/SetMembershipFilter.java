package com.cloud.raapidagencies;

import java.util.Set;
import java.util.function.Predicate;

/**
 * Predicate over NavItem objects; any other element type throws ClassCastException. Titles are
 * lowercased before lookup, so the set must hold lowercase keys.
 */
public final class SetMembershipFilter implements Predicate {
    public final int mode;
    public final Set keys;

    public SetMembershipFilter(Set keys, int mode) {

        this.mode = mode;
        this.keys = keys;
    }

    // Mode 0 accepts items whose lowercased title is in the set; any other mode accepts the rest.
    @Override
    public boolean test(Object obj) {

        int mode = this.mode;

        Set keys = this.keys;

        NavItem navItem = (NavItem) obj;

        switch (mode) {

            case 0: {

                return keys.contains(navItem.title.toLowerCase());

            }

            default: {

                return !keys.contains(navItem.title.toLowerCase());

            }

        }

    }

}
