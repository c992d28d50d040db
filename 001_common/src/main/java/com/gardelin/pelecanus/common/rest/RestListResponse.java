/*
 * Carries a result code, message and list of items for JSON output, each field bound by
 * @JsonProperty to the key of the same name. Provider and responseTime take their defaults at
 * construction: provider copies the static service ID current at that moment, so an instance built
 * before PelecanusInitSystem has run keeps the earlier value, and responseTime is whole seconds
 * since the epoch, e.g. 12345678 ms gives 12345.
 */
package com.gardelin.pelecanus.common.rest;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.gardelin.pelecanus.common.constant.PelecanusCoreConstant;

import java.util.ArrayList;

/**
 * Rest Webservice response transforation!
 * 
 *
 */
public class RestListResponse<T>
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
     * 响应结果列表.
     */
    @JsonProperty("list")
    private ArrayList<T> list;
 
    /**
     * 响应返回时间
     */
    @JsonProperty("responseTime")
    private long responseTime = System.currentTimeMillis() / 1000;

    //...... 构造函数
    public RestListResponse(final String resultCode,final String message,final ArrayList<T> list){
      // Only the three arguments are stored; provider and responseTime keep the values their
      // initializers gave during construction.
      this.list=list;
      this.message=message;
      this.resultCode=resultCode;
    }
   
    //参数设置方法
    public void setRestResult( final String resultCode ,final String message, final ArrayList<T> list){
        // Replaces code, message and list in place but leaves provider and responseTime untouched,
        // so the timestamp still marks construction rather than this call.
        this.list=list;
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
  
    public ArrayList<T> getList()
    {
        // Returns the stored list itself, so changes the caller makes to it show up in this
        // response.
        return list;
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

    @JsonProperty("list")
    public void setList( final ArrayList<T> list){
      this.list=list;
    } 
  
    @JsonProperty("responseTime")
    public void setResponseTime( final long responseTime){
       this.responseTime=responseTime;
    }
}
