/*
 * Spring Boot binds the properties under system.conf onto this component through its setters, and
 * each field keeps its default when its property is absent. The id defaults come from the
 * PelecanusCoreConstant root ids. CacheConfig reads isDefaultUseMemoryCounter from the shared
 * instance to pick the counter it registers. All other values are exposed as getters for other
 * code to read.
 */
package com.gardelin.pelecanus.common.config;

import com.gardelin.pelecanus.common.constant.PelecanusCoreConstant;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

/**
 * <p>描述：配置文件读取属性类</p>
 */
@Component
@ConfigurationProperties(prefix = SystemProperties.PREFIX)
public class SystemProperties {

    /**
     * Used both by the annotation and by anyone building a property key, so a change here moves
     * every bound key, for example from system.conf.systemName.
     */
    public static final String PREFIX = "system.conf";

    /**
     * 系统名称
     */
    private String systemName = "pelecanus";

    /**
     * 中文名称
     */
    private String systemTitle = "pelecanus核心框架";

    /**
     * 系统Id
     */
    private String systemId = PelecanusCoreConstant.ROOT_SYSTEM_ID;

    /**
     * 子系统Id
     */
    private String subSystemId = PelecanusCoreConstant.ROOT_SUB_SYSTEM_ID;

    /**
     * 子系统名称
     */
    private String subSystemName = "pelecanus";

    /**
     * 模块名称
     */
    private String modelName = "common";

    /**
     * 模块Id
     */
    private String modelId = PelecanusCoreConstant.ROOT_MODEL_ID;

    /**
     * 授权TAG
     */
    private String systemLicence = "TrialLicense";

    /**
     * 盐
     */
    private String systemSalt = "00";

    /**
     * 开启swagger
     */
    private boolean swaggerEnable = true;

    /**
     * 默认内存计数器
     */
    private boolean defaultUseMemoryCounter = true;

    /**
     * 开启跨域提交
     */
    private boolean corsEnable = false;

    /**
     * Binding calls these setters, so a field without a setter would keep its default whatever the
     * configuration says.
     */
    public void setSystemName(String systemName) {
        this.systemName = systemName;
    }

    public void setSystemTitle(String systemTitle) {
        this.systemTitle = systemTitle;
    }

    public void setSystemId(String systemId) {
        this.systemId = systemId;
    }

    public void setSubSystemId(String subSystemId) {
        this.subSystemId = subSystemId;
    }

    public void setSubSystemName(String subSystemName) {
        this.subSystemName = subSystemName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public void setModelId(String modelId) {
        this.modelId = modelId;
    }

    public void setSystemLicence(String systemLicence) {
        this.systemLicence = systemLicence;
    }

    public void setSystemSalt(String systemSalt) {
        this.systemSalt = systemSalt;
    }

    public void setSwaggerEnable(boolean swaggerEnable) {
        this.swaggerEnable = swaggerEnable;
    }

    /**
     * Set from system.conf.defaultUseMemoryCounter; false makes CacheConfig register the file
     * counter instead of the memory counter.
     */
    public void setDefaultUseMemoryCounter(boolean defaultUseMemoryCounter) {
        this.defaultUseMemoryCounter = defaultUseMemoryCounter;
    }

    public void setCorsEnable(boolean corsEnable) {
        this.corsEnable = corsEnable;
    }

    public String getSystemName() {
        return systemName;
    }

    public String getSystemTitle() {
        return systemTitle;
    }

    public String getSystemId() {
        return systemId;
    }

    public String getSubSystemId() {
        return subSystemId;
    }

    public String getSubSystemName() {
        return subSystemName;
    }

    public String getModelName() {
        return modelName;
    }

    public String getModelId() {
        return modelId;
    }

    public String getSystemLicence() {
        return systemLicence;
    }

    public String getSystemSalt() {
        return systemSalt;
    }

    public boolean isSwaggerEnable() {
        return swaggerEnable;
    }

    /**
     * Read when CacheConfig creates the pelecanusCounter bean, so changing the value after startup
     * does not swap the counter already created.
     */
    public boolean isDefaultUseMemoryCounter() {
        return defaultUseMemoryCounter;
    }

    public boolean isCorsEnable() {
        return corsEnable;
    }

    @Override
    public String toString() {
        // Prints every bound field, systemSalt included, through the getters.
        return "SystemProperties(systemName=" + this.getSystemName() + ", systemTitle=" + this.getSystemTitle() + ", systemId=" + this.getSystemId() + ", subSystemId=" + this.getSubSystemId() + ", subSystemName=" + this.getSubSystemName() + ", modelName=" + this.getModelName() + ", modelId=" + this.getModelId() + ", systemLicence=" + this.getSystemLicence() + ", systemSalt=" + this.getSystemSalt() + ", swaggerEnable=" + this.isSwaggerEnable() + ", defaultUseMemoryCounter=" + this.isDefaultUseMemoryCounter() + ", corsEnable=" + this.isCorsEnable() + ")";
    }
}
