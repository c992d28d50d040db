/*
 * Base class for update parameters, whose id names the record to update.
 */
package com.gardelin.pelecanus.data.jpa.param;

import lombok.Getter;
import lombok.Setter;

/**
 * <p>描述：更新参数基类，id 为要更新的记录</p>
 */
@Getter
@Setter
public class PelecanusUpdateBaseParam {

    private String id;
}
