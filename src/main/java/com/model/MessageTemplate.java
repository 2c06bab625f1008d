/*
 * Maps message text to a row of its own and inherits key, uuid and timestamps. Equality, hashing
 * and printing read those inherited fields together with content.
 */
package com.model;

import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * Persisted as a row of "message_templates": the text a RegionRuleNotification sends.
 */
@Entity
@Table(name = "message_templates")
public class MessageTemplate extends AbstractObject {

    /**
     * columnDefinition asks schema generation for a text column instead of a length-limited
     * varchar.
     */
    @Column(name = "content", columnDefinition = "text")
    private String content;

    public String getContent() {
        return this.content;
    }

    public void setContent(final String content) {
        this.content = content;
    }

    /**
     * Equal only when id, uuid, both timestamps and content all match, so an unsaved template and
     * a stored one with the same content are not equal.
     */
    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || this.getClass() != o.getClass()) {
            return false;
        }
        final MessageTemplate that = (MessageTemplate) o;
        return Objects.equals(this.uuid, that.uuid) && Objects.equals(this.id, that.id) &&
                Objects.equals(this.createdAt, that.createdAt) &&
                Objects.equals(this.updatedAt, that.updatedAt) &&
                Objects.equals(this.content, that.content);
    }

    /**
     * Uses the same five fields as equals, so the hash changes once persist fills id and the
     * timestamps; a template put in a hash-based set before persisting may not be found there
     * afterwards.
     */
    @Override
    public int hashCode() {
        return Objects.hash(this.id, this.createdAt, this.updatedAt, this.uuid, this.content);
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("MessageTemplate{");
        sb.append("uuid='").append(this.uuid).append('\'');
        sb.append(", content='").append(this.content).append('\'');
        sb.append(", id=").append(this.id);
        sb.append(", createdAt=").append(this.createdAt);
        sb.append(", updatedAt=").append(this.updatedAt);
        sb.append('}');
        return sb.toString();
    }
}
