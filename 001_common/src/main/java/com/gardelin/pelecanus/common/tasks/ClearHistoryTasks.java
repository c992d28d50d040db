/*
 * Purges expired entries from the shared counter and cache once a day through two Spring scheduled
 * jobs, each logging before and after its cleanup call.
 */
package com.gardelin.pelecanus.common.tasks;

import com.gardelin.pelecanus.common.cache.PelecanusCache;
import com.gardelin.pelecanus.common.counter.PelecanusCounter;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.scheduling.annotation.Scheduled;
import org.springframework.stereotype.Component;

/**
 * 缓存清理任务
 * 定时清理过期的计数器和缓存项
 * 
 *
 */
@Component
public class ClearHistoryTasks {

	private static final Logger log = LoggerFactory.getLogger(ClearHistoryTasks.class);

	@Inject
	PelecanusCounter pelecanusCounter;

	@Inject
	PelecanusCache pelecanusCache;

	/**
	 * Spring cron fields run second, minute, hour, so this fires daily at 00:05:20, about a minute
	 * before the cache cleanup.
	 */
	@Scheduled(cron="20 05 0 * * ?")
	public void cleanExpiredCounter(){
		log.info("【Scheduled】  clean expired conter start... ");
		// If cleanExpired throws, the End log line is not written.
		pelecanusCounter.cleanExpired();
		log.info("【Scheduled】  clean expired conter End! ");
	}

	@Scheduled(cron="30 06 0 * * ?")
	public void cleanExpiredCache(){
		log.info("【Scheduled】  clean expired cache start... ");
		pelecanusCache.cleanExpired();
		log.info("【Scheduled】  clean expired cache End! ");
	}
}
