/*
 * Six vehicle commands, with lock and headlight each as on/off pairs.
 */
package com.model.enums;

public enum VehicleAction {
    SET_SPEED_LIMIT,
    ALARM,
    LOCK,
    UNLOCK,
    HEADLIGHT_ON,
    HEADLIGHT_OFF
}
