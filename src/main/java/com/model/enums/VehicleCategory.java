package com.model.enums;

/**
 * Kinds of vehicle a pricing applies to.
 */
public enum VehicleCategory {
    /**
     * PersistenceTest checks that a BIKE pricing reads back as BIKE.
     */
    SCOOTER,
    BIKE
}
