/*
 * Three speed-limit levels, declared from lowest to highest.
 */
package com.model.enums;

public enum SpeedLimit {
    LOW,
    MEDIUM,
    HIGH
}
