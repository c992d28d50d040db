/*
 * Keeps the web server's initialization event in a static field so that getPort can report the
 * port the running server actually listens on, from any code.
 */
package com.gardelin.pelecanus.common.config;

import org.springframework.boot.web.context.WebServerInitializedEvent;
import org.springframework.context.ApplicationListener;
import org.springframework.context.annotation.Configuration;

/**
 * <p>描述：应用上下文帮助类</p>
 */
@Configuration
public class ServiceInfoUtils implements ApplicationListener<WebServerInitializedEvent> {

    private static WebServerInitializedEvent event;

    @Override
    public void onApplicationEvent(WebServerInitializedEvent event) {
        ServiceInfoUtils.event = event;
    }

    /**
     * Works only after onApplicationEvent has run, because the static field starts out null.
     */
    public static int getPort() {
        return event.getWebServer().getPort();
    }

}
