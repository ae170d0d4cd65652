/*
 * Holds one evaluation request: API parameters, a PCM data source and/or recorded audio bytes, a
 * random request id and a creation timestamp in epoch seconds. Instances are made only through
 * Builder, and its values are taken at build().
 */
package com.tencent.cloud.soe.entity;

import com.tencent.cloud.soe.audio.data.TAIPcmDataSource;

import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

public class OralEvaluationRequest {

  /**
   * TreeMap keeps the parameters sorted by key and rejects null keys.
   */
  private final Map<String, Object> apiParams = new TreeMap<String, Object>();

  /**
   * 请求的 requestId
   */
  private final     int                    requestId;
  private           long                   timestamp;
  private final     TAIPcmDataSource       pcmAudioDataSource;
  private final     byte[]                 recordFileAudioData;

  private OralEvaluationRequest(Map<String, Object> apiParams, TAIPcmDataSource pcmAudioDataSource, byte[] recordFileAudioData) {
    // putAll copies the builder's entries, so later changes to the builder's map do not reach this
    // request, though the values themselves are shared. A null map here throws.
    this.apiParams.putAll(apiParams);
    this.timestamp = System.currentTimeMillis() / 1000;
    this.pcmAudioDataSource = pcmAudioDataSource;
    this.recordFileAudioData = recordFileAudioData;
    // An int hash of a random UUID, so it can be negative, and two requests can, rarely, share an
    // id.
    requestId = UUID.randomUUID().hashCode();
  }

  /**
   * 更新时间戳
   */
  public void updateTimestamp() {
    timestamp = System.currentTimeMillis() / 1000;
  }

  public long getTimestamp() {
    return timestamp;
  }

  public TAIPcmDataSource getPcmAudioDataSource() {
    return pcmAudioDataSource;
  }

  public byte[] getRecordFileAudioData() {
    return recordFileAudioData;
  }

  public int getRequestId() {
    return requestId;
  }

  public Object getApiParam(String key) {
    return apiParams.get(key);
  }

  public Map<String, Object> getApiParams() {
    // Returns the live internal map, so callers can add or remove parameters after build.
    return this.apiParams;
  }

  public static class Builder {

    private Map<String, Object> apiParams         = new TreeMap<String, Object>();
    TAIPcmDataSource pcmAudioDataSource;
    byte[]           recordFileAudioData;

    public Builder pcmAudioDataSource(TAIPcmDataSource pcmAudioDataSource) {
      this.pcmAudioDataSource = pcmAudioDataSource;
      return this;
    }

    public Builder setApiParams(Map<String, Object> apiParams) {
      this.apiParams = apiParams;
      return this;
    }

    /**
     * 录音文件的音频数据
     */
    public Builder setRecordFileAudioData(byte[] data) {
      this.recordFileAudioData = data;
      return this;
    }

    public OralEvaluationRequest build() {
      return new OralEvaluationRequest(apiParams, pcmAudioDataSource, recordFileAudioData);
    }
  }

}
