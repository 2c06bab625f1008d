/*
 * Maps a row of region_rule_notifications to a JPA entity that links one RegionRule to one
 * MessageTemplate, both required many-to-one references. Like RegionRuleAction, it has its own
 * database-generated id instead of extending AbstractObject. It is the owning side of the rule's
 * eagerly loaded notifications list.
 */
package com.model;

import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

@Entity
@Table(name = "region_rule_notifications")
public class RegionRuleNotification {

    /**
     * The database assigns this id on insert through IDENTITY, so it is null before then. equals
     * and hashCode include it, so a notification's hash changes once it is stored.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(updatable = false, nullable = false)
    protected Long id;

    /**
     * This field is the owning side of RegionRule.notifications: the rule's list is read from it,
     * so it must be set for the link to be saved.
     */
    @ManyToOne
    @JoinColumn(name = "region_rule_id", nullable = false)
    private RegionRule regionRule;

    /**
     * A required reference that loads eagerly, the many-to-one default. Its own equals and
     * toString are used by this class's equals and toString.
     */
    @ManyToOne
    @JoinColumn(name = "message_template_d", nullable = false)
    private MessageTemplate messageTemplate;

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

    public MessageTemplate getMessageTemplate() {
        return this.messageTemplate;
    }

    public void setMessageTemplate(final MessageTemplate messageTemplate) {
        this.messageTemplate = messageTemplate;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RegionRuleNotification)) {
            return false;
        }
        final RegionRuleNotification that = (RegionRuleNotification) o;
        // Comparing regionRule is safe because RegionRule.equals and hashCode leave out its
        // notification list.
        return Objects.equals(this.id, that.id) &&
                Objects.equals(this.regionRule, that.regionRule) &&
                Objects.equals(this.messageTemplate, that.messageTemplate);
    }

    @Override
    public int hashCode() {
        // It uses the same three fields as equals, so two notifications saved under different ids
        // differ even when they share a rule and a template.
        return Objects.hash(this.id, this.regionRule, this.messageTemplate);
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("RegionRuleNotification{");
        sb.append("id=").append(this.id);
        // Prints the rule's name only, to avoid mutual recursion, or null if regionRule is null.
        sb.append(", regionRule=").append(this.regionRule == null ? null : this.regionRule.getName());
        // The template is printed with its own toString.
        sb.append(", messageTemplate=").append(this.messageTemplate);
        sb.append('}');
        return sb.toString();
    }

    /**
     * The builder fills one RegionRuleNotification and returns that same instance. It sets no id
     * and does not add the notification to the rule's notifications list.
     */
    public static final class Builder {
        private RegionRuleNotification regionRuleNotification = new RegionRuleNotification();

        public Builder regionRule(final RegionRule regionRule) {
            this.regionRuleNotification.setRegionRule(regionRule);
            return this;
        }

        public Builder messageTemplate(final MessageTemplate messageTemplate) {
            this.regionRuleNotification.setMessageTemplate(messageTemplate);
            return this;
        }

        public RegionRuleNotification build() {
            return this.regionRuleNotification;
        }
    }
}
