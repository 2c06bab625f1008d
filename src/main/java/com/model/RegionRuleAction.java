/*
 * Maps a row of region_rule_actions to a JPA entity that ties one VehicleAction, with an optional
 * time delay, to its owning RegionRule. Unlike Pricing and Region, it declares its own
 * database-generated id instead of extending AbstractObject. Its regionRule field is the owning
 * side of the rule's actions list.
 */
package com.model;

import com.model.enums.VehicleAction;

import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

@Entity
@Table(name = "region_rule_actions")
public class RegionRuleAction {

    /**
     * With IDENTITY the database assigns the id when the row is inserted, so it stays null until
     * then, and the builder never sets it.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(updatable = false, nullable = false)
    protected Long id;

    /**
     * This field is the owning side of RegionRule.actions and decides the region_rule_id that is
     * written. Because it is not nullable, an action needs a rule before it is saved. It loads
     * eagerly, the JPA default for many-to-one.
     */
    @ManyToOne
    @JoinColumn(name = "region_rule_id", nullable = false)
    private RegionRule regionRule;

    @Enumerated(EnumType.STRING)
    @Column(name = "action", nullable = false)
    private VehicleAction action;

    /**
     * May be null, and the builder leaves it null unless timeDelay is called.
     */
    @Column(name = "time_delay")
    private Integer timeDelay;

    public Long getId() {
        return this.id;
    }

    public void setId(final Long id) {
        this.id = id;
    }

    public RegionRule getRegionRule() {
        return this.regionRule;
    }

    public void setRegionRule(final RegionRule regionRule) {
        this.regionRule = regionRule;
    }

    public VehicleAction getAction() {
        return this.action;
    }

    public void setAction(final VehicleAction action) {
        this.action = action;
    }

    public Integer getTimeDelay() {
        return this.timeDelay;
    }

    public void setTimeDelay(final Integer timeDelay) {
        this.timeDelay = timeDelay;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RegionRuleAction)) {
            return false;
        }
        final RegionRuleAction that = (RegionRuleAction) o;
        // Including regionRule is safe because RegionRule.equals and hashCode leave out its
        // action list.
        return Objects.equals(this.id, that.id) &&
                Objects.equals(this.regionRule, that.regionRule) &&
                this.action == that.action &&
                Objects.equals(this.timeDelay, that.timeDelay);
    }

    @Override
    public int hashCode() {
        // id is part of the hash, so the hash changes once the insert assigns it. For example, two
        // unsaved actions with the same rule, action and delay are equal, with both ids null, and
        // they stop being equal once each gets its own id.
        return Objects.hash(this.id, this.regionRule, this.action, this.timeDelay);
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("RegionRuleAction{");
        sb.append("id=").append(this.id);
        // Prints only the rule's name to avoid recursing into the rule's own toString, or null when
        // regionRule is unset.
        sb.append(", regionRule=").append(this.regionRule == null ? null : this.regionRule.getName());
        sb.append(", action=").append(this.action);
        sb.append(", timeDelay=").append(this.timeDelay);
        sb.append('}');
        return sb.toString();
    }

    /**
     * The builder fills one RegionRuleAction and returns it from build. It does not add the action
     * to the rule's actions list.
     */
    public static final class Builder {

        private RegionRuleAction regionRuleAction = new RegionRuleAction();

        public Builder regionRule(final RegionRule regionRule) {
            this.regionRuleAction.setRegionRule(regionRule);
            return this;
        }

        public Builder action(final VehicleAction action) {
            this.regionRuleAction.setAction(action);
            return this;
        }

        public Builder timeDelay(final Integer timeDelay) {
            this.regionRuleAction.setTimeDelay(timeDelay);
            return this;
        }

        public RegionRuleAction build() {
            return this.regionRuleAction;
        }
    }
}
