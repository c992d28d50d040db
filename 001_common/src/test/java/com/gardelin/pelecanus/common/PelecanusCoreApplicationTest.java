/*
 * Boots the full application on a random port and checks, through the real beans, the service-id
 * endpoint, the two scheduled clean-up cron tasks, and PelecanusCache expiry and hash deletion.
 */
package com.gardelin.pelecanus.common;

import static org.assertj.core.api.Assertions.assertThat;

import com.gardelin.pelecanus.common.cache.PelecanusCache;
import com.gardelin.pelecanus.common.constant.PelecanusCoreConstant;

import java.time.LocalDateTime;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.context.SpringBootTest.WebEnvironment;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.scheduling.config.CronTask;
import org.springframework.scheduling.config.ScheduledTaskHolder;

@SpringBootTest(webEnvironment = WebEnvironment.RANDOM_PORT)
class PelecanusCoreApplicationTest {

    /**
     * A record has value equality, so isEqualTo passes when the cached copy has equal fields, not
     * only when it is the same instance.
     */
    record Item(String name, LocalDateTime time) {
    }

    @Autowired
    TestRestTemplate rest;

    @Autowired
    PelecanusCache cache;

    @Autowired
    ScheduledTaskHolder scheduledTaskHolder;

    @Test
    void showServiceIdAnswersTheIdSetAtStart() {
        // The reply is read as a raw Map, so resultCode and obj are looked up by their JSON names.
        Map<?, ?> body = rest.getForObject("/common/showServiceId", Map.class);
        assertThat(PelecanusCoreConstant.SYSTEM_SERVICE_ID).isNotBlank();
        // This endpoint answers 0000, not one of the ten-digit GenerateRestCode codes.
        assertThat(body.get("resultCode")).isEqualTo("0000");
        assertThat(body.get("obj")).isEqualTo(PelecanusCoreConstant.SYSTEM_SERVICE_ID);
    }

    @Test
    void bothCleanUpCronTasksAreScheduled() {
        // Collects the cron expressions of every scheduled CronTask; contains only asks that both
        // clean-up schedules, daily at 00:05:20 and 00:06:30, are among them.
        assertThat(scheduledTaskHolder.getScheduledTasks().stream().map(t -> t.getTask())
            .filter(CronTask.class::isInstance).map(t -> ((CronTask) t).getExpression())
            .collect(Collectors.toList())).contains("20 05 0 * * ?", "30 06 0 * * ?");
    }

    @Test
    void savedObjectComesBackUntilItsTimeout() throws InterruptedException {
        Item item = new Item("a", LocalDateTime.now());
        // With a 300 ms timeout, the 400 ms sleep leaves 100 ms of margin for the entry to expire
        // before the second read returns null.
        cache.save("app", "item", item, Item.class, 300, TimeUnit.MILLISECONDS);
        assertThat(cache.get("app", "item", Item.class)).isEqualTo(item);
        Thread.sleep(400);
        assertThat(cache.get("app", "item", Item.class)).isNull();
    }

    @Test
    void delHashRemovesHashAndPublicHashEntries() {
        Item item = new Item("b", LocalDateTime.now());
        // One entry is stored with saveHash and one with savePublicHash under the same hash key
        // users, so that delHash is seen clearing both kinds.
        cache.saveHash("users", "plain", item, Item.class);
        cache.savePublicHash("users", "public", item, Item.class, 1, TimeUnit.MINUTES);
        assertThat(cache.getHash("users", "plain", Item.class)).isEqualTo(item);
        assertThat(cache.getPublicHash("users", "public", Item.class)).isEqualTo(item);
        cache.delHash("users");
        assertThat(cache.getHash("users", "plain", Item.class)).isNull();
        assertThat(cache.getPublicHash("users", "public", Item.class)).isNull();
    }
}
