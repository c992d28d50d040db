/*
 * JPA entity for a person; id, audit fields, status and version are inherited from BaseEntity, and
 * idCard carries the mainland check.
 */
package com.gardelin.pelecanus.example.entity;

import com.gardelin.pelecanus.common.validators.IdCard;
import com.gardelin.pelecanus.data.jpa.entity.BaseEntity;

import javax.persistence.Entity;

import lombok.Getter;
import lombok.Setter;

@Entity
@Getter
@Setter
public class PersonEntity extends BaseEntity {

    private String name;

    @IdCard
    private String idCard;
}
