/*
 * Supplies the key, uuid and timestamp columns that mapped entity subclasses inherit. The provider
 * fills id on insert and calls the two lifecycle callbacks, so createdAt and updatedAt are kept
 * without callers setting them.
 */
package com.model;

import java.time.LocalDateTime;

import javax.persistence.Column;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.MappedSuperclass;
import javax.persistence.PrePersist;
import javax.persistence.PreUpdate;

/**
 * Fields shared by Pricing, Region, RegionRule and MessageTemplate: a generated id, a uuid and the
 * times the row was first and last written.
 */
@MappedSuperclass
public abstract class AbstractObject {

    /**
     * IDENTITY lets the database assign the key, so id stays null until the row is inserted;
     * updatable=false keeps it out of UPDATE statements.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(updatable = false, nullable = false)
    protected Long id;

    @Column(name = "uuid")
    protected String uuid;

    @Column(name = "created_at")
    protected LocalDateTime createdAt;

    @Column(name = "updated_at")
    protected LocalDateTime updatedAt;

    /**
     * Runs before the first insert; updatedAt copies createdAt so a new row gets two equal times
     * instead of two separate now() readings.
     */
    @PrePersist
    protected void onCreate() {
        this.createdAt = LocalDateTime.now();
        this.updatedAt = this.createdAt;
    }

    /**
     * Runs before an update is flushed and refreshes updatedAt only; createdAt keeps its first
     * value unless replaced through setCreatedAt.
     */
    @PreUpdate
    protected void onUpdate() {
        this.updatedAt = LocalDateTime.now();
    }

    public Long getId() {
        return this.id;
    }

    public void setId(final Long id) {
        this.id = id;
    }

    public String getUuid() {
        return this.uuid;
    }

    public void setUuid(final String uuid) {
        this.uuid = uuid;
    }

    public LocalDateTime getCreatedAt() {
        return this.createdAt;
    }

    public void setCreatedAt(final LocalDateTime createdAt) {
        this.createdAt = createdAt;
    }

    public LocalDateTime getUpdatedAt() {
        return this.updatedAt;
    }

    public void setUpdatedAt(final LocalDateTime updatedAt) {
        this.updatedAt = updatedAt;
    }
}
