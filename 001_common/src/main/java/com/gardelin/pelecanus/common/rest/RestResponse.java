/*
 * Wraps a single result object with a result code and message for JSON output, each field bound by
 * @JsonProperty to its own key, matching the list response but with an obj field. Provider and
 * responseTime are filled from their initializers at construction: the static service ID current
 * at that moment, and epoch milliseconds divided by 1000, so 12345678 ms becomes 12345 seconds.
 */
package com.gardelin.pelecanus.common.rest;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.gardelin.pelecanus.common.constant.PelecanusCoreConstant;

/**
 * Rest的标准响应信息体.
 * 
 *
 */
public class RestResponse<T>
{

    /**
     * 响应结果码.
     */
    @JsonProperty("resultCode")
    private String resultCode;

    /**
     * 响应结果描述.
     */
    @JsonProperty("message")
    private String message;

    /**
     * 提供者ID
     */
    @JsonProperty("provider")
    private String provider = PelecanusCoreConstant.SYSTEM_SERVICE_ID;;

    /**
     * 响应结果对象.
     */
    @JsonProperty("obj")
    private T obj;

    /**
     * 响应返回时间
     */
    @JsonProperty("responseTime")
    private long responseTime = System.currentTimeMillis() / 1000;

    //...... 构造函数
    public RestResponse(final String resultCode,final String message,final T obj){
      // Only code, message and object are assigned here; provider and the timestamp keep their
      // initializer values.
      this.obj=obj;
      this.message=message;
      this.resultCode=resultCode;
    }
   
    //参数设置方法
    public void setRestResult( final String resultCode ,final String message, final T obj){
        // Leaves provider and responseTime as they were, so the time still reflects when the
        // instance was created, not when this was called.
        this.obj=obj;
        this.message=message;
        this.resultCode=resultCode;
    }
  
    //读取方法  
    public String getResultCode()
    {
        return resultCode;
    }
  
     public String getMessage()
    {
        return message;
    }
  
     public String getProvider() {
        return provider;
    }
  
    public T getObj()
    {
        return obj;
    }
  
    public long getResponseTime() {
        return responseTime;
    }

    //设置方法  
    @JsonProperty("resultCode")
    public void setResultCode( final String resultCode){
      this.resultCode=resultCode;
    } 
  
     @JsonProperty("message")
    public void setMessage( final String message){
      this.message=message;
    } 
    
    @JsonProperty("provider")
    public void setProvider( final String provider){
      this.provider=provider;
    } 

    @JsonProperty("obj")
    public void setObj( final T obj){
      this.obj=obj;
    } 
  
    @JsonProperty("responseTime")
    public void setResponseTime( final long responseTime){
       this.responseTime=responseTime;
    }

    /**
     * Leaves code, message and obj null, while provider and responseTime still receive their
     * initializer defaults until setters replace them.
     */
    public RestResponse(){
    }
   
    /**
     * Sets all five fields from the arguments, overwriting both defaults, so a response can carry
     * another provider's ID and an earlier timestamp.
     */
    public RestResponse( final String resultCode,final String message, final String provider,final T obj,final long responseTime){
        this.resultCode=resultCode;
        this.message=message;

        this.provider=provider;
        this.obj=obj;
        this.responseTime=responseTime;
    }
}
