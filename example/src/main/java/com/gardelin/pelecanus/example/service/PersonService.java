/*
 * Implements person create, update, read and page queries by handing the repository, target
 * classes and the service itself, as converter, to helper methods inherited from BasePageService.
 * Save and update map the param onto an entity, persist it and convert the result to a PersonDto.
 * The page query builds a Querydsl predicate from the common query fields and returns a
 * BasePageDto.
 */
package com.gardelin.pelecanus.example.service;

import com.gardelin.pelecanus.common.dto.BasePageDto;
import com.gardelin.pelecanus.common.param.BaseQueryParam;
import com.gardelin.pelecanus.data.jpa.service.BasePageService;
import com.gardelin.pelecanus.data.jpa.service.PelecanusConvertEntityToDto;
import com.gardelin.pelecanus.data.jpa.service.PelecanusConvertParamToEntity;
import com.gardelin.pelecanus.data.jpa.service.QueryBaseBuilder;
import com.gardelin.pelecanus.example.dto.PersonDto;
import com.gardelin.pelecanus.example.entity.PersonEntity;
import com.gardelin.pelecanus.example.entity.QPersonEntity;
import com.gardelin.pelecanus.example.param.PersonParam;
import com.gardelin.pelecanus.example.repository.PersonRepository;

import java.util.List;

import javax.inject.Inject;

import org.springframework.stereotype.Service;

@Service
public class PersonService extends BasePageService
    implements PelecanusConvertParamToEntity<PersonEntity>, PelecanusConvertEntityToDto<PersonDto> {

    @Inject
    PersonRepository personRepository;

    @Inject
    QueryBaseBuilder queryBaseBuilder;

    public PersonDto save(PersonParam param) {
        // this is passed as the converter because the service implements both conversion
        // interfaces.
        return convertEntityToDto(saveForParam(param, personRepository, PersonEntity.class, this), PersonDto.class);
    }

    public PersonDto update(PersonParam param) {
        // PersonControllerTest shows an unknown id ending in HTTP 500 with the message No any data
        // to update!, and a known one raising version by one.
        return convertEntityToDto(updateForParam(param, PersonEntity.class, personRepository, this), PersonDto.class);
    }

    public PersonDto detail(String id) {
        return queryDetail(id, PersonDto.class, personRepository, this);
    }

    public List<PersonDto> details(List<String> ids) {
        // Unknown ids are left out rather than failing: one real id plus one unknown id yields a
        // single element.
        return queryDetails(ids, PersonDto.class, personRepository, this);
    }

    public BasePageDto<PersonDto> page(BaseQueryParam param) {
        // _super is the Querydsl path of the inherited base entity, so the common filters of
        // BaseQueryParam apply to persons.
        return findByPage(param, queryBaseBuilder.queryBaseEntity(param, QPersonEntity.personEntity._super),
            personRepository, PersonDto.class);
    }
}
