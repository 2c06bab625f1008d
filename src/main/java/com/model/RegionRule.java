/*
 * Maps a row of region_rules to a JPA entity: a named rule with a status and an optional old and
 * new region category. It owns two child lists, actions and notifications, and both are the
 * inverse side of a regionRule field on RegionRuleAction and RegionRuleNotification, so the
 * children store the link. Notifications load with the rule, while actions use the default lazy
 * fetch. Equality and hashing use only the rule's own columns and inherited fields, whereas
 * toString also prints both lists.
 */
package com.model;

import com.model.enums.RegionCategory;
import com.model.enums.RegionRuleStatus;

import java.util.List;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.FetchType;
import javax.persistence.OneToMany;
import javax.persistence.Table;

@Entity
@Table(name = "region_rules")
public class RegionRule extends AbstractObject {

    @Column(name = "name", nullable = false)
    private String name;

    @Enumerated(EnumType.STRING)
    @Column(name = "status", nullable = false)
    private RegionRuleStatus status;

    @Enumerated(EnumType.STRING)
    @Column(name = "old_region_category")
    private RegionCategory oldRegionCategory;

    @Enumerated(EnumType.STRING)
    @Column(name = "new_region_category")
    private RegionCategory newRegionCategory;

    /**
     * mappedBy makes this the inverse side: each RegionRuleAction's regionRule field decides the
     * foreign key. Adding an action to this list alone does not link it in the database; the
     * action's regionRule must point here too.
     */
    @OneToMany(mappedBy = "regionRule")
    private List<RegionRuleAction> actions;

    /**
     * EAGER makes these load together with the rule, unlike actions. The same mappedBy rule
     * applies, so each notification's regionRule must be set to this rule for the link to be
     * saved.
     */
    @OneToMany(mappedBy = "regionRule", fetch = FetchType.EAGER)
    private List<RegionRuleNotification> notifications;

    public String getName() {
        return this.name;
    }

    public void setName(final String name) {
        this.name = name;
    }

    public RegionRuleStatus getStatus() {
        return this.status;
    }

    public void setStatus(final RegionRuleStatus status) {
        this.status = status;
    }

    public RegionCategory getOldRegionCategory() {
        return this.oldRegionCategory;
    }

    public void setOldRegionCategory(final RegionCategory oldRegionCategory) {
        this.oldRegionCategory = oldRegionCategory;
    }

    public RegionCategory getNewRegionCategory() {
        return this.newRegionCategory;
    }

    public void setNewRegionCategory(final RegionCategory newRegionCategory) {
        this.newRegionCategory = newRegionCategory;
    }

    public List<RegionRuleAction> getActions() {
        return this.actions;
    }

    public void setActions(final List<RegionRuleAction> actions) {
        this.actions = actions;
    }

    public List<RegionRuleNotification> getNotifications() {
        return this.notifications;
    }

    public void setNotifications(final List<RegionRuleNotification> notifications) {
        this.notifications = notifications;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        // instanceof accepts subclass instances, so a subclass of RegionRule with the same field
        // values compares equal.
        if (!(o instanceof RegionRule)) {
            return false;
        }
        final RegionRule that = (RegionRule) o;
        // The child lists are left out, since the children's equals and hashCode include this
        // rule; comparing them too would recurse until the stack overflows.
        return Objects.equals(this.uuid, that.uuid) &&
                Objects.equals(this.id, that.id) &&
                Objects.equals(this.createdAt, that.createdAt) &&
                Objects.equals(this.updatedAt, that.updatedAt) &&
                Objects.equals(this.name, that.name) &&
                this.status == that.status &&
                this.oldRegionCategory == that.oldRegionCategory &&
                this.newRegionCategory == that.newRegionCategory;
    }

    @Override
    public int hashCode() {
        // It hashes the same eight fields as equals, so equal rules hash alike. A child's hash
        // includes this one, so changing the rule's name or status also changes the hash of every
        // action and notification that points to it.
        return Objects.hash(this.id, this.createdAt, this.updatedAt, this.uuid, this.name, this.status,
                this.oldRegionCategory, this.newRegionCategory);
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("RegionRule{");
        sb.append("name='").append(this.name).append('\'');
        sb.append(", status=").append(this.status);
        sb.append(", oldRegionCategory=").append(this.oldRegionCategory);
        sb.append(", newRegionCategory=").append(this.newRegionCategory);
        // Each action's toString prints only this rule's name, so printing the list does not loop.
        // On an entity whose lazy actions list is still unread, this line may fetch it.
        sb.append(", actions=").append(this.actions);
        sb.append(", notifications=").append(this.notifications);
        sb.append(", id=").append(this.id);
        sb.append(", uuid='").append(this.uuid).append('\'');
        sb.append(", createdAt=").append(this.createdAt);
        sb.append(", updatedAt=").append(this.updatedAt);
        sb.append('}');
        return sb.toString();
    }

    /**
     * The builder fills one RegionRule and returns that same instance from build. actions and
     * notifications only set the lists; they do not set regionRule on each child, so that must be
     * done separately for the links to be saved.
     */
    public static final class Builder {

        private RegionRule regionRule = new RegionRule();

        public Builder name(final String name) {
            this.regionRule.setName(name);
            return this;
        }

        public Builder status(final RegionRuleStatus status) {
            this.regionRule.setStatus(status);
            return this;
        }

        public Builder uuid(final String uuid) {
            this.regionRule.setUuid(uuid);
            return this;
        }

        public Builder oldRegionCategory(final RegionCategory oldRegionCategory) {
            this.regionRule.setOldRegionCategory(oldRegionCategory);
            return this;
        }

        public Builder newRegionCategory(final RegionCategory newRegionCategory) {
            this.regionRule.setNewRegionCategory(newRegionCategory);
            return this;
        }

        public Builder actions(final List<RegionRuleAction> actions) {
            this.regionRule.setActions(actions);
            return this;
        }

        public Builder notifications(
                final List<RegionRuleNotification> notifications) {
            this.regionRule.setNotifications(notifications);
            return this;
        }

        public RegionRule build() {
            return this.regionRule;
        }
    }
}
