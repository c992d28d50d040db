package com.gardelin.pelecanus.common.domain;

import com.google.common.collect.Lists;

import java.util.List;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * <p>描述：系统信息</p>
 */
@Getter
@Setter
@ToString
public class HostInfo {

    /** CPUID */
    private String cpuId;

    /** 主板号 */
    private String mainboardNumber;

    /** 操作系统 */
    private String osName;

    /** 硬盘号 */
    private List<String> diskNumber = Lists.newArrayList();

    /** Mac地址 */
    private List<String> mac = Lists.newArrayList();

}
