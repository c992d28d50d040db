/*
 * Collects hardware identifiers of the running host through OSHI: the OS name, the baseboard
 * serial, the serial of every disk, the MAC of every network interface and a CPU identifier.
 * Inside a Docker container, detected by the marker file, the CPU identifier is replaced by DOCKER
 * followed by the host name.
 */
package com.gardelin.pelecanus.common.utils;

import com.gardelin.pelecanus.common.domain.HostInfo;

import java.io.File;

import oshi.SystemInfo;
import oshi.hardware.HardwareAbstractionLayer;

/**
 * <p>描述：读取当前主机的硬件标识</p>
 */
public class SerialHostInfoUtils {

    /**
     * Docker 容器中根目录下存在该文件
     */
    private static final String DOCKER_ENV_FILE = "/.dockerenv";

    /**
     * 主机信息；Docker 环境下 cpuId 为 "DOCKER" + 主机名
     */
    public static HostInfo getHostInfo() {
        SystemInfo systemInfo = new SystemInfo();
        HardwareAbstractionLayer hardware = systemInfo.getHardware();
        HostInfo hostInfo = new HostInfo();
        hostInfo.setOsName(systemInfo.getOperatingSystem().toString());
        hostInfo.setMainboardNumber(hardware.getComputerSystem().getBaseboard().getSerialNumber());
        // Adds to the lists HostInfo already holds, so those getters must return non-null, mutable
        // lists.
        hardware.getDiskStores().forEach(disk -> hostInfo.getDiskNumber().add(disk.getSerial()));
        hardware.getNetworkIFs().forEach(net -> hostInfo.getMac().add(net.getMacaddr()));
        // For example, host name web1 inside a container gives the cpuId DOCKERweb1.
        if (new File(DOCKER_ENV_FILE).exists()) {
            hostInfo.setCpuId("DOCKER" + systemInfo.getOperatingSystem().getNetworkParams().getHostName());
        } else {
            hostInfo.setCpuId(hardware.getProcessor().getProcessorIdentifier().getProcessorID());
        }
        return hostInfo;
    }
}
