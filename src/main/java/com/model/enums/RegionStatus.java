package com.model.enums;

/**
 * Region state has two values, active or inactive.
 */
public enum RegionStatus {
    /**
     * Example and PersistenceTest both store their regions as ACTIVE.
     */
    ACTIVE,
    INACTIVE
}
