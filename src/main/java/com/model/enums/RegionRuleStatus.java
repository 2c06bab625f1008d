/*
 * Two states a region rule can hold: active or inactive.
 */
package com.model.enums;

public enum RegionRuleStatus {
    ACTIVE,
    INACTIVE
}
