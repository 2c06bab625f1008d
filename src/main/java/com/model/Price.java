/*
 * Holds one pair of minutes and price as a plain value, compared and hashed by both fields
 * together.
 */
package com.model;

import java.math.BigDecimal;
import java.util.Objects;

/**
 * One step of a Pricing, not an entity: PricesConverter writes the list of them as JSON.
 */
public class Price {

    /**
     * Boxed, so it may be null; equals and hashCode treat two nulls as equal.
     */
    private Long minutes;

    /**
     * Compared with BigDecimal.equals, which includes scale: 2.5 and 2.50 are not equal, so
     * callers should build prices with a fixed scale.
     */
    private BigDecimal price;

    public Long getMinutes() {
        return this.minutes;
    }

    public void setMinutes(final Long minutes) {
        this.minutes = minutes;
    }

    public BigDecimal getPrice() {
        return this.price;
    }

    public void setPrice(final BigDecimal price) {
        this.price = price;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || this.getClass() != o.getClass()) {
            return false;
        }
        final Price that = (Price) o;
        return Objects.equals(this.minutes, that.minutes) &&
                Objects.equals(this.price, that.price);
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.minutes, this.price);
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("Price{");
        sb.append("minutes=").append(this.minutes);
        sb.append(", price=").append(this.price);
        sb.append('}');
        return sb.toString();
    }
}
