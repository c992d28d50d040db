/*
 * REST endpoints under /person that validate request bodies, delegate to PersonService, and wrap
 * each result in a RestResponse with HTTP 200 through BaseController.
 */
package com.gardelin.pelecanus.example.controller;

import com.gardelin.pelecanus.common.controller.BaseController;
import com.gardelin.pelecanus.common.param.BaseQueryParam;
import com.gardelin.pelecanus.common.utils.GenerateRestCode;
import com.gardelin.pelecanus.example.param.PersonParam;
import com.gardelin.pelecanus.example.service.PersonService;

import java.util.List;

import javax.inject.Inject;
import javax.validation.Valid;

import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("person")
public class PersonController extends BaseController {

    @Inject
    PersonService personService;

    /**
     * The result code depends on the shape of obj; for example, a single PersonDto gets 0000000001
     * and an empty details list gets 0000000004, as GenerateRestCodeTest shows.
     */
    private ResponseEntity<?> success(Object obj) {
        return createSuccess(obj, GenerateRestCode.generateDefaultSuccess(obj), "success");
    }

    @PostMapping
    public ResponseEntity<?> save(@Valid @RequestBody PersonParam param) {
        return success(personService.save(param));
    }

    @PutMapping
    public ResponseEntity<?> update(@Valid @RequestBody PersonParam param) {
        return success(personService.update(param));
    }

    @GetMapping("{id}")
    public ResponseEntity<?> detail(@PathVariable String id) {
        return success(personService.detail(id));
    }

    @GetMapping("details")
    public ResponseEntity<?> details(@RequestParam List<String> ids) {
        return success(personService.details(ids));
    }

    @PostMapping("page")
    public ResponseEntity<?> page(@RequestBody BaseQueryParam param) {
        return success(personService.page(param));
    }
}
