/*
 * Drives the person endpoints over HTTP against the real application and database. It checks
 * generated fields and versioning, the error mapping for unknown ids and bad bodies, and the page
 * query's time window, status filter and ordering.
 */
package com.gardelin.pelecanus.example;

import static org.assertj.core.api.Assertions.assertThat;

import com.gardelin.pelecanus.common.PelecanusCoreApplication;
import com.gardelin.pelecanus.example.entity.PersonEntity;
import com.gardelin.pelecanus.example.repository.PersonRepository;

import java.time.LocalDateTime;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.context.SpringBootTest.WebEnvironment;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.HttpStatus;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;

/**
 * Runs the example as PelecanusDataJpaApplication starts it: through PelecanusCoreApplication.
 */
@SpringBootTest(classes = PelecanusCoreApplication.class, webEnvironment = WebEnvironment.RANDOM_PORT)
class PersonControllerTest {

    private static final String VALID_CARD = "11010519491231002X";

    @Autowired
    TestRestTemplate rest;

    @Autowired
    PersonRepository repository;

    /**
     * Sends body as JSON with the given method and reads any reply, error replies included, as a
     * raw Map.
     */
    private ResponseEntity<Map> call(HttpMethod method, String url, Object body) {
        HttpHeaders headers = new HttpHeaders();
        headers.setContentType(MediaType.APPLICATION_JSON);
        return rest.exchange(url, method, new HttpEntity<>(body, headers), Map.class);
    }

    /**
     * Saves a person and returns the obj part of the reply, failing the test unless the status is
     * 200.
     */
    private Map<?, ?> save(String name) {
        ResponseEntity<Map> response = call(HttpMethod.POST, "/person", Map.of("name", name, "idCard", VALID_CARD));
        assertThat(response.getStatusCode()).isEqualTo(HttpStatus.OK);
        return (Map<?, ?>) response.getBody().get("obj");
    }

    @Test
    void saveUpdateAndReadBack() {
        Map<?, ?> saved = save("Li");
        String id = (String) saved.get("id");
        // The generated id is 32 lowercase hex characters.
        assertThat(id).matches("[0-9a-f]{32}");
        // Audit fields are filled on save: createrId comes back as 0 and both times are set.
        assertThat(saved.get("createrId")).isEqualTo("0");
        assertThat(saved.get("createTime")).isNotNull();
        assertThat(saved.get("updateTime")).isNotNull();
        assertThat(saved.get("version")).isEqualTo(0);

        Map<?, ?> updated = (Map<?, ?>) call(HttpMethod.PUT, "/person",
            Map.of("id", id, "name", "Wang", "idCard", VALID_CARD)).getBody().get("obj");
        assertThat(updated.get("name")).isEqualTo("Wang");
        // One update raises version from 0 to 1.
        assertThat(updated.get("version")).isEqualTo(1);

        assertThat(((Map<?, ?>) rest.getForObject("/person/" + id, Map.class).get("obj")).get("name"))
            .isEqualTo("Wang");
        // The unknown id is skipped, so only one item comes back.
        assertThat((List<?>) rest.getForObject("/person/details?ids=" + id + ",unknown", Map.class).get("obj"))
            .hasSize(1);
    }

    @Test
    void unknownIdIsAServerErrorWithTheMessage() {
        // Both the detail path and the update path turn an unknown id into HTTP 500 with the
        // generic error code 0000009000 and the same message.
        for (ResponseEntity<Map> response : List.of(rest.getForEntity("/person/unknown", Map.class),
            call(HttpMethod.PUT, "/person", Map.of("id", "unknown", "name", "x", "idCard", VALID_CARD)))) {
            assertThat(response.getStatusCode()).isEqualTo(HttpStatus.INTERNAL_SERVER_ERROR);
            assertThat(response.getBody().get("resultCode")).isEqualTo("0000009000");
            assertThat(response.getBody().get("message")).isEqualTo("No any data to update!");
        }
    }

    @Test
    void badBodiesAreClientErrors() {
        // 123 fails @IdCard, giving 400 with code 0000009998 and the violation messages as obj.
        ResponseEntity<Map> invalid = call(HttpMethod.POST, "/person", Map.of("name", "x", "idCard", "123"));
        assertThat(invalid.getStatusCode()).isEqualTo(HttpStatus.BAD_REQUEST);
        assertThat(invalid.getBody().get("resultCode")).isEqualTo("0000009998");
        assertThat(invalid.getBody().get("obj")).isEqualTo(List.of("Invalid ID card number"));

        // A body that is not JSON cannot be read and gives 400 with a different code, 0000009999.
        ResponseEntity<Map> notJson = call(HttpMethod.POST, "/person", "not json");
        assertThat(notJson.getStatusCode()).isEqualTo(HttpStatus.BAD_REQUEST);
        assertThat(notJson.getBody().get("resultCode")).isEqualTo("0000009999");
    }

    @Test
    void pageFiltersByCreateTimeWindowAndStatusNewestFirst() throws InterruptedException {
        // The 20 ms sleeps keep the creation times of before and after clearly outside the window
        // from..to.
        save("before");
        Thread.sleep(20);
        LocalDateTime from = LocalDateTime.now();
        Thread.sleep(20);
        String first = (String) save("first").get("id");
        // other lies inside the window but keeps its default status, so the status filter drops it
        // and total stays 2.
        save("other");
        String last = (String) save("last").get("id");
        Thread.sleep(20);
        LocalDateTime to = LocalDateTime.now();
        Thread.sleep(20);
        save("after");
        // Only first and last get status 1, set directly through the repository.
        for (String id : List.of(first, last)) {
            PersonEntity entity = repository.findById(id).get();
            entity.setStatus(1);
            repository.save(entity);
        }

        // createTimeBefore takes the earlier bound and createTimeAfter the later one.
        Map<?, ?> page = (Map<?, ?>) call(HttpMethod.POST, "/person/page", Map.of("createTimeBefore", from.toString(),
            "createTimeAfter", to.toString(), "status", 1)).getBody().get("obj");
        // No paging fields are sent, so the defaults apply and page 1 comes back.
        assertThat(page.get("currentPage")).isEqualTo(1);
        assertThat(page.get("total")).isEqualTo(2);
        // Newest first: last, saved after first, is listed before it.
        assertThat(((List<Map<?, ?>>) page.get("list")).stream().map(e -> e.get("id")).collect(Collectors.toList()))
            .isEqualTo(List.of(last, first));
    }
}
