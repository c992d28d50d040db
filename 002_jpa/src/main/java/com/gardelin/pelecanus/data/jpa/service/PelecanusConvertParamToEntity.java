/*
 * Default conversions of a request param into an entity: one builds a new instance for inserts,
 * the other copies onto an already loaded entity for updates, both by same-named property copying.
 */
package com.gardelin.pelecanus.data.jpa.service;

import com.gardelin.pelecanus.common.exception.PelecanusException;

import org.springframework.beans.BeanUtils;

public interface PelecanusConvertParamToEntity<T> {

    /**
     * 转换param为指定Entity
     * @param clazz 例如：EventEntity.class
     */

    default T convertParamToEntity(Object obj, Class<T> clazz) {
        // Null input yields null rather than an empty entity.
        if (obj == null){
            return null;
        }else {
            T t = null;
            try {
                t = clazz.newInstance();
                BeanUtils.copyProperties(obj, t);
            } catch (InstantiationException | IllegalAccessException e) {
                throw new PelecanusException(e.getMessage());
            }
            return t;
        }
    }


    /**
     * 更新用
     */

    default T convertParamToEntity(Object obj, T t){
        if(obj == null){
            // A null param leaves the loaded entity unchanged.
            return t;
        }else {
            // Copies in place, null values included, and returns the same instance.
            BeanUtils.copyProperties(obj, t);
            return t;
        }
    }

}
