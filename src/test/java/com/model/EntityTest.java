/*
 * Checks in memory, with no database, how builder-made entities compare, hash and print, including
 * a rule and an action that point at each other.
 */
package com.model;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.model.enums.VehicleAction;

import java.util.List;

import org.junit.jupiter.api.Test;

class EntityTest {

    @Test
    void pricingsDifferingInDailyMembershipAreNotEqual() {
        // Only the daily membership minutes differ, so the assertions show that this field takes
        // part in both equals and hashCode.
        final Pricing a = new Pricing.Builder().partnerId(1L).minutesOfDailyMemberShip(60L).build();
        final Pricing b = new Pricing.Builder().partnerId(1L).minutesOfDailyMemberShip(90L).build();
        assertNotEquals(a, b);
        assertNotEquals(a.hashCode(), b.hashCode());
    }

    @Test
    void linkedRuleAndActionCompareAndHash() {
        final RegionRule rule = new RegionRule.Builder().name("r").build();
        final RegionRuleAction action = new RegionRuleAction.Builder().regionRule(rule)
                .action(VehicleAction.LOCK).build();
        // The rule now lists an action whose regionRule is the rule itself; the test passes only
        // if equals, hashCode and toString return on this cycle instead of recursing without end.
        rule.setActions(List.of(action));
        final RegionRule same = new RegionRule.Builder().name("r").build();
        same.setActions(List.of(new RegionRuleAction.Builder().regionRule(same).action(VehicleAction.LOCK).build()));
        assertEquals(rule, same);
        assertEquals(rule.hashCode(), same.hashCode());
        assertEquals(action, same.getActions().get(0));
        assertEquals(action.hashCode(), same.getActions().get(0).hashCode());
        // The rule's printed text must include the action's value, so printing follows the link
        // from rule to action.
        assertTrue(rule.toString().contains("action=LOCK"));
    }

    @Test
    void actionAndNotificationWithoutRulePrint() {
        // With no rule set, printing must show the reference as null rather than fail.
        assertTrue(new RegionRuleAction.Builder().action(VehicleAction.LOCK).build().toString()
                .contains("regionRule=null"));
        assertTrue(new RegionRuleNotification.Builder().build().toString().contains("regionRule=null"));
    }

    @Test
    void regionToStringShowsBoundaryCoordinates() {
        // A boundary point is a float array; the printed form must show its numbers, not the
        // array's identity.
        final Region region = new Region.Builder().boundary(List.of(new float[] {1.5f, 2.25f})).build();
        assertTrue(region.toString().contains("boundary='[[1.5, 2.25]]'"), region.toString());
    }
}
