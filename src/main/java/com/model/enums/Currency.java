package com.model.enums;

/**
 * Currencies a price can be given in.
 */
public enum Currency {
    /**
     * Both names are ISO 4217 codes: euro and US dollar.
     */
    EUR,
    USD
}
