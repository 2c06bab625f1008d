/*
 * Shows the order of use: open a factory on a named in-memory database, store a pricing first so
 * its generated id can go into a region, then store the remaining entities in one transaction and
 * read three back through a new entity manager. store wraps all persist calls in one transaction,
 * and open, price and store are reused by the persistence tests.
 */
package com.model;

import com.model.enums.Currency;
import com.model.enums.RegionCategory;
import com.model.enums.RegionRuleStatus;
import com.model.enums.RegionStatus;
import com.model.enums.SpeedLimit;
import com.model.enums.VehicleAction;
import com.model.enums.VehicleCategory;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.Persistence;

/**
 * Stores one of each entity through the persistence unit "model" and prints them read back.
 * Hibernate and H2 in memory stand in for the caller's JPA provider and database.
 */
public class Example {

    /** Opens the unit on a new H2 in-memory database whose schema comes from the annotations. */
    static EntityManagerFactory open(final String database) {
        // DB_CLOSE_DELAY=-1 keeps the H2 database alive after its last connection closes, so rows
        // written by one entity manager are still there for the next. drop-and-create rebuilds the
        // schema each time a factory opens. Each distinct name gives a separate database.
        return Persistence.createEntityManagerFactory("model", Map.of(
                "javax.persistence.jdbc.url", "jdbc:h2:mem:" + database + ";DB_CLOSE_DELAY=-1",
                "javax.persistence.schema-generation.database.action", "drop-and-create"));
    }

    /**
     * Builds the BigDecimal from a string so it keeps the written scale: "2.50" stays at scale 2,
     * which matters because Price compares prices with equals.
     */
    static Price price(final long minutes, final String price) {
        final Price p = new Price();
        p.setMinutes(minutes);
        p.setPrice(new BigDecimal(price));
        return p;
    }

    /**
     * Persists every given object in one transaction, so either all are committed or none.
     */
    static void store(final EntityManagerFactory emf, final Object... entities) {
        final EntityManager em = emf.createEntityManager();
        try {
            em.getTransaction().begin();
            for (final Object entity : entities) {
                em.persist(entity);
            }
            em.getTransaction().commit();
        } finally {
            // The transaction is still active here only if persist or commit threw before it
            // ended. Rolling back leaves nothing half-written, and the exception still reaches the
            // caller.
            if (em.getTransaction().isActive()) {
                em.getTransaction().rollback();
            }
            em.close();
        }
    }

    public static void main(final String[] args) {
        final EntityManagerFactory emf = open("example");

        final Pricing pricing = new Pricing.Builder().partnerId(1L).initialPrice(new BigDecimal("1.00"))
                .currency(Currency.EUR).vehicleCategory(VehicleCategory.SCOOTER)
                .prices(List.of(price(10, "2.50"), price(30, "6.00"))).build();
        // Stored on its own first so that pricing.getId() is filled before the region builder
        // reads it.
        store(emf, pricing);

        final Region region = new Region.Builder().regionName("Centre").cityId(1L)
                .boundary(List.of(new float[] {52.52f, 13.40f}, new float[] {52.53f, 13.41f},
                        new float[] {52.51f, 13.42f}))
                .category(RegionCategory.OPERATION).speedLimit(SpeedLimit.MEDIUM)
                .status(RegionStatus.ACTIVE).priceId(pricing.getId()).build();
        final MessageTemplate template = new MessageTemplate();
        template.setContent("You have entered a slow zone.");
        final RegionRule rule = new RegionRule.Builder().name("Slow down").status(RegionRuleStatus.ACTIVE)
                .oldRegionCategory(RegionCategory.OPERATION).newRegionCategory(RegionCategory.PARKING).build();
        final RegionRuleAction action = new RegionRuleAction.Builder().regionRule(rule)
                .action(VehicleAction.SET_SPEED_LIMIT).timeDelay(5).build();
        final RegionRuleNotification notification = new RegionRuleNotification.Builder().regionRule(rule)
                .messageTemplate(template).build();
        // The template is stored in the same transaction as the notification that refers to it.
        store(emf, region, template, rule, action, notification);

        // A new entity manager starts with an empty persistence context, so find reads rows from
        // the database instead of returning the instances stored above.
        final EntityManager em = emf.createEntityManager();
        System.out.println(em.find(Pricing.class, pricing.getId()));
        System.out.println(em.find(Region.class, region.getId()));
        System.out.println(em.find(RegionRule.class, rule.getId()));
        em.close();
        emf.close();
    }
}
