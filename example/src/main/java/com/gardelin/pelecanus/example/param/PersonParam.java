/*
 * Request body for saving and updating a person; id is inherited and selects the record on update,
 * and idCard must pass the mainland check.
 */
package com.gardelin.pelecanus.example.param;

import com.gardelin.pelecanus.common.validators.IdCard;
import com.gardelin.pelecanus.data.jpa.param.PelecanusUpdateBaseParam;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class PersonParam extends PelecanusUpdateBaseParam {

    private String name;

    @IdCard
    private String idCard;
}
