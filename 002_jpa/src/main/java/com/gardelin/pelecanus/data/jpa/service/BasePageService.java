/*
 * Base for services that move data between request params, JPA entities and DTOs, all by Spring's
 * BeanUtils property copying. Save and update helpers turn a param into an entity through a
 * PelecanusConvertParamToEntity and persist it. Query helpers load entities and pass them to a
 * PelecanusConvertEntityToDto. findByPage runs a Querydsl predicate, such as one from
 * QueryBaseBuilder, and wraps the Spring Page in a BasePageDto with one-based page numbers.
 */
package com.gardelin.pelecanus.data.jpa.service;

import com.google.common.collect.Lists;
import com.gardelin.pelecanus.common.dto.BasePageDto;
import com.gardelin.pelecanus.common.exception.PelecanusException;
import com.gardelin.pelecanus.common.param.BaseQueryParam;
import com.gardelin.pelecanus.data.jpa.param.PelecanusUpdateBaseParam;
import com.querydsl.core.BooleanBuilder;

import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.PageRequest;
import org.springframework.data.domain.Sort;
import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.querydsl.QuerydslPredicateExecutor;

public abstract class BasePageService {
    private static final Logger log = LoggerFactory.getLogger(BasePageService.class);

    /**
     * Properties that copyIgnoreBaseEntity leaves untouched on the target, so a copy keeps the
     * target's key, timestamps, status and version.
     */
    protected static final String[] ignoreProperties = new String[]{"id","createTime", "creater","reviewTime", "reviewer", "updateTime", "updater", "status", "version"};

    protected void copyIgnoreBaseEntity(Object source, Object target){
        BeanUtils.copyProperties(source, target, ignoreProperties);
    }

    /**
     * Returns null for null input; otherwise clz needs an accessible no-arg constructor, and
     * same-named, type-compatible properties are copied.
     */
    protected <T> T copyProperties(Object obj, Class<T> clz) throws InstantiationException, IllegalAccessException {
        if(obj == null){
            return null;
        }
        T t = clz.newInstance();
        BeanUtils.copyProperties(obj, t);
        return t;
    }


    /**
     * 分页结果转指定对象列表
     */

    protected <T> BasePageDto<T> getReturnPageDto(Page<?> page, Class<T> clz){
        List<T> list = Lists.newArrayList();
        page.getContent().stream().forEach(e -> {
            try {
                // A failed instantiation is logged and that element is skipped, so the list can be
                // shorter than the page.
                list.add(copyProperties(e, clz));
            } catch (InstantiationException |IllegalAccessException e1) {
                log.error("BaseService has error case:", e1);
            }
        });
        BasePageDto<T> dto = new BasePageDto<>(list);
        // Spring pages start at 0 and BasePageDto at 1: page number 0 becomes currentPage 1.
        dto.setCurrentPage(page.getNumber() + 1);
        dto.setPageSize(page.getSize());
        dto.setTotalPages(page.getTotalPages());
        // The long total is narrowed to int.
        dto.setTotal((int) page.getTotalElements());
        return dto;
    }


    /**
     * 不转对象，直接将列表返回
     */

    protected <T> BasePageDto<T> getReturnPageDto(Page<T> page){
        // Uses the page's own content list without conversion.
        BasePageDto<T> dto = new BasePageDto<>(page.getContent());
        dto.setCurrentPage(page.getNumber() + 1);
        dto.setPageSize(page.getSize());
        dto.setTotalPages(page.getTotalPages());
        dto.setTotal((int) page.getTotalElements());
        return dto;
    }


    /**
     * 指定父类，param转entity
     */

    protected <T> T saveForParam(Object param, JpaRepository<T, String> repos, Class<T> clz, PelecanusConvertParamToEntity<T> convert){
        T entity = convert.convertParamToEntity(param, clz);
        // Returns the instance that save hands back, which for a merged entity can differ from the
        // one passed in.
        return repos.save(entity);
    }


    /**
     * 指定父类，param转entity，更新
     * @param param  必须继承于PelecanusUpdateBaseParam
     */

    protected <T, S extends PelecanusUpdateBaseParam> T updateForParam(S param, Class<T> clz, JpaRepository<T, String> repos, PelecanusConvertParamToEntity<T> convert){
        // Loads the current row first; a missing id raises PelecanusException instead of inserting
        // a new row.
        Optional<T> optional = repos.findById(param.getId());
        if(!optional.isPresent()){
            throw new PelecanusException("No any data to update!");
        }else {
            // Copies every matching property of param onto the loaded entity, null values
            // included, so fields left null in param are cleared.
            T entity =convert.convertParamToEntity(param, optional.get());
            return repos.save(entity);
        }
    }


    /**
     * 指定父类，根据Id查询Dto
     */

    protected <S, T> S queryDetail(String id , Class<S> clz, JpaRepository<T, String> repos, PelecanusConvertEntityToDto<S> convert){
        Optional<T> optional = repos.findById(id);
        if(!optional.isPresent()){
            // A missing id raises PelecanusException here as well.
            throw new PelecanusException("No any data to update!");
        }else {
            T entity = optional.get();
            return convert.convertEntityToDto(entity, clz);
        }
    }


    /**
     * 指定父类，根据Id List查询Dto List
     */

    protected <S, T> List<S> queryDetails(List<String> ids , Class<S> clz, JpaRepository<T, String> repos, PelecanusConvertEntityToDto<S> convert){
        // Ids with no row are left out, so the result can hold fewer elements than ids.
        return repos.findAllById(ids).stream().map(e -> convert.convertEntityToDto(e, clz)).collect(Collectors.toList());
    }


    /**
     * 自定义多条件查询
     */

    protected <S extends BaseQueryParam, C> BasePageDto<C> findByPage(S param, BooleanBuilder builder, QuerydslPredicateExecutor<?> repos, Class<C> clz){
        // currentPage is one-based: currentPage 2 with pageSize 10 asks for index 1, rows 11 to
        // 20, newest createTime first. A currentPage below 1 makes PageRequest reject the negative
        // index.
        Page<?> page = repos.findAll(builder, PageRequest.of(param.getCurrentPage() - 1, param.getPageSize(), Sort.Direction.DESC, "createTime"));
        return getReturnPageDto(page, clz);
    }

}
