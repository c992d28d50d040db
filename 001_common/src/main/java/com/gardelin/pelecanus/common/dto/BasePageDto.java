/*
 * Holds one page of query results with its paging counts; page numbers start at 1.
 */
package com.gardelin.pelecanus.common.dto;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * <p>描述：分页结果，页码从1开始</p>
 */
@Getter
@Setter
public class BasePageDto<T> {

    /** 当前页 */
    private int currentPage;

    /** 每页条数 */
    private int pageSize;

    /** 总页数 */
    private int totalPages;

    /** 总条数 */
    private int total;

    /** 当前页内容 */
    private List<T> list;

    /**
     * Sets only the list, so the four counts stay 0 until set; GenerateRestCodeTest builds pages
     * this way to tell empty from non-empty ones.
     */
    public BasePageDto(List<T> list) {
        this.list = list;
    }
}
