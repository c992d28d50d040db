/*
 * Maps the columns every persisted entity shares: a 32-character string key, audit users and
 * times, a soft-delete flag, status, notes and an optimistic-lock version. Spring Data auditing,
 * through AuditingEntityListener and the registered AuditorAware, fills the created and
 * last-modified fields. The entity's own @PrePersist and @PreUpdate callbacks also stamp the times
 * and create the key. Review fields are not audited and must be set by callers.
 */
package com.gardelin.pelecanus.data.jpa.entity;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.gardelin.pelecanus.common.utils.DateUtils;

import java.io.Serializable;
import java.time.LocalDateTime;
import java.util.UUID;

import javax.persistence.Column;
import javax.persistence.EntityListeners;
import javax.persistence.Id;
import javax.persistence.MappedSuperclass;
import javax.persistence.PrePersist;
import javax.persistence.PreUpdate;
import javax.persistence.Version;

import org.apache.commons.lang3.StringUtils;
import org.hibernate.annotations.Where;
import org.springframework.data.annotation.CreatedBy;
import org.springframework.data.annotation.CreatedDate;
import org.springframework.data.annotation.LastModifiedBy;
import org.springframework.data.annotation.LastModifiedDate;
import org.springframework.data.jpa.domain.support.AuditingEntityListener;

/**
 * 所有entity的基类，包括：Id，创建/更新/审核的创建人、更新人、审核人Id，创建/更新/审核的创建、更新、审核时间，删除标志，状态，备注，版本号
 */

@MappedSuperclass
@JsonIgnoreProperties(ignoreUnknown = true)
@Where(clause = "del_flag = 0")
@EntityListeners(AuditingEntityListener.class)
public abstract class BaseEntity implements Serializable{
    private static final long serialVersionUID = 8001469037393163253L;

    /**
     * Assigned by the application, not the database; preInsertEntity fills it only when it is
     * blank, so an id set by the caller is kept.
     */
    @Column(length = 32)
    @Id
    protected String id;

    /**
     * updatable = false keeps this column out of UPDATE statements, so changing it after insert
     * has no effect in the database.
     */
    @CreatedDate
    @Column(nullable = false, updatable = false)
    @JsonFormat(pattern = DateUtils.DATETIME_FOR_SHORTLINE, timezone = "GMT+8")
    protected LocalDateTime createTime;

    @CreatedBy
    @Column(length = 32)
    protected String createrId;

    /**
     * Not audited: reviewTime and reviewerId stay null until a caller sets them.
     */
    @JsonFormat(pattern = DateUtils.DATETIME_FOR_SHORTLINE, timezone = "GMT+8")
    protected LocalDateTime reviewTime;

    @Column(length = 32)
    protected String reviewerId;

    @LastModifiedDate
    @Column(nullable = false)
    @JsonFormat(pattern = DateUtils.DATETIME_FOR_SHORTLINE, timezone = "GMT+8")
    protected LocalDateTime updateTime;

    @LastModifiedBy
    @Column(length = 32)
    protected String updaterId;

    protected boolean delFlag = false;

    protected int status = 0;

    @Column(length = 256)
    protected String notes;

    /**
     * Optimistic lock: null before the first insert, then raised by the provider on each update;
     * saving a stale copy fails with an optimistic locking exception.
     */
    @Version
    protected Long version;

    /**
     * JPA runs entity-listener callbacks before the entity's own callbacks, so the timestamps set
     * here overwrite the ones set by AuditingEntityListener.
     */
    @PrePersist
    public void preInsertEntity(){
        if(StringUtils.isBlank(id)){
            // A UUID string has 36 characters; removing its four hyphens leaves 32 hex characters,
            // which fits the length-32 column.
            id = UUID.randomUUID().toString().replaceAll("-", "");
        }
        createTime = LocalDateTime.now();
        // now() is called twice, so createTime and updateTime can differ by a tiny amount.
        updateTime = LocalDateTime.now();
    }


    @PreUpdate
    public void preUpdateEntity(){
       // Runs before each UPDATE the provider issues for this entity, so updateTime tracks the
       // last write.
       updateTime = LocalDateTime.now();
    }

    public void setId(final String id) {
        this.id = id;
    }

    public void setCreateTime(final LocalDateTime createTime) {
        this.createTime = createTime;
    }

    public void setCreaterId(final String createrId) {
        this.createrId = createrId;
    }

    public void setReviewTime(final LocalDateTime reviewTime) {
        this.reviewTime = reviewTime;
    }

    public void setReviewerId(final String reviewerId) {
        this.reviewerId = reviewerId;
    }

    public void setUpdateTime(final LocalDateTime updateTime) {
        this.updateTime = updateTime;
    }

    public void setUpdaterId(final String updaterId) {
        this.updaterId = updaterId;
    }

    public void setDelFlag(final boolean delFlag) {
        this.delFlag = delFlag;
    }

    public void setStatus(final int status) {
        this.status = status;
    }

    public void setNotes(final String notes) {
        this.notes = notes;
    }

    public void setVersion(final Long version) {
        this.version = version;
    }

    public String getId() {
        return id;
    }

    public LocalDateTime getCreateTime() {
        return createTime;
    }

    public String getCreaterId() {
        return createrId;
    }

    public LocalDateTime getReviewTime() {
        return reviewTime;
    }

    public String getReviewerId() {
        return reviewerId;
    }

    public LocalDateTime getUpdateTime() {
        return updateTime;
    }

    public String getUpdaterId() {
        return updaterId;
    }

    public boolean isDelFlag() {
        return delFlag;
    }

    public int getStatus() {
        return status;
    }

    public String getNotes() {
        return notes;
    }

    public Long getVersion() {
        return version;
    }
}
