/*
 * Maps one row of the pricings table to a JPA entity that holds a partner's initial price and
 * currency, a list of prices, and an optional city, vehicle category and daily-membership minutes,
 * on top of the id, uuid and timestamps inherited from AbstractObject. The prices list is written
 * to and read from a single text column through PricesConverter. The two enums are stored by name.
 * Equality and hashing cover every own and inherited field. The nested Builder fills one instance
 * through the setters and hands back that same instance.
 */
package com.model;

import com.model.converter.PricesConverter;
import com.model.enums.Currency;
import com.model.enums.VehicleCategory;

import java.math.BigDecimal;
import java.util.List;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Convert;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Table;

@Entity
@Table(name = "pricings")
public class Pricing extends AbstractObject {

    /**
     * The column is marked not null, and the builder supplies no default, so callers must set a
     * partner id before the entity is saved.
     */
    @Column(name = "partner_id", nullable = false)
    private Long partnerId;

    /**
     * equals compares this with BigDecimal.equals, which also weighs scale, so a price built as
     * 5.0 does not equal one holding 5.00.
     */
    @Column(name = "initial_price", nullable = false)
    private BigDecimal initialPrice;

    /**
     * The constant's name is stored rather than its ordinal, so reordering Currency constants
     * leaves saved rows readable but renaming one does not.
     */
    @Enumerated(EnumType.STRING)
    @Column(name = "currency", nullable = false)
    private Currency currency;

    /**
     * The whole list is held in one text column, and PricesConverter converts it in both
     * directions on each write and read.
     */
    @Convert(converter = PricesConverter.class)
    @Column(name = "prices", columnDefinition = "text")
    private List<Price> prices;

    @Column(name = "minutes_of_daily_member_ship")
    private Long minutesOfDailyMemberShip;

    @Column(name = "city_id")
    private Long cityId;

    /**
     * It is stored by name like currency, but this column allows null, so a pricing may have no
     * category.
     */
    @Enumerated(EnumType.STRING)
    @Column(name = "vehicle_category")
    private VehicleCategory vehicleCategory;

    public Long getPartnerId() {
        return this.partnerId;
    }

    public void setPartnerId(final Long partnerId) {
        this.partnerId = partnerId;
    }

    public BigDecimal getInitialPrice() {
        return this.initialPrice;
    }

    public void setInitialPrice(final BigDecimal initialPrice) {
        this.initialPrice = initialPrice;
    }

    public Currency getCurrency() {
        return this.currency;
    }

    public void setCurrency(final Currency currency) {
        this.currency = currency;
    }

    public List<Price> getPrices() {
        return this.prices;
    }

    public void setPrices(final List<Price> prices) {
        this.prices = prices;
    }

    public Long getMinutesOfDailyMemberShip() {
        return this.minutesOfDailyMemberShip;
    }

    public void setMinutesOfDailyMemberShip(final Long minutesOfDailyMemberShip) {
        this.minutesOfDailyMemberShip = minutesOfDailyMemberShip;
    }

    public Long getCityId() {
        return this.cityId;
    }

    public void setCityId(final Long cityId) {
        this.cityId = cityId;
    }

    public VehicleCategory getVehicleCategory() {
        return this.vehicleCategory;
    }

    public void setVehicleCategory(final VehicleCategory vehicleCategory) {
        this.vehicleCategory = vehicleCategory;
    }

    /**
     * The check requires the exact same runtime class, so a subclass instance never equals a
     * Pricing even with identical values. All eleven fields, the inherited ones included, must
     * match.
     */
    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || this.getClass() != o.getClass()) {
            return false;
        }
        final Pricing pricing = (Pricing) o;
        // prices goes through List.equals, which compares elements pairwise and in order with
        // Price's own equals, so the same prices in a different order make two pricings unequal.
        return Objects.equals(this.id, pricing.id) &&
                Objects.equals(this.createdAt, pricing.createdAt) &&
                Objects.equals(this.updatedAt, pricing.updatedAt) &&
                Objects.equals(this.uuid, pricing.uuid) &&
                Objects.equals(this.partnerId, pricing.partnerId) &&
                Objects.equals(this.initialPrice, pricing.initialPrice) &&
                Objects.equals(this.cityId, pricing.cityId) &&
                Objects.equals(this.vehicleCategory, pricing.vehicleCategory) &&
                this.currency == pricing.currency &&
                Objects.equals(this.prices, pricing.prices) &&
                Objects.equals(this.minutesOfDailyMemberShip, pricing.minutesOfDailyMemberShip);
    }

    /**
     * It hashes the same eleven fields that equals compares, so equal objects hash alike. Every
     * field has a setter, so changing one while the object sits in a hash set or is used as a map
     * key changes its hash, and the lookup then misses it.
     */
    @Override
    public int hashCode() {
        return Objects.hash(this.id, this.createdAt, this.updatedAt, this.uuid,
                this.partnerId, this.initialPrice, this.currency, this.prices,
                this.cityId, this.vehicleCategory, this.minutesOfDailyMemberShip);
    }

    /**
     * prices is printed through the list's toString, which uses each Price's toString.
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("Pricing{");
        sb.append("id=").append(this.id);
        sb.append(", createdAt=").append(this.createdAt);
        sb.append(", updatedAt=").append(this.updatedAt);
        sb.append(", uuid='").append(this.uuid).append('\'');
        sb.append(", partnerId=").append(this.partnerId);
        sb.append(", initialPricing=").append(this.initialPrice);
        sb.append(", currency=").append(this.currency);
        sb.append(", prices=").append(this.prices);
        sb.append(", minutesOfDailyMemberShip=").append(this.minutesOfDailyMemberShip);
        sb.append(", cityId=").append(this.cityId);
        sb.append(", vehicleCategory=").append(this.vehicleCategory);
        sb.append('}');
        return sb.toString();
    }

    /**
     * The builder holds one Pricing created up front, and each method sets a field on it and
     * returns the builder for chaining. build returns that same object, not a copy, so a second
     * build returns the same instance and later builder calls still change it. No method sets id
     * or the timestamps.
     */
    public static final class Builder {
        private Pricing pricing = new Pricing();

        public Builder uuid(final String uuid) {
            this.pricing.setUuid(uuid);
            return this;
        }

        public Builder partnerId(final Long partnerId) {
            this.pricing.setPartnerId(partnerId);
            return this;
        }

        public Builder initialPrice(final BigDecimal initialPrice) {
            this.pricing.setInitialPrice(initialPrice);
            return this;
        }

        public Builder currency(final Currency currency) {
            this.pricing.setCurrency(currency);
            return this;
        }

        public Builder prices(final List<Price> prices) {
            this.pricing.setPrices(prices);
            return this;
        }

        public Builder minutesOfDailyMemberShip(final Long minutesOfDailyMemberShip) {
            this.pricing.setMinutesOfDailyMemberShip(minutesOfDailyMemberShip);
            return this;
        }

        public Builder cityId(final Long cityId) {
            this.pricing.setCityId(cityId);
            return this;
        }

        public Builder vehicleCategory(final VehicleCategory vehicleCategory) {
            this.pricing.setVehicleCategory(vehicleCategory);
            return this;
        }

        public Pricing build() {
            return this.pricing;
        }
    }
}
