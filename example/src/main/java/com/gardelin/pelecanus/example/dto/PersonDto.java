/*
 * Person data returned by PersonService, including audit fields and the version, which starts at 0
 * and rises by one on each update.
 */
package com.gardelin.pelecanus.example.dto;

import java.time.LocalDateTime;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class PersonDto {

    private String id;

    private String name;

    private String idCard;

    private String createrId;

    private LocalDateTime createTime;

    private LocalDateTime updateTime;

    private int status;

    private Long version;
}
