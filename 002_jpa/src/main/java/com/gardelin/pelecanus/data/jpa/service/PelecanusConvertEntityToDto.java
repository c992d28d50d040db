/*
 * Default conversion of an entity into a freshly created DTO by copying same-named properties;
 * services implement this interface to hand it to the BasePageService query helpers.
 */
package com.gardelin.pelecanus.data.jpa.service;

import com.gardelin.pelecanus.common.exception.PelecanusException;

import org.springframework.beans.BeanUtils;

public interface PelecanusConvertEntityToDto<T> {

    /**
     * 转换Entity为指定Dto
     * @param clazz 例如：EventDto.class
     */
    
    default T convertEntityToDto(Object obj, Class<T> clazz){
        if(obj == null) {
            return null;
        }else {
            T t = null;
            try {
                // clazz needs an accessible no-arg constructor; reflection failures become a
                // PelecanusException carrying the original message.
                t = clazz.newInstance();
                BeanUtils.copyProperties(obj, t);
            } catch (InstantiationException | IllegalAccessException e) {
                throw new PelecanusException(e.getMessage());
            }
            return t;
        }
    }
}
