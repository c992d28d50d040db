/*
 * Runs once at Spring Boot startup, with the lowest possible order value so it comes ahead of
 * other ordered command-line runners, and fills shared static fields on PelecanusCoreConstant. It
 * first stores host information and derives the service ID from it, then copies system, subsystem
 * and model names from the injected SystemProperties. Anything that reads those statics, including
 * the provider default of new REST responses, sees the new values only after this runner
 * completes.
 */
package com.gardelin.pelecanus.common.run;

import com.gardelin.pelecanus.common.config.ServiceInfoUtils;
import com.gardelin.pelecanus.common.config.SystemProperties;
import com.gardelin.pelecanus.common.constant.PelecanusCoreConstant;
import com.gardelin.pelecanus.common.utils.SerialHostInfoUtils;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.boot.CommandLineRunner;
import org.springframework.core.annotation.Order;
import org.springframework.stereotype.Component;

/**
 * 系统启动初始化，完成初始化系统必须的属性
 * 
 *
 */
@Component
@Order(value = Integer.MIN_VALUE )
public class PelecanusInitSystem implements CommandLineRunner {

	private static final Logger log = LoggerFactory.getLogger(PelecanusInitSystem.class);

	@Inject
	SystemProperties systemProperties;

	/**
	 * 系统注册工程必要的Bean
	 */
	private void registDefaultBean(){
	}

	/**
	 * 生成当前服务器的ID.
	 * Docker环境下直接使用CPU标识，否则为 "{CPU标识与磁盘序列号的哈希值}T{端口号}"
	 * 
	 */
	private void generateServiceId(){
		registDefaultBean();

		PelecanusCoreConstant.HOSTINFO = SerialHostInfoUtils.getHostInfo();
		if( PelecanusCoreConstant.HOSTINFO.getCpuId().startsWith("DOCKER")){
			PelecanusCoreConstant.SYSTEM_SERVICE_ID = PelecanusCoreConstant.HOSTINFO.getCpuId();
		}
		else{
		    // Otherwise hashes the CPU id joined with the disk number, drops the sign and appends
		    // "T" and the port; a hash of -42 on port 8080 yields "42T8080".
		    PelecanusCoreConstant.SYSTEM_SERVICE_ID = Math.abs( (PelecanusCoreConstant.HOSTINFO.getCpuId() 
		    	+ PelecanusCoreConstant.HOSTINFO.getDiskNumber()).hashCode() )
		     + "T" +  ServiceInfoUtils.getPort();
		}

		log.info("system current service id is {} ",PelecanusCoreConstant.SYSTEM_SERVICE_ID);
	}


	/**
	 * 初始化系统变量
	 */
	private void initSystemParam(){

		PelecanusCoreConstant.SYSTEM_NAME = systemProperties.getSystemName();

		PelecanusCoreConstant.SUB_SYSTEM_NAME = systemProperties.getSubSystemName();

		PelecanusCoreConstant.MODEL_NAME = systemProperties.getModelName();
	}

	@Override
	public void run(String... args) throws Exception {

		generateServiceId();

		initSystemParam();  
	}

}
