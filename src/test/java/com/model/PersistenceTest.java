/*
 * Round-trips each group of entities through one H2 database that every test in the class shares.
 * Each test writes with Example.store and then reads back through a new entity manager, so the
 * values come from the database and not from the persistence context. The factory is opened once
 * before all tests and closed after them. Each test checks only rows it wrote itself.
 */
package com.model;

import static com.model.Example.price;
import static com.model.Example.store;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.model.enums.Currency;
import com.model.enums.RegionCategory;
import com.model.enums.RegionRuleStatus;
import com.model.enums.RegionStatus;
import com.model.enums.SpeedLimit;
import com.model.enums.VehicleAction;
import com.model.enums.VehicleCategory;

import java.math.BigDecimal;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.PersistenceException;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class PersistenceTest {

    /**
     * Static because BeforeAll and AfterAll methods must be static under the default per-method
     * test lifecycle.
     */
    private static EntityManagerFactory emf;

    @BeforeAll
    static void open() {
        emf = Example.open("test");
    }

    @AfterAll
    static void close() {
        emf.close();
    }

    @Test
    void pricingIsLoadedWithItsPrices() {
        final Pricing pricing = new Pricing.Builder().partnerId(7L).initialPrice(new BigDecimal("1.50"))
                .currency(Currency.USD).vehicleCategory(VehicleCategory.BIKE)
                .prices(List.of(price(10, "2.50"), price(60, "9.00"))).build();
        store(emf, pricing);

        final EntityManager em = emf.createEntityManager();
        // The new manager has nothing cached, so the prices checked below were read back from the
        // stored column.
        final Pricing loaded = em.find(Pricing.class, pricing.getId());
        em.close();
        // Expected values are built the same way; BigDecimal equality includes scale, so this also
        // checks that "2.50" returns as 2.50 and not as 2.5.
        assertEquals(List.of(price(10, "2.50"), price(60, "9.00")), loaded.getPrices());
        assertEquals(Currency.USD, loaded.getCurrency());
        assertEquals(new BigDecimal("1.50"), loaded.getInitialPrice());
        assertEquals(VehicleCategory.BIKE, loaded.getVehicleCategory());
        // A non-null createdAt shows that the PrePersist callback ran during store.
        assertNotNull(loaded.getCreatedAt());
    }

    /**
     * Sets every field except category, so each test chooses the category, or leaves it out to
     * make the insert fail.
     */
    private static Region.Builder region() {
        return new Region.Builder().regionName("North").cityId(3L).speedLimit(SpeedLimit.LOW)
                .status(RegionStatus.ACTIVE).boundary(List.of(new float[] {1.5f, 2.5f},
                        new float[] {3.25f, 4f}, new float[] {-5f, 6.75f}));
    }

    @Test
    void regionIsLoadedWithItsBoundaryAndRefusedWithoutCategory() {
        final Region region = region().category(RegionCategory.NO_PARKING).build();
        store(emf, region);

        final EntityManager em = emf.createEntityManager();
        final List<float[]> boundary = em.find(Region.class, region.getId()).getBoundary();
        em.close();
        assertEquals(3, boundary.size());
        // Exact float comparison: every value here has an exact binary form, so the points must
        // come back unchanged and in their stored order.
        assertArrayEquals(new float[] {1.5f, 2.5f}, boundary.get(0));
        assertArrayEquals(new float[] {3.25f, 4f}, boundary.get(1));
        assertArrayEquals(new float[] {-5f, 6.75f}, boundary.get(2));

        // The same builder without a category; storing must fail, and store rolls back before the
        // PersistenceException reaches the test.
        assertThrows(PersistenceException.class, () -> store(emf, region().build()));
    }

    @Test
    void regionRuleIsLoadedWithItsActionsAndNotifications() {
        final MessageTemplate template = new MessageTemplate();
        template.setContent("Parking ends here");
        final RegionRule rule = new RegionRule.Builder().name("Leave parking").status(RegionRuleStatus.ACTIVE)
                .oldRegionCategory(RegionCategory.PARKING).newRegionCategory(RegionCategory.OPERATION).build();
        // All five objects go into one transaction; the two actions and the notification all refer
        // to the same rule.
        store(emf, template, rule,
                new RegionRuleAction.Builder().regionRule(rule).action(VehicleAction.ALARM).timeDelay(0).build(),
                new RegionRuleAction.Builder().regionRule(rule).action(VehicleAction.LOCK).timeDelay(30).build(),
                new RegionRuleNotification.Builder().regionRule(rule).messageTemplate(template).build());

        final EntityManager em = emf.createEntityManager();
        final RegionRule loaded = em.find(RegionRule.class, rule.getId());
        final List<RegionRuleAction> actions = loaded.getActions();
        assertEquals(2, actions.size());
        // Asserts list order: ALARM at index 0 and LOCK at index 1, the order in which they were
        // stored.
        assertEquals(VehicleAction.ALARM, actions.get(0).getAction());
        assertEquals(0, actions.get(0).getTimeDelay());
        assertEquals(VehicleAction.LOCK, actions.get(1).getAction());
        assertEquals(30, actions.get(1).getTimeDelay());
        em.close();
        // The manager is already closed, so these lines pass only if the notifications and their
        // template were loaded before close.
        assertEquals(1, loaded.getNotifications().size());
        assertEquals("Parking ends here", loaded.getNotifications().get(0).getMessageTemplate().getContent());
    }
}
