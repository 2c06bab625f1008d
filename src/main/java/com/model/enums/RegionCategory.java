package com.model.enums;

/**
 * What a region is for: where vehicles operate, where they may park, or where they may not.
 */
public enum RegionCategory {
    /**
     * A region stored without a category is refused, as PersistenceTest expects.
     */
    OPERATION,
    PARKING,
    NO_PARKING
}
