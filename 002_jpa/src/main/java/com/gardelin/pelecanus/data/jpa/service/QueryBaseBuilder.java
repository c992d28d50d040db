/*
 * Builds a Querydsl predicate from the common filters in BaseQueryParam, applied to the BaseEntity
 * columns of any entity. Each filter that is set adds one AND-ed condition. The resulting builder
 * can be extended with entity-specific conditions and passed to BasePageService.findByPage.
 */
package com.gardelin.pelecanus.data.jpa.service;

import com.gardelin.pelecanus.common.param.BaseQueryParam;
import com.gardelin.pelecanus.data.jpa.entity.QBaseEntity;
import com.querydsl.core.BooleanBuilder;

import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.springframework.stereotype.Service;

/**
 * 根据BaseQueryParam多条件查询
 * 用于条件查询
 */

@Service
public class QueryBaseBuilder {

    private List<String> findUserIdByName(String name){
        return null;
    }

    /**
     * Path of BaseEntity itself; the one-argument overload uses it, while queries on a concrete
     * entity pass that entity's own _super path.
     */
    QBaseEntity qBaseEntity = QBaseEntity.baseEntity;

    public BooleanBuilder queryBaseEntity(BaseQueryParam param){
        return queryBaseEntity(param, qBaseEntity);
    }

    /**
     * @param qBaseEntity the queried entity's own base path, for an entity Foo QFoo.foo._super
     */
    public BooleanBuilder queryBaseEntity(BaseQueryParam param, QBaseEntity qBaseEntity){
        // With no filter set, the builder stays empty and matches all rows.
        BooleanBuilder booleanBuilder = new BooleanBuilder();

        if(param.getCreateTimeBefore() != null){
            // Going by the code, each ...Before value is an exclusive lower bound and each
            // ...After value an exclusive upper bound: Before = T1 and After = T2 keeps rows
            // created strictly between T1 and T2.
            booleanBuilder.and(qBaseEntity.createTime.after(param.getCreateTimeBefore()));
        }
        if(param.getCreateTimeAfter() != null){
            booleanBuilder.and(qBaseEntity.createTime.before(param.getCreateTimeAfter()));
        }

        if(param.getUpdateTimeBefore() != null){
            // The same strict bounds apply to updateTime.
            booleanBuilder.and(qBaseEntity.updateTime.after(param.getUpdateTimeBefore()));
        }
        if(param.getUpdateTimeAfter() != null){
            booleanBuilder.and(qBaseEntity.updateTime.before(param.getUpdateTimeAfter()));
        }

        if(param.getReviewTimeBefore() != null){
            // The same strict bounds apply to reviewTime, so rows with a null reviewTime do not
            // match once either bound is set.
            booleanBuilder.and(qBaseEntity.reviewTime.after(param.getReviewTimeBefore()));
        }
        if(param.getReviewTimeAfter() != null){
            booleanBuilder.and(qBaseEntity.reviewTime.before(param.getReviewTimeAfter()));
        }

        List<String> userIds;
        userIds = findUserIdByName(param.getCreater());
        // A null or empty id list adds no condition, so an unmatched name does not narrow the
        // result.
        if(CollectionUtils.isNotEmpty(userIds)){
            booleanBuilder.and(qBaseEntity.createrId.in(userIds));
        }
        userIds = findUserIdByName(param.getUpdater());
        if(CollectionUtils.isNotEmpty(userIds)){
            booleanBuilder.and(qBaseEntity.updaterId.in(userIds));
        }
        userIds = findUserIdByName(param.getReviewer());
        if(CollectionUtils.isNotEmpty(userIds)){
            booleanBuilder.and(qBaseEntity.reviewerId.in(userIds));
        }
        // A null status means no status filter; 0 is a real filter value.
        if(param.getStatus() != null){
            booleanBuilder.and(qBaseEntity.status.eq(param.getStatus()));
        }
        return booleanBuilder;
    }
}
