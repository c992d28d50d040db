/*
 * Carries paging and optional filter conditions for multi-condition page queries, with paging
 * defaulting to page 1 of 10 rows; null conditions are left out of the query.
 */
package com.gardelin.pelecanus.common.param;

import java.time.LocalDateTime;

import lombok.Getter;
import lombok.Setter;

/**
 * <p>描述：多条件分页查询参数，页码从1开始；为空的条件不参与查询</p>
 */
@Getter
@Setter
public class BaseQueryParam {

    /** 当前页 */
    private int currentPage = 1;

    /** 每页条数 */
    private int pageSize = 10;

    /**
     * As PersonControllerTest uses them, createTimeBefore takes the earliest creation time and
     * createTimeAfter the latest, so the pair bounds a window in the opposite sense to the names.
     */
    private LocalDateTime createTimeBefore;

    private LocalDateTime createTimeAfter;

    private LocalDateTime updateTimeBefore;

    private LocalDateTime updateTimeAfter;

    private LocalDateTime reviewTimeBefore;

    private LocalDateTime reviewTimeAfter;

    /** 创建人 */
    private String creater;

    /** 更新人 */
    private String updater;

    /** 审核人 */
    private String reviewer;

    /** 状态 */
    private Integer status;
}
