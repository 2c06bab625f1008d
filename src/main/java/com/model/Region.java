/*
 * Maps one row of the regions table to a JPA entity: a named area with a boundary, an optional
 * discount and pricing id, and a required category, speed limit, status and city. The boundary is
 * a list of float arrays kept in one text column through BoundaryConverter. The three enums are
 * stored by name. Equality and hashing cover every field except the boundary, and toString prints
 * the boundary arrays value by value. The nested Builder fills a single instance through the
 * setters.
 */
package com.model;

import com.model.converter.BoundaryConverter;
import com.model.enums.RegionCategory;
import com.model.enums.RegionStatus;
import com.model.enums.SpeedLimit;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.persistence.Column;
import javax.persistence.Convert;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Table;

@Entity
@Table(name = "regions")
public class Region extends AbstractObject {

    @Column(name = "region_name", nullable = false)
    private String regionName;

    /**
     * Both the list and the column are required, and BoundaryConverter turns the whole list into
     * one text value and back again.
     */
    @Convert(converter = BoundaryConverter.class)
    @Column(name = "boundary", nullable = false, columnDefinition = "text")
    private List<float[]> boundary;

    /**
     * Precision 4 and scale 2 allow at most two digits before the point, so values run from -99.99
     * to 99.99: 12.50 fits and 100.00 does not. Because equals uses BigDecimal.equals, 5.5 and
     * 5.50 count as different discounts.
     */
    @Column(name = "discount", precision = 4, scale = 2)
    private BigDecimal discount;

    @Enumerated(EnumType.STRING)
    @Column(name = "category", nullable = false)
    private RegionCategory category;

    @Enumerated(EnumType.STRING)
    @Column(name = "speed_limit", nullable = false)
    private SpeedLimit speedLimit;

    @Enumerated(EnumType.STRING)
    @Column(name = "status", nullable = false)
    private RegionStatus status;

    @Column(name = "city_id", nullable = false)
    private Long cityId;

    /**
     * This is held as a plain id, not a relation, so JPA never loads the Pricing it names, and the
     * column may be null.
     */
    @Column(name = "pricing_id")
    private Long pricingId;

    public String getRegionName() {
        return this.regionName;
    }

    public void setRegionName(final String regionName) {
        this.regionName = regionName;
    }

    public Long getCityId() {
        return this.cityId;
    }

    public void setCityId(final Long cityId) {
        this.cityId = cityId;
    }

    public List<float[]> getBoundary() {
        return this.boundary;
    }

    public void setBoundary(final List<float[]> boundary) {
        this.boundary = boundary;
    }

    public BigDecimal getDiscount() {
        return this.discount;
    }

    public void setDiscount(final BigDecimal discount) {
        this.discount = discount;
    }

    public RegionCategory getCategory() {
        return this.category;
    }

    public void setCategory(final RegionCategory category) {
        this.category = category;
    }

    public SpeedLimit getSpeedLimit() {
        return speedLimit;
    }

    public void setSpeedLimit(SpeedLimit speedLimit) {
        this.speedLimit = speedLimit;
    }

    public RegionStatus getStatus() {
        return this.status;
    }

    public void setStatus(final RegionStatus status) {
        this.status = status;
    }

    public Long getPricingId() {
        return this.pricingId;
    }

    public void setPricingId(final Long pricingId) {
        this.pricingId = pricingId;
    }

    /**
     * The builder creates one Region up front, and each call sets a field on it and returns the
     * builder. build returns that same instance without copying. Unlike Pricing's builder, this
     * one can set the inherited id, but it has no method for the timestamps.
     */
    public static final class Builder {
        private Region region = new Region();

        public Builder uuid(final String uuid) {
            this.region.setUuid(uuid);
            return this;
        }

        public Builder boundary(final List<float[]> boundary) {
            this.region.setBoundary(boundary);
            return this;
        }

        public Builder discount(final BigDecimal discount) {
            this.region.setDiscount(discount);
            return this;
        }

        public Builder category(final RegionCategory category) {
            this.region.setCategory(category);
            return this;
        }

        public Builder speedLimit(final SpeedLimit speedLimit) {
            this.region.setSpeedLimit(speedLimit);
            return this;
        }

        public Builder status(final RegionStatus status) {
            this.region.setStatus(status);
            return this;
        }

        public Builder cityId(final Long cityId) {
            this.region.setCityId(cityId);
            return this;
        }

        /**
         * This method writes the pricingId field.
         */
        public Builder priceId(final Long priceId) {
            this.region.setPricingId(priceId);
            return this;
        }

        public Builder regionName(final String regionName) {
            this.region.setRegionName(regionName);
            return this;
        }

        public Builder id(final Long id) {
            this.region.setId(id);
            return this;
        }

        public Region build() {
            return this.region;
        }
    }

    /**
     * The check requires the same runtime class and compares every field except boundary.
     * Comparing the boundary through List.equals would match only when both lists hold the very
     * same array objects, because arrays compare by identity, so two regions with copied
     * coordinates would never be equal.
     */
    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || this.getClass() != o.getClass()) {
            return false;
        }
        final Region region = (Region) o;
        return Objects.equals(this.uuid, region.uuid) && Objects.equals(this.id,
                region.id) && Objects.equals(this.createdAt, region.createdAt) &&
                Objects.equals(this.updatedAt, region.updatedAt) && Objects.equals(
                this.discount, region.discount) && this.category == region.category &&
                this.status == region.status && this.speedLimit == region.speedLimit
                && Objects.equals(this.cityId, region.cityId) && Objects.equals(this.regionName, region.regionName)
                && Objects.equals(this.pricingId, region.pricingId);
    }

    @Override
    public int hashCode() {
        // It hashes the same eleven fields as equals, without boundary, so regions that differ
        // only in their boundary hash alike and compare equal.
        return Objects.hash(this.id, this.createdAt, this.updatedAt, this.uuid, this.regionName, this.discount,
                this.category, this.speedLimit, this.status, this.cityId, this.pricingId);
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("Region{");
        sb.append("uuid='").append(this.uuid).append('\'');
        // Each array is printed with Arrays.toString, because a float[]'s own toString shows only
        // its type and hash. A null boundary prints as null inside the quotes. For example, a list
        // holding {1.5f, 2.0f} prints as boundary='[[1.5, 2.0]]'.
        sb.append(", boundary='").append(this.boundary == null ? null
                : this.boundary.stream().map(Arrays::toString).collect(Collectors.toList())).append('\'');
        sb.append(", regionName='").append(this.regionName).append('\'');
        sb.append(", discount=").append(this.discount);
        sb.append(", category=").append(this.category);
        sb.append(", speedLimit=").append(this.speedLimit);
        sb.append(", status=").append(this.status);
        sb.append(", cityId=").append(this.cityId);
        sb.append(", pricingId=").append(this.pricingId);
        sb.append(", id=").append(this.id);
        sb.append(", createdAt=").append(this.createdAt);
        sb.append(", updatedAt=").append(this.updatedAt);
        sb.append('}');
        return sb.toString();
    }
}
