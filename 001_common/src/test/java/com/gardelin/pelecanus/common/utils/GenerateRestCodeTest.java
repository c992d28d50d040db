/*
 * Pins down the ten-digit result codes of GenerateRestCode: the all-zero system prefix, prefixes
 * taken from SystemProperties, the rewrite of error codes, and the default success codes chosen by
 * the shape of the result.
 */
package com.gardelin.pelecanus.common.utils;

import static org.assertj.core.api.Assertions.assertThat;

import com.gardelin.pelecanus.common.config.SystemProperties;
import com.gardelin.pelecanus.common.dto.BasePageDto;

import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.Test;

class GenerateRestCodeTest {

    @Test
    void systemCodesHaveZeroPrefixes() {
        // With no properties the six-digit prefix is 000000, followed by a four-digit code.
        assertThat(GenerateRestCode.generateSuccess()).isEqualTo("0000000000");
        assertThat(GenerateRestCode.generateNoContent()).isEqualTo("0000000204");
        assertThat(GenerateRestCode.generateUnAuthorized()).isEqualTo("0000009401");
    }

    @Test
    void propertiesPrefixesArePaddedAndCut() {
        SystemProperties properties = new SystemProperties();
        properties.setSystemId("7");
        properties.setSubSystemId("123");
        properties.setModelId("45");
        // Trace: systemId 7 is padded to 07, subSystemId 123 cut to 23 and modelId 45 kept, giving
        // the prefix 072345; the success part 12345 comes out as 0345, while the error part 1234
        // stays 1234.
        assertThat(GenerateRestCode.generateSuccess(properties, "12345")).isEqualTo("0723450345");
        assertThat(GenerateRestCode.generateErrorCode(properties, "1234")).isEqualTo("0723451234");
    }

    @Test
    void leadingZeroOfAnErrorCodeBecomesNine() {
        // 0012 becomes 9012, null becomes 9000, and the five-digit 99999 is cut to 9999, each
        // behind the 000000 prefix.
        assertThat(GenerateRestCode.generateErrorCode("0012")).isEqualTo("0000009012");
        assertThat(GenerateRestCode.generateErrorCode(null)).isEqualTo("0000009000");
        assertThat(GenerateRestCode.generateErrorCode("99999")).isEqualTo("0000009999");
    }

    @Test
    void defaultSuccessTellsObjectsListsAndPagesApart() {
        List<String> empty = Collections.emptyList();
        List<String> one = List.of("x");
        // Each shape gets its own last digit: null 2, a plain object 1, a non-empty list 3, an
        // empty list 4, a non-empty page 5, an empty page 6.
        assertThat(GenerateRestCode.generateDefaultSuccess(null)).isEqualTo("0000000002");
        assertThat(GenerateRestCode.generateDefaultSuccess("x")).isEqualTo("0000000001");
        assertThat(GenerateRestCode.generateDefaultSuccess(one)).isEqualTo("0000000003");
        assertThat(GenerateRestCode.generateDefaultSuccess(empty)).isEqualTo("0000000004");
        assertThat(GenerateRestCode.generateDefaultSuccess(new BasePageDto<>(one))).isEqualTo("0000000005");
        assertThat(GenerateRestCode.generateDefaultSuccess(new BasePageDto<>(empty))).isEqualTo("0000000006");
    }
}
