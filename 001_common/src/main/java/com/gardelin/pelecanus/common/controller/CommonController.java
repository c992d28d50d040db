/*
 * Exposes GET common/showServiceId, which wraps the static service id in the success response
 * built by BaseController.
 */
package com.gardelin.pelecanus.common.controller;

import com.gardelin.pelecanus.common.constant.PelecanusCoreConstant;

import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>描述：公共需得接口服务</p>
 */
@RestController
@RequestMapping("common")
public class CommonController extends BaseController {

    /**
     * 显示系统服务Id
     * @return ResponseEntity<?>
     */
    @GetMapping("showServiceId")
    public ResponseEntity<?> showServiceId(){
        // The value is read at call time, so it is null if nothing has assigned SYSTEM_SERVICE_ID
        // yet.
        return super.createSuccess(PelecanusCoreConstant.SYSTEM_SERVICE_ID,"0000","\u67e5\u8be2\u6210\u529f");
    }

}
