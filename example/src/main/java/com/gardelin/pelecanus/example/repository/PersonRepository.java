/*
 * Spring Data repository for PersonEntity keyed by a String id; the Querydsl executor lets the
 * predicate built in PersonService drive paged queries.
 */
package com.gardelin.pelecanus.example.repository;

import com.gardelin.pelecanus.example.entity.PersonEntity;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.querydsl.QuerydslPredicateExecutor;

public interface PersonRepository extends JpaRepository<PersonEntity, String>,
    QuerydslPredicateExecutor<PersonEntity> {
}
